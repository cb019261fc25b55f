/*
 * Combines three DragDateView columns (year, month, day) into one date chooser and reports the
 * choice as a year-month-day string. initView inflates the layout and wires one change listener
 * per column. A year or month change rebuilds the day column from the real length of that month,
 * and pulls the selected day down if that day no longer exists. setSelectedDate must run before
 * the user drags, because the listeners parse mYear, mMonth and mDay and would fail on unset
 * values. Every change ends by passing getSelectedDate() to the optional DateChangeListener.
 */
package com.common.lib.widget;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.common.lib.R;
import com.common.lib.utils.StringUtils;

import java.util.Calendar;

/**
 * 拖动整体日期控件
 */
public class DragDateWidget extends LinearLayout {

	private Activity mActivity;
	private DragDateView mYearDateView;
	private DragDateView mMonthDateView;
	private DragDateView mDayDateView;

	private String mYear;
	private String mMonth;
	private String mDay;
	private DateChangeListener mDateChangeListener;

	public DragDateWidget(Context context) {
		super(context);
		// The context is cast to Activity, so only an Activity context is accepted; any other
		// context throws ClassCastException here.
		this.mActivity = (Activity) context ;
		initView();
	}

	public DragDateWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mActivity = (Activity) context ;
		initView();
	}

	public DragDateWidget(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.mActivity = (Activity) context ;
		initView();
	}

	private void initView(){
		View view = LayoutInflater. from(mActivity).inflate(R.layout.view_drag_date , null);
		addView(view);

		mYearDateView = (DragDateView) view .findViewById(R.id.year);
		mYearDateView.setmDataChanageListener(new DragDateView.ChanageListener() {
			@Override
			public void dataChange(String data) {
				mYear = data;
				String[] day = assemblyDays(mYear, mMonth);
				if(day.length < Integer.valueOf(mDay)){
					mDay = day[day.length-1];
				}
				mDayDateView.setContent(day ,String.valueOf(Integer.valueOf(mDay)));

				if(mDateChangeListener != null){
					mDateChangeListener.dateChange(getSelectedDate());
				}
			}
		});

		mMonthDateView = (DragDateView) view.findViewById(R.id.month);
		mMonthDateView.setmDataChanageListener(new DragDateView.ChanageListener() {
			@Override
			public void dataChange(String data) {
				// Month entries carry a one-character suffix, as setSelectedDate shows by
				// selecting the number plus 月, so the last character is dropped to keep the bare
				// number, e.g. "3月" becomes "3".
				mMonth = data.substring(0 , data.length()-1);
				String[] day = assemblyDays(mYear, mMonth);
				// Clamps the day to the new month length: with mDay "31" and a month of 30 days,
				// day.length 30 < 31, so mDay becomes "30".
				if(day.length < Integer.valueOf(mDay)){
					mDay = day[day.length-1];
				}
				mDayDateView.setContent(day ,String.valueOf(Integer.valueOf(mDay)));

				if(mDateChangeListener != null){
					mDateChangeListener.dateChange(getSelectedDate());
				}
			}
		});

		mDayDateView = (DragDateView) view.findViewById(R.id.day);
		mDayDateView.setmDataChanageListener(new DragDateView.ChanageListener() {
			@Override
			public void dataChange(String data) {
				mDay = data;
				if(mDateChangeListener != null){
					mDateChangeListener.dateChange(getSelectedDate());
				}
			}
		});
	}

	private String getSelectedDate(){
		// Pads a single-digit month or day with a zero, so month "3" and day "7" give year-03-07.
		String month = mMonth.length()>1?mMonth:"0"+mMonth;
		String day = mDay.length()>1?mDay:"0"+mDay;
		return mYear+"-"+month+"-"+day;
	}

	public void setSelectedDate(String selectedDate){
		if(!StringUtils.isEmpty(selectedDate)){
			String[] str = selectedDate.split("-");
			if(str !=null && str.length == 3){
				//设置年的数据源
				mYear = str[0];
				String[] years = mYearDateView.getYears();
				mYearDateView.setContent(years , mYear);

				//设置月的数据源
				mMonth = str[1];
				mMonthDateView.setContent(getResources().getStringArray(R.array.month_all), Integer.valueOf(mMonth) + "月");

				//设置日的数据源
				String[] day = assemblyDays(mYear, mMonth);
				mDay = str[2];
				mDayDateView.setContent(day, String.valueOf(Integer.valueOf(mDay)));
			}
		}
	}

	@NonNull
	private String[] assemblyDays(String year, String month) {
		int dateNum = getDaysByYearMonth(Integer.valueOf(year), Integer.valueOf(month));
		String[] days=new String[dateNum];
		for(int i=0;i< dateNum;i++){
			days[i] = String.valueOf(i+1);
		}
		return days;
	}

	public void setmDateChangeListener(DateChangeListener mDateChangeListener) {
		this.mDateChangeListener = mDateChangeListener;
	}

	public interface DateChangeListener{
		void dateChange(String selectedDate);
	}

	/**
	 * 获取某年某月的总天数
	 * @param year
	 * @param month
	 * @return 总天数
	 */
	public static int getDaysByYearMonth(int year, int month) {
		Calendar a = Calendar.getInstance();
		a.set(Calendar.YEAR, year);
		a.set(Calendar.MONTH, month - 1);
		a.set(Calendar.DATE, 1);
		// Rolling DATE back from the 1st wraps to the last day of the same month without changing
		// the month, so the result is that month's length, e.g. 30 for month 4 and 29 for month 2
		// in a leap year.
		a.roll(Calendar.DATE, -1);
		int maxDate = a.get(Calendar.DATE);
		return maxDate;
	}
}
