/*
 * Paging wrapper holding has_more, the item list and total_num. parseObject reads the "data"
 * object into a new ListModel with fastjson, then re-parses its "list" array with itemClass so the
 * items come out typed. The receiver itself is left unchanged.
 */
package com.quavavia.shopmanager.model;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.List;

import org.json.JSONObject;

public class ListModel<T> implements Serializable {

	/**
	 *  分页-有无更多
	 */
	public boolean has_more;

	/**
	 *  数据列表
	 */
	public List<T> list;
	
	/**
	 *  数据列表—总数量
	 */
	public int total_num;
	
	/**
	 *  解析获取列表数据
	 * @param jsonObject
	 * @return
	 */
	public ListModel<T> parseObject(JSONObject jsonObject, Class itemClass) {
		/******************* "data" ****************** */
		JSONObject jsonObject_data = jsonObject.optJSONObject("data");
	
		/******************* "list" ****************** */
		ListModel<T> listModel = JSON.parseObject(jsonObject_data.toString(), com.quavavia.shopmanager.model.ListModel.class);

		// The list is re-parsed only when the first pass found one. A response without a "data"
		// object fails at the toString call above.
		if(listModel.list != null) {
			listModel.list = JSON.parseArray(jsonObject_data.optString("list"), itemClass);
		}
		
		return listModel;
	}
	
	private static final long serialVersionUID = 1L;

}
