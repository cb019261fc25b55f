/*
 * A horizontal strip holding an arrow image and an indeterminate spinner, each 32dp square and
 * centred in a 56dp band by equal top and bottom margins. setState switches between the two icons:
 * normal and ready keep the arrow shown and animate it to 0 or 180 degrees. Refreshing shows the
 * spinner instead, and any other value hides both. getContentHeight hands the 56dp band to the
 * code that tracks the pull.
 */
package com.quavavia.shopmanager.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.quavavia.shopmanager.R;

/**
 * The pull-to-refresh header: an arrow that points down while pulling, turns up once a release
 * would refresh, and gives way to a spinner while refreshing. Its content sits at the bottom so it
 * shows from the bottom up as the header is pulled open.
 */
public class RefreshHeaderView extends LinearLayout {

    /**
     * setState treats every value other than the first three, STATE_DONE included, by hiding both
     * icons.
     */
    public static final int STATE_NORMAL = 0;
    public static final int STATE_READY = 1;
    public static final int STATE_REFRESHING = 2;
    public static final int STATE_DONE = 3;

    protected final ImageView mArrow;
    protected final ProgressBar mProgress;
    protected final int mContentHeight;
    /**
     * STATE_NORMAL matches the views as the constructor builds them, so a first
     * setState(STATE_NORMAL) returns early without touching them.
     */
    protected int mState = STATE_NORMAL;

    public RefreshHeaderView(Context context) {
        this(context, null);
    }

    public RefreshHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        mContentHeight = dp(56);
        int iconSize = dp(32);
        // At xhdpi, 112 px band minus a 64 px icon leaves 24 px above and below.
        int margin = (mContentHeight - iconSize) / 2;

        mArrow = new ImageView(context);
        mArrow.setImageResource(R.drawable.ic_pulltorefresh_arrow);
        LayoutParams arrowParams = new LayoutParams(iconSize, iconSize);
        arrowParams.setMargins(0, margin, 0, margin);
        addView(mArrow, arrowParams);

        mProgress = new ProgressBar(context);
        mProgress.setIndeterminate(true);
        mProgress.setVisibility(GONE);
        LayoutParams progressParams = new LayoutParams(iconSize, iconSize);
        progressParams.setMargins(0, margin, 0, margin);
        addView(mProgress, progressParams);
    }

    /**
     * How far the header must be pulled before a release refreshes.
     */
    public int getContentHeight() {
        return mContentHeight;
    }

    public int getState() {
        return mState;
    }

    public void setState(int state) {
        // Repeating the current state does nothing, so a repeated call does not restart the
        // arrow's animation.
        if (state == mState) {
            return;
        }
        mState = state;
        switch (state) {
            case STATE_NORMAL:
                mArrow.setVisibility(View.VISIBLE);
                mArrow.animate().rotation(0).setDuration(150).start();
                mProgress.setVisibility(View.GONE);
                break;
            case STATE_READY:
                mArrow.setVisibility(View.VISIBLE);
                mArrow.animate().rotation(180).setDuration(150).start();
                mProgress.setVisibility(View.GONE);
                break;
            case STATE_REFRESHING:
                mArrow.setVisibility(View.GONE);
                // Snaps the hidden arrow back to pointing down, so a later STATE_NORMAL shows it
                // that way rather than turning it back from 180.
                mArrow.setRotation(0);
                mProgress.setVisibility(View.VISIBLE);
                break;
            default:
                mArrow.setVisibility(View.GONE);
                mProgress.setVisibility(View.GONE);
                break;
        }
    }

    protected int dp(float value) {
        // Scales by display density and truncates, e.g. 56 at density 2 gives 112.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
