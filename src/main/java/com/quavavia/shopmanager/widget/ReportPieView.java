/*
 * Shows a share breakdown as a pie chart, a centre label for the selected slice and a horizontal
 * strip of 150dp cards, or a placeholder when there is no data. setData builds one chart slice per
 * list entry, fills the centre and the strip, and scrolls the strip to the selection. Picking a
 * slice on the chart and tapping a card both go through updateUI, which stores mSelectedPosition,
 * redraws the centre and scrolls the strip. A card tap also tells the chart to select the same
 * index. A one-shot layout listener sizes the pie from the height left after the fixed text and
 * spacing are subtracted.
 */
package com.quavavia.shopmanager.widget;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.common.lib.utils.DensityUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.report.enums.ReportPieDataTypeEnum;
import com.quavavia.shopmanager.databinding.ItemPieHorizontalBinding;
import com.quavavia.shopmanager.databinding.ViewReportPiechartBinding;
import com.quavavia.shopmanager.utils.ColorUtils;
import com.quavavia.shopmanager.utils.ResourceUtils;
import com.quavavia.shopmanager.widget.graph.GraphTypeEnum;
import com.quavavia.shopmanager.widget.graph.ReportPieData;
import com.quavavia.shopmanager.widget.pieChart.LPiechartView;
import com.quavavia.shopmanager.widget.pieChart.PieChartData;

import java.util.List;

/**
 * Description：饼状图占比控件
 */
public class ReportPieView extends LinearLayout {


	private Activity mActivity;
	private LayoutInflater mLayoutInflater;
	private ViewReportPiechartBinding mBinding;

	public ReportPieView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The context must be an Activity, or this cast throws ClassCastException.
		mActivity = (Activity) context;
		initView();
	}

	public ReportPieView(Context context) {
		super(context);
		mActivity = (Activity) context;
		initView();
	}

	/**
	 * Placeholder kept at index 0 of llvPie while there is no data. setData removes it, or adds it
	 * back when the list is empty.
	 */
	private View mEmptyView;

	private void initView() {
		mLayoutInflater = LayoutInflater.from(mActivity);
		LinearLayout.LayoutParams wrapContentParams = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		mBinding = DataBindingUtil.inflate(mLayoutInflater, R.layout.view_report_piechart, null, false);
		addView(mBinding.getRoot(), wrapContentParams);

		mEmptyView = LayoutInflater.from(mActivity).inflate(R.layout.view_list_empty, null);
		((ImageView) mEmptyView.findViewById(R.id.iv_empty_icon)).setImageResource(R.mipmap.default_page_img_record);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		mEmptyView.setLayoutParams(params);
		// Added at construction, so the view starts in the empty state until setData receives a
		// non-empty list.
		mBinding.llvPie.addView(mEmptyView, 0);

		mBinding.llvPie.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				// The listener removes itself on its first call, so the sizing below runs once,
				// after llvPie has a real height.
				mBinding.llvPie.getViewTreeObserver().removeGlobalOnLayoutListener(this);
				int height = mBinding.llvPie.getHeight();
				LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mEmptyView.getLayoutParams();
				params.height = height;
				mEmptyView.setLayoutParams(params);

				Paint paint1 = new Paint();
				paint1.setColor(ResourceUtils.getColorAsId(R.color.silver));
				paint1.setTextSize(ResourceUtils.getDimensAsId(R.dimen.text_size_medium));
				paint1.setFakeBoldText(true);
				Rect rect1 = new Rect();
				String s = ResourceUtils.getStringAsId(R.string.none);
				paint1.getTextBounds(s, 0, s.length(), rect1);
				// Each text height is the bounds of the none string under one of three paints with
				// different size or weight, plus 7dp of spacing.
				float height1 = rect1.height() + DensityUtils.dip2px(mActivity, 7);

				Paint paint2 = new Paint();
				paint2.setColor(ResourceUtils.getColorAsId(R.color.silver));
				paint2.setTextSize(ResourceUtils.getDimensAsId(R.dimen.text_size_medium));
				paint2.setFakeBoldText(false);
				Rect rect2 = new Rect();
				paint2.getTextBounds(s, 0, s.length(), rect2);
				float height2 = rect2.height() + DensityUtils.dip2px(mActivity, 7);

				Paint paint3 = new Paint();
				paint3.setTextSize(ResourceUtils.getDimensAsId(R.dimen.text_size_x_medium_large));
				paint3.setColor(ResourceUtils.getColorAsId(R.color.light_black));
				Rect rect3 = new Rect();
				paint3.getTextBounds(s, 0, s.length(), rect3);
				float height3 = rect3.height() + DensityUtils.dip2px(mActivity, 7);

				// Adds fixed dp gaps, 190dp in all, to the three text heights to get the space
				// that the pie cannot use.
				int totalHeight = (int) (height1 + height2 + height3 +
						DensityUtils.dip2px(mActivity, 12) +
						DensityUtils.dip2px(mActivity, 24) +
						DensityUtils.dip2px(mActivity, 16) +
						DensityUtils.dip2px(mActivity, 6) +
						DensityUtils.dip2px(mActivity, 12) +
						DensityUtils.dip2px(mActivity, 24) +
						DensityUtils.dip2px(mActivity, 96)
				);
				// LR is the height left for the circle. For example, a height of 900px and a
				// totalHeight of 500px give LR 400, a radius of 200, and a hollow radius of 200
				// minus 42dp. Integer division drops an odd pixel, and if totalHeight exceeds the
				// height, both radii go negative.
				int LR = height - totalHeight;
				mBinding.pieChart.setCircleLR(LR / 2);
				mBinding.pieChart.setHollowRadius((LR / 2) - DensityUtils.dip2px(mActivity, 42));
				mBinding.pieChart.invalidate();
			}
		});
		mBinding.pieChart.setOnItemChangedListener(new LPiechartView.OnItemChangedListener() {


			@Override
			public void onItemChanged(int selectedPosition, PieChartData value) {
				// Chart-driven selection changes take the same path as card taps, which keeps the
				// centre and the strip in step.
				updateUI(selectedPosition);
			}
		});


		mBinding.hlvScrollview.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {
				// Returning true consumes every touch on hlvScrollview, so its own touch scrolling
				// never runs.
				return true;
			}
		});
	}


	private void updateUI(int selectedPosition) {
		// Stored first because seCenterView reads mSelectedPosition for the triangle colour.
		// selectedPosition must be a valid index into a non-null mList.
		mSelectedPosition = selectedPosition;
		seCenterView(mList.get(mSelectedPosition));
		updateListview(mSelectedPosition);
	}


	private void updateListview(int position) {
		// Card i starts at mCenterX + i*150dp inside the padded strip, so scrolling by i*150dp
		// brings it to the mCenterX offset. For example, card 2 with 300px cards scrolls to x 600.
		int x = position * DensityUtils.dip2px(mActivity, 150);
		mBinding.scrollview.scrollTo(x, 0);

	}

	private String mName;
	private List<ReportPieData> mList;
	private int mSelectedPosition;
	private int mCenterX;
	/**
	 * Rebuilt on each non-empty setData call, with one entry per list item.
	 */
	private PieChartData[] chartData;


	public void setData(List<ReportPieData> list, String name) {
		this.mName = name;
		this.mList = list;
		// Each new list starts with its first item selected.
		mSelectedPosition = 0;

		if (mList != null && !mList.isEmpty()) {
			mBinding.llvPie.removeView(mEmptyView);
			int length = mList.size();
			chartData = new PieChartData[length];
			for (int i = 0; i < length; i++) {
				PieChartData pie = new PieChartData();
				// Slices carry only their index as a name. The text and colours shown come from
				// mList and ColorUtils.
				pie.name = i + "";
				chartData[i] = pie;
			}
			mBinding.pieChart.setDatas(chartData);
			mBinding.pieChart.setOnItemSelectedIndex(mSelectedPosition);
			mBinding.pieChart.setShowDivid(true);
			mBinding.pieChart.setShowProportion(false);

			ReportPieData reportPieData = mList.get(mSelectedPosition);
			seCenterView(reportPieData);


			// getWidth() returns 0 until this view is laid out, which makes mCenterX negative, so
			// call setData after layout. For example, a width of 1080px and an itemWidth of 300px
			// give mCenterX 390 and a strip at least 780 + n*300px wide.
			int width = getWidth();
			int itemWidth = DensityUtils.dip2px(mActivity, 150);
			mCenterX = (width - itemWidth) / 2;
			int widthListview = mCenterX * 2 + mList.size() * itemWidth;
			mBinding.horizonLinearLayout.setPadding(mCenterX, 0, mCenterX, 0);
			mBinding.horizonLinearLayout.setMinimumWidth(widthListview);

			addChildView();
			updateListview(mSelectedPosition);
		} else {
			// Removed before being re-added, so the placeholder is never added while it still has
			// a parent, which addView rejects.
			mBinding.llvPie.removeView(mEmptyView);
			mBinding.llvPie.addView(mEmptyView, 0);
		}
	}

	private void addChildView() {
		// Cleared first, so repeated setData calls do not stack cards.
		mBinding.horizonLinearLayout.removeAllViews();
		int position = 0;
		for (final ReportPieData reportPieData : mList) {
			ItemPieHorizontalBinding binding = DataBindingUtil.inflate(mLayoutInflater, R.layout.item_pie_horizontal, null, false);
			binding.tvName.setText(reportPieData.name);
			// The colour depends on the list size and the index, matching the colour seCenterView
			// uses for the same index.
			binding.tvValue.setTextColor(ColorUtils.getColor(mList.size(), position));
			binding.tvGraph.setData(GraphTypeEnum.RIGHT_ANGLE_TRIANGLE, ColorUtils.getColor(mList.size(), position));
			final int finalPosition = position;

			binding.getRoot().setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					updateUI(finalPosition);
					// A tap must also move the chart's own selection. A chart-driven change
					// already has it.
					mBinding.pieChart.setOnItemSelectedIndex(mSelectedPosition);
				}
			});

			// The card width must stay equal to itemWidth in setData and to the step in
			// updateListview, or the selected card is no longer centred.
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					DensityUtils.dip2px(mActivity, 150),
					DensityUtils.dip2px(mActivity, 96));
			binding.getRoot().setLayoutParams(layoutParams);
			mBinding.horizonLinearLayout.addView(binding.getRoot());

			position++;
		}
	}

	/**
	 * 设置中间页
	 *
	 * @param reportPieData
	 */
	private void seCenterView(ReportPieData reportPieData) {
		// Reads mSelectedPosition, so callers must set it before calling this method.
		mBinding.tvGraph.setData(GraphTypeEnum.TRIANGLE, ColorUtils.getColor(mList.size(), mSelectedPosition));
		mBinding.tvName.setText(reportPieData.name);
		mBinding.tvType.setText(mName);
		if (ReportPieDataTypeEnum.PRICE.equals(reportPieData.iEnum)) {
		} else if (ReportPieDataTypeEnum.NUM.equals(reportPieData.iEnum)) {
		}
	}

	/**
	 * List adapter over the same mList, rendering the same card content as addChildView.
	 */
	public class RatioAdapter extends BaseAdapter {
		private final LayoutInflater mLayoutInflater;

		public RatioAdapter(Context context) {
			mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}


		@Override
		public int getCount() {
			// Counts zero until a list has been set.
			return mList == null ? 0 : mList.size();
		}

		@Override
		public Object getItem(int position) {
			return mList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ItemPieHorizontalBinding binding;
			if (convertView == null) {
				binding = DataBindingUtil.inflate(mLayoutInflater, R.layout.item_pie_horizontal, null, false);
			} else {
				// Reuses the binding attached to a recycled card view instead of inflating a new
				// one.
				binding = DataBindingUtil.getBinding(convertView);
			}
			ReportPieData reportPieData = mList.get(position);
			binding.tvName.setText(reportPieData.name);
			binding.tvValue.setTextColor(ColorUtils.getColor(mList.size(), position));
			binding.tvGraph.setData(GraphTypeEnum.RIGHT_ANGLE_TRIANGLE, ColorUtils.getColor(mList.size(), position));
			return binding.getRoot();
		}
	}
}
