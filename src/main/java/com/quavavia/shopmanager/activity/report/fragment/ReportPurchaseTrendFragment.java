/*
 * Shows purchase reports for the chosen date range: a trend chart for one selectable metric, and a
 * header of totals filled by a second request. initMore creates both presenters and adds the extra
 * views. loadNetData starts the trend load through the base class and then the count load for the
 * same dates. updateUI redraws the chart from the trend presenter's model.
 * loadReportCountSuccessUpdateUI fills the header and the "more" link from the count presenter's
 * model. The picked metric is kept in mSelectedIEnum, so later redraws keep the user's choice.
 */
package com.quavavia.shopmanager.activity.report.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.enums.IEnum;
import com.quavavia.shopmanager.activity.report.IView.IReportCountView;
import com.quavavia.shopmanager.activity.report.ReportPurchaseCountDetailActivity;
import com.quavavia.shopmanager.activity.report.enums.ReportPurchaseRatioEnum;
import com.quavavia.shopmanager.activity.report.presenter.ReportPurchaseCountPresenter;
import com.quavavia.shopmanager.activity.report.presenter.ReportPurchaseTrendPresenter;
import com.quavavia.shopmanager.bean.DateNode;
import com.quavavia.shopmanager.databinding.ViewRowTitleBinding;
import com.quavavia.shopmanager.model.ReportPurchaseTrendModel;
import com.quavavia.shopmanager.utils.ChartUtils;
import com.quavavia.shopmanager.widget.CustomGridView;

import java.util.List;

/**
 * 进货主线
 */
public class ReportPurchaseTrendFragment extends BaseReportTrendFragment implements CustomGridView.onClickItemListener, IReportCountView
{

	/**
	 * Title row whose right title becomes the "more" link, but only after the count request
	 * succeeds.
	 */
	private ViewRowTitleBinding mViewMoreBinding;

	/**
	 * Metric the chart draws. It starts as AMOUNT and each grid click replaces it.
	 */
	private IEnum               mSelectedIEnum;
	/**
	 * Separate presenter for the header totals; it reports back through the IReportCountView
	 * methods below.
	 */
	private ReportPurchaseCountPresenter		mCountPresenter;

	

	@Override
	protected void initMore()
	{
		// Both presenters are created here, before loadNetData calls mCountPresenter.load.
		mReportTrendPresenter = new ReportPurchaseTrendPresenter(this, mActivity, TAG);
		mCountPresenter = new ReportPurchaseCountPresenter(this, mActivity, TAG);
		
		// The header starts with null data; a successful count load replaces it.
		mBinding.reportHeaderView.setPurcaseData(null);
		mViewMoreBinding = DataBindingUtil.inflate(LayoutInflater.from(mActivity),
				R.layout.view_row_title, null, false);
		mViewMoreBinding.tvPrimaryTitle.setText(R.string.statictis_anylysis);
		// Index 0 places this title row above anything llvHeader already holds.
		mBinding.llvHeader.addView(mViewMoreBinding.getRoot(), 0);

		// 指标选择
		CustomGridView compareView = new CustomGridView(mActivity);
		compareView.setReportGridViewolumn();
		compareView.setReportGridViewMargin();
		// Set before setDate so the grid marks AMOUNT as selected, matching what the first chart
		// draw uses.
		mSelectedIEnum = ReportPurchaseRatioEnum.AMOUNT;
		compareView.setDate(ReportPurchaseRatioEnum.values(), mSelectedIEnum);
		compareView.setOnClickItemListener(this);
		mBinding.llvBottom.addView(compareView, 0);
		// 趋势图显示title
		ViewRowTitleBinding trendView = DataBindingUtil.inflate(LayoutInflater.from(mActivity),
				R.layout.view_row_title, null, false);
		trendView.tvPrimaryTitle.setText(R.string.trend_pic);
		// Also added at index 0 after the grid, so llvBottom ends up ordered trend title, then
		// grid, then its earlier children.
		mBinding.llvBottom.addView(trendView.getRoot(), 0);
	}
	
	/**
	 *请求趋势和统计数据
	 */
	@Override
	protected void loadNetData()
	{
		super.loadNetData();
	    // The count request uses the same mStartDate and mEndDate as the trend request and fills
	    // the header on its own callback.
	    mCountPresenter.load(mStartDate, mEndDate);
	}
	
	@Override
    protected void updateUI()
	{

		 // A missing model is passed on as a null list rather than dereferenced.
		 ReportPurchaseTrendModel neReportPurchaseTrendModel = mReportTrendPresenter.getIModel()
		         .getData() == null ? null
		                 : (ReportPurchaseTrendModel)mReportTrendPresenter.getIModel()
		                         .getData();
		 updateChart(mSelectedIEnum, neReportPurchaseTrendModel == null ? null : neReportPurchaseTrendModel.list);

    }
	
	/**
	 * 注册详情监听
	 */
	private void registerDetailListener(final ReportPurchaseTrendModel neReportPurchaseTrendModel)
	{
		// 查看全部详情
		mViewMoreBinding.tvRightTitle.setOnClickListener(new View.OnClickListener()
		{
			// The dates are read at click time, so they follow later range changes. The model is
			// the one captured when this listener was registered, and each successful count load
			// registers a new listener.
			@Override
			public void onClick(View v)
			{
				// 跳转详情
				Intent intent = new Intent(mActivity, ReportPurchaseCountDetailActivity.class);
				// 开始日期
				intent.putExtra("start_date_key", mStartDate);
				// 结束日期
				intent.putExtra("end_date_key", mEndDate);
				// 传递统计model
				intent.putExtra("report_detail", neReportPurchaseTrendModel);
				startActivity(intent);
			}
		});
	}

	/**
	 * Redraws from trend data already loaded, with no new request. The extra getIModel null check
	 * guards this click path.
	 */
	@Override
	public void onClickCall(IEnum iEnum)
	{
		// 单个
		mSelectedIEnum = iEnum;
		final ReportPurchaseTrendModel data = mReportTrendPresenter.getIModel() == null
				|| mReportTrendPresenter.getIModel().getData() == null ? null
						: (ReportPurchaseTrendModel)mReportTrendPresenter.getIModel()
				.getData();
		updateChart(mSelectedIEnum, data == null ? null : data.list);
	}

	/**
	 * updateUI and onClickCall both draw through here, with the same no_data string resource.
	 */
	private void updateChart(IEnum iEnum, List<DateNode> list)
	{
		// 更新图表
		ChartUtils.setReportTrendData(iEnum, list, mBinding.chart, R.string.no_data);
	}

    /**
     * The count presenter's data is cast to the trend model type. One object then sets the link
     * text, the link's listener and the header.
     */
    @Override
    public void loadReportCountSuccessUpdateUI()
    {
        final ReportPurchaseTrendModel data = mCountPresenter.getIModel().getData() == null ? null
        : (ReportPurchaseTrendModel)mCountPresenter.getIModel()
        .getData();

        mViewMoreBinding.tvRightTitle.setText(R.string.more);
        registerDetailListener(data);
        // 数据填充
        mBinding.reportHeaderView.setPurcaseData(data);
    
    }

    /**
     * On failure nothing changes, so the header and link keep their previous state.
     */
    @Override
    public void loadReportCountFailUpdateUI()
    {
    }
}
