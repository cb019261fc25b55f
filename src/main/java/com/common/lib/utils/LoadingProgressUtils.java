/*
 * Resolves a string resource id to text, then hands the text and context to ProgressHud.create and
 * returns the result.
 */
package com.common.lib.utils;

import android.content.Context;

import com.common.lib.widget.ProgressHud;

public class LoadingProgressUtils {

    public static ProgressHud create(Context context, int strID, String type) {
        String msg = context.getString(strID);
        return create(context, msg, type);
    }

    public static ProgressHud create(Context context, String msg, String type) {
        return ProgressHud.create(context, msg);
    }
}
