/*
 * Blocks rapid repeat presses by consuming any touch-down that comes less than TIME_GAP
 * milliseconds after the previous touch-down. All other events, including accepted presses, go to
 * the normal Button handling.
 */
package com.quavavia.shopmanager.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.Button;

/**
 * 自定义按钮,防止重复点击
 */
@SuppressLint("AppCompatCustomView")
public class CustomButton extends Button {

    /**
     * Minimum gap in milliseconds between two accepted touch-downs.
     */
    private long TIME_GAP = 1000;
    /**
     * Time of the last touch-down, whether accepted or consumed; it starts at 0, so the first
     * press always passes the gap check.
     */
    private long lastTime;

    public CustomButton(Context context) {
        super(context);
    }

    public CustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                long currentTime = System.currentTimeMillis();
                long intervalTime = currentTime - lastTime;
                Log.d(this.getClass().getName(), "" + lastTime);

                // A consumed press still moves lastTime forward, so taps every 500 ms stay blocked
                // after the first one until the user pauses for a full second.
                if (intervalTime < TIME_GAP) {
                    lastTime = currentTime;
                    result = true;
                    Log.d(this.getClass().getName(), "stop");
                    break;
                }

                // Record the accepted press; with no break, control falls into the default branch
                // so Button handles it.
                lastTime = currentTime;
            }
            default: {
                result = super.onTouchEvent(event);
                break;
            }
        }
        return result;
    }
}
