package com.quavavia.shopmanager.widget.graph;

import android.content.Context;

import com.quavavia.shopmanager.widget.CenteredImageSpan;

/**
 * The badge span used in goods titles (Goods.getTitle): a CenteredImageSpan.
 */
public class ZmImageSpan extends CenteredImageSpan {

    public ZmImageSpan(Context context, int resourceId) {
        super(context, resourceId);
    }
}
