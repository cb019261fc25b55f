package com.quavavia.shopmanager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * A GridView that takes the height of all its rows, for grids inside scroll views and pop-ups.
 */
public class ZMGridView extends GridView {

    public ZMGridView(Context context) {
        super(context);
    }

    public ZMGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZMGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
