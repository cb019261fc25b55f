/*
 * Contract for a model with a mark, a message and typed data, built from a JSONObject.
 */
package com.quavavia.shopmanager.model;

import org.json.JSONObject;

public interface IModel<T> {
	public int getMark();

	public String getMsg();

	public T getData();

	public void setData(T t);

	public IModel<T> parseObject(JSONObject jsonObject);

}
