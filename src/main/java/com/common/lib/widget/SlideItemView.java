/*
 * Row layout that slides sideways to reveal extra content, such as action buttons, up to
 * slide_size pixels wide. onMeasure widens the layout by that amount. onTouchEvent scrolls the
 * content with finger drags, keeps the offset mDistance between 0 and mMaxDistance, and snaps the
 * row fully open or closed on release. A release after more than 20 pixels of travel is consumed
 * so that it does not count as a click; setScrollState turns sliding off and reset closes the row.
 */
package com.common.lib.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.common.lib.R;

/**
 * 侧滑布局
 */

public class SlideItemView extends LinearLayout {
    /**
     * 是否允许滑动
     */
    private boolean mIsScroll = true;
    private int mOriX;
    private boolean mIsSlide;
    private int mDistance;
    private int mMaxDistance;
    private int mFromX;

    public SlideItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SlideItemView);
        mMaxDistance = ta.getDimensionPixelSize(R.styleable.SlideItemView_slide_size, 0);
        ta.recycle();

        // Setting a click listener, even null, marks the view clickable, so the base onTouchEvent
        // claims ACTION_DOWN and the later move and up events reach this view.
        setOnClickListener(null);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        boolean result;
        if (!mIsScroll) {
            result = super.onTouchEvent(event);
        } else {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mOriX = (int) event.getX();
                    // Offset at touch start, compared on release to tell a drag from a tap.
                    mFromX = mDistance;
                    result = super.onTouchEvent(event);
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (mOriX == 0) {
                        mOriX = (int) event.getX();
                        result = true;
                        break;
                    }
                    int mCurrentX = (int) event.getX();
                    // Positive when the finger moves left, which opens the row further.
                    int delta = (mOriX - mCurrentX);
                    if (delta == 0) {
                        result = super.onTouchEvent(event);
                        break;
                    }

                    // Clamps the step so the offset stays in range, e.g. max 200, offset 150 and
                    // delta 80 give a step of 50.
                    if (mDistance + delta > mMaxDistance) {
                        delta = mMaxDistance - mDistance;
                    } else if (mDistance + delta < 0) {
                        delta = 0 - mDistance;
                    }
                    mOriX = mCurrentX;
                    result = true;
                    mIsSlide = true;
                    if (mDistance <= mMaxDistance && mDistance >= 0) {
                        scrollBy(delta, 0);//滑动使用scrollBy
                        mDistance += delta;
                    }
                    break;
                default:
                    boolean dragged = false;
                    if (mIsSlide) {
                        if (Math.abs(mDistance - mFromX) > 20) {
                            dragged = true;
                        }
                        if (mDistance != 0 || mDistance != mMaxDistance) {
                            int move = 0;
                            // Snap rule: under half the maximum closes the row, otherwise it
                            // opens; with max 200 and offset 90 the view scrolls back by 90 to
                            // offset 0.
                            if (mDistance < mMaxDistance / 2) {
                                move = 0 - mDistance;
                                mDistance = 0;
                            } else {
                                move = mMaxDistance - mDistance;
                                mDistance = mMaxDistance;
                            }
                            scrollBy(move, 0);
                        }};
                    mIsSlide = false;
                    if (dragged) {
                        result = true;
                        break;
                    }

                    result = super.onTouchEvent(event);
            }
        }
        return  result;
    }

    public void setScrollState(boolean scroll) {
        mIsScroll = scroll;
    }

    public void reset(){
        scrollBy(-mDistance, 0);
        mDistance = 0;
    }

    /**
     * 增大宽度以容纳按钮控件
     * @param widthMeasureSpec 原宽度
     * @param heightMeasureSpec 原高度
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Adding pixels to the measure spec raises its size part while the mode bits stay the
        // same, so the row is measured mMaxDistance wider than offered.
        super.onMeasure(widthMeasureSpec + mMaxDistance, heightMeasureSpec);
    }

}
