/*
 * Declares a listener with separate callbacks for success, failure with a JSON body, and
 * exceptions.
 */
package com.quavavia.shopmanager.api.IApi;

import org.json.JSONObject;

/**
 * 接口父类
 */
public interface IBaseApi
{
	public interface OnFinishedListener{
        abstract void onSuccess(JSONObject object);
        abstract void fail(JSONObject object);
        abstract void error(Exception e);
    }
}
