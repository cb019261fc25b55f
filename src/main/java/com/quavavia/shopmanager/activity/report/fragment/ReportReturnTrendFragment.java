/*
 * Shows return reports for the chosen dates: a single-metric trend chart, plus header totals from
 * a separate count request. initMore creates the trend and count presenters and adds the title
 * rows and metric grid. loadNetData runs the base trend load and then the count load with the same
 * dates. Trend data reaches the chart through updateUI, and count data reaches the header and
 * "more" link through loadReportCountSuccessUpdateUI. Grid clicks store the chosen metric in
 * mSelectedIEnum and redraw from the trend model already held.
 */
package com.quavavia.shopmanager.activity.report.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.enums.IEnum;
import com.quavavia.shopmanager.activity.report.IView.IReportCountView;
import com.quavavia.shopmanager.activity.report.ReportReturnCountDetailActivity;
import com.quavavia.shopmanager.activity.report.enums.ReportReturnRatioEnum;
import com.quavavia.shopmanager.activity.report.presenter.ReportReturnCountPresenter;
import com.quavavia.shopmanager.activity.report.presenter.ReportReturnTrendPresenter;
import com.quavavia.shopmanager.bean.DateNode;
import com.quavavia.shopmanager.databinding.ViewRowTitleBinding;
import com.quavavia.shopmanager.model.ReportReturnTrendModel;
import com.quavavia.shopmanager.utils.ChartUtils;
import com.quavavia.shopmanager.widget.CustomGridView;

import java.util.List;

/**
 * 退货主线
 */
public class ReportReturnTrendFragment extends BaseReportTrendFragment implements CustomGridView.onClickItemListener, IReportCountView
{

	/**
	 * Title row; its right title gets the "more" text and click listener only when count data
	 * arrives.
	 */
	private ViewRowTitleBinding mViewMoreBinding;

	/**
	 * Currently drawn metric. It is initialised to AMOUNT and overwritten by grid clicks.
	 */
	private IEnum               mSelectedIEnum;
	/**
	 * Presenter for the header totals; it calls back through IReportCountView.
	 */
	private ReportReturnCountPresenter		mCountPresenter;

	

	@Override
	protected void initMore()
	{
		// Both presenters are built before any load, because loadNetData calls
		// mCountPresenter.load.
		mReportTrendPresenter = new ReportReturnTrendPresenter(this, mActivity, TAG);
		mCountPresenter = new ReportReturnCountPresenter(this, mActivity, TAG);
		
		// The header starts with null data until loadReportCountSuccessUpdateUI supplies the
		// model.
		mBinding.reportHeaderView.setReturnData(null);
		mViewMoreBinding = DataBindingUtil.inflate(LayoutInflater.from(mActivity),
				R.layout.view_row_title, null, false);
		mViewMoreBinding.tvPrimaryTitle.setText(R.string.statictis_anylysis);
		// Inserted at index 0, so it sits above any existing llvHeader children.
		mBinding.llvHeader.addView(mViewMoreBinding.getRoot(), 0);

		// 指标选择
		CustomGridView compareView = new CustomGridView(mActivity);
		compareView.setReportGridViewolumn();
		compareView.setReportGridViewMargin();
		// Assigned before setDate, so the grid's initial selection and the first chart draw agree.
		mSelectedIEnum = ReportReturnRatioEnum.AMOUNT;
		compareView.setDate(ReportReturnRatioEnum.values(), mSelectedIEnum);
		compareView.setOnClickItemListener(this);
		mBinding.llvBottom.addView(compareView, 0);
		// 趋势图显示title
		ViewRowTitleBinding trendView = DataBindingUtil.inflate(LayoutInflater.from(mActivity),
				R.layout.view_row_title, null, false);
		trendView.tvPrimaryTitle.setText(R.string.trend_pic);
		// Added at 0 after the grid, which puts the trend title above the grid in llvBottom.
		mBinding.llvBottom.addView(trendView.getRoot(), 0);
	}
	
	/**
	 *请求趋势和统计数据
	 */
	@Override
	protected void loadNetData()
	{
		super.loadNetData();
	    // Same date range as the trend request; its result fills only the header and link.
	    mCountPresenter.load(mStartDate, mEndDate);
	}
	
	@Override
    protected void updateUI()
	{

		 // A null model becomes a null list for the chart instead of being dereferenced.
		 ReportReturnTrendModel neReportReturnTrendModel = mReportTrendPresenter.getIModel()
		         .getData() == null ? null
		                 : (ReportReturnTrendModel)mReportTrendPresenter.getIModel()
		                         .getData();
		 updateChart(mSelectedIEnum, neReportReturnTrendModel == null ? null : neReportReturnTrendModel.list);

    }
	
	/**
	 * 注册详情监听
	 */
	private void registerDetailListener(final ReportReturnTrendModel neReportReturnTrendModel)
	{
		// 查看全部详情
		mViewMoreBinding.tvRightTitle.setOnClickListener(new View.OnClickListener()
		{
			// mStartDate and mEndDate are read when clicked. The model is fixed at registration,
			// and each count success replaces the listener.
			@Override
			public void onClick(View v)
			{
				// 跳转详情
				Intent intent = new Intent(mActivity, ReportReturnCountDetailActivity.class);
				// 开始日期
				intent.putExtra("start_date_key", mStartDate);
				// 结束日期
				intent.putExtra("end_date_key", mEndDate);
				// 传递统计model
				intent.putExtra("report_detail", neReportReturnTrendModel);
				startActivity(intent);
			}
		});
	}

	/**
	 * Only redraws from the cached trend model; no request is made. The getIModel null check
	 * covers clicks on this path.
	 */
	@Override
	public void onClickCall(IEnum iEnum)
	{
		// 单个
		mSelectedIEnum = iEnum;
		final ReportReturnTrendModel data = mReportTrendPresenter.getIModel() == null
				|| mReportTrendPresenter.getIModel().getData() == null ? null
						: (ReportReturnTrendModel)mReportTrendPresenter.getIModel()
				.getData();
		updateChart(mSelectedIEnum, data == null ? null : data.list);
	}

	/**
	 * Single chart entry point shared by updateUI and onClickCall.
	 */
	private void updateChart(IEnum iEnum, List<DateNode> list)
	{
		// 更新图表
		ChartUtils.setReportTrendData(iEnum, list, mBinding.chart, R.string.no_data);
	}

    @Override
    public void loadReportCountSuccessUpdateUI()
    {
        // The count result is cast to ReportReturnTrendModel. The link text, listener and header
        // all come from this one object.
        final ReportReturnTrendModel data = mCountPresenter.getIModel().getData() == null ? null
        : (ReportReturnTrendModel)mCountPresenter.getIModel()
        .getData();


        mViewMoreBinding.tvRightTitle.setText(R.string.more);
        registerDetailListener(data);
        // 数据填充
        mBinding.reportHeaderView.setReturnData(data);
    
    }

    /**
     * Failure leaves the header and link exactly as they were.
     */
    @Override
    public void loadReportCountFailUpdateUI()
    {
    }
}
