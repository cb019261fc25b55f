package com.quavavia.shopmanager.widget;

import android.content.Context;
import android.support.v7.widget.DividerItemDecoration;

/**
 * A list divider drawn between rows with the theme's list divider; orientation is
 * LinearLayoutManager.VERTICAL (1) or HORIZONTAL (0).
 */
public class MyDecoration extends DividerItemDecoration {

    public MyDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
