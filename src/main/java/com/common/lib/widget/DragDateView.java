/*
 * Draws a horizontal ruler with one tick per entry of mAllContents and labels the ticks that also
 * appear in a type-specific list: recent years, or the month or day arrays. A bitmap indicator
 * carrying its text marks the selected entry. Dragging that indicator sideways moves the selection
 * in whole tick spacings, reports the new entry through ChanageListener and redraws. measureHeight
 * sets mHeight; onDraw sets the spacing, selected index and indicator x, and onTouchEvent works
 * from these values of the last draw.
 */
package com.common.lib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.common.lib.R;
import com.common.lib.utils.DensityUtils;

import java.util.Calendar;
import java.util.Date;

public class DragDateView extends View {
	private int mDividerHeight;
	private int mHeight;
	/** 底部线的宽度**/
	private int mLineWidth;
	/** 底部线的颜色**/
	private int mLineColor;

	/** 触摸起始点的X坐标 **/

	private float mStartX;
	/**
	 * Index of mSelectedContent within mAllContents, recorded in onDraw; drag steps are counted
	 * from it.
	 */
	private int mSelectedPosition;
	/** 控件左右的空余位置 **/
	private int mPadding;
	/** 控件要显示的内容 **/
	private String[] mAllContents;
	/** 底部线中被选中的内容 **/
	private String mSelectedContent;
	/** 标题字体大小 **/
	private int mTitleSize;
	/** 标题字体颜色**/
	private int mTitleColor;
	/** 底部线的字体大小 **/
	private int mTextSize;
	/** 底部线的字体颜色**/
	private int mTextColor;

	/** 相邻两条分割线间的距离 **/
	private float mDividerDistance;
	private ChanageListener mDataChanageListener;
	/** 标识 **/
	private Drawable mIcon;
	private Bitmap mBitmap;
	private int mBitmapWidth;
	private int mBitmapHeight;
	/** 指示框在画布上的X轴坐标 **/
	private float mSelectedX;
	/** 控件的样式属性（年月日） **/
	private int mType;
	/**
	 * Values of the dragType attribute that pick which entries get labels; any value other than
	 * YEAR or MONTH uses the day array.
	 */
	private static final int YEAR = 0;
	private static final int MONTH = 1;
	private static final int DAY = 2;

	public DragDateView(Context context) {
		this(context, null);
	}

	/**
	 * Reads styling from the dragDate attributes, falling back to resource dimensions and colours.
	 * mDividerHeight, the tick height, reads the same line_wigth attribute as mLineWidth, so
	 * mini_size applies only when that attribute is absent.
	 */
	public DragDateView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.dragDate);
		mType = a.getInt(R.styleable.dragDate_dragType, YEAR);
		int titleSize = context.getResources().getDimensionPixelSize(R.dimen.text_size_small);
		int titleColor = context.getResources().getColor(R.color.gray);
		mTitleSize = a.getDimensionPixelSize(R.styleable.dragDate_title_size, titleSize);
		mTitleColor = a.getColor(R.styleable.dragDate_title_color, titleColor);
		int textSize = context.getResources().getDimensionPixelSize(R.dimen.text_size_mini);
		int textColor = context.getResources().getColor(R.color.gray_light);
		mTextSize = a.getDimensionPixelSize(R.styleable.dragDate_text_size, textSize);
		mTextColor = a.getColor(R.styleable.dragDate_text_color, textColor);
		int lineSize = context.getResources().getDimensionPixelSize(R.dimen.miniest_size);
		mLineWidth = a.getDimensionPixelSize(R.styleable.dragDate_line_wigth, lineSize);
		mLineColor = a.getColor(R.styleable.dragDate_line_color, textColor);
		int dividerLineSize = context.getResources().getDimensionPixelSize(R.dimen.mini_size);
		mDividerHeight = a.getDimensionPixelSize(R.styleable.dragDate_line_wigth, dividerLineSize);
		mIcon = a.getDrawable(R.styleable.dragDate_icon);
		a.recycle();
		mPadding = getResources().getDimensionPixelSize(R.dimen.normal_size);
		// The indicator bitmap is decoded once; its size places the indicator and sets the touch
		// hit range.
		mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.time_location);
		mBitmapWidth = mBitmap.getWidth();
		mBitmapHeight = mBitmap.getHeight();
	}

	public DragDateView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.time_location);
		mBitmapWidth = mBitmap.getWidth();
		mBitmapHeight = mBitmap.getHeight();
	}

	/**
	 * A selection that equals none of the entries draws no indicator.
	 */
	public void setContent(String[] allContents, String selectStr) {
		this.mAllContents = allContents;
		mSelectedContent = selectStr;
		invalidate();
	}

	public void setmDataChanageListener(ChanageListener mDataChanageListener) {
		this.mDataChanageListener = mDataChanageListener;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (mAllContents == null || mAllContents.length <= 0) {
			return;
		}
		float topY = 0;
		/** 内部线距两边的间距 **/
		float edgePadding = DensityUtils.dip2px(getContext(), 8.0F);
		float startX = edgePadding + 0;
		float startY = 0 + topY;
		// Usable width after an 8dp inset on each side; the ruler is further inset by mPadding, so
		// its ticks span width - 2*mPadding.
		int width = (int) (getWidth() - edgePadding * 2);
		/**底部横线画笔**/
		Paint bottomLinePaint = new Paint();
		bottomLinePaint.setColor(mLineColor);
		// 抗锯齿
		bottomLinePaint.setAntiAlias(true);
		bottomLinePaint.setStrokeWidth(mLineWidth);
		// 调整横线距离两边位置
		float x1 = mLineWidth / 2;
		float x2 = mLineWidth / 2;
		// The baseline sits at half of mHeight and is extended by half the stroke width at each
		// end, so it covers the full width of the end ticks.
		canvas.drawLine(startX + mPadding - x1, startY + mHeight / 2, width + startX - mPadding + x2, startY + mHeight / 2, bottomLinePaint);
		Paint linePaint = new Paint();
		linePaint.setColor(mLineColor);
		// 抗锯齿
		linePaint.setAntiAlias(true);
		linePaint.setStrokeWidth(mLineWidth);
		Paint datePaint = new Paint();
		datePaint.setColor(mTextColor);
		datePaint.setTextSize(mTextSize);
		// 抗锯齿
		datePaint.setAntiAlias(true);
		String[] showContents = null;
		if (mType == YEAR) {
			showContents = getYears();
		} else if (mType == MONTH) {
			showContents = getResources().getStringArray(R.array.month);
		} else {
			showContents = getResources().getStringArray(R.array.day);
		}

		Rect bounds = new Rect();
		int contentLength = mAllContents.length;
		// n entries give n-1 gaps: width 300, mPadding 20 and 6 entries give (300-40)/5 = 52.
		mDividerDistance = (float) ((width - mPadding * 2) / (contentLength - 1.0));
		for (int i = 0; i < contentLength; i++) {
			// The last tick is drawn exactly at the baseline's right end instead of at i times the
			// spacing.
			if (i == contentLength - 1) {
				canvas.drawLine(width + startX - mPadding, startY + mHeight / 2, width + startX - mPadding, startY + mHeight / 2 - mLineWidth - mDividerHeight, linePaint);
			} else {
				canvas.drawLine(startX + mPadding + i * mDividerDistance, startY + mHeight / 2, startX + mPadding + i * mDividerDistance, startY + mHeight / 2 - mLineWidth - mDividerHeight, linePaint);
			}
			String allContent = mAllContents[i];
			// Only entries also found in showContents get a label, centred under the tick and
			// mPadding below the baseline. With YEAR type only the current year and the five
			// before it are labelled.
			if (isContains(showContents, allContent)) {
				datePaint.getTextBounds(allContent, 0, allContent.length(), bounds);
				int width2 = bounds.width();
				canvas.drawText(allContent, startX + mPadding + i * mDividerDistance - width2 / 2, startY + mHeight / 2 + mPadding, datePaint);
			}
			// 画指示框
			if (allContent.equals(mSelectedContent)) {
				Paint bitPaint = new Paint();
				// Saves the indicator's x and index for hit-testing and step counting in
				// onTouchEvent.
				mSelectedX = startX + mPadding + i * mDividerDistance;
				this.mSelectedPosition = i;
				canvas.drawBitmap(mBitmap, mSelectedX - mBitmapWidth / 2, startY + mHeight / 2 - mBitmapHeight, bitPaint);
				/** 指示框上的显示的被选中的内容的字体画笔 **/
				Paint selectedTextPaint = new Paint();
				selectedTextPaint.setColor(getResources().getColor(R.color.white));
				selectedTextPaint.setTextSize(mTitleSize);
				// 抗锯齿
				selectedTextPaint.setAntiAlias(true);
				selectedTextPaint.getTextBounds(mSelectedContent, 0, mSelectedContent.length(), bounds);
				int selectedTextWidth = bounds.width();
				int selectedTextHeight = bounds.height();
				// The title text is centred on the indicator, placed from the bitmap's top down by
				// 1.25 tick heights plus the text height.
				canvas.drawText(mSelectedContent, mSelectedX - selectedTextWidth / 2, startY + mHeight / 2 - mBitmapHeight + mDividerHeight * 5 / 4 + selectedTextHeight, selectedTextPaint);
			}
		}

	}

	/**
	 * Returns the current year and the five before it in ascending order, Y-5 through Y.
	 */
	public String[] getYears() {
		Calendar mCalendar = Calendar.getInstance();
		mCalendar.setTime(new Date());
		int currentYear = mCalendar.get(Calendar.YEAR);
		String[] years = new String[6];
		for (int i = 5; i >= 0; i--) {
			years[5 - i] = (currentYear - i) + "";
		}
		return years;
	}

	/**
	 * Exact string search; a null or empty list never matches.
	 */
	private boolean isContains(String[] showContents, String allContent) {
		if (showContents == null || showContents.length == 0) {
			return false;
		}
		for (String temp : showContents) {
			if (temp.equals(allContent)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean flag = true;
		event.getAction();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// 当按压点在指示框上时才起作用
			mStartX = event.getX();
			// A press counts only within half the bitmap height on either side of the indicator's
			// x. Returning true claims the gesture so later moves reach this view; other presses
			// fall to the default handling.
			if (mStartX <= mSelectedX + mBitmapHeight / 2 && mStartX >= mSelectedX - mBitmapHeight / 2) {
				return flag;
			}
			break;
		case MotionEvent.ACTION_UP:
			break;
		case MotionEvent.ACTION_MOVE:
			// 首先要判断是向左滑动还是向右滑动的产生的变化
			float endX = event.getX();
			float differnX = endX - mStartX;
			/** 移动距离，mDividerDistance/3.0*2 为两个分割线的 2/3处 。判断mDividerDistance时的以这个值作为基线**/
			double moveDistance = mDividerDistance / 3.0 * 2;
			int moveCount = 0;
			if (differnX > 0) {
				// 向右滑动
				moveCount = (int) (differnX / mDividerDistance);
				if (moveCount == 0) {
					if (differnX > moveDistance) {
						// 如果滑动距离超过了三分之二的距离，那么直接选择右边的一条线
						if (mSelectedPosition == mAllContents.length - 1) {
							mSelectedContent = mAllContents[mSelectedPosition];
						} else {
							mSelectedContent = mAllContents[mSelectedPosition + 1];
						}
					} else {
						// Below the threshold nothing changes and mStartX stays put, so small
						// moves add up until one passes it.
						break;
					}
				} else {
					// 如果滑动距离划过了两条分割线，那么根据最后一次滑动距离的值来判断是否需要选择右边的那一条线
					int selectedPosition = 0;
					if (differnX % mDividerDistance >= moveDistance) {
						selectedPosition = mSelectedPosition + moveCount + 1;
					} else {
						selectedPosition = mSelectedPosition + moveCount;
					}
					if (selectedPosition >= mAllContents.length) {
						mSelectedContent = mAllContents[mAllContents.length - 1];
					} else {
						mSelectedContent = mAllContents[selectedPosition];
					}
				}
				if (mDataChanageListener != null) {
					mDataChanageListener.dataChange(mSelectedContent);
				}
				invalidate();
				// Each later move is measured from the point of the last selection step.
				mStartX = endX;
				return flag;

			} else {
				// 向左滑动
				int selectedPosition = 0;
				// Mirrors the rightward case on the absolute distance and clamps at index 0. A
				// zero move also lands here and breaks without change.
				moveCount = (int) (Math.abs(differnX) / mDividerDistance);
				if (moveCount == 0) {
					if (Math.abs(differnX) > moveDistance) {
						// 如果滑动距离超过了三分之二的距离，那么直接选择左边的一条线
						if (mSelectedPosition == 0) {
							mSelectedContent = mAllContents[mSelectedPosition];
						} else {
							mSelectedContent = mAllContents[mSelectedPosition - 1];
						}
					} else {
						break;
					}
				} else {
					// 如果滑动距离划过了两条分割线，那么根据最后一次滑动距离的值来判断是否需要选择左边的那一条线
					if (Math.abs(differnX) % mDividerDistance >= moveDistance) {
						selectedPosition = mSelectedPosition - moveCount - 1;
					} else {
						selectedPosition = mSelectedPosition - moveCount;
					}
					if (selectedPosition < 0) {
						mSelectedContent = mAllContents[0];
					} else {
						mSelectedContent = mAllContents[selectedPosition];
					}
				}
				if (mDataChanageListener != null) {
					mDataChanageListener.dataChange(mSelectedContent);
				}
				invalidate();
				mStartX = endX;
				return flag;
			}
		default:
			break;
		}
		// Unclaimed presses, releases, sub-threshold moves and other actions get the default View
		// handling.
		return super.onTouchEvent(event);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = measureHeight(heightMeasureSpec);
		setMeasuredDimension(width, height);

	}

	/**
	 * EXACTLY uses the given size. Otherwise the height is the widget_height dimension, capped by
	 * the spec size under AT_MOST. The result is stored in mHeight, whose midpoint is the baseline
	 * in onDraw.
	 */
	private int measureHeight(int heightMeasureSpec) {
		int result = 0;
		int specSize = MeasureSpec.getSize(heightMeasureSpec);
		int specMode = MeasureSpec.getMode(heightMeasureSpec);
		if (specMode == MeasureSpec.EXACTLY) {
			// We were told how big to be
			result = specSize;
		} else {
			int desiredHeight = getResources().getDimensionPixelSize(R.dimen.widget_height);
			// Respect AT_MOST value if that was what is called for by
			// measureSpec
			if (specMode == MeasureSpec.AT_MOST) {
				desiredHeight = Math.min(desiredHeight, specSize);
			}
			result = desiredHeight;
		}
		mHeight = result;
		return result;
	}

	/**
	 * Called after each drag step that passes the threshold, even when clamping leaves the same
	 * entry selected.
	 */
	public interface ChanageListener {
		void dataChange(String changeContent);
	}
}
