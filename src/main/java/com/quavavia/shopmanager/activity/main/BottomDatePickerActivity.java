/*
 * Bottom-sheet picker for a start and end date, in which two display fields share one DatePicker
 * and isOnStart decides which field each picker change writes to. onCreate reads optional bounds
 * and the initial "start" and "end" extras in dash form, shows them, and keeps slash-form
 * yyyy/MM/dd strings for the result. Handler.confirm rejects a start that is after the end;
 * otherwise it returns both strings on the launching intent through setResult and the
 * application's mDateResolver, while cancle notifies null. There is no open-ended option.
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
import com.quavavia.shopmanager.databinding.ActivityBottomDatePickerBinding;
import com.quavavia.shopmanager.observer.DateResolver;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 描述: 底部日期选择器 生意管家
 */

public class BottomDatePickerActivity extends BaseActivity {

    private DatePicker mDateFrom;
    /**
     * Result strings sent back as "start" and "end"; they stay null if their extra fails to parse.
     */
    private String mDateFromStr;
    private String mDateToStr;
    /**
     * The output format differs from the input: an extra ending "-3-5" is parsed with the dash
     * pattern and returned ending "/03/05".
     */
    SimpleDateFormat mFormatter = new SimpleDateFormat("yyyy/MM/dd");
    private ActivityBottomDatePickerBinding mBinding;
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
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(BottomDatePickerActivity.this),
                R.layout.activity_bottom_date_picker, null, false);
        mDateFrom = mBinding.date;
        // Created inline because only the layout's bound views call it.
        mBinding.setHandler(new Handler());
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
            mMaxDate = (String) intent.getSerializableExtra("mMaxDate");
            mMinDate = (String) intent.getSerializableExtra("minDate");

            // Each bound is applied only when its extra is non-empty; otherwise the picker keeps
            // its own limits.
            if (!StringUtils.isEmpty(mMaxDate)) {
                mDateFrom.setMaxDate(mMaxDate);
            }

            if (!StringUtils.isEmpty(mMinDate)) {
                mDateFrom.setMinDate(mMinDate);
            }

            // Input extras are parsed with this dash pattern, while mFormatter produces the
            // slash-form result.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

            mDateStart = (String) intent.getSerializableExtra("start");
            // A given start seeds the picker from the raw string; if parsing fails the display is
            // left unchanged and mDateFromStr stays null, which makes confirm skip its order
            // check.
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
            // The end is not loaded into the picker here; it is loaded only when the end tab is
            // clicked.
            if (!StringUtils.isEmpty(mDateEnd)) {
                try {
                    Date date = sdf.parse(mDateEnd);
                    mBinding.endDate.setValue(DateTools.DateToYMD(date));
                    mDateToStr = mFormatter.format(date);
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
                    // Highlights start in main_color, dims end to black and swaps the backgrounds,
                    // then loads start's last date into the shared picker before edits are routed
                    // to it.
                    mBinding.startDate.getKeyView().setTextColor(ContextCompat
                            .getColor(BottomDatePickerActivity.this, R.color.main_color));
                    mBinding.startDate.getValueView().setTextColor(ContextCompat
                            .getColor(BottomDatePickerActivity.this, R.color.main_color));
                    mBinding.endDate.getKeyView().setTextColor(ContextCompat
                            .getColor(BottomDatePickerActivity.this, R.color.black));
                    mBinding.endDate.getValueView().setTextColor(ContextCompat
                            .getColor(BottomDatePickerActivity.this, R.color.black));
                    mBinding.startLayout.setBackgroundResource(R.drawable.date_bg_selected);
                    mBinding.endLayout.setBackgroundResource(R.drawable.date_bg_default);
                    mDateFrom.setTime(mDateStart);
                    isOnStart = true;

                }
            });
            mBinding.endDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Mirror of the start tab: end is highlighted and its stored dash string is
                    // loaded into the picker.
                    mBinding.endDate.getKeyView().setTextColor(ContextCompat
                            .getColor(BottomDatePickerActivity.this, R.color.main_color));
                    mBinding.endDate.getValueView().setTextColor(ContextCompat
                            .getColor(BottomDatePickerActivity.this, R.color.main_color));
                    mBinding.startDate.getKeyView().setTextColor(ContextCompat
                            .getColor(BottomDatePickerActivity.this, R.color.black));
                    mBinding.startDate.getValueView().setTextColor(ContextCompat
                            .getColor(BottomDatePickerActivity.this, R.color.black));
                    mBinding.startLayout.setBackgroundResource(R.drawable.date_bg_default);
                    mBinding.endLayout.setBackgroundResource(R.drawable.date_bg_selected);
                    mDateFrom.setTime(mDateEnd);
                    isOnStart = false;
                }
            });

            mDateFrom.SetOnDateChangedListener(new DatePicker.OnDateChangedListener() {
                @Override
                public void onDateChanged(DatePicker view, int year, int month, int day) {
                    // Returned values are zero-padded to match mFormatter, while the dash form
                    // is joined unpadded, so month 3 day 5 gives "3" and "5".
                    String date = getString(R.string.date_lable, year, month, day);
                    if (isOnStart) {
                        mBinding.startDate.setValue(date);
                        mDateFromStr = String.format(Locale.US, "%04d/%02d/%02d", year, month, day);
                        mDateStart = year + "-" + month + "-" + day;
                    } else {
                        mBinding.endDate.setValue(date);
                        mDateToStr = String.format(Locale.US, "%04d/%02d/%02d", year, month, day);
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
            // Runs only when both strings are non-empty; otherwise the result is returned without
            // any check.
            if (!StringUtils.isEmpty(mDateFromStr) && !StringUtils.isEmpty(mDateToStr)) {
                String startTime = DateTools.formatYYMMDD(mDateFromStr);
                String endTime = DateTools.formatYYMMDD(mDateToStr);
                // A positive String.compareTo of the formatted strings means the start is after
                // the end: a toast is shown, the sheet stays open and no result is set.
                if (startTime.compareTo(endTime) > 0) {
                    ToastUtils.show(R.string.start_time_than_end_time);
                    return;
                }
            }
            // The launching intent is reused, so caller extras come back along with the new start
            // and end.
            Intent intent = getIntent();
            intent.putExtra("start", mDateFromStr);
            intent.putExtra("end", mDateToStr);
            BottomDatePickerActivity.this.setResult(Activity.RESULT_OK, intent);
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

}
