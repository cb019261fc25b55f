/*
 * Bottom-sheet picker for a start and end date in which the end may be set to an open-ended label.
 * onCreate reads optional bounds and the initial "start" and "end" extras, then fills both display
 * fields and the one DatePicker they share. Clicking a field's tab switches which field the picker
 * edits through isOnStart. Each picker change updates three things: the display value, a
 * zero-padded dash string for the result, and an unpadded dash string used to re-seed the picker.
 * Handler.confirm checks the order, then returns both strings on the launching intent through
 * setResult and the application's mDateResolver; cancle notifies null.
 */
package com.quavavia.shopmanager.activity.main;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.common.lib.utils.DateTools;
import com.common.lib.utils.StringUtils;
import com.common.lib.utils.ToastUtils;
import com.common.lib.widget.DatePicker;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.BaseActivity;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.databinding.ActivityBottomDateNoEndPickerBinding;
import com.quavavia.shopmanager.observer.DateResolver;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 描述: 底部日期选择器 结束时间可以选择永久 生意管家
 */

public class BottomDateNoEndPickerActivity extends BaseActivity {

    /**
     * Sentinel a caller passes in "end" to mean no end date; it is only recognised on input,
     * because confirm returns NO_END_LABEL, not this value.
     */
    public static final String NO_END = "3000-1-1";
    /**
     * Shown in the end field and on the noEnd button, and stored in mDateToStr when the end is
     * open; confirm skips the order check when it finds this value.
     */
    public static final String NO_END_LABEL = "永久";
    private DatePicker mDateFrom;
    /**
     * Result strings sent back as "start" and "end", formatted yyyy-MM-dd; mDateToStr may instead
     * hold NO_END_LABEL.
     */
    private String mDateFromStr;
    private String mDateToStr;
    SimpleDateFormat mFormatter = new SimpleDateFormat("yyyy-MM-dd");
    private ActivityBottomDateNoEndPickerBinding mBinding;
    /**
     * True while the picker edits the start date; the tab clicks flip it, and onDateChanged reads
     * it to choose which field to update.
     */
    private boolean isOnStart = true;
    private String mMaxDate;
    private String mMinDate;
    /**
     * Unpadded dash strings fed to mDateFrom.setTime when switching tabs; they start as the raw
     * extras and are rebuilt on every picker change.
     */
    private String mDateStart;
    private String mDateEnd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(BottomDateNoEndPickerActivity.this),
                R.layout.activity_bottom_date_no_end_picker, null, false);
        mDateFrom = mBinding.date;
        // Kept in a field, not only on the binding, because the noEnd click listener calls confirm
        // on it directly.
        mHandler = new Handler();
        mBinding.setHandler(mHandler);
        //获取StatusBar相关对象
        if (Build.VERSION.SDK_INT >= 21) {//21表示5.0
            Window window = getWindow();
            //取消状态栏透明
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //添加Flag把状态栏设为可绘制模式
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //设置状态栏颜色
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        setContentView(mBinding.getRoot());
        Intent intent = getIntent();
        // With no intent there is nothing to seed from, so the screen closes; the else branch
        // keeps the rest of onCreate from reading a null intent.
        if (intent == null) {
            finish();
        } else {
            mMaxDate = (String) intent.getSerializableExtra("maxDate");
            mMinDate = (String) intent.getSerializableExtra("minDate");

            // Each bound is applied only when its extra is non-empty; otherwise the picker keeps
            // its own limits.
            if (!StringUtils.isEmpty(mMaxDate)) {
                mDateFrom.setMaxDate(mMaxDate);
            }

            if (!StringUtils.isEmpty(mMinDate)) {
                mDateFrom.setMinDate(mMinDate);
            }

            // Input extras are parsed with this dash pattern, while mFormatter produces the stored
            // result strings.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

            mDateStart = (String) intent.getSerializableExtra("start");
            // A given start seeds the picker from the raw string, and the display and result from
            // the parsed date; if parsing fails the picker is still set, but mDateFromStr stays
            // null, which makes confirm skip its order check.
            if (!StringUtils.isEmpty(mDateStart)) {
                mDateFrom.setTime(mDateStart);
                try {
                    Date date = sdf.parse(mDateStart);
                    mBinding.startDate.setValue(DateTools.DateToYMD(date));
                    mDateFromStr = mFormatter.format(date);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else {
                // With no start, today fills the display, the picker and the result, but
                // mDateStart itself stays empty.
                Date date = new Date();
                mBinding.startDate.setValue(DateTools.DateToYMD(date));
                mDateFrom.setTime(DateTools.DateToYMDStr(date));
                mDateFromStr = mFormatter.format(date);
            }

            mDateEnd = (String) intent.getSerializableExtra("end");
            if (!StringUtils.isEmpty(mDateEnd)) {
                try {
                    // Parsing runs before the sentinel check, so an end that fails to parse sets
                    // nothing at all; NO_END itself parses and then switches to the label.
                    Date date = sdf.parse(mDateEnd);
                    if (NO_END.equals(mDateEnd)) {
                        mDateToStr = NO_END_LABEL;
                        mBinding.endDate.setValue(mDateToStr);
                    } else {
                        mDateToStr = mFormatter.format(date);
                        mBinding.endDate.setValue(DateTools.DateToYMD(date));
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else {
                // With no end, today fills the display and the result, and mDateEnd stays empty.
                Date date = new Date();
                mBinding.endDate.setValue(DateTools.DateToYMD(date));
                mDateToStr = mFormatter.format(date);
            }

            mBinding.startDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selecting start clears the noEnd text and listener, so the open-ended choice
                    // exists only while the end tab is active.
                    mBinding.noEnd.setText("");
                    mBinding.noEnd.setOnClickListener(null);
                    mBinding.startDate.getKeyView().setTextColor(ContextCompat
                            .getColor(BottomDateNoEndPickerActivity.this, R.color.main_color));
                    mBinding.startDate.getValueView().setTextColor(ContextCompat
                            .getColor(BottomDateNoEndPickerActivity.this, R.color.main_color));
                    mBinding.endDate.getKeyView().setTextColor(ContextCompat
                            .getColor(BottomDateNoEndPickerActivity.this, R.color.black));
                    mBinding.endDate.getValueView().setTextColor(ContextCompat
                            .getColor(BottomDateNoEndPickerActivity.this, R.color.black));
                    mBinding.startLayout.setBackgroundResource(R.drawable.date_bg_selected);
                    mBinding.endLayout.setBackgroundResource(R.drawable.date_bg_default);
                    // Loads this field's last chosen date into the shared picker before edits are
                    // routed to start.
                    mDateFrom.setTime(mDateStart);
                    isOnStart = true;
                }
            });
            mBinding.endDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mBinding.noEnd.setText(NO_END_LABEL);
                    // Choosing no end confirms at once; the order check is skipped because
                    // mDateToStr now equals the label.
                    mBinding.noEnd.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mDateToStr = NO_END_LABEL;
                            mHandler.confirm(null);
                        }
                    });
                    mBinding.endDate.getKeyView().setTextColor(ContextCompat
                            .getColor(BottomDateNoEndPickerActivity.this, R.color.main_color));
                    mBinding.endDate.getValueView().setTextColor(ContextCompat
                            .getColor(BottomDateNoEndPickerActivity.this, R.color.main_color));
                    mBinding.startDate.getKeyView().setTextColor(ContextCompat
                            .getColor(BottomDateNoEndPickerActivity.this, R.color.black));
                    mBinding.startDate.getValueView().setTextColor(ContextCompat
                            .getColor(BottomDateNoEndPickerActivity.this, R.color.black));
                    mBinding.startLayout.setBackgroundResource(R.drawable.date_bg_default);
                    mBinding.endLayout.setBackgroundResource(R.drawable.date_bg_selected);
                    // Loads the end's last chosen date into the shared picker; after a no-end
                    // input this is the raw NO_END string.
                    mDateFrom.setTime(mDateEnd);
                    isOnStart = false;
                }
            });

            mDateFrom.SetOnDateChangedListener(new DatePicker.OnDateChangedListener() {
                @Override
                public void onDateChanged(DatePicker view, int year, int month, int day) {
                    // Returned values are zero-padded to match mFormatter, while the picker's own
                    // dash form is joined unpadded, so month 3 day 5 ends in "-3-5".
                    String date = getString(R.string.date_lable, year, month, day);
                    if (isOnStart) {
                        mBinding.startDate.setValue(date);
                        mDateFromStr = String.format(Locale.US, "%04d-%02d-%02d", year, month, day);
                        mDateStart = year + "-" + month + "-" + day;
                    } else {
                        mBinding.endDate.setValue(date);
                        mDateToStr = String.format(Locale.US, "%04d-%02d-%02d", year, month, day);
                        mDateEnd = year + "-" + month + "-" + day;
                    }
                }
            });


        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.push_bottom_out);
    }


    /**
     * 取消或确定
     */
    public class Handler {
        public void confirm(View view) {
            if (!StringUtils.isEmpty(mDateFromStr) && !StringUtils.isEmpty(mDateToStr)) {
                // Runs only when both strings are non-empty; otherwise the result is returned
                // without any check.
                String startTime = DateTools.formatYYMMDD(mDateFromStr);
                // An open end has no date to compare, so only the start is formatted.
                if (!NO_END_LABEL.equals(mDateToStr)) {
                    String endTime = DateTools.formatYYMMDD(mDateToStr);
                    // The formatted strings are compared with String.compareTo; a start after the
                    // end shows a toast and keeps the sheet open with no result.
                    if (startTime.compareTo(endTime) > 0) {
                        ToastUtils.show(R.string.start_time_than_end_time);
                        return;
                    }
                }

            }
            // The launching intent is reused, so caller extras such as maxDate come back along
            // with the new start and end.
            Intent intent = getIntent();
            intent.putExtra("start", mDateFromStr);
            intent.putExtra("end", mDateToStr);
            BottomDateNoEndPickerActivity.this.setResult(Activity.RESULT_OK, intent);
            // Besides setResult, the same intent goes to the application-wide mDateResolver, so
            // both channels carry the chosen range.
            AppApplication.getInstance().mDateResolver.notify(intent);
            finish();
        }

        public void cancle(View view) {
            // Cancel notifies mDateResolver with null and sets no result, leaving
            // startActivityForResult callers with the default cancelled code.
            AppApplication.getInstance().mDateResolver.notify(null);
            finish();
        }
    }

    /**
     * Handler
     */
    private Handler mHandler;
}
