/*
 * Custom date-range panel: a grid of preset ranges plus start and end fields, each of which opens
 * a popup date picker from a second binding. Tapping a preset computes the range, highlights it in
 * DiyDateAdapter and reports it to onDateFirmListener at once. Editing a field through the popup
 * clears the highlight and waits for confirmDate, which checks the range before reporting.
 * isStartDate, set when a field is tapped, tells the shared popup's confirm which field to
 * overwrite. Popup and field actions reach the view through data-binding Handler instances that
 * act on the outer view's state.
 */
package com.quavavia.shopmanager.widget;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.common.lib.utils.DateTools;
import com.common.lib.utils.PopupWindowUtils;
import com.common.lib.utils.StringUtils;
import com.common.lib.utils.ToastUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.enums.IEnum;
import com.quavavia.shopmanager.activity.main.enums.DateTypeEnum;
import com.quavavia.shopmanager.adapter.DiyDateAdapter;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.databinding.ViewBottomDatePickerPopBinding;
import com.quavavia.shopmanager.databinding.ViewDiyDateSelectBinding;

import java.util.Date;

/**
 * 自定义日期对话框
 */

public class DiyDateView extends LinearLayout {
    private ViewDiyDateSelectBinding mBinding;
    private ViewBottomDatePickerPopBinding mViewBottomDatePickerPopBinding;
    private LayoutInflater mLayoutInflater;
    private IEnum[] mIEnumList;
    private IEnum mSelectedEnum;
    private Date mStartDate;
    private Date mEndDate;
    private Activity mActivity;
    private PopupWindow mPop;
    private View mView;
    private onDateFirmListener mOnDateFirmListener;
    private DiyDateAdapter mDiyDateAdapter;
    /**
     * Set by choiceStartDate and choiceEndDate before the popup opens; confirm reads it to choose
     * which field to write.
     */
    private boolean isStartDate = true;//是开始日期还是结束日期

    public DiyDateView(Context context) {
        super(context);
        // The context is cast to Activity for window dimming and popups; any other context throws
        // ClassCastException.
        this.mActivity = (Activity) context;
        initView();
    }

    public DiyDateView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mActivity = (Activity) context;
        initView();
    }

    private void initView() {
        mLayoutInflater = LayoutInflater.from(mActivity);
        LayoutParams params = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        mBinding = DataBindingUtil.inflate(mLayoutInflater, R.layout.view_diy_date_select, null, false);
        // Second binding holds the popup's date picker; it is never added to this layout and
        // becomes the popup content in initAddPopu.
        mViewBottomDatePickerPopBinding = DataBindingUtil.inflate(mLayoutInflater, R.layout.view_bottom_date_picker_pop, null, false);
        mBinding.setHandler(new Handler());
        // Two separate Handler instances, but both read and write the outer view's fields, so they
        // act the same.
        mViewBottomDatePickerPopBinding.setHandler(new Handler());
        // Popups drop below the top line unless setShowUnderView picks another anchor.
        setShowUnderView(mBinding.topLine);

        mIEnumList = DateTypeEnum.getMonthDateEnums();
        mSelectedEnum = DateTypeEnum.NOW_TODAY;
        // The adapter must exist before setDate runs below, because setDate passes the preset to
        // it.
        mDiyDateAdapter = new DiyDateAdapter(mActivity, mIEnumList, mSelectedEnum);
        mBinding.dateGridView.setAdapter(mDiyDateAdapter);

        mBinding.dateGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                DateTypeEnum date = (DateTypeEnum) mDiyDateAdapter.getItem(position);
                // A preset tap fills the range and reports it straight away, without confirmDate's
                // checks.
                setDate(date);
                if (date != null && mOnDateFirmListener != null) {
                    mOnDateFirmListener.onItemClcik(mStartDate, mEndDate,mSelectedEnum);
                }

            }
        });

        // Starts on the today preset so both fields hold a date before the view is first shown.
        setDate(DateTypeEnum.NOW_TODAY);
        addView(mBinding.getRoot(), params);
    }

    /**
     * 日期弹窗显示在此 view 下方
     */
    public void setShowUnderView(View view) {
        mView = view;
    }


    /**
     * Applies a preset. Today sets both ends to now, yesterday and the day before use
     * getDateBefor(2) and getDateBefor(3) for both ends, and week runs from getDateBefor(7) to
     * now. Last month and half year take the two-argument getDateBefor(2, 1) and getDateBefor(2,
     * 6) as start. A null preset keeps the range but clears the grid highlight.
     */
    public void setDate(DateTypeEnum iEnum) {
        this.mSelectedEnum = iEnum;
        if (iEnum != null) {
            if (mSelectedEnum.equals(DateTypeEnum.NOW_TODAY)) {
                mStartDate = new Date();
                mEndDate = new Date();
            } else if (mSelectedEnum.equals(DateTypeEnum.YESTERDAY)) {
                mStartDate = DateTools.getDateBefor(2);
                mEndDate = mStartDate;
            } else if (mSelectedEnum.equals(DateTypeEnum.YESTERDAY_YESTERDAY)) {//前天
                mStartDate = DateTools.getDateBefor(3);
                mEndDate = mStartDate;
            } else if (mSelectedEnum.equals(DateTypeEnum.WEEK)) {
                mStartDate = DateTools.getDateBefor(7);
                mEndDate = new Date();

            } else if (mSelectedEnum.equals(DateTypeEnum.LAST_MONTH)) {//近一月
                mStartDate = DateTools.getDateBefor(2, 1);
                mEndDate = new Date();
            } else if (mSelectedEnum.equals(DateTypeEnum.LAST_HALF_YEAR)) {//近半年
                mStartDate = DateTools.getDateBefor(2, 6);
                mEndDate = new Date();
            }
        }
        mDiyDateAdapter.setIEnum(iEnum);
        updateChoiceDate();
    }

    /**
     * Writes both fields from the dates; these texts are read back later to preset the popup
     * picker.
     */
    private void updateChoiceDate() {
        mBinding.startDate.setText(DateTools.DateToYMDStr(mStartDate));
        mBinding.endDate.setText(DateTools.DateToYMDStr(mEndDate));
    }

    /**
     * Built once, on the first field tap: a full-screen popup holding the picker binding, with a
     * transparent background and its own animation style.
     */
    private void initAddPopu() {
        mPop = PopupWindowUtils.createPopupWindow(mActivity, mViewBottomDatePickerPopBinding.getRoot(), ViewGroup
                .LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        mPop.setBackgroundDrawable(new ColorDrawable(0x00000000));
        mPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Any dismissal restores the full window opacity that the field handlers dimmed.
                AppApplication.getInstance().setWindowAlpha(mActivity, 1f);
            }
        });
        mPop.setAnimationStyle(R.style.popup_window_diydate_style);
    }

    public void setOnDateFirmListener(onDateFirmListener onDateFirmListener) {
        this.mOnDateFirmListener = onDateFirmListener;
    }

    public class Handler {
        /**
         * Opens the picker for the start field, or closes it if it is already open. The picker is
         * preset from the field's current text, and it appears only when an anchor view is set.
         */
        public void choiceStartDate(View view) {
            isStartDate = true;
            if (mPop == null) {
                initAddPopu();
            }
            if (mPop.isShowing()) {
                mPop.dismiss();
            } else {
                AppApplication.getInstance().setWindowAlpha(mActivity, 0.5f);
                String date = mBinding.startDate.getText().toString();
                if (!StringUtils.isEmpty(date)) {
                    mViewBottomDatePickerPopBinding.date.setTime(date);
                }
                if (mView != null) {
                    mPop.showAsDropDown(mView, 0, 0);
                }
            }
        }

        /**
         * Same as choiceStartDate, but for the end field.
         */
        public void choiceEndDate(View view) {
            isStartDate = false;
            if (mPop == null) {
                initAddPopu();
            }
            if (mPop.isShowing()) {
                mPop.dismiss();
            } else {
                AppApplication.getInstance().setWindowAlpha(mActivity, 0.5f);
                String date = mBinding.endDate.getText().toString();
                if (!StringUtils.isEmpty(date)) {
                    mViewBottomDatePickerPopBinding.date.setTime(date);
                }
                if (mView != null) {
                    mPop.showAsDropDown(mView, 0, 0);
                }
            }
        }

        public void confirm(View view) {
            // Joins the picker's year, month and day with dashes and parses the result with
            // getStrYMDToDate.
            String date = mViewBottomDatePickerPopBinding.date.getYear() + "-" + mViewBottomDatePickerPopBinding
                    .date.getMonth() + "-" + mViewBottomDatePickerPopBinding.date.getDay();
            if (isStartDate) {
                mStartDate = DateTools.getStrYMDToDate(date);
                mBinding.startDate.setText(DateTools.DateToYMDStr(mStartDate));
            } else {
                mEndDate = DateTools.getStrYMDToDate(date);
                mBinding.endDate.setText(DateTools.DateToYMDStr(mEndDate));
            }
            // A hand-picked date clears the grid highlight; mSelectedEnum itself is left
            // unchanged, and confirmDate still sends it.
            mDiyDateAdapter.setIEnum(null);
            mPop.dismiss();
        }

        public void cancle(View view) {
            mPop.dismiss();
        }

        /**
         * Final check before reporting, in order: missing start, missing end, then a start later
         * than the end by DateToYMD; each failure shows a toast and stops. A start one day after
         * the end compares greater than zero and is refused, equal days pass, and without a
         * listener nothing happens.
         */
        public void confirmDate(View view) {
            if (mStartDate == null) {
                ToastUtils.show(R.string.please_input_start_date);
            } else if (mEndDate == null) {
                ToastUtils.show(R.string.please_input_end_date);
            } else if (DateTools.DateToYMD(mStartDate).compareTo(DateTools
                    .DateToYMD(mEndDate)) > 0) {
                ToastUtils.show(R.string.time_set_error);
            } else if (mOnDateFirmListener != null) {
                mOnDateFirmListener.onItemClcik(mStartDate, mEndDate,mSelectedEnum);
            }
        }
    }


    /**
     * Receives the range together with the preset that produced it.
     */
    public interface onDateFirmListener {
        void onItemClcik(Date startDate, Date endDate, IEnum... iEnums);

    }
}
