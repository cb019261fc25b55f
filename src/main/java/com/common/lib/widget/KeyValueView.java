/*
 * Builds a horizontal row of two text views in code, both using the text_size_normal dimension.
 * The key is black at its natural width; the value is gray, fills the rest and is aligned to the
 * end, with a left margin between them. The key text comes from android:text in the layout, and
 * the value is set with setValue.
 */
package com.common.lib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.lib.R;

/**
 * A row with a key on the left (android:text in the layout) and a value on the right.
 */
public class KeyValueView extends LinearLayout {
    private TextView mKeyView;
    private TextView mValueView;

    public KeyValueView(Context context) {
        this(context, null);
    }

    public KeyValueView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // getDimension already returns pixels, so the size is applied as PX to avoid a second
        // scaling.
        float textSize = getResources().getDimension(R.dimen.text_size_normal);
        mKeyView = new TextView(context);
        mKeyView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        mKeyView.setTextColor(getResources().getColor(R.color.black));
        mValueView = new TextView(context);
        mValueView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        mValueView.setTextColor(getResources().getColor(R.color.gray));
        mValueView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        addView(mKeyView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Width 0 with weight 1 gives the value all remaining width, so its end gravity pushes its
        // text to the row's right edge.
        LayoutParams valueParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        valueParams.leftMargin = getResources().getDimensionPixelSize(R.dimen.normal_size);
        addView(mValueView, valueParams);
        // When built in code with no attributes, the key stays empty.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.KeyValueView);
            mKeyView.setText(a.getText(R.styleable.KeyValueView_android_text));
            a.recycle();
        }
    }

    public void setValue(CharSequence value) {
        mValueView.setText(value);
    }

    public TextView getKeyView() {
        return mKeyView;
    }

    public TextView getValueView() {
        return mValueView;
    }
}
