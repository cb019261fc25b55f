/*
 * Keeps the application context, a main-thread Handler and the last Toast in static fields. When
 * show is called from a background thread it re-posts itself to the main thread. There the single
 * Toast gets its text replaced and is shown again.
 */
package com.common.lib.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Toasts through one reused Toast, from any thread. init must run first (the application does it).
 */
public class ToastUtils {
    private static Context sContext;
    private static Toast sToast;
    private static Handler sHandler;

    public static void init(Context context) {
        // The application context is kept so that the static field holds no activity.
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        sHandler = new Handler(Looper.getMainLooper());
    }

    public static void show(int resId) {
        // Called before init, sContext is null here and this throws, whereas the String overload
        // returns quietly.
        show(sContext.getString(resId));
    }

    /**
     * The string resource formatted with the given arguments.
     */
    public static void show(int resId, Object... formatArgs) {
        show(sContext.getString(resId, formatArgs));
    }

    public static void show(final String message) {
        // Before init, or for null or empty text, nothing is shown.
        if (sContext == null || TextUtils.isEmpty(message)) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            sHandler.post(new Runnable() {
                @Override
                public void run() {
                    show(message);
                }
            });
            return;
        }
        // Reusing one Toast makes a new message replace the one on screen instead of waiting
        // behind it.
        if (sToast == null) {
            sToast = Toast.makeText(sContext, message, Toast.LENGTH_SHORT);
        } else {
            sToast.setText(message);
        }
        sToast.show();
    }

    public static void shortShow(String message) {
        show(message);
    }
}
