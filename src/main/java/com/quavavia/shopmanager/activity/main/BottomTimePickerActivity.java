/*
 * Edits a start and an end time with a single shared TimePicker. isOnStart decides which of
 * mStartTime and mEndTime the picker's change listener updates, and selectStart switches it,
 * highlights that field and moves the picker to the field's time. Confirm sends both stored times
 * back, and cancel closes with no result.
 */
package com.quavavia.shopmanager.activity.main;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;

import com.common.lib.utils.StringUtils;
import com.common.lib.widget.TimePicker;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.BaseActivity;
import com.quavavia.shopmanager.databinding.ActivityBottomTimePickerBinding;

/**
 * 描述: 底部时间选择器，选择开始和结束时间（HH:mm），如网店营业时间
 * The "start" and "end" extras give the current times; on confirm both come back under the same
 * keys with RESULT_OK. One picker serves both fields; the field tapped last receives its changes.
 */
public class BottomTimePickerActivity extends BaseActivity {

    private ActivityBottomTimePickerBinding mBinding;
    private TimePicker mTimePicker;
    private String mStartTime;
    private String mEndTime;
    /**
     * The start field is selected when the screen opens.
     */
    private boolean isOnStart = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_bottom_time_picker, null, false);
        mTimePicker = mBinding.time;
        mBinding.setHandler(new Handler());
        setContentView(mBinding.getRoot());

        Intent intent = getIntent();
        mStartTime = intent.getStringExtra("start");
        mEndTime = intent.getStringExtra("end");
        // A missing time takes the picker's starting value.
        if (StringUtils.isEmpty(mStartTime)) {
            // Before any setTime call, getTime reports the picker's starting value, so both
            // missing times get that same value.
            mStartTime = mTimePicker.getTime();
        }
        if (StringUtils.isEmpty(mEndTime)) {
            mEndTime = mTimePicker.getTime();
        }
        mBinding.startDate.setValue(mStartTime);
        mBinding.endDate.setValue(mEndTime);
        // This runs only after both times are known, because it moves the picker to mStartTime.
        selectStart(true);

        mBinding.startDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectStart(true);
            }
        });
        mBinding.endDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectStart(false);
            }
        });
        // Whichever field is selected receives every change, so editing the end time means first
        // tapping the end field.
        mTimePicker.SetOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker picker, int hourOfDay, int minute) {
                // The time is read back from the picker in its own format rather than built from
                // hourOfDay and minute.
                String time = picker.getTime();
                if (isOnStart) {
                    mStartTime = time;
                    mBinding.startDate.setValue(time);
                } else {
                    mEndTime = time;
                    mBinding.endDate.setValue(time);
                }
            }
        });
    }

    /**
     * Highlights the chosen field and moves the picker to its time.
     */
    private void selectStart(boolean onStart) {
        // isOnStart changes before the picker moves, so any change event raised by setTime writes
        // the field's own value back into that same field.
        isOnStart = onStart;
        int selected = ContextCompat.getColor(this, R.color.main_color);
        int normal = ContextCompat.getColor(this, R.color.black);
        mBinding.startDate.getKeyView().setTextColor(onStart ? selected : normal);
        mBinding.startDate.getValueView().setTextColor(onStart ? selected : normal);
        mBinding.endDate.getKeyView().setTextColor(onStart ? normal : selected);
        mBinding.endDate.getValueView().setTextColor(onStart ? normal : selected);
        mBinding.startLayout.setBackgroundResource(onStart ? R.drawable.date_bg_selected : R.drawable.date_bg_default);
        mBinding.endLayout.setBackgroundResource(onStart ? R.drawable.date_bg_default : R.drawable.date_bg_selected);
        mTimePicker.setTime(onStart ? mStartTime : mEndTime);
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
        /**
         * A time left untouched goes back as it came in, or as the picker's default if it was
         * missing.
         */
        public void confirm(View view) {
            Intent intent = getIntent();
            intent.putExtra("start", mStartTime);
            intent.putExtra("end", mEndTime);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }

        /**
         * No result is set, so the caller gets RESULT_CANCELED and keeps its old times.
         */
        public void cancle(View view) {
            finish();
        }
    }
}
