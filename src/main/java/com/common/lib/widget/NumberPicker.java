/*
 * Extends the framework picker so its formatter and change-listener callbacks are typed on this
 * subclass. Each setter wraps the given callback in the framework interface and passes null
 * through, which clears it. onMeasure caps the height once a maximum is set.
 */
package com.common.lib.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The framework NumberPicker with its callbacks typed on this class, plus a maximum height.
 */
public class NumberPicker extends android.widget.NumberPicker {
    private int mMaxHeight;

    public interface Formatter {
        String format(int value);
    }

    public interface OnValueChangeListener {
        void onValueChange(NumberPicker picker, int oldVal, int newVal);
    }

    public NumberPicker(Context context) {
        super(context);
    }

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NumberPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setFormatter(final Formatter formatter) {
        // Null clears the framework formatter. Otherwise every format call is forwarded to the
        // given one.
        super.setFormatter(formatter == null ? null : new android.widget.NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return formatter.format(value);
            }
        });
    }

    public void setOnValueChangedListener(final OnValueChangeListener listener) {
        super.setOnValueChangedListener(listener == null ? null : new android.widget.NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(android.widget.NumberPicker picker, int oldVal, int newVal) {
                // The listener receives this subclass instance rather than the framework picker
                // passed in.
                listener.onValueChange(NumberPicker.this, oldVal, newVal);
            }
        });
    }

    /**
     * In pixels; 0 means no limit.
     */
    public void setMaxHeight(int maxHeight) {
        mMaxHeight = maxHeight;
        // Requesting layout makes the new cap take effect on the next measure.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The cap applies when the parent gives no limit or allows more. With a maximum of 300,
        // EXACTLY 500 becomes AT_MOST 300 and UNSPECIFIED becomes AT_MOST 300. EXACTLY 200 is left
        // as is.
        if (mMaxHeight > 0 && (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                || MeasureSpec.getSize(heightMeasureSpec) > mMaxHeight)) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
