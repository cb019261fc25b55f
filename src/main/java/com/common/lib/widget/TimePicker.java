/*
 * Hour-and-minute picker built from two NumberPicker columns, hours 0 to 23 and minutes 0 to 59,
 * both shown as two digits by mFormatter. Values go in through setTime, which parses an HH:mm
 * string, or through setHourOfDay and setMinute. They come out through getTime as HH:mm or through
 * the int getters. A change in either column calls the optional OnTimeChangedListener with both
 * current values.
 */
package com.common.lib.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.common.lib.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimePicker extends FrameLayout {

    private NumberPicker mHourPicker;
    private NumberPicker mMinutePicker;

    public TimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.view_time_picker, this, true);

        mHourPicker = (NumberPicker) findViewById(R.id.hour);
        mMinutePicker = (NumberPicker) findViewById(R.id.minute);

        mHourPicker.setMinValue(0);
        mHourPicker.setMaxValue(23);
        // mFormatter and mListener are declared below, but as field initializers they are assigned
        // before this constructor body runs, so they are not null here.
        mHourPicker.setFormatter(mFormatter);
        mHourPicker.setOnValueChangedListener(mListener);

        mMinutePicker.setMinValue(0);
        mMinutePicker.setMaxValue(59);
        mMinutePicker.setFormatter(mFormatter);
        mMinutePicker.setOnValueChangedListener(mListener);
    }

    public String getTime() {
        clearFocus();
        // Builds the string with the same two-digit formatter, e.g. hour 9 and minute 5 give
        // 09:05.
        return mFormatter.format(mHourPicker.getValue()) + ":" + mFormatter.format(mMinutePicker.getValue());
    }

    @SuppressLint("SimpleDateFormat")
    public void setTime(String timeStr) {
        if (!TextUtils.isEmpty(timeStr)) {
            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            try {
                // An unparsable string is only printed as a stack trace and leaves both columns
                // unchanged.
                Date date = sdf.parse(timeStr);
                calendar.setTime(date);
                setHourOfDay(calendar.get(Calendar.HOUR_OF_DAY));
                setMinute(calendar.get(Calendar.MINUTE));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    public void setHourOfDay(int hourOfDay) {
        // Out-of-range hours wrap, e.g. 25 becomes 1; setMinute wraps the same way modulo 60.
        int hour = hourOfDay % 24;
        mHourPicker.setValue(hour);
    }

    public int getHourOfDay() {
        mHourPicker.clearFocus();
        return mHourPicker.getValue();
    }

    public void setMinute(int minute) {
        int m = minute % 60;
        mMinutePicker.setValue(m);
    }

    public int getMinute() {
        mMinutePicker.clearFocus();
        return mMinutePicker.getValue();
    }

    private NumberPicker.Formatter mFormatter = new NumberPicker.Formatter() {
        @Override
        public String format(int value) {
            String timeText;
            if (value < 10) {
                timeText = "0" + value;
            } else {
                timeText = value + "";
            }
            return timeText;
        }
    };

    private NumberPicker.OnValueChangeListener mListener = new NumberPicker.OnValueChangeListener() {
        @Override
        public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
            if (mOnTimeChangedListener != null) {
                // Reports both columns' current values, not just the column that changed,
                // whichever picker fired.
                mOnTimeChangedListener.onTimeChanged(TimePicker.this, mHourPicker.getValue(), mMinutePicker.getValue());
            }
        }
    };

    private OnTimeChangedListener mOnTimeChangedListener;

    public void SetOnTimeChangedListener(OnTimeChangedListener onTimeChangedListener) {
        this.mOnTimeChangedListener = onTimeChangedListener;
    }

    public interface OnTimeChangedListener {
        void onTimeChanged(TimePicker picker, int hourOfDay, int minute);
    }
}
