/*
 * Subclasses EditText and only forwards the three standard constructors, adding no behaviour of
 * its own.
 */
package com.common.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The app's EditText.
 */
public class ZmEditText extends EditText {

    public ZmEditText(Context context) {
        super(context);
    }

    public ZmEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZmEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
