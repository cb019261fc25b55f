package com.quavavia.shopmanager.utils;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.quavavia.shopmanager.R;

/**
 * Shows a guide layout over the whole screen of an activity. The view with the "know" id closes it
 * and marks the page tag as shown; any closing calls the confirm listener, where callers restore
 * the status bar and window. Built with Builder, then reached through getInstance().
 */
public class GuidePageUtils {

    private static GuidePageUtils sInstance;

    private Activity mActivity;
    private int mLayoutId;
    private int mKnowViewId;
    private String mPageTag;
    private View mLayoutView;
    private PopupWindow mPopupWindow;
    private OnConfirmClickLinster mOnConfirmClickLinster;

    private GuidePageUtils() {
    }

    /**
     * The guide built last; before any is built this is an empty one whose layout view is null.
     */
    public static synchronized GuidePageUtils getInstance() {
        if (sInstance == null) {
            sInstance = new GuidePageUtils();
        }
        return sInstance;
    }

    public View getLayoutView() {
        return mLayoutView;
    }

    public void setOnConfirmClickLinster(OnConfirmClickLinster onConfirmClickLinster) {
        mOnConfirmClickLinster = onConfirmClickLinster;
    }

    /**
     * Shows the guide. The layout is inflated at once, so getLayoutView works right after; the
     * window opens once the activity's window is attached.
     */
    public void apply() {
        if (mActivity == null || mLayoutId == 0) {
            return;
        }
        cancel();
        mLayoutView = LayoutInflater.from(mActivity).inflate(mLayoutId, null);
        final PopupWindow popupWindow = new PopupWindow(mLayoutView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(mActivity, R.color.guide_half_transparent)));
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mPopupWindow == popupWindow) {
                    mPopupWindow = null;
                }
                if (mOnConfirmClickLinster != null) {
                    mOnConfirmClickLinster.onConfirmClick();
                }
            }
        });
        View knowView = mKnowViewId == 0 ? null : mLayoutView.findViewById(mKnowViewId);
        if (knowView != null) {
            final Activity activity = mActivity;
            final String pageTag = mPageTag;
            knowView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pageTag != null) {
                        GuidePageManager.setHasShowedGuidePage(activity, pageTag, true);
                    }
                    popupWindow.dismiss();
                }
            });
        }
        mPopupWindow = popupWindow;
        final View decorView = mActivity.getWindow().getDecorView();
        decorView.post(new Runnable() {
            @Override
            public void run() {
                Activity activity = mActivity;
                if (mPopupWindow == popupWindow && activity != null && !activity.isFinishing()
                        && decorView.getWindowToken() != null) {
                    popupWindow.showAtLocation(decorView, Gravity.NO_GRAVITY, 0, 0);
                }
            }
        });
    }

    /**
     * Closes the guide without marking it as shown.
     */
    public void cancel() {
        PopupWindow popupWindow = mPopupWindow;
        mPopupWindow = null;
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public interface OnConfirmClickLinster {
        void onConfirmClick();
    }

    public static class Builder {
        private final Activity mActivity;
        private int mLayoutId;
        private int mKnowViewId;
        private String mPageTag;

        public Builder(Activity activity) {
            mActivity = activity;
        }

        public Builder setLayoutId(int layoutId) {
            mLayoutId = layoutId;
            return this;
        }

        public Builder setKnowViewId(int knowViewId) {
            mKnowViewId = knowViewId;
            return this;
        }

        public Builder setPageTag(String pageTag) {
            mPageTag = pageTag;
            return this;
        }

        /**
         * Makes this the guide getInstance returns; the previous one is closed first.
         */
        public GuidePageUtils builder() {
            GuidePageUtils guidePageUtils = getInstance();
            guidePageUtils.cancel();
            guidePageUtils.mActivity = mActivity;
            guidePageUtils.mLayoutId = mLayoutId;
            guidePageUtils.mKnowViewId = mKnowViewId;
            guidePageUtils.mPageTag = mPageTag;
            guidePageUtils.mLayoutView = null;
            guidePageUtils.mOnConfirmClickLinster = null;
            return guidePageUtils;
        }
    }
}
