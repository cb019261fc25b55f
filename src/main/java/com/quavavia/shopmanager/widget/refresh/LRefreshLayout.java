/*
 * Moves a header and the content together by one shared offset, mOffset. setOffset shifts the
 * children by the change in offset. onLayout places them from mOffset, so a relayout keeps them
 * where they are. onInterceptTouchEvent takes a gesture from the content once it turns into a
 * downward pull the content cannot scroll into. onTouchEvent then turns the pull into an offset
 * and a header state, and on release it either starts refreshing or springs back. animateOffsetTo
 * animates the offset for setRefreshing and refreshComplete, and those methods step the header
 * through REFRESHING, DONE and NORMAL.
 */
package com.quavavia.shopmanager.widget.refresh;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Pull-to-refresh container in the shape of SwipeRefreshLayout. Pulling its content down while the
 * content is scrolled to the top opens a RefreshHeaderView above it; releasing past the header's
 * height starts a refresh and calls the OnRefreshListener. setRefreshing(false) or refreshComplete
 * closes the header again.
 */
public class LRefreshLayout extends ViewGroup {

    /** Finger travel is halved so the header follows with some resistance. */
    private static final float DRAG_RATE = 0.5f;
    /**
     * Length in milliseconds of every open and close animation.
     */
    private static final int ANIMATION_DURATION = 250;

    private RefreshHeaderView mHeaderView;
    private OnRefreshListener mOnRefreshListener;
    private boolean mRefreshing;
    /**
     * The pixel distance the header and content are pushed down. It is 0 when closed and the
     * header's content height while refreshing.
     */
    private int mOffset;
    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    /**
     * Shared by both touch methods. Once set, onTouchEvent moves the header.
     */
    private boolean mBeingDragged;
    private ValueAnimator mAnimator;

    public LRefreshLayout(Context context) {
        this(context, null);
    }

    public LRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // A header is installed at construction, and setRefreshHeader rejects null, so every later
        // mHeaderView access has a view.
        setRefreshHeader(new RefreshHeaderView(context));
    }

    public void setRefreshHeader(RefreshHeaderView headerView) {
        if (headerView == null || headerView == mHeaderView) {
            return;
        }
        if (mHeaderView != null) {
            removeView(mHeaderView);
        }
        mHeaderView = headerView;
        // Inserted at index 0 so that it draws beneath the content. getContent skips it, so the
        // first other child is the content.
        addView(mHeaderView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, headerView.getContentHeight()));
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mOnRefreshListener = listener;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    /**
     * Shows (true) or ends (false) the refreshing state without calling the listener.
     */
    public void setRefreshing(boolean refreshing) {
        // A repeated call is a no-op and does not restart the animation.
        if (refreshing == mRefreshing) {
            return;
        }
        mRefreshing = refreshing;
        if (refreshing) {
            mHeaderView.setState(RefreshHeaderView.STATE_REFRESHING);
            animateOffsetTo(mHeaderView.getContentHeight(), null);
        } else {
            mHeaderView.setState(RefreshHeaderView.STATE_DONE);
            // Cancelling a ValueAnimator also calls onAnimationEnd. If setRefreshing(true)
            // interrupts this close, the check keeps NORMAL from replacing REFRESHING.
            animateOffsetTo(0, new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (!mRefreshing) {
                        mHeaderView.setState(RefreshHeaderView.STATE_NORMAL);
                    }
                }
            });
        }
    }

    /**
     * Ends a refresh: the header closes.
     */
    public void refreshComplete() {
        if (mRefreshing) {
            setRefreshing(false);
        } else if (mOffset != 0 && !mBeingDragged) {
            animateOffsetTo(0, null);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Disabling closes a partly pulled header at once, without animation. A running refresh is
        // kept open.
        if (!enabled && !mRefreshing && mOffset != 0) {
            setOffset(0);
        }
    }

    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeaderView) {
                return child;
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is the full spec size. The height is that of the tallest visible content child
        // plus the vertical padding. The header is measured at its exact content height but left
        // out of the layout's own height.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == mHeaderView) {
                child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(mHeaderView.getContentHeight(), MeasureSpec.EXACTLY));
            } else if (child.getVisibility() != GONE) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
            }
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                resolveSize(maxHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == mHeaderView) {
                int headerHeight = child.getMeasuredHeight();
                // The header's bottom edge sits at the content's top. At offset 0 it lies wholly
                // above the padding, and it ignores the left padding.
                child.layout(0, top + mOffset - headerHeight, child.getMeasuredWidth(), top + mOffset);
            } else if (child.getVisibility() != GONE) {
                child.layout(left, top + mOffset, left + child.getMeasuredWidth(), top + mOffset + child.getMeasuredHeight());
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // No gesture is taken while disabled or refreshing, so the content scrolls normally.
        if (!isEnabled() || mRefreshing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                // The pull starts only when the finger has moved down past the slop, more down
                // than sideways, and nothing under it can still scroll up. With slop 16, a move of
                // 20 down and 5 across starts it.
                if (!mBeingDragged && dy > mTouchSlop && dy > Math.abs(ev.getX() - mDownX)
                        && !canScrollUp(getContent(), ev.getX(), ev.getY())) {
                    mBeingDragged = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mBeingDragged = false;
                break;
        }
        // Returning true takes the rest of the gesture away from the content.
        return mBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mRefreshing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                // Reached when no child took the DOWN. Returning true keeps the gesture here.
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (!mBeingDragged && dy > mTouchSlop) {
                    mBeingDragged = true;
                }
                if (mBeingDragged) {
                    // Travel beyond the slop is halved. With slop 16 and a move of 216, the offset
                    // is 100. Against an 80-pixel header that means READY.
                    int offset = (int) Math.max(0, (dy - mTouchSlop) * DRAG_RATE);
                    setOffset(offset);
                    mHeaderView.setState(offset >= mHeaderView.getContentHeight()
                            ? RefreshHeaderView.STATE_READY : RefreshHeaderView.STATE_NORMAL);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mBeingDragged) {
                    mBeingDragged = false;
                    // Only an UP past the header's height refreshes, and a CANCEL always springs
                    // back. setRefreshing runs first, so the listener already sees isRefreshing()
                    // as true.
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && mOffset >= mHeaderView.getContentHeight()) {
                        setRefreshing(true);
                        if (mOnRefreshListener != null) {
                            mOnRefreshListener.onRefresh();
                        }
                    } else {
                        animateOffsetTo(0, null);
                    }
                }
                return true;
        }
        return false;
    }

    /**
     * Whether the view, or a view inside it under the point, can still scroll towards its top.
     */
    private static boolean canScrollUp(View view, float x, float y) {
        // Hidden or gone views cannot scroll, so they are skipped.
        if (view == null || view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(-1)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // x and y are in the group's parent's coordinates. Subtracting the group's position
            // and adding its scroll puts them in the same space as its children's bounds.
            float localX = x + group.getScrollX() - view.getLeft();
            float localY = y + group.getScrollY() - view.getTop();
            // Children are checked from last to first, so the one drawn on top is tested first.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (localX >= child.getLeft() && localX < child.getRight()
                        && localY >= child.getTop() && localY < child.getBottom()
                        && canScrollUp(child, localX, localY)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void setOffset(int offset) {
        if (offset == mOffset) {
            return;
        }
        // Children are moved by the change, not relaid out. From offset 30 to 50, every child
        // moves down 20.
        int delta = offset - mOffset;
        mOffset = offset;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).offsetTopAndBottom(delta);
        }
        invalidate();
    }

    private void animateOffsetTo(int target, Animator.AnimatorListener listener) {
        if (mAnimator != null) {
            // The previous animation is cancelled so two animators never write the offset at once.
            mAnimator.cancel();
        }
        // When no movement is needed, the listener's end step still runs, with a null animation,
        // so the header still returns to NORMAL.
        if (mOffset == target) {
            if (listener != null) {
                listener.onAnimationEnd(null);
            }
            return;
        }
        mAnimator = ValueAnimator.ofInt(mOffset, target);
        mAnimator.setDuration(ANIMATION_DURATION);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Integer) animation.getAnimatedValue());
            }
        });
        if (listener != null) {
            mAnimator.addListener(listener);
        }
        mAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the animator from moving children after the layout has left the window.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    public interface OnRefreshListener {
        void onRefresh();
    }
}
