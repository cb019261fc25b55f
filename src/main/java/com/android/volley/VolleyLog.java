/*
 * Static helpers that format a message and write it to the Android log under the shared TAG.
 */
package com.android.volley;

import android.util.Log;

import java.util.Locale;

/**
 * Logging for the network layer, under a tag the application sets.
 */
public class VolleyLog {
    public static String TAG = "Volley";

    public static void setTag(String tag) {
        TAG = tag;
    }

    public static void v(String format, Object... args) {
        Log.v(TAG, buildMessage(format, args));
    }

    public static void d(String format, Object... args) {
        Log.d(TAG, buildMessage(format, args));
    }

    private static String buildMessage(String format, Object... args) {
        // Without args the format is logged as is, so a lone '%' is kept; Locale.US keeps
        // formatted numbers independent of the device locale.
        return (args == null || args.length == 0) ? format : String.format(Locale.US, format, args);
    }
}
