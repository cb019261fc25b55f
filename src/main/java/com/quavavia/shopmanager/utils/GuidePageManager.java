/*
 * Stores one boolean per page tag in a private preferences file, so a tag that was never written
 * reads as not yet shown.
 */
package com.quavavia.shopmanager.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remembers which one-time guide pages have been shown, by page tag.
 */
public class GuidePageManager {

    private static final String FILE_NAME = "guide_page";

    private static SharedPreferences getPreferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static boolean hasNotShowed(Context context, String pageTag) {
        return !getPreferences(context).getBoolean(pageTag, false);
    }

    public static void setHasShowedGuidePage(Context context, String pageTag, boolean hasShowed) {
        // commit writes synchronously before returning; passing false makes the page count as not
        // shown again.
        getPreferences(context).edit().putBoolean(pageTag, hasShowed).commit();
    }
}
