/*
 * Combines three NumberPicker wheels for year, month and day into one date picker held within
 * yyyy-MM-dd bounds. All three wheels share one change listener. It rolls back the moved wheel
 * when the date leaves mMinDate..mMaxDate, fits the day wheel to the month's length, and then
 * notifies an optional OnDateChangedListener. Dates are read, written and compared as zero-padded
 * yyyy-MM-dd strings.
 */
package com.common.lib.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.common.lib.R;
import com.common.lib.utils.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DatePicker extends FrameLayout {

	private NumberPicker mYearPicker;
	private NumberPicker mMonthPicker;
	private NumberPicker mDayPicker;

	private Calendar mCalendar = Calendar.getInstance();

	/**
	 * Bounds in yyyy-MM-dd form. The first four characters set the year wheel range, and the
	 * listener compares the whole string lexicographically, which orders dates correctly only
	 * because every part is zero-padded.
	 */
	private String mMinDate = "1970-01-01";
	private String mMaxDate = "2030-12-31";

	private OnDateChangedListener mOnDateChangedListener;



	public DatePicker(Context context) {
		super(context);
		init(context);
	}

	public DatePicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public DatePicker(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public NumberPicker getYearPicker() {
		return mYearPicker;
	}

	public NumberPicker getMonthPicker() {
		return mMonthPicker;
	}

	public NumberPicker getDayPicker() {
		return mDayPicker;
	}

	/**
	 * Creates the wheels, so it must run before any accessor. Each wheel's tag holds its Calendar
	 * field, which the listener reads to tell day changes apart. Months show as 1-12, so
	 * Calendar's 0-based MONTH is shifted by one.
	 */
	private void init(Context mContext) {
        LayoutInflater.from(mContext).inflate(R.layout.view_date_picker, this, true);
		mYearPicker = (NumberPicker) findViewById(R.id.year);
		mMonthPicker = (NumberPicker) findViewById(R.id.month);
		mDayPicker = (NumberPicker) findViewById(R.id.day);

		mYearPicker.setTag(Calendar.YEAR);
		mYearPicker.setMinValue(Integer.parseInt(mMinDate.substring(0, 4)));
		mYearPicker.setMaxValue(Integer.parseInt(mMaxDate.substring(0, 4)));
		mYearPicker.setValue(mCalendar.get(Calendar.YEAR));
		mYearPicker.setOnValueChangedListener(mListener);

		mMonthPicker.setTag(Calendar.MONTH);
		mMonthPicker.setMinValue(1);
		mMonthPicker.setMaxValue(12);
		mMonthPicker.setValue(mCalendar.get(Calendar.MONTH) + 1);
		mMonthPicker.setFormatter(mFormatter);
		mMonthPicker.setOnValueChangedListener(mListener);

		mDayPicker.setTag(Calendar.DAY_OF_MONTH);
		mDayPicker.setMinValue(1);
		mDayPicker.setMaxValue(31);
		mDayPicker.setValue(mCalendar.get(Calendar.DAY_OF_MONTH));
		mDayPicker.setFormatter(mFormatter);
		mDayPicker.setOnValueChangedListener(mListener);

	}

	/**
	 * Pads values below 10 with a zero, so 7 gives "07" and 12 stays "12". Also builds the date
	 * strings used for comparison and by getTime.
	 */
	private NumberPicker.Formatter mFormatter = new NumberPicker.Formatter() {
		@Override
		public String format(int value) {
			String tmpStr = "";
			if (value < 10) {
				tmpStr = "0" + value;
			} else {
				tmpStr = "" + value;
			}
			return tmpStr;
		}
	};

	/**
	 * Clearing focus commits any value still being edited in a wheel before it is read; year 2024,
	 * month 3 and day 5 yield "2024-03-05".
	 */
	public String getTime() {
		clearFocus();
		return String.format("%s-%s-%s", 
		        mYearPicker.getValue(), 
		        mFormatter.format(mMonthPicker.getValue()), 
		        mFormatter.format(mDayPicker.getValue()));
	}

	@SuppressLint("SimpleDateFormat")
	public void setTime(String time) {
		if (!TextUtils.isEmpty(time)) {
			try {
				Date date = new SimpleDateFormat("yyyy-MM-dd").parse(time);
				mCalendar.setTime(date);
				mYearPicker.setValue(mCalendar.get(Calendar.YEAR));
				mMonthPicker.setValue(mCalendar.get(Calendar.MONTH) + 1);
				mDayPicker.setValue(mCalendar.get(Calendar.DAY_OF_MONTH));
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
	}

	public int getYear() {
		mYearPicker.clearFocus();
		return mYearPicker.getValue();
	}

	public void setYear(int year) {
		mYearPicker.setValue(year);
	}

	public int getMonth() {
		mMonthPicker.clearFocus();
		return mMonthPicker.getValue();
	}

	public void setMonth(int month) {
		mMonthPicker.setValue(month);
	}

	public int getDay() {
		mDayPicker.clearFocus();
		return mDayPicker.getValue();
	}

	public void setDay(int day) {
		mDayPicker.setValue(day);
	}

	/**
	 * Empty input is ignored. Only the year range changes at once, and the full string bounds
	 * later wheel changes in the listener. The text must start with four digits, or the parse
	 * throws.
	 */
	public void setMinDate(String minDate) {
		if(!StringUtils.isEmpty(minDate)){
			this.mMinDate = minDate;
			mYearPicker.setMinValue(Integer.parseInt(mMinDate.substring(0, 4)));
		}
	}

	public void setMaxDate(String maxDate) {
		if(!StringUtils.isEmpty(maxDate)){
			this.mMaxDate = maxDate;
			mYearPicker.setMaxValue(Integer.parseInt(mMaxDate.substring(0, 4)));
		} 
	}

	/**
	 * Checks the date against mMinDate, then mMaxDate. When it falls outside, only the moved wheel
	 * returns to oldVal, and the local value is restored too so that the second check and the
	 * calendar see the restored date. With bound "2000-06-01", moving month from 6 to 5 in 2000
	 * gives "2000-05-..", which sorts lower, so the month goes back to 6.
	 */
	private NumberPicker.OnValueChangeListener mListener = new NumberPicker.OnValueChangeListener() {

		@Override
		public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
			int year = mYearPicker.getValue();
			int month = mMonthPicker.getValue();
			int day = mDayPicker.getValue();

			if (!TextUtils.isEmpty(mMinDate)) {
				String date = year + "-" + mFormatter.format(month) + "-"
						+ mFormatter.format(day);
				if (date.compareTo(mMinDate) < 0) {
					if (picker == mYearPicker) {
						year = oldVal;
						mYearPicker.setValue(oldVal);
					} else if (picker == mMonthPicker) {
						month = oldVal;
						mMonthPicker.setValue(oldVal);
					} else if (picker == mDayPicker) {
						day = oldVal;
						mDayPicker.setValue(oldVal);
					}
				}
			}
			if (!TextUtils.isEmpty(mMaxDate)) {
				String date = year + "-" + mFormatter.format(month) + "-"
						+ mFormatter.format(day);
				if (date.compareTo(mMaxDate) > 0) {
					if (picker == mYearPicker) {
						year = oldVal;
						mYearPicker.setValue(oldVal);
					} else if (picker == mMonthPicker) {
						month = oldVal;
						mMonthPicker.setValue(oldVal);
					} else if (picker == mDayPicker) {
						day = oldVal;
						mDayPicker.setValue(oldVal);
					}
				}
			}

			// Day goes to 1 before year and month are set, so an old day such as 31 cannot roll
			// the calendar into the next month before its length is read.
			mCalendar.set(Calendar.DAY_OF_MONTH, 1);
			mCalendar.set(Calendar.YEAR, year);
			mCalendar.set(Calendar.MONTH, month - 1);

			// After a year or month change the day wheel takes the month's length and the day is
			// clamped: March 31 moved to April gives max 30 and day 30.
			int tag = Integer.parseInt(picker.getTag().toString());
			if (tag != Calendar.DAY_OF_MONTH) {
				final int daysInMonth = mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
				mDayPicker.setMaxValue(daysInMonth);
				day = Math.min(day, daysInMonth);
			} 
			
			mCalendar.set(Calendar.DAY_OF_MONTH, day);
			
			if(mOnDateChangedListener != null){
				mOnDateChangedListener.onDateChanged(DatePicker.this, 
						year, month, day);
			}
		}
	};

	public void SetOnDateChangedListener(
			OnDateChangedListener onDateChangedListener) {
		this.mOnDateChangedListener = onDateChangedListener;
	}

	public interface OnDateChangedListener {
		void onDateChanged(DatePicker view, int year, int month, int day);
	}

}
