/*
 * Generic response envelope holding a code, a message and typed data. parseObject rebuilds the
 * envelope from an org.json JSONObject by re-serialising it and parsing it with fastjson.
 */
package com.quavavia.shopmanager.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.common.lib.utils.StringUtils;

import java.io.Serializable;

import org.json.JSONObject;

public class BaseModel<T> implements IModel<T>, Serializable {
	private static final long serialVersionUID = 1L;
	public int code;
	public String message;
	public T data;
	public BaseModel(){
		
	}
	public BaseModel(T data){
		this.data=data;
	}
	@Override
	public BaseModel<T> parseObject(JSONObject jsObject) {
		String data=jsObject.optString("data");
		BaseModel<T> m = null;
		// Data equal to "[]" or "{}", or a blank string, skips typed parsing and forces data to
		// null. Any other payload is parsed into T.
		if(!StringUtils.isEmpty(data)&&!data.equals("[]")&&!data.equals("{}")){
			// T is erased at runtime. When data was set beforehand, for example through the
			// constructor, its runtime class is handed to the TypeReference so the payload is
			// parsed into that class.
			if(this.data != null)
				m = JSON.parseObject(jsObject.toString(), new TypeReference<BaseModel<T>>(this.data.getClass()){});
			else
				m = JSON.parseObject(jsObject.toString(), new TypeReference<BaseModel<T>>(){});
		}else{
			m = JSON.parseObject(jsObject.toString(), BaseModel.class);
			m.data=null;
		}
		
		return m;
	}

	@Override
	public int getMark() {
		return code;
	}

	@Override
	public String getMsg() {
		return message;
	}


	@Override
	public T getData() {
		return data;
	}
	@Override
	public void setData(T data){
		this.data=data;
	}
}
