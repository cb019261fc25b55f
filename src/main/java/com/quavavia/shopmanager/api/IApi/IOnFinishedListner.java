package com.quavavia.shopmanager.api.IApi;

import org.json.JSONObject;

/**
 * Api请求结果监听
 */
public interface IOnFinishedListner {
	/**
	 * Values for the type argument; ERROR is always delivered with null data.
	 */
	int SUCCESS=1;
	int FAIL=2;
	int ERROR=3;
	/**
	 * 请求后的反馈
	 * @param type  反馈类型
	 * @param data  数据
	 */
	abstract void onExcuteResponseHandle(int type,JSONObject data);
}
