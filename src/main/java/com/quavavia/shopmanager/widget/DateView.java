/*
 * Home-screen date button: a checkable label shows the current range, and tapping it opens a
 * full-screen popup holding a ChoiceDateView with every DateTypeEnum preset. The layout's
 * data-binding Handler toggles the popup, creating it on first use and reloading its data on later
 * taps. Choices come back through the ChoiceDateView.onClickListener callbacks. These close the
 * popup, store the range, relabel the button and forward the dates to onDateFirmListener. setDate
 * supplies both the starting range and the anchor view the popup drops below.
 */
package com.quavavia.shopmanager.widget;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.common.lib.utils.DateTools;
import com.common.lib.utils.DensityUtils;
import com.common.lib.utils.PopupWindowUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.enums.IEnum;
import com.quavavia.shopmanager.activity.main.enums.DateTypeEnum;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.databinding.ViewDateCbBinding;
import com.quavavia.shopmanager.utils.ResourceUtils;

import java.util.Date;

/**
 * 首页 日期 选择view
 */

public class DateView extends LinearLayout implements ChoiceDateView.onClickListener {
    private ViewDateCbBinding mBinding;
    private LayoutInflater mLayoutInflater;
    private IEnum mSelectedEnum;
    private Date mStartDate;
    private Date mEndDate;
    private Activity mActivity;
    private PopupWindow mPop;
    private ChoiceDateView mChoiceDateView;
    private View mView;
    private onDateFirmListener mOnDateFirmListener;

    public DateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mActivity = (Activity) context;
        initView();

    }

    public DateView(Context context) {
        super(context);
        this.mActivity = (Activity) context;
        initView();
    }

    private void initView() {
        mLayoutInflater = LayoutInflater.from(mActivity);
        LayoutParams params = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mBinding = DataBindingUtil.inflate(mLayoutInflater, R.layout.view_date_cb, null, false);
        // Handler instance bound into the layout; its choiceDate opens and closes the popup.
        mBinding.setHandler(new Handler());

        addView(mBinding.getRoot(), params);
    }

    public View getCb() {
        return mBinding.cbDate;
    }

    /**
     * 右侧图片
     * 颜色 背景色 font颜色
     */
    public void setView(int bgColor, int fontColor, int rightDrawable) {
        // Arguments are resource ids. Colors are resolved through ResourceUtils, and rightDrawable
        // is drawn right of the text with 5dp padding; 0 means no drawable.
        mBinding.llvDateBg.setBackgroundColor(ResourceUtils.getColorAsId(bgColor));
        mBinding.cbDate.setTextColor(ResourceUtils.getColorAsId(fontColor));
        mBinding.cbDate.setCompoundDrawablePadding(DensityUtils.dip2px(mActivity, 5));
        mBinding.cbDate.setCompoundDrawablesWithIntrinsicBounds(0, 0, rightDrawable, 0);
    }

    /**
     * Stores the anchor and preset, then sets the range. Today makes start and end the same Date
     * instance, and week and last month run from getDateBefor(7) or getDateBefor(31) to now; any
     * other preset, or null, keeps the previous range.
     */
    public void setDate(DateTypeEnum iEnum, View view) {
        mView = view;
        this.mSelectedEnum = iEnum;
        if (iEnum != null) {
            if (iEnum.equals(DateTypeEnum.NOW_TODAY)) {
                mStartDate = new Date();
                mEndDate = mStartDate;

            } else if (iEnum.equals(DateTypeEnum.WEEK)) {
                mStartDate = DateTools.getDateBefor(7);
                mEndDate = new Date();

            } else if (iEnum.equals(DateTypeEnum.LAST_MONTH)) {
                mStartDate = DateTools.getDateBefor(31);
                mEndDate = new Date();
            }

        }
        updateChoiceDate();
    }

    private void updateChoiceDate() {
        // Date.equals compares exact milliseconds, so only a shared instance (the today preset) or
        // identical dates from ChoiceDateView show a single date. Any other pair shows the
        // date_choice_k range, and mStartDate must already be set.
        if (mStartDate.equals(mEndDate)) {
            mBinding.cbDate.setText(DateTools.DateToYMDStr(mStartDate));
        } else {
            mBinding.cbDate.setText(ResourceUtils.getStringAsId(R.string.date_choice_k, DateTools
                    .DateToYMDStr(mStartDate), DateTools.DateToYMDStr(mEndDate)));
        }
    }


    /**
     * Inner class bound through data binding so its click methods can reach this view's fields.
     */
    public class Handler {
        public void choiceDate(View view) {
            // The popup is built lazily on the first tap; later taps only reload ChoiceDateView
            // with the current preset and range.
            if (mPop == null) {
                initAddPopu();
            } else {
                mChoiceDateView.setData(DateView.this, mActivity, DateTypeEnum.values(), mSelectedEnum, mStartDate,
                        mEndDate);
            }
            // Tapping toggles: an open popup closes, and a closed one dims the window to half
            // opacity and drops below mView.
            if (mPop.isShowing()) {
                mPop.dismiss();
            } else {
                AppApplication.getInstance().setWindowAlpha(mActivity, 0.5f);
                mPop.showAsDropDown(mView, 0, 0);
            }
        }

        private void initAddPopu() {
            mChoiceDateView = new ChoiceDateView(mActivity);
            mChoiceDateView.setData(DateView.this, mActivity, DateTypeEnum.values(), mSelectedEnum, mStartDate,
                    mEndDate);
            mPop = PopupWindowUtils.createPopupWindow(mActivity, mChoiceDateView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, true);

            mPop.setBackgroundDrawable(new ColorDrawable(0x00000000));
            mPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Every dismissal restores full window opacity and unchecks the date button,
                    // so the button's checked state follows the popup.
                    AppApplication.getInstance().setWindowAlpha(mActivity, 1f);
                    if (mBinding.cbDate.isChecked()) {
                        mBinding.cbDate.setChecked(false);
                    }
                }
            });
        }

    }

    public void setOnDateFirmListener(onDateFirmListener onDateFirmListener) {
        this.mOnDateFirmListener = onDateFirmListener;

    }

    /**
     * Called by ChoiceDateView on a choice. The first enum becomes the preset, and none means a
     * custom range with a null preset; the new range is shown, then passed to the listener if one
     * is set.
     */
    @Override
    public void onItemClcik(Date startDate, Date endDate, IEnum... iEnums) {
        mPop.dismiss();
        if (iEnums != null && iEnums.length > 0) {
            this.mSelectedEnum = iEnums[0];
        } else {
            this.mSelectedEnum = null;
        }
        this.mStartDate = startDate;
        this.mEndDate = endDate;
        updateChoiceDate();
        if (mOnDateFirmListener != null) {
            mOnDateFirmListener.onDateFirmCall(mStartDate, mEndDate);
        }
    }

    /**
     * Close request from ChoiceDateView; dismissing runs the listener that restores opacity.
     */
    @Override
    public void onClose() {
        mPop.dismiss();
    }

    /**
     * Receives the range after each choice made in the popup.
     */
    public interface onDateFirmListener {
        void onDateFirmCall(Date startDate, Date endDate);
    }
}
