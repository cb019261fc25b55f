// Stand-in for Bugtags (com.bugtags.library), which is not served: only the members this app calls.
package com.bugtags.library;

import android.app.Activity;
import android.app.Application;
import android.view.MotionEvent;

/**
 * The bug-reporting service is not rebuilt: every call does nothing.
 */
public final class Bugtags {

    /** Shows the floating report bubble (an invocation event). */
    public static final int BTGInvocationEventBubble = 0;

    private Bugtags() {
    }

    public static void start(String appKey, Application application, int invocationEvent) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onDispatchTouchEvent(Activity activity, MotionEvent event) {
    }
}
