/*
 * Transfer order list presenter that points BaseBillsListPresenter at the allocate list endpoint
 * and lets callers attach extra request fields. Whatever addParam stored is copied into the data
 * parameters each time the base class calls setParams.
 */
package com.quavavia.shopmanager.activity.bills.presenter;

import android.app.Activity;

import com.quavavia.shopmanager.activity.bills.IView.IBillsListView;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 调拨单 列表
 */
public class AllocateListPresenter extends BaseBillsListPresenter {
	
	/**
	 * Parameters set by addParam, sent with every request until changed.
	 */
	private HashMap<String,Object> mMap = new HashMap<String,Object>();

	public AllocateListPresenter(IBillsListView view, Activity activity, String tag) {
        super(view, activity, tag);
	}

	@Override
	protected void setParams(ParamsBuilder params) {

		Iterator<Map.Entry<String, Object>> iterator = mMap.entrySet().iterator();
		
		while (iterator.hasNext()) {
			Map.Entry<String, Object> entry = iterator.next();
			params.putDataParams(entry.getKey(), entry.getValue());
		}
	}

	@Override
	protected void setURI() {
		mApi.setURL("allocate/order-lists");
	}
	
	/**
	 * Adding an existing key replaces its value, and this class offers no way to remove a key once
	 * it is added.
	 */
	public void addParam(String key,Object value){
		mMap.put(key, value);
	}
}
