/*
 * Static helpers over a single private preferences file, opened through
 * AppApplication.getInstance() rather than a passed Context, so they rely on that instance being
 * set.
 */
package com.quavavia.shopmanager.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.quavavia.shopmanager.app.AppApplication;

/**
 * The app's key-value store, one preferences file for the whole application.
 */
public class SharedPreferenceUtils {

    private static final String FILE_NAME = "shop_manager";

    public static SharedPreferences getSharedPreferences() {
        return AppApplication.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Returns null when nothing is stored under the key.
     */
    public static String getString(String key) {
        return getSharedPreferences().getString(key, null);
    }

    public static void saveString(String key, String value) {
        // Every write here uses commit, which blocks until the file is written; saving a null
        // string removes the key.
        getSharedPreferences().edit().putString(key, value).commit();
    }

    public static boolean getBoolean(String key) {
        // A missing key reads as false.
        return getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return getSharedPreferences().getBoolean(key, defValue);
    }

    public static void saveBoolean(String key, boolean value) {
        getSharedPreferences().edit().putBoolean(key, value).commit();
    }

    public static void remove(String key) {
        getSharedPreferences().edit().remove(key).commit();
    }
}
