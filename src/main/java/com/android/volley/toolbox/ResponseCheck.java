/*
 * Parses JSON response text to judge login success, token timeout and cacheability, and to read
 * the token. Each check parses the text anew, treats empty input as a negative result and prints
 * malformed JSON errors instead of throwing.
 */
package com.android.volley.toolbox;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseCheck {
	/** 是否 是 token 超时
	 */
    public static boolean checkTokenTimeOut(String response) {
        boolean isTimeOut = false;
        if (!TextUtils.isEmpty(response)) {
            try {
                JSONObject json = new JSONObject(response);
                // optInt gives 0 for a missing or non-numeric status, so such responses still
                // reach the mark check.
                int status = json.optInt("status");
                if (status == 0) {
                    JSONObject item = json.optJSONObject("item");
                    if (null != item) {
                        String mark = item.optString("mark");
                        // A timeout needs status 0 and an item whose mark reads "0"; a numeric
                        // mark 0 also matches through optString.
                        isTimeOut = "0".equals(mark);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return isTimeOut;
    }

    /**
     * 判断返回的数据是否是 登录状态，即status=1
     */
    public static boolean checkLoginSuccess(String responseContent) {
        boolean isLoginSuccess = false;
        if (!TextUtils.isEmpty(responseContent)) {
            try {
                JSONObject jsonObject = new JSONObject(responseContent);
                int status = jsonObject.optInt("status");
                isLoginSuccess = (status == 1);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return isLoginSuccess;
    }
    
    /**
     * 是否 是 可缓存的数据
     */
    public static boolean isCacheableData(String responseContent) {
        // Cacheability is exactly login success, so only status 1 responses count as cacheable.
        return checkLoginSuccess(responseContent);
    }

    public static String getToken(String responseContent) {
        String token = null;
        if (!TextUtils.isEmpty(responseContent)) {
            try {
                JSONObject jsonObject = new JSONObject(responseContent);
                JSONObject item = jsonObject.optJSONObject("item");
                if (item != null) {
                    // Null is returned for empty input, malformed JSON or a missing item; an item
                    // without a token gives the empty string.
                    token = item.optString("token");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return token;
    }
}
