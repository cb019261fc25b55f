/*
 * Four level methods share one tag and one message builder, which turns the message object and the
 * extra arguments into a single line before passing it to android.util.Log.
 */
package com.common.lib.utils;

import android.util.Log;

import java.util.IllegalFormatException;

/**
 * Logging under the application's tag. The first argument is a format for the others; when it
 * has no place for them they are appended.
 */
public class CommonLog {
    private static String sTag = "CommonLog";

    /**
     * The tag is static, so this changes it for all later calls from every caller.
     */
    public static void setTag(String tag) {
        sTag = tag;
    }

    public static void i(Object msg, Object... args) {
        Log.i(sTag, build(msg, args));
    }

    public static void d(Object msg, Object... args) {
        Log.d(sTag, build(msg, args));
    }

    public static void w(Object msg, Object... args) {
        Log.w(sTag, build(msg, args));
    }

    public static void e(Object msg, Object... args) {
        Log.e(sTag, build(msg, args));
    }

    private static String build(Object msg, Object... args) {
        String text = String.valueOf(msg);
        if (args == null || args.length == 0) {
            return text;
        }
        // A message is tried as a format only if it contains '%'; when String.format rejects it,
        // the arguments are appended instead, e.g. ("100%", "x") logs "100% x".
        if (text.indexOf('%') >= 0) {
            try {
                return String.format(text, args);
            } catch (IllegalFormatException ignored) {
            }
        }
        // Appended arguments are separated by spaces, e.g. ("id", 5) logs "id 5".
        StringBuilder sb = new StringBuilder(text);
        for (Object arg : args) {
            sb.append(' ').append(arg);
        }
        return sb.toString();
    }
}
