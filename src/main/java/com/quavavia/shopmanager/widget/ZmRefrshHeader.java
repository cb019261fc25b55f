/*
 * Shows pull-to-refresh progress by resizing itself: the visible height is the layout-params
 * height, which starts at 0 so the header takes no space. The list feeds each pull step to onMove,
 * calls onRelease when the finger lifts and refreshComplete when loading ends. Each of these moves
 * the RefreshHeaderView state, and release and completion animate the height through one shared
 * animator.
 */
package com.quavavia.shopmanager.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.github.jdsjlzx.interfaces.IRefreshHeader;
import com.quavavia.shopmanager.widget.refresh.RefreshHeaderView;

/**
 * The pull-to-refresh header of ZMRecyclerView: the app's RefreshHeaderView driven by the list
 * through IRefreshHeader. Its visible height follows the pull; released past its content height it
 * stays open while refreshing, and closes when the refresh completes.
 */
public class ZmRefrshHeader extends RefreshHeaderView implements IRefreshHeader {

    private static final int ANIMATION_DURATION = 250;
    /**
     * Only one height animation runs at a time; starting a new one cancels the previous one.
     */
    private ValueAnimator mAnimator;

    public ZmRefrshHeader(Context context) {
        super(context);
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
    }

    @Override
    public void onReset() {
        setState(STATE_NORMAL);
    }

    @Override
    public void onPrepare() {
        setState(STATE_READY);
    }

    @Override
    public void onRefreshing() {
        setState(STATE_REFRESHING);
    }

    @Override
    public void onMove(float offSet, float sumOffSet) {
        // The header grows only when it is already showing or is being pulled down; an upward push
        // on a hidden header is ignored.
        if (getVisibleHeight() > 0 || offSet > 0) {
            setVisibleHeight((int) offSet + getVisibleHeight());
            // Once refreshing or done, pulling changes only the height, not the state.
            if (mState <= STATE_READY) {
                if (getVisibleHeight() > mContentHeight) {
                    onPrepare();
                } else {
                    onReset();
                }
            }
        }
    }

    @Override
    public boolean onRelease() {
        boolean isOnRefresh = false;
        int height = getVisibleHeight();
        // Example with content height 100: released at 150 it starts refreshing and settles at
        // 100; released at 60 it slides back to 0; if already refreshing and released at 60, the
        // height stays as it is.
        if (height > mContentHeight && mState < STATE_REFRESHING) {
            onRefreshing();
            isOnRefresh = true;
        }
        if (mState == STATE_REFRESHING && height > mContentHeight) {
            smoothScrollTo(mContentHeight);
        } else if (mState != STATE_REFRESHING) {
            smoothScrollTo(0);
        }
        return isOnRefresh;
    }

    @Override
    public void refreshComplete() {
        setState(STATE_DONE);
        smoothScrollTo(0);
    }

    @Override
    public View getHeaderView() {
        return this;
    }

    @Override
    public int getVisibleHeight() {
        ViewGroup.LayoutParams lp = getLayoutParams();
        return lp == null ? 0 : lp.height;
    }

    private void setVisibleHeight(int height) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp == null) {
            return;
        }
        lp.height = Math.max(0, height);
        // Setting the params again asks for a new layout at the new height; heights below 0 become
        // 0.
        setLayoutParams(lp);
    }

    private void smoothScrollTo(final int destHeight) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofInt(getVisibleHeight(), destHeight);
        mAnimator.setDuration(ANIMATION_DURATION);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setVisibleHeight((Integer) animation.getAnimatedValue());
                // After a completed refresh the state returns to normal only once the header has
                // fully closed.
                if (destHeight == 0 && (Integer) animation.getAnimatedValue() == 0 && mState == STATE_DONE) {
                    setState(STATE_NORMAL);
                }
            }
        });
        mAnimator.start();
    }
}
