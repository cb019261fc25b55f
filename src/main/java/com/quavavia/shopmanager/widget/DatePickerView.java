/*
 * Compound date-range picker with two parts: a grid of preset ranges, and a button that shows the
 * chosen range and opens BottomDatePickerActivity for a custom range. setDate seeds mStartDate and
 * mEndDate from the caller, widened to whole days. Preset taps arrive through onClickCall and
 * recompute both fields from the enum. Custom results come back through the DateObserver callback
 * notifiy, which parses the 'start' and 'end' extras and clears the selected preset. Each of these
 * paths ends in updateChoiceDate, which rewrites the button label. The popup set by setPop is
 * dismissed before the activity starts and shown again when notifiy runs.
 */
package com.quavavia.shopmanager.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.common.lib.utils.DateTools;
import com.common.lib.utils.StringUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.enums.IEnum;
import com.quavavia.shopmanager.activity.main.BottomDatePickerActivity;
import com.quavavia.shopmanager.activity.report.enums.DateTypeEnum;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.databinding.ViewCurDatePickerBinding;
import com.quavavia.shopmanager.observer.DateObserver;
import com.quavavia.shopmanager.observer.DateResolver;
import com.quavavia.shopmanager.utils.ResourceUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期选择
 */

public class DatePickerView extends LinearLayout implements DateObserver, CustomGridView.onClickItemListener {
    private ViewCurDatePickerBinding mBinding;
    private LayoutInflater mLayoutInflater;
    /**
     * Preset chosen in the grid; it is null after a custom range arrives through notifiy, so
     * getSelectedEnum tells a preset from a picked range.
     */
    private IEnum mSelectedEnum;
    private Date mStartDate;
    private Date mEndDate;
    private Activity mActivity;
    /**
     * Popup that hosts this view. choiceDate dismisses it before leaving for the picker activity,
     * and notifiy shows it again at the top of mView.
     */
    protected PopupWindow mPop;
    private View mView;

    public void setPop(PopupWindow pop) {
        mPop = pop;
    }

    public void setView(View view) {
        mView = view;
    }

    public IEnum getSelectedEnum() {
        return mSelectedEnum;
    }

    public Date getStartDate() {
        return mStartDate;
    }

    public Date getEndDate() {
        return mEndDate;
    }

    /**
     * The context is cast to Activity because choiceDate needs startActivityForResult; building
     * this view from any other context throws ClassCastException.
     */
    public DatePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mActivity = (Activity) context;
        initView();

    }

    public DatePickerView(Context context) {
        super(context);
        mActivity = (Activity) context;
        initView();
    }

    private void initView() {
        // Registers with the application-wide DateResolver so that notifiy receives picker
        // results; removeObserver undoes this, and the owner should call it when the view goes
        // away.
        AppApplication.getInstance().mDateResolver.addObserver(this);
        mLayoutInflater = LayoutInflater.from(mActivity);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Inflated without a parent, then added with MATCH_PARENT params so the binding root fills
        // this LinearLayout.
        mBinding = DataBindingUtil.inflate(mLayoutInflater, R.layout.view_cur_date_picker, null, false);
        mBinding.layoutDateCb.cbDate.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                choiceDate();
            }
        });

        addView(mBinding.getRoot(), params);

        mBinding.llvShortDate.tvContent.setText(R.string.short_date_choice);
        mBinding.llvPreciseDate.tvContent.setText(R.string.precise_date_choice);
    }

    /***
     * 隐藏 短日期内容
     */
    public void hideShortDate() {
        mBinding.llvShortDate.getRoot().setVisibility(GONE);
        mBinding.dateGridView.setVisibility(GONE);
    }

    /**
     * Loads the grid with the preset list and the current preset, then stores a range that covers
     * whole days. A null start or end becomes the current time, the start moves to 00:00:00 and
     * the end to 23:59:59 of its own day; for example, a start at 14:30 becomes 00:00:00 on the
     * same day.
     */
    public void setDate(IEnum[] iEnmus, IEnum iEnum, Date startDate, Date endDate) {
        mBinding.dateGridView.setGridViewMargin(R.dimen.small_size);
        mBinding.dateGridView.setDate(iEnmus, iEnum);
        mBinding.dateGridView.setOnClickItemListener(this);
        Calendar cal = Calendar.getInstance(Locale.CHINA);
        if (startDate == null) {
            startDate = cal.getTime();
        }
        if (endDate == null) {
            endDate = cal.getTime();
        }
        cal.setTime(startDate);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);//当天的最初时刻
        cal.set(Calendar.SECOND, 0);
        startDate = cal.getTime();

        cal.setTime(endDate);
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);//当天的最后时刻
        cal.set(Calendar.SECOND, 59);
        endDate = cal.getTime();
        setDateWidge(iEnum, startDate, endDate);
    }

    /**
     * 设置日期
     */
    private void setDateWidge(IEnum iEnum, Date startDate, Date endDate) {
        this.mSelectedEnum = iEnum;
        this.mStartDate = startDate;
        this.mEndDate = endDate;
        updateChoiceDate();
    }

    /**
     * 精细日期
     */
    private void setPreciseDate(IEnum iEnum, Date startDate, Date endDate) {
        // Maps the tapped preset to a range and writes it straight into mStartDate and mEndDate. A
        // null preset, or one matching no branch, leaves the previous range in place, and the
        // label is refreshed either way.
        if (iEnum != null) {
            if (iEnum.equals(DateTypeEnum.NOW_TODAY)) {//今天
                // Today spans 00:00:00 to 23:59:59 of the current day; both ends are built on one
                // Calendar so they share the date.
                Calendar cal = Calendar.getInstance(Locale.CHINA);
                cal.set(Calendar.HOUR_OF_DAY, 0);
                cal.set(Calendar.MINUTE, 0);//当天的最初时刻
                cal.set(Calendar.SECOND, 0);
                Date todayStart = cal.getTime();
                cal.set(Calendar.HOUR_OF_DAY, 23);
                cal.set(Calendar.MINUTE, 59);//当天的最后时刻
                cal.set(Calendar.SECOND, 59);
                Date todayEnd = cal.getTime();

                mStartDate = todayStart;
                mEndDate = todayEnd;
            } else if (iEnum.equals(DateTypeEnum.YESTERDAY)) {//昨天
                // Both ends come from getDateBefor(2); when their day strings match,
                // updateChoiceDate shows a single date.
                mStartDate = DateTools.getDateBefor(2);
                mEndDate = DateTools.getDateBefor(2);
            } else if (iEnum.equals(DateTypeEnum.WEEK)) {//一周内
                // Rolling presets run from getDateBefor(n) up to now, with n of 7, 31, 183 and 365
                // for week, month, half year and year.
                mStartDate = DateTools.getDateBefor(7);
                mEndDate = new Date();
            } else if (iEnum.equals(DateTypeEnum.LAST_MONTH)) {//近一月
                mStartDate = DateTools.getDateBefor(31);
                mEndDate = new Date();
            } else if (iEnum.equals(DateTypeEnum.LAST_HALF_YEAR)) {//近半年
                mStartDate = DateTools.getDateBefor(183);
                mEndDate = new Date();
            } else if (iEnum.equals(DateTypeEnum.LAST_YEAR)) {//近一年
                mStartDate = DateTools.getDateBefor(365);
                mEndDate = new Date();
            }

        }

        updateChoiceDate();
    }

    /**
     * Labels by calendar day, not exact time. Equal DateToYMDStr strings show that one date,
     * different ones fill the date_choice_k template with start and end, and a missing start or
     * end clears the text.
     */
    private void updateChoiceDate() {
        if (mStartDate != null && mEndDate != null) {
            // Because day strings are compared, 00:00:00 and 23:59:59 of the same day, as setDate
            // produces, still show as one date.
            if (DateTools.DateToYMDStr(mStartDate).compareTo(DateTools.DateToYMDStr(mEndDate)) == 0) {
                mBinding.layoutDateCb.cbDate.setText(DateTools.DateToYMDStr(mStartDate));
            } else {
                mBinding.layoutDateCb.cbDate.setText(ResourceUtils.getStringAsId(R.string.date_choice_k, DateTools
                        .DateToYMDStr(mStartDate), DateTools.DateToYMDStr(mEndDate)));
            }
        } else {
            mBinding.layoutDateCb.cbDate.setText("");
        }
    }

    /**
     * DateResolver callback carrying a picker result; the popup is re-shown first, then the
     * intent's dates are applied.
     */
    @Override
    public void notifiy(Intent intent) {
        if (mPop != null && mView != null) {
            // isDestroyed exists only from API 17 (JELLY_BEAN_MR1). On older versions that check
            // is skipped, and the popup shows whenever the activity is non-null.
            try {
                // 页面已销毁时不显示弹窗
                if (mActivity != null && !(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1
                        && mActivity.isDestroyed())) {
                    // Dims the activity window to half opacity while the popup is up.
                    AppApplication.getInstance().setWindowAlpha(mActivity, 0.5f);
                    mPop.showAtLocation(mView, Gravity.TOP, 0, 0);
                }
            } catch (Exception e) {
            }
        }
        if (intent != null) {
            // A result from the picker is a custom range, so the preset selection is cleared.
            mSelectedEnum = null;
            // Extras are parsed as yyyy/MM/dd. An empty or missing value keeps the current date,
            // and a ParseException on the end leaves an already parsed start in place.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
            String startStr = intent.getExtras().getString("start");
            String endStr = intent.getExtras().getString("end");
            try {
                if (!StringUtils.isEmpty(startStr)) {
                    mStartDate = sdf.parse(startStr);
                }
                if (!StringUtils.isEmpty(endStr)) {
                    mEndDate = sdf.parse(endStr);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            updateChoiceDate();
        }
    }

    /**
     * Undoes the registration made in initView.
     */
    public void removeObserver() {
        AppApplication.getInstance().mDateResolver.removeObserver(this);
    }


    /**
     * Grid tap from CustomGridView: records the preset and recomputes the range from it.
     */
    @Override
    public void onClickCall(IEnum iEnum) {
        mSelectedEnum = iEnum;
        setPreciseDate(mSelectedEnum, mStartDate, mEndDate);
    }

    private void choiceDate() {
        // The popup is closed before the activity launches; notifiy shows it again.
        if (mPop != null) {
            mPop.dismiss();
        }
        // The current range is passed as DateToYMDStr strings under 'start' and 'end', with
        // today's date under 'mMaxDate'.
        Intent intent = new Intent(mActivity, BottomDatePickerActivity.class);
        if (mStartDate != null) {
            intent.putExtra("start", DateTools.DateToYMDStr(mStartDate));
        }
        if (mEndDate != null) {
            intent.putExtra("end", DateTools.DateToYMDStr(mEndDate));
        }
        intent.putExtra("mMaxDate", DateTools.DateToYMDStr(new Date()));

        // Uses request code 1010 and a bottom slide-in transition. This view has no
        // onActivityResult and receives the chosen dates through notifiy.
        mActivity.startActivityForResult(intent, 1010);
        mActivity.overridePendingTransition(R.anim.push_bottom_in, 0);
    }

}
