// Stand-in for SlidingMenu (com.jeremyfeinstein.slidingmenu), which is not served: only the members this app calls.
package com.jeremyfeinstein.slidingmenu.lib;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A side menu behind the content. The menu fills the width less the behind offset on the left;
 * showMenu moves the content right by the menu's width, showContent moves it back (no animation).
 * While the menu shows, a tap on the visible strip of content closes it; a swipe to the right that
 * starts at the left edge of the content (TOUCHMODE_MARGIN) opens it.
 * The shadow, the fade degrees and the behind scroll scale shape the sliding animation; this
 * stand-in slides without animation (and the app sets no shadow drawable), so they are accepted
 * and have no effect.
 */
public class SlidingMenu extends FrameLayout {

    /** The menu is on the left of the content. */
    public static final int LEFT = 0;
    /** The content takes a swipe that opens the menu only at its left edge. */
    public static final int TOUCHMODE_MARGIN = 0;

    private static final int MARGIN_DP = 48;

    private final FrameLayout mBehind;
    private final FrameLayout mAbove;
    private final int mTouchSlop;
    private boolean mMenuShowing;
    private float mDownX;
    private float mDownY;
    private boolean mOpening;

    public SlidingMenu(Context context) {
        super(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mBehind = new FrameLayout(context);
        mAbove = new FrameLayout(context);
        addView(mBehind, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(mAbove, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mBehind.setVisibility(INVISIBLE);
    }

    /** Puts the menu view behind the content. */
    public void setMenu(View menu) {
        mBehind.removeAllViews();
        detach(menu);
        mBehind.addView(menu, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Makes the view the content above the menu. */
    public void setContent(View content) {
        mAbove.removeAllViews();
        detach(content);
        mAbove.addView(content, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private static void detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /** Only LEFT exists: the menu is on the left. */
    public void setMode(int mode) {
    }

    /** Only TOUCHMODE_MARGIN exists: a swipe opens the menu only from the content's left edge. */
    public void setTouchModeAbove(int touchMode) {
    }

    public void setShadowWidthRes(int dimenRes) {
    }

    public void setShadowDrawable(Drawable shadow) {
    }

    public void setFadeDegree(float degree) {
    }

    public void setOffsetFadeDegree(float degree) {
    }

    public void setBehindScrollScale(float scale) {
    }

    /** The width of content that stays in view while the menu shows. */
    public void setBehindOffsetRes(int dimenRes) {
        LayoutParams lp = (LayoutParams) mBehind.getLayoutParams();
        lp.rightMargin = getResources().getDimensionPixelSize(dimenRes);
        mBehind.setLayoutParams(lp);
        if (mMenuShowing) {
            showMenu();
        }
    }

    private int getMenuWidth() {
        return getWidth() - ((LayoutParams) mBehind.getLayoutParams()).rightMargin;
    }

    public boolean isMenuShowing() {
        return mMenuShowing;
    }

    public void showMenu() {
        mMenuShowing = true;
        mBehind.setVisibility(VISIBLE);
        mAbove.setTranslationX(getMenuWidth());
        invalidate();
    }

    public void showContent() {
        mMenuShowing = false;
        mAbove.setTranslationX(0);
        mBehind.setVisibility(INVISIBLE);
        invalidate();
    }

    public void toggle() {
        if (mMenuShowing) {
            showContent();
        } else {
            showMenu();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mMenuShowing) {
            mAbove.setTranslationX(getMenuWidth());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mOpening = false;
                // A touch on the content strip beside the open menu closes the menu.
                return mMenuShowing && ev.getX() >= getMenuWidth();
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                if (!mMenuShowing && mDownX <= MARGIN_DP * getResources().getDisplayMetrics().density
                        && dx > mTouchSlop && dx > Math.abs(ev.getY() - mDownY)) {
                    mOpening = true;
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP) {
            if (mMenuShowing && !mOpening && mDownX >= getMenuWidth()) {
                showContent();
            } else if (mOpening && ev.getX() - mDownX > getMenuWidth() / 4f) {
                showMenu();
            }
            mOpening = false;
        } else if (action == MotionEvent.ACTION_CANCEL) {
            mOpening = false;
        }
        return (mMenuShowing && mDownX >= getMenuWidth()) || mOpening;
    }
}
