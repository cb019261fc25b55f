/*
 * Keeps one process-wide JSONArray in a static field with plain accessors, and copies the
 * "custom_fields" string extra of an Intent into a map.
 */
package com.kf5.sdk.utils;

import android.content.Intent;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import java.util.Map;

import org.json.JSONArray;

public class AppUtils {

    public static JSONArray mJSonArray;

    public static JSONArray getJSonArray() {
        return mJSonArray;
    }

    public static void setJSonArray(JSONArray jSonArray) {
        AppUtils.mJSonArray = jSonArray;
    }

    public static Map<String, String> getCutomFields(Intent intent) {
        Map<String, String> customFileds = new ArrayMap<>();
        String cumtomFieldsStr = intent.getStringExtra("custom_fields");
        // A missing or empty extra yields an empty map; otherwise the map holds exactly one entry
        // under the same key.
        if (!TextUtils.isEmpty(cumtomFieldsStr)) {
            customFileds.put("custom_fields", cumtomFieldsStr);
        }
        return customFileds;
    }

}
