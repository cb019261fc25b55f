/*
 * A ViewPager with a flag, mScanScroll. When the flag is false, both touch interception and touch
 * handling return false, so drags never move pages. setCurrentItem still works.
 */
package com.common.lib.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager whose swiping can be turned off (setScanScroll(false)); pages still change in code.
 */
public class XViewPager extends ViewPager {
    private boolean mScanScroll = true;

    public XViewPager(Context context) {
        super(context);
    }

    public XViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScanScroll(boolean scanScroll) {
        mScanScroll = scanScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When the flag is off, nothing is intercepted and touches go to the page's children.
        return mScanScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Because of short-circuiting, super never sees the event while the flag is off, so no
        // drag can start.
        return mScanScroll && super.onTouchEvent(ev);
    }
}
