// Stand-in for LRecyclerView (com.github.jdsjlzx), which is not served: the list's default refresh
// header, used until the app sets its own with setRefreshHeader.
package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.jdsjlzx.interfaces.IRefreshHeader;

/**
 * A line of text whose height follows the pull: "pull to refresh", "release to refresh",
 * "refreshing". Released past its content height it starts a refresh and stays open until
 * refreshComplete; otherwise it closes.
 */
class SimpleRefreshHeader extends TextView implements IRefreshHeader {

    private static final int STATE_NORMAL = 0;
    private static final int STATE_READY = 1;
    private static final int STATE_REFRESHING = 2;

    private final int mContentHeight;
    private int mState = STATE_NORMAL;

    SimpleRefreshHeader(Context context) {
        super(context);
        mContentHeight = (int) (50 * context.getResources().getDisplayMetrics().density);
        setGravity(Gravity.CENTER);
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        onReset();
    }

    void setArrowImage(int resId) {
        setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }

    @Override
    public void onReset() {
        mState = STATE_NORMAL;
        setText("下拉刷新");
    }

    @Override
    public void onPrepare() {
        mState = STATE_READY;
        setText("释放立即刷新");
    }

    @Override
    public void onRefreshing() {
        mState = STATE_REFRESHING;
        setText("正在刷新...");
    }

    @Override
    public void onMove(float offSet, float sumOffSet) {
        if (getVisibleHeight() > 0 || offSet > 0) {
            setVisibleHeight(getVisibleHeight() + (int) offSet);
            if (mState < STATE_REFRESHING) {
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
        boolean refresh = false;
        if (getVisibleHeight() > mContentHeight && mState < STATE_REFRESHING) {
            onRefreshing();
            refresh = true;
        }
        setVisibleHeight(mState == STATE_REFRESHING ? mContentHeight : 0);
        return refresh;
    }

    @Override
    public void refreshComplete() {
        onReset();
        setVisibleHeight(0);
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
        lp.height = Math.max(0, height);
        setLayoutParams(lp);
    }
}
