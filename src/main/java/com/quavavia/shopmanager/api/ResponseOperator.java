/*
 * Volley string listener that parses the response body as JSON and routes it by its "code" field.
 * Code 200 goes to the subclass onSuccess, 410 relaunches HomeActivity with requestExit once and
 * then fails, and any other code fails with the body. Empty or unparseable bodies fail with the
 * shared ERROR_INFO object. onFail reports the message, with the request URL and parameters, to
 * Umeng analytics and can toast it. onResponse stores url and object in fields that reportUmeng
 * reads later.
 */
package com.quavavia.shopmanager.api;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.android.volley.Response;
import com.common.lib.utils.StringUtils;
import com.common.lib.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;
import com.quavavia.shopmanager.activity.main.HomeActivity;
import com.quavavia.shopmanager.app.AppConfig;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class ResponseOperator implements Response.Listener<String>
{
	/** token过期需要重新登陆 */
	public final static int TOKEN_TIME_OUT = 410;

	/** 成功状态码 */
	public final static int STATUS_SUCCESS = 200;

	/**
	 * Static fallback body shared by every instance. Its message is non-empty, so onFail always
	 * reports it and toasts it unless prompts are off.
	 */
	private final static JSONObject ERROR_INFO = new JSONObject();

	private Activity mActivity;

	static
	{
		try
		{
			ERROR_INFO.put("message", "获取网络数据失败");
			ERROR_INFO.put("code", "0");
			ERROR_INFO.put("data", "");
		} catch (JSONException e)
		{
			e.printStackTrace();
		}
	}

	private String mUrl;
	private Object mObject;
	private boolean mFailPromp=true;//默认弹出提示

	public ResponseOperator(Activity activity)
	{
		mActivity = activity;
	}
	
    public void setmFailPromp(boolean mFailPromp) {
    	//失败时是否弹出提示
		this.mFailPromp = mFailPromp;
	}

	@SuppressLint("NewApi")
	@Override
	public synchronized void onResponse(String response, String url, Object object)
	{
		mUrl = url;
		mObject = object;
		// Below API 17 only the null check applies. Nothing is delivered to an Activity that is
		// destroyed.
		if(mActivity!=null&&(Build.VERSION.SDK_INT < 17 || !mActivity.isDestroyed())){
			JSONObject json = null;
			if (!TextUtils.isEmpty(response))
			{
				try
				{
					json = new JSONObject(response);
					// optInt gives 0 when "code" is missing, so such a body takes the failure
					// branch.
					int status = json.optInt("code");
					
					if (json == null)
					{
						onFail(ERROR_INFO);
						return;
					}
					
					if (status == STATUS_SUCCESS)
					{
						// Every empty array in the body becomes null after parsing again, so handlers
						// see JSON null instead of empty arrays. String values are left as they are.
						onSuccess((JSONObject) nullEmptyArrays(new JSONObject(response)));
						return;
					} else
					{
						if (null != json)
						{
							if (TOKEN_TIME_OUT == status)
							{
								// Once the flag is set, later 410 responses return here without
								// calling onFail, so no toast, no report and no subclass callback
								// follow.
								if (AppConfig.TOKEN_OUT_LOGOUT)
								{
	
									return;
								}
								AppConfig.TOKEN_OUT_LOGOUT = true;
								Intent intent = new Intent(mActivity, HomeActivity.class);
								intent.putExtra("requestExit", true);
								mActivity.startActivity(intent);
							}
							onFail(json);
						}
					}
				} catch (JSONException e)
				{
					// A body that is not valid JSON, for example an HTML error page, ends here and
					// fails with ERROR_INFO.
					e.printStackTrace();
					onFail(ERROR_INFO);
				}
			} else
			{
				onFail(ERROR_INFO);
			}
		}
		
	}

	/**
	 * Recursive and in place: it rewrites child values inside their parents and returns the
	 * replacement for this value. For example {"a":[],"b":{"c":[1,[]]}} becomes
	 * {"a":null,"b":{"c":[1,null]}}. A non-empty top-level object comes back as the same instance,
	 * which is why the cast in onResponse holds.
	 */
	private static Object nullEmptyArrays(Object value) throws JSONException
	{
		if (value instanceof JSONObject)
		{
			JSONObject obj = (JSONObject) value;
			JSONArray names = obj.names();
			// names() is null for an object with no keys, so the loop is skipped.
			for (int i = 0; names != null && i < names.length(); i++)
			{
				String key = names.getString(i);
				obj.put(key, nullEmptyArrays(obj.opt(key)));
			}
		} else if (value instanceof JSONArray)
		{
			JSONArray arr = (JSONArray) value;
			if (arr.length() == 0)
			{
				return JSONObject.NULL;
			}
			for (int i = 0; i < arr.length(); i++)
			{
				arr.put(i, nullEmptyArrays(arr.opt(i)));
			}
		}
		return value;
	}

	/**
	 * 成功
	 * 
	 * @param result
	 */
	protected abstract void onSuccess(JSONObject result);

	/**
	 * 失败
	 * 
	 * @param result
	 */
	protected void onFail(JSONObject result)
	{
		// optString gives an empty string when "message" is missing, and then neither the report
		// nor the toast happens.
		String message = result.optString("message");
		if (!TextUtils.isEmpty(message))
		{
			reportUmeng(message);
			if(mFailPromp){
				ToastUtils.show(message);
			}
		}
	}

	/**
	 * 统计请求错误
	 * 
	 * @param message
	 */
	private void reportUmeng(String message)
	{
		// Builds "URL=<url>?<params>" followed directly by the message. A String object is
		// appended as it is, and anything else is cast to a Map whose entries are joined as
		// "key:value" with no separator. For example, url "u" with the map {a=1,b=2} gives
		// "URL=u?a:1b:2" in the map's iteration order. With an empty URL only the message is sent.
		StringBuilder sb = new StringBuilder();
		if (!StringUtils.isEmpty(mUrl))
		{
			sb.append("URL=" + mUrl);
			if (mObject != null)
			{
				sb.append("?");
                if(mObject instanceof String){
                	sb.append((String)mObject);
                }else {
                	Map<String, Object> param = (Map<String, Object>) mObject;
    				Iterator<String> iterator = param.keySet().iterator();
    				while (iterator.hasNext())
    				{
    					String key = iterator.next();
    					sb.append(key + ":" + param.get(key));
    				}
				}
			} else
			{
				// A tab replaces the query part when there are no parameters.
				sb.append("\t");
			}
		}
		MobclickAgent.reportError(mActivity, sb.toString()+message);
	}
	
}
