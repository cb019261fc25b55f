package com.common.lib.utils;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

import com.common.lib.R;
import com.common.lib.widget.MyPopuwindow;

/**
 * Focusable popup windows that close on an outside touch.
 */
public class PopupWindowUtils {
    private static final int DIM_COLOR = 0x80000000;

    /**
     * A popup over a dimmed background.
     */
    public static MyPopuwindow createPopupWindow(Activity activity, View view, int width, int height) {
        return createPopupWindow(activity, view, width, height, false);
    }

    /**
     * As above; withAnim makes it slide in from the bottom.
     */
    public static MyPopuwindow createPopupWindow(Activity activity, View view, int width, int height, boolean withAnim) {
        MyPopuwindow popupWindow = new MyPopuwindow(activity, view, width, height);
        init(popupWindow, DIM_COLOR);
        if (withAnim) {
            popupWindow.setAnimationStyle(R.style.popwin_anim_bottom_style);
        }
        return popupWindow;
    }

    /**
     * A popup with a transparent background.
     */
    public static PopupWindow createPopupWindowNoBg(Activity activity, View view, int width, int height) {
        PopupWindow popupWindow = new PopupWindow(view, width, height);
        init(popupWindow, 0);
        return popupWindow;
    }

    private static void init(PopupWindow popupWindow, int color) {
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(color));
    }
}
