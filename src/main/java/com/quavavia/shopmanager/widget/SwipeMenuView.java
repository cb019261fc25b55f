/*
 * Makes a list row that slides sideways to uncover buttons. A horizontal drag past the touch slop
 * scrolls the whole view, clamped between closed and the summed menu width. On release the row
 * snaps open when it moved more than half that width, otherwise shut, and the snap runs through
 * the Scroller and computeScroll. All rows share one static slot for the open row: opening claims
 * it, closing releases it, and a touch down on any other row first closes that one. Every child
 * must carry MarginLayoutParams, which the layout-param overrides supply.
 */
package com.quavavia.shopmanager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * Row root with a swipe-to-reveal menu. The first child is the row content and fills the width;
 * the other children are the menu buttons, laid out past the right edge (left swipe) or before
 * the left edge (right swipe) and revealed by swiping. Only one row is open at a time. In iOS
 * mode a touch on another row while one is open only closes the open one.
 */
public class SwipeMenuView extends ViewGroup {

    /**
     * Shared by every instance in the process, so at most one row counts as open; closing a row
     * clears it only when that row holds it, and detaching a row releases it as well.
     */
    private static SwipeMenuView sOpenView;

    private boolean mSwipeEnable = true;
    private boolean mIos = true;
    private boolean mLeftSwipe = true;

    private final int mTouchSlop;
    private final Scroller mScroller;
    /**
     * Sum of the visible menu children's measured widths plus their horizontal margins, set in
     * onMeasure; it bounds the scroll offset in both directions.
     */
    private int mMenuWidth;
    private float mDownX;
    private float mDownY;
    private float mLastX;
    private boolean mDragging;
    private boolean mBlocked;

    public SwipeMenuView(Context context) {
        this(context, null);
    }

    public SwipeMenuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mScroller = new Scroller(context);
        // Clickable, so the row keeps receiving the rest of a gesture after the down even when no
        // child takes the touch.
        setClickable(true);
    }

    public SwipeMenuView setIos(boolean ios) {
        mIos = ios;
        return this;
    }

    public SwipeMenuView setLeftSwipe(boolean leftSwipe) {
        if (mLeftSwipe != leftSwipe) {
            mLeftSwipe = leftSwipe;
            // The scroll range flips sign with the side, so an open offset would be out of range;
            // the menus also have to be laid out again on the other edge.
            scrollTo(0, 0);
            requestLayout();
        }
        return this;
    }

    public SwipeMenuView setSwipeEnable(boolean swipeEnable) {
        mSwipeEnable = swipeEnable;
        if (!swipeEnable) {
            // Turning swiping off shuts the row at once, without animation.
            quickClose();
        }
        return this;
    }

    public boolean isSwipeEnable() {
        return mSwipeEnable;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getChildCount();
        if (count == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        View content = getChildAt(0);
        // The content is measured against the parent's own spec, so a match_parent content fills
        // the row width.
        measureChildWithMargins(content, widthMeasureSpec, 0, heightMeasureSpec, 0);
        MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
        int width = resolveSize(content.getMeasuredWidth() + lp.leftMargin + lp.rightMargin + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(content.getMeasuredHeight() + lp.topMargin + lp.bottomMargin + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        // Every menu button gets exactly the row's inner height; its width is exact only for a
        // positive layout width, and otherwise it takes its natural width.
        int menuHeightSpec = MeasureSpec.makeMeasureSpec(height - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY);
        mMenuWidth = 0;
        for (int i = 1; i < count; i++) {
            View menu = getChildAt(i);
            if (menu.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams mlp = (MarginLayoutParams) menu.getLayoutParams();
            int menuWidthSpec = mlp.width > 0
                    ? MeasureSpec.makeMeasureSpec(mlp.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            menu.measure(menuWidthSpec, menuHeightSpec);
            // Example: two visible buttons 80 and 60 wide without margins give a menu width of
            // 140; GONE buttons add nothing.
            mMenuWidth += menu.getMeasuredWidth() + mlp.leftMargin + mlp.rightMargin;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        if (count == 0) {
            return;
        }
        int top = getPaddingTop();
        View content = getChildAt(0);
        MarginLayoutParams clp = (MarginLayoutParams) content.getLayoutParams();
        int contentLeft = getPaddingLeft() + clp.leftMargin;
        content.layout(contentLeft, top + clp.topMargin, contentLeft + content.getMeasuredWidth(),
                top + clp.topMargin + content.getMeasuredHeight());
        int width = r - l;
        // Left swipe stacks the menus from the right edge outward, so they sit just off screen;
        // right swipe starts them at minus the menu width, so the last one ends at x 0. With a 140
        // menu they span width to width+140, or -140 to 0.
        int x = mLeftSwipe ? width : -mMenuWidth;
        for (int i = 1; i < count; i++) {
            View menu = getChildAt(i);
            if (menu.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams mlp = (MarginLayoutParams) menu.getLayoutParams();
            x += mlp.leftMargin;
            menu.layout(x, top, x + menu.getMeasuredWidth(), top + menu.getMeasuredHeight());
            x += menu.getMeasuredWidth() + mlp.rightMargin;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mBlocked = false;
                mDragging = false;
                // Raw screen coordinates are used because the view scrolls itself during the drag,
                // which would shift event-local X under the finger.
                mDownX = mLastX = ev.getRawX();
                mDownY = ev.getRawY();
                // Catching a row mid-animation stops it where it is, so the finger carries on from
                // that offset.
                if (!mScroller.isFinished()) {
                    mScroller.abortAnimation();
                }
                if (sOpenView != null && sOpenView != this) {
                    sOpenView.smoothClose();
                    if (mIos) {
                        // iOS style: this touch only closes the other row.
                        mBlocked = true;
                        return true;
                    }
                }
                // Lets the parent intercept again until this gesture turns into a horizontal drag.
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_MOVE:
                if (mBlocked) {
                    return true;
                }
                float dx = ev.getRawX() - mLastX;
                // A drag starts only when swiping is on, there is a menu, and the finger has gone
                // further sideways than both the touch slop and its own vertical travel; from then
                // on the parent may not intercept, so a list will not scroll vertically under it.
                if (!mDragging && mSwipeEnable && mMenuWidth > 0
                        && Math.abs(ev.getRawX() - mDownX) > mTouchSlop
                        && Math.abs(ev.getRawX() - mDownX) > Math.abs(ev.getRawY() - mDownY)) {
                    mDragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (mDragging) {
                    // A finger moving left gives a negative dx and a larger scroll offset,
                    // uncovering the right-hand menu. Example: scrollX 50 and dx -30 give 80,
                    // which clamp then bounds.
                    int target = (int) (getScrollX() - dx);
                    scrollTo(clamp(target), 0);
                }
                mLastX = ev.getRawX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mBlocked) {
                    mBlocked = false;
                    return true;
                }
                boolean swallow = false;
                if (mDragging) {
                    // Integer half of the menu width: with 140 the row opens once the offset
                    // passes 70 in either direction.
                    if (Math.abs(getScrollX()) > mMenuWidth / 2) {
                        smoothOpen();
                    } else {
                        smoothClose();
                    }
                    getParent().requestDisallowInterceptTouchEvent(false);
                    swallow = true;
                } else if (sOpenView == this && isOnContent(ev)) {
                    // A tap on the content of an open row closes it instead of clicking the row.
                    smoothClose();
                    swallow = true;
                }
                if (swallow) {
                    // The end of a swipe is no click: the gesture ends as cancelled.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                    mDragging = false;
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * A true result makes the framework send the children a cancel for the current gesture.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Once the finger moves sideways the row takes the gesture from its children.
        return mDragging || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean performLongClick() {
        // No long click while dragging, or while the row stands open by more than the touch slop.
        return !mDragging && Math.abs(getScrollX()) <= mTouchSlop && super.performLongClick();
    }

    private boolean isOnContent(MotionEvent ev) {
        // Event X is in view coordinates while children keep unscrolled positions, so adding the
        // scroll offset maps the touch onto them. Example: open by 140, a tap at x 50 lands at
        // 190, still inside content spanning 0 to its width.
        float x = ev.getX() + getScrollX();
        View content = getChildAt(0);
        return content != null && x >= content.getLeft() && x <= content.getRight();
    }

    private int clamp(int scrollX) {
        if (mLeftSwipe) {
            // Left swipe allows offsets 0 to menu width, right swipe minus menu width to 0; with
            // 140, a left-swipe target of 200 becomes 140 and -10 becomes 0.
            return Math.max(0, Math.min(scrollX, mMenuWidth));
        }
        return Math.min(0, Math.max(scrollX, -mMenuWidth));
    }

    public void smoothOpen() {
        // Claims the open slot before animating, so a touch on another row during the animation
        // already closes this one.
        sOpenView = this;
        int target = mLeftSwipe ? mMenuWidth : -mMenuWidth;
        // The Scroller only computes positions; invalidate leads to computeScroll, which applies
        // them frame by frame.
        mScroller.startScroll(getScrollX(), 0, target - getScrollX(), 0);
        invalidate();
    }

    public void smoothClose() {
        if (sOpenView == this) {
            sOpenView = null;
        }
        mScroller.startScroll(getScrollX(), 0, -getScrollX(), 0);
        invalidate();
    }

    public void quickClose() {
        if (sOpenView == this) {
            sOpenView = null;
        }
        if (!mScroller.isFinished()) {
            mScroller.abortAnimation();
        }
        // Jumps straight to closed, unlike smoothClose.
        scrollTo(0, 0);
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            // Keeps asking for frames until the Scroller reports the animation finished.
            invalidate();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // A detached row, for example one being recycled, comes back closed and no longer holds
        // the static open slot.
        quickClose();
        super.onDetachedFromWindow();
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    /**
     * onMeasure and onLayout cast every child's params to MarginLayoutParams; these overrides make
     * both added and inflated children carry them.
     */
    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
