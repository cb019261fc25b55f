package com.quavavia.shopmanager.widget.pageGrid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The page indicator beside a PageGridView. PageGridAdapter only hides it when there is a single
 * page; nothing hands it the pages, so it draws nothing of its own.
 */
public class MyPageIndicator extends View {

    public MyPageIndicator(Context context) {
        this(context, null);
    }

    public MyPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
