/*
 * A PopupWindow that, on API 24 and above, resizes itself before each drop-down show so that it
 * fills the space from the anchor's bottom edge to the bottom of the screen.
 */
package com.common.lib.widget;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupWindow;

public class MyPopuwindow extends PopupWindow{
    private Context mContext;

    public MyPopuwindow(Context context) {
        super(context);
        this.mContext = context;

    }

    public MyPopuwindow(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    public MyPopuwindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
    }

    public MyPopuwindow(Context context, int width, int height) {
        super(width, height);
    }

    public MyPopuwindow(Context context, View contentView, int width, int height) {
        super(contentView, width, height);
        this.mContext = context;
    }

    @Override
    public void showAsDropDown(View anchor) {
        if(Build.VERSION.SDK_INT >=24){
            Rect frame = new Rect();
            anchor.getGlobalVisibleRect(frame);
            // Free height below the anchor is the screen height minus the anchor's visible bottom
            // in screen coordinates, e.g. 1920 - 600 = 1320 pixels.
            int height = anchor.getResources().getDisplayMetrics().heightPixels - frame.bottom;
            //设置PopupWindow 显示在 frame.bottom 高度，下面会有一个高度height的空间
            setHeight(height);
        }
        super.showAsDropDown(anchor);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        if(Build.VERSION.SDK_INT >=24){
            Rect frame = new Rect();
            anchor.getGlobalVisibleRect(frame);
            int height = anchor.getResources().getDisplayMetrics().heightPixels - frame.bottom;
            // Uses the same height rule as the single-argument overload; the offsets are passed on
            // unchanged and are not subtracted from the height.
            setHeight(height);
        }
        super.showAsDropDown(anchor, xoff, yoff);
    }

}
