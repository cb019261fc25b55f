/*
 * Shows a sales statistics screen made of a header summary, a payment-method pie chart and a
 * per-shop distribution list whose measure can be switched. createContentView runs the setup: it
 * builds the presenter, picks the date range and inflates the sections, and onCreate then connects
 * the date picker to that state. Each load goes through the presenter with the current start and
 * end dates, and the success callback reads the presenter's model to fill every section. Picking a
 * range in the date view starts a new load, while switching the grid measure only redraws the shop
 * list from the model the presenter already holds.
 */
package com.quavavia.shopmanager.activity.report;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.common.lib.utils.DateTools;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.CommonActivity;
import com.quavavia.shopmanager.activity.base.enums.IEnum;
import com.quavavia.shopmanager.activity.main.enums.DateTypeEnum;
import com.quavavia.shopmanager.activity.report.IView.ISalesStatisticHeaderView;
import com.quavavia.shopmanager.activity.report.enums.SalesRatioHeaderEnum;
import com.quavavia.shopmanager.activity.report.presenter.SalesStatisticHeaderPresenter;
import com.quavavia.shopmanager.activity.shop.presenter.ShopUnionListPresenter;
import com.quavavia.shopmanager.adapter.SalesDistributionAdapter;
import com.quavavia.shopmanager.bean.Shop;
import com.quavavia.shopmanager.databinding.ActivityReportSalesHeaderBinding;
import com.quavavia.shopmanager.databinding.ViewMainDividerBinding;
import com.quavavia.shopmanager.databinding.ViewRowTitleBinding;
import com.quavavia.shopmanager.model.IncomeRatioModel;
import com.quavavia.shopmanager.model.SaleDistributionModel;
import com.quavavia.shopmanager.model.SalesHeaderModel;
import com.quavavia.shopmanager.utils.ChartUtils;
import com.quavavia.shopmanager.utils.ColorUtils;
import com.quavavia.shopmanager.utils.ResourceUtils;
import com.quavavia.shopmanager.widget.CustomGridView;
import com.quavavia.shopmanager.widget.DiyDateView;
import com.quavavia.shopmanager.widget.FullyLinearLayoutManager;
import com.quavavia.shopmanager.widget.PieChartView;
import com.quavavia.shopmanager.widget.graph.ReportPieData;
import com.quavavia.shopmanager.widget.refresh.LRefreshLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ReportSalesHeaderActivity extends CommonActivity implements ISalesStatisticHeaderView, DiyDateView.onDateFirmListener, CustomGridView.onClickItemListener {

	private ActivityReportSalesHeaderBinding mBinding;
	/** 日期枚举 */
	public DateTypeEnum mDateTypeEnum;
	/** 开始日期 */
	private Date mStartDate;
	/** 结束日期 */
	private Date mEndDate;
	/**
	 * Owns the network load and keeps the last loaded SalesHeaderModel, which both the success
	 * callback and setShopsRatioView read back through getIModel().getData().
	 */
	private SalesStatisticHeaderPresenter mPresenter;
	/**
	 * Title row above the statistics block; its right-hand text becomes the "more" link once data
	 * has loaded.
	 */
	private ViewRowTitleBinding mViewMoreBinding;
	private PieChartView mPieCharView;
	private SalesDistributionAdapter mSalesDistributionAdapter;
	/**
	 * Measure currently chosen in the grid; it is passed with every call to the shop-ratio adapter
	 * so the list and the grid stay in step.
	 */
	private SalesRatioHeaderEnum mSalesRatioHeaderEnum;
	private ShopUnionListPresenter mShopHeaderAllPresenter;
	/** 门店列表 */
	private ArrayList<Shop> mShops = new ArrayList<Shop>();

	@Override
	protected View createContentView() {
		mBinding = DataBindingUtil.inflate(LayoutInflater.from(ReportSalesHeaderActivity.this), R.layout.activity_report_sales_header, null, false);
		// Setup has to happen here rather than in onCreate, because the binding must exist before
		// the root view is returned.
		init();
		return mBinding.getRoot();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The title is the first entry of the report_starderd_content string array.
		mBaseView.setCenterText(ResourceUtils.getStringArrayAsId(R.array.report_starderd_content)[0]);
		// Relies on mBinding and mDateTypeEnum having been set by createContentView; otherwise
		// this line would dereference null.
		mBinding.dateview.setDate(mDateTypeEnum);
		mBinding.dateview.setShowUnderView(mBaseView.getCenterView());
		mBinding.dateview.setOnDateFirmListener(this);
	}

	private void init() {
		initData();
		initView();
	}

	private void initData() {
		mPresenter = new SalesStatisticHeaderPresenter(ReportSalesHeaderActivity.this, this, TAG);
		initDateData();
	}

	/**
	 * The default range is LAST_MONTH, filled into fresh Date objects by DateTypeEnum.setDate. The
	 * intent dates replace it only when both extras are present.
	 */
	private void initDateData() {
		mDateTypeEnum = DateTypeEnum.LAST_MONTH;
		mStartDate = new Date();
		mEndDate = new Date();
		// 读取时间
		DateTypeEnum.setDate(mDateTypeEnum, mStartDate, mEndDate);
		if (getIntent().getSerializableExtra("start_date_key") != null && getIntent().getSerializableExtra("end_date_key") != null) {
			mStartDate = (Date) getIntent().getSerializableExtra("start_date_key");
			mEndDate = (Date) getIntent().getSerializableExtra("end_date_key");
			// The start day is compared against today, then against the days from getDateBefor(2)
			// and getDateBefor(3), to choose the matching preset. If none matches, the enum stays
			// LAST_MONTH while the dates come from the intent.
			if (DateTools.isEqualDay(mStartDate, new Date())) {
				mDateTypeEnum = DateTypeEnum.NOW_TODAY;
			} else if (DateTools.isEqualDay(mStartDate, DateTools.getDateBefor(2))) {
				mDateTypeEnum = DateTypeEnum.YESTERDAY;
			} else if (DateTools.isEqualDay(mStartDate, DateTools.getDateBefor(3))) {
				mDateTypeEnum = DateTypeEnum.YESTERDAY_YESTERDAY;
			}
		}
	}

	private void initView() {
		// Pull-to-refresh is turned off, but the listener is still registered, so a programmatic
		// refresh would use it.
		mBinding.refreshLayout.setEnabled(false);
		mBinding.refreshLayout.setOnRefreshListener(new LRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// The presenter's prompt flag is off only for this load call and is switched back
				// on right after it.
				mPresenter.setIsProp(false);
				loadNetData();
				mPresenter.setIsProp(true);
			}
		});

		// Starts the header in its empty state until the first successful load supplies a model.
		mBinding.reportHeaderView.setSalesHeaderData(null);
		
		mViewMoreBinding = DataBindingUtil.inflate(LayoutInflater.from(ReportSalesHeaderActivity.this), R.layout.view_row_title, null, false);
		mViewMoreBinding.tvPrimaryTitle.setText(R.string.statictis_anylysis);
		// Inserted at index 0 so the statistics title sits above the views already in llvHeader.
		// The divider, pay title and pie chart after it are appended in order below.
		mBinding.llvHeader.addView(mViewMoreBinding.getRoot(), 0);
		ViewMainDividerBinding viewDividerBinding = DataBindingUtil.inflate(LayoutInflater.from(ReportSalesHeaderActivity.this), R.layout.view_main_divider, null, false);
		mBinding.llvHeader.addView(viewDividerBinding.getRoot());
		
		ViewRowTitleBinding payView = DataBindingUtil.inflate(LayoutInflater.from(ReportSalesHeaderActivity.this), R.layout.view_row_title, null, false);
		payView.tvPrimaryTitle.setText(R.string.pay_ratio);
		mBinding.llvHeader.addView(payView.getRoot());
		
		mPieCharView = new PieChartView(ReportSalesHeaderActivity.this);
		mPieCharView.setColorEnum(ColorUtils.ColorEnum.INCOME);
		// This first limit applies to the empty chart. setPieChart raises it to 7 once data
		// arrives.
		mPieCharView.setVisibleNum(4);
		mPieCharView.setVisibleNotZero(false);
		mPieCharView.setAdapterData(null);
		mBinding.llvHeader.addView(mPieCharView);
		
		ViewRowTitleBinding trendView = DataBindingUtil.inflate(LayoutInflater.from(ReportSalesHeaderActivity.this), R.layout.view_row_title, null, false);
		trendView.tvPrimaryTitle.setText(R.string.trend_pic);
		mBinding.llvBottom.addView(trendView.getRoot(), 0);
		
		mSalesRatioHeaderEnum = SalesRatioHeaderEnum.SALES_AMOUNT;
		mBinding.gridView.setReportGridViewolumn();
		mBinding.gridView.setReportGridViewMargin();
		// The grid gets every SalesRatioHeaderEnum value with SALES_AMOUNT preselected, so the
		// enum passed to onClickCall is one of these values.
		mBinding.gridView.setDate(SalesRatioHeaderEnum.values(), mSalesRatioHeaderEnum);
		mBinding.gridView.setOnClickItemListener(this);
		mSalesDistributionAdapter = new SalesDistributionAdapter(ReportSalesHeaderActivity.this);
		mBinding.recyclerView.setLayoutManager(new FullyLinearLayoutManager(ReportSalesHeaderActivity.this));
		mBinding.recyclerView.setAdapter(mSalesDistributionAdapter);
	}

	@Override
	public void loadNetData() {
		mPresenter.load(mStartDate, mEndDate);
	}

	@Override
	public void loadSalesStatisticHeaderSuccessUpdateUI() {
		// Stops the refresh indicator whatever the data turns out to be.
		mBinding.refreshLayout.setRefreshing(false);
		SalesHeaderModel salesHeaderModel = mPresenter.getIModel().getData();
		// When the model is null, every section keeps its previous content, and the "more" link is
		// never labelled or given a listener.
		if (salesHeaderModel != null) {// 详情监听
			registerDetailListener(salesHeaderModel);
			mViewMoreBinding.tvRightTitle.setText(R.string.more);
			
			mBinding.reportHeaderView.setSalesHeaderData(salesHeaderModel);
			setPieChart(salesHeaderModel);// 支付方式比例
			// 门店占比
			mSalesDistributionAdapter.setRatioData(salesHeaderModel.shops_analysis, mShops, mSalesRatioHeaderEnum);
		}
	}

	/** 详情监听 */
	private void registerDetailListener(final SalesHeaderModel salesHeaderModel) {
		// The listener is replaced on each successful load, so the detail screen always receives
		// the most recent model under the "report_detail" extra.
		mViewMoreBinding.tvRightTitle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ReportSalesHeaderActivity.this, ReportSaleCountDetailActivity.class);
				intent.putExtra("report_detail", salesHeaderModel);
				startActivity(intent);
			}
		});
	}

	private void setPieChart(SalesHeaderModel salesHeaderModel) {
		// A null header model is passed through as a null distribution, and the chart then falls
		// back to the sales_no_data text.
		IncomeRatioModel model = SaleDistributionModel.conversionModel(salesHeaderModel == null ? null : salesHeaderModel.sale_distribution);
		ChartUtils.setShopIncomeRatioData(model, mPieCharView.getPieChart(), R.string.sales_no_data, 0);
		ArrayList<IncomeRatioModel> incomeRatioModelList = new ArrayList<IncomeRatioModel>(); 
		incomeRatioModelList.add(model);
		incomeRatioModelList.add(model);
		incomeRatioModelList.add(model);
		incomeRatioModelList.add(model);
		incomeRatioModelList.add(model);
		incomeRatioModelList.add(model);
		incomeRatioModelList.add(model);
		// The list holds the same converted model seven times, which is converted into pie
		// entries, and the view is set to show up to seven of them.
		List<ReportPieData> reportPieDataList = IncomeRatioModel.getIncomeRatioList(incomeRatioModelList);
		mPieCharView.setVisibleNum(7);
		mPieCharView.setAdapterData(reportPieDataList);
	}

	@Override
	public void loadSalesStatisticHeaderFailUpdateUI() {
		// A failed load only stops the refresh indicator and leaves all displayed data unchanged.
		mBinding.refreshLayout.setRefreshing(false);
	}

	@Override
	public void onItemClcik(Date startDate, Date endDate, IEnum... iEnums) {
		mStartDate = startDate;
		mEndDate = endDate;
		loadNetData();
	}

	@Override
	public void onClickCall(IEnum iEnum) {
		// This cast holds because the grid was filled only with SalesRatioHeaderEnum values.
		mSalesRatioHeaderEnum = (SalesRatioHeaderEnum) iEnum;
		setShopsRatioView();
	}

	/**
	 * 门店占比数据
	 */
	private void setShopsRatioView() {
		// Re-renders from the cached model without a network call. Before the first successful
		// load the model is null and nothing changes.
		SalesHeaderModel salesHeaderModel = mPresenter.getIModel().getData();
		if (salesHeaderModel != null) {
			mSalesDistributionAdapter.setRatioData(salesHeaderModel.shops_analysis, mShops, mSalesRatioHeaderEnum);
		
		}
	}
}
