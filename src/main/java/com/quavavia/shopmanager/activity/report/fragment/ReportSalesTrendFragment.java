/*
 * Shows sales reports from a single trend request: header totals, a "more" link, a payment-method
 * pie chart and a multi-metric trend chart. initMore builds the header title, divider, pie title
 * and pie view in llvHeader, and the metric grid and trend title in llvBottom. updateUI fills
 * every one of these from the same ReportSaleTrendModel. Grid changes only redraw the chart from
 * that cached model. The default date range comes from initTimeInterval rather than the base
 * class.
 */
package com.quavavia.shopmanager.activity.report.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;

import com.common.lib.utils.DateTools;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.enums.IEnum;
import com.quavavia.shopmanager.activity.main.enums.DateTypeEnum;
import com.quavavia.shopmanager.activity.report.ReportSaleCountDetailActivity;
import com.quavavia.shopmanager.activity.report.enums.SaleRatioSingleEnum;
import com.quavavia.shopmanager.activity.report.presenter.ReportSalesTrendPresenter;
import com.quavavia.shopmanager.databinding.ViewMainDividerBinding;
import com.quavavia.shopmanager.databinding.ViewRowTitleBinding;
import com.quavavia.shopmanager.model.IncomeRatioModel;
import com.quavavia.shopmanager.model.ReportSaleTrendModel;
import com.quavavia.shopmanager.model.SaleDistributionModel;
import com.quavavia.shopmanager.model.SalesNodeModel;
import com.quavavia.shopmanager.utils.ChartUtils;
import com.quavavia.shopmanager.utils.ColorUtils;
import com.quavavia.shopmanager.utils.ResourceUtils;
import com.quavavia.shopmanager.widget.CustomGridView;
import com.quavavia.shopmanager.widget.PieChartView;
import com.quavavia.shopmanager.widget.graph.ReportPieData;

import java.util.ArrayList;
import java.util.List;

/**
 * 销售单据
 */
public class ReportSalesTrendFragment extends BaseReportTrendFragment implements CustomGridView.onClickMulItemListener
{

	/**
	 * Title row whose right title becomes the "more" link on each load.
	 */
	private ViewRowTitleBinding mViewMoreBinding;
	/**
	 * Metrics currently drawn. It starts from SaleRatioSingleEnum.initEnum() and is replaced
	 * whenever the grid reports a new selection.
	 */
	private IEnum[]             mIEnumList;
	/**
	 * Kept as a field so setPieChart can refill the same view on every load.
	 */
	private PieChartView		mPieCharView;

	@Override
	protected void initMore()
	{
		mReportTrendPresenter = new ReportSalesTrendPresenter(this, mActivity, TAG);
		mBinding.reportHeaderView.setSaleSingleData(null);
		mViewMoreBinding = DataBindingUtil.inflate(LayoutInflater.from(mActivity),
				R.layout.view_row_title, null, false);
		mViewMoreBinding.tvPrimaryTitle.setText(R.string.statictis_anylysis);
		mBinding.llvHeader.addView(mViewMoreBinding.getRoot(), 0);
		
		ViewMainDividerBinding viewDividerBinding = DataBindingUtil.inflate(LayoutInflater.from(mActivity),
				R.layout.view_main_divider, null, false);
		// Added without an index, so the divider, pie title and pie follow the title row in the
		// order written.
		mBinding.llvHeader.addView(viewDividerBinding.getRoot());
		
		// 收款方式
		ViewRowTitleBinding payView = DataBindingUtil.inflate(LayoutInflater.from(mActivity),
				R.layout.view_row_title, null, false);
		payView.tvPrimaryTitle.setText(R.string.pay_ratio);
		mBinding.llvHeader.addView(payView.getRoot());
		
		// 收款方式
		mPieCharView = new PieChartView(mActivity);
		mPieCharView.setColorEnum(ColorUtils.ColorEnum.INCOME);
		// Starts at 4; setPieChart raises it to 7 when entries are set.
		mPieCharView.setVisibleNum(4);
		mPieCharView.setVisibleNotZero(false);
		mPieCharView.setAdapterData(null);
		mBinding.llvHeader.addView(mPieCharView);
		
		// 指标多选
		CustomGridView compareView = new CustomGridView(mActivity);
		compareView.setReportGridViewolumn();
		compareView.setReportGridViewMargin();
		compareView.setPrompt(ResourceUtils.getStringAsId(R.string.ratio_select_num_enoungh));
		mIEnumList = SaleRatioSingleEnum.initEnum();
		// getList supplies every option, and mIEnumList marks the ones preselected.
		compareView.setDate(SaleRatioSingleEnum.getList(), mIEnumList);
		compareView.setOnClickMulItemListener(this);
		mBinding.llvBottom.addView(compareView, 0);
		// 趋势图显示title
		ViewRowTitleBinding trendView = DataBindingUtil.inflate(LayoutInflater.from(mActivity),
				R.layout.view_row_title, null, false);
		trendView.tvPrimaryTitle.setText(R.string.trend_pic);
		mBinding.llvBottom.addView(trendView.getRoot(), 0);
	}

	@Override
	public void initTimeInterval()
	{
		// 默认今天之前两天
		mDateTypeEnum = DateTypeEnum.YESTERDAY;
		// mEndDate copies mStartDate, so the default range covers that single day.
		mStartDate = DateTools.getDateBefor(2);
		mEndDate = mStartDate;
	}

	/**
	 * Stores the whole new selection and redraws from the cached model without a new request. A
	 * null presenter model or null data passes a null list on.
	 */
	@Override
	public void onClickCall(IEnum[] iE)
	{
		// 多个
		mIEnumList = iE;
		final ReportSaleTrendModel data = mReportTrendPresenter.getIModel() == null
				|| mReportTrendPresenter.getIModel().getData() == null ? null
						: (ReportSaleTrendModel)mReportTrendPresenter.getIModel()
				.getData();
		updateChart(mIEnumList, data == null ? null : data.analysis);
	}

	@Override
	protected void updateUI()
	{
		// There is no separate count request here. Header, link, pie and chart all read this one
		// model.
		ReportSaleTrendModel data = mReportTrendPresenter.getIModel().getData() == null ? null
				: (ReportSaleTrendModel)mReportTrendPresenter.getIModel().getData();
		mViewMoreBinding.tvRightTitle.setText(R.string.more);
		// The listener is re-registered on every load so it carries the newest model.
		registerDetailListener(data);
		mBinding.reportHeaderView.setSaleSingleData(data);
		setPieChart(data);
		// Drawn with mIEnumList, so a reload keeps the metrics the user last chose.
		updateChart(mIEnumList, data == null ? null : data.analysis);
	}

	private void updateChart(IEnum[] enumList, List<SalesNodeModel> list)
	{
		// 更新图表
		ChartUtils.setSaleSinleData(enumList, list, mBinding.chart, R.string.no_data);
	}

	/**
	 * 注册详情监听
	 */
	private void registerDetailListener(final ReportSaleTrendModel data)
	{
		// 查看全部详情
		mViewMoreBinding.tvRightTitle.setOnClickListener(new View.OnClickListener()
		{
			// Unlike the date-based detail screens, only the model goes into the intent; no dates
			// are added.
			@Override
			public void onClick(View v)
			{
				// 跳转详情
				Intent intent = new Intent(mActivity, ReportSaleCountDetailActivity.class);
				// 传递统计model
				intent.putExtra("report_detail", data);
				startActivity(intent);
			}
		});
	}
	
	/**
	 * 设置收款方式饼装图
	 */
	private void setPieChart(ReportSaleTrendModel data)
	{
		// 数据模式转换
		IncomeRatioModel mIncomeRatioModel = SaleDistributionModel.conversionModel(data == null? null : data.sale_distribution);
		// 更新饼装
		ChartUtils.setShopIncomeRatioData(mIncomeRatioModel, mPieCharView.getPieChart(), R.string.sales_no_data, 0);
		ArrayList<IncomeRatioModel> mIncomeList = new ArrayList<>();
		mIncomeList.add(mIncomeRatioModel);
		mIncomeList.add(mIncomeRatioModel);
		mIncomeList.add(mIncomeRatioModel);
		mIncomeList.add(mIncomeRatioModel);
		mIncomeList.add(mIncomeRatioModel);
		mIncomeList.add(mIncomeRatioModel);
		mIncomeList.add(mIncomeRatioModel);
		// getIncomeRatioList turns the list of models into the pie entries handed to the adapter.
		List<ReportPieData> mPieDataList = IncomeRatioModel.getIncomeRatioList(mIncomeList);
		// Replaces the 4 set in initMore before the entries are given to the view.
		mPieCharView.setVisibleNum(7);
		mPieCharView.setAdapterData(mPieDataList);
	}
	
}
