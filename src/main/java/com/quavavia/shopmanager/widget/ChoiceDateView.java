/*
 * Side panel for picking a date range. It has a three-column grid of preset ranges, start and end
 * date pickers, and reset, close and confirm controls. Choosing a preset fills both dates and
 * moves the pickers to them, while turning either picker by hand clears the preset so the range
 * counts as custom. Confirm checks that both dates are set and that the start is not after the
 * end, then hands them and the current preset to the onClickListener; close and reset only call
 * onClose. setData must run after construction to supply the listener, the presets and the
 * starting range, and show and hide slide the panel in and out.
 */
package com.quavavia.shopmanager.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.common.lib.utils.DateTools;
import com.common.lib.utils.DensityUtils;
import com.common.lib.utils.ToastUtils;
import com.common.lib.widget.DatePicker;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.enums.IEnum;
import com.quavavia.shopmanager.activity.main.enums.DateTypeEnum;

import java.util.Date;

@Deprecated
public class ChoiceDateView extends LinearLayout implements View.OnClickListener, CustomGridView.onClickItemListener {
    private Activity mActivity;
    private LayoutInflater mLayoutInflater;
    private Date mStartDate, mEndDate;
    private DatePicker mDateStart, mDateEnd;
    private IEnum[] mDateIEnumList;
    /**
     * mSelectDateIEnum is the current preset, or null for a hand-picked range; mInitDateIEnum
     * keeps the preset from the first setData call.
     */
    private IEnum mSelectDateIEnum, mInitDateIEnum;
    private CustomGridView mDateGridView;
    private onClickListener mClickListener;
    public interface onClickListener{
        void onItemClcik(Date start, Date end, IEnum... iEnums);

        void onClose();
    }

    /**
     * Measured picker heights, zero until each picker's first layout pass records it.
     */
    private int mStartHeight, mEndHeight;
    /**
     * True until the first setData call has recorded the initial preset.
     */
    private boolean mIsInit = true;


    public ChoiceDateView(Activity context) {
        super(context);
        mActivity = context;

        initView();
    }

    public ChoiceDateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This constructor casts its Context to Activity, so inflating the view from XML with any
        // other Context throws ClassCastException.
        mActivity = (Activity) context;

        initView();
    }

    /**
     * May be called more than once; only the first call sets mInitDateIEnum. Each call pushes the
     * list and selection into the grid and moves the pickers to the given dates, leaving a picker
     * unchanged when its date is null.
     */
    public void setData(onClickListener mClickListener, Activity context, IEnum[] list, IEnum selectedDateEnum, Date startDate, Date endDate) {
        this.mClickListener = mClickListener;
        this.mActivity = context;
        this.mDateIEnumList = list;
        this.mStartDate = startDate;
        this.mEndDate = endDate;
        this.mSelectDateIEnum = selectedDateEnum;

        if (mIsInit){
            mInitDateIEnum = mSelectDateIEnum;
            mIsInit = false;
        }
        mDateGridView.setDate(list, mSelectDateIEnum);
        updateCanlendar();
    }

    private void initView() {
        mLayoutInflater = LayoutInflater.from(mActivity);

        LayoutParams layoutParams2 = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Inflated with no parent, so the match-parent params are supplied at addView instead.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.view_date_new, null);
        addView(view, layoutParams2);

        mDateGridView = (CustomGridView) findViewById(R.id.date_grid_view);
        mDateGridView.setGridViewolumn(3);
        mDateGridView.setOnClickItemListener(this);

        mDateStart = (DatePicker) findViewById(R.id.date_picker_start);
        // Neither picker can go past the current date.
        mDateStart.setMaxDate(DateTools.getCurrentYMDDate());
        // 判断mDateStart布局是否加载完成
        mDateStart.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Each listener removes itself so its height is read once; whichever of the two
                // runs second sees the other's nonzero height and calls setHeight.
                mDateStart.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                mStartHeight = mDateStart.getHeight();
                if(mEndHeight != 0) {
                    setHeight();
                }
            }
        });

        mDateEnd = (DatePicker) findViewById(R.id.date_picker_end);
        mDateEnd.setMaxDate(DateTools.getCurrentYMDDate());
        mDateEnd.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                mDateEnd.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                mEndHeight = mDateEnd.getHeight();
                if (mStartHeight != 0){
                    setHeight();
                }
            }
        });

        mDateStart.SetOnDateChangedListener(new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int month, int day) {

                // A manual change drops any preset, so the grid shows no selection and confirm
                // reports a null preset.
                mSelectDateIEnum = null;
                mDateGridView.setDate(mSelectDateIEnum);
                // Joins the three numbers with hyphens, unpadded, and parses that string with
                // DateTools.
                String date = year + "-" + month + "-" + day;
                mStartDate = DateTools.getStrYMDToDate(date);
            }
        });

        mDateEnd.SetOnDateChangedListener(new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int month, int day) {

                mSelectDateIEnum = null;
                mDateGridView.setDate(mSelectDateIEnum);
                String date = year + "-" + month + "-" + day;
                mEndDate = DateTools.getStrYMDToDate(date);
            }
        });


        findViewById(R.id.filter_reset).setOnClickListener(this);
        findViewById(R.id.filter_firm).setOnClickListener(this);
        findViewById(R.id.rlv_layout).setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);
    }

    private void setHeight() {
        // Uses the average of the two measured heights, capped at 160dp, as the max height of all
        // six wheels so both pickers match. Example: heights 400 and 300 px average to 350; where
        // 160dp is 480 px it stays 350, where 160dp is 320 px it is cut to 320.
        int height = (mStartHeight + mEndHeight) / 2;
        int currentHeight = DensityUtils.dip2px(mActivity, 160);
        if (height > currentHeight){
            height = currentHeight;
        }
        mDateStart.getYearPicker().setMaxHeight(height);
        mDateStart.getMonthPicker().setMaxHeight(height);
        mDateStart.getDayPicker().setMaxHeight(height);

        mDateEnd.getYearPicker().setMaxHeight(height);
        mDateEnd.getMonthPicker().setMaxHeight(height);
        mDateEnd.getDayPicker().setMaxHeight(height);
    }

    @Override
    public void onClickCall(IEnum iEnum) {
        // A grid tap replaces the whole range with the preset's dates.
        mSelectDateIEnum = iEnum;
        setDate();
    }

    private void setDate() {
        // Today sets both ends to now; the two single-day presets set start and end to one
        // getDateBefor result; week, month and half year run from getDateBefor with 7, 31 or 183
        // to now. Any other preset leaves both dates unchanged, but the pickers are still
        // refreshed.
        if (mSelectDateIEnum.equals(DateTypeEnum.NOW_TODAY)){
            mStartDate = new Date();
            mEndDate = new Date();
        }else if (mSelectDateIEnum.equals(DateTypeEnum.YESTERDAY)){
            mStartDate = DateTools.getDateBefor(2);
            mEndDate = mStartDate;
        }else if (mSelectDateIEnum.equals(DateTypeEnum.YESTERDAY_YESTERDAY)){
            mStartDate = DateTools.getDateBefor(3);
            mEndDate = mStartDate;
        }else if (mSelectDateIEnum.equals(DateTypeEnum.WEEK)){
            mStartDate = DateTools.getDateBefor(7);
            mEndDate = new Date();
        }else if (mSelectDateIEnum.equals(DateTypeEnum.LAST_MONTH)){
            mStartDate = DateTools.getDateBefor(31);
            mEndDate = new Date();
        }else if (mSelectDateIEnum.equals(DateTypeEnum.LAST_HALF_YEAR)){
            mStartDate = DateTools.getDateBefor(183);
            mEndDate = new Date();
        }
        updateCanlendar();
    }

    private void updateCanlendar() {
        if (mStartDate != null) {
            // Pickers take year-month-day strings, so only the calendar day of each Date reaches
            // them.
            mDateStart.setTime( DateTools.DateToYMDStr(mStartDate));
        }
        if (mEndDate != null) {
            mDateEnd.setTime(DateTools.DateToYMDStr(mEndDate));
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id){
            // Close and reset share one branch that only calls onClose.
            case R.id.iv_close:
            case R.id.filter_reset:
                if (mClickListener != null){
                    mClickListener.onClose();
                }
                break;

            case R.id.filter_firm:
                // With no listener set, confirm neither checks nor reports anything.
                if (mClickListener != null){
                    if (null == mStartDate) {
                        ToastUtils.show(R.string.please_input_start_date);
                        return;
                    } else if (null == mEndDate) {
                        ToastUtils.show(R.string.please_input_end_date);
                        return;
                    }
                    // Compares the two dates after DateTools.DateToYMD, so only what that
                    // conversion keeps counts; a positive result, start after end, shows an error
                    // and returns without calling the listener.
                    int result = DateTools.DateToYMD(mStartDate).compareTo(DateTools.DateToYMD(mEndDate));
                    if (result > 0){
                        ToastUtils.show(R.string.time_set_error);
                        return;
                    }
                    mClickListener.onItemClcik(mStartDate, mEndDate, mSelectDateIEnum);
                }
                break;


        }
    }


    public void show() {
        final Animation translateAnimation = AnimationUtils.loadAnimation(mActivity, R.anim.anim_right_in);
        this.startAnimation(translateAnimation);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Made visible when the slide-in starts, so the panel is seen during the
                // animation.
                ChoiceDateView.this.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }


    public void hide() {
        final Animation translateAnimation = AnimationUtils.loadAnimation(mActivity, R.anim.anim_right_out);
        this.startAnimation(translateAnimation);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Stays visible while it slides out and is set to GONE only once the animation
                // ends.
                ChoiceDateView.this.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }


}
