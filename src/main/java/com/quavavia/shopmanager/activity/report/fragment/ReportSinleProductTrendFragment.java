/*
 * Shows the sales trend for one product, identified by the bar code of the GoodsModel handed in
 * through setGoodsModel. initMore puts that bar code into the trend presenter's parameters. It
 * also hides the shared report header and both divider rows and adds a goods header in their
 * place. updateUI binds the loaded model to that header and draws a fixed set of metrics.
 */
package com.quavavia.shopmanager.activity.report.fragment;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.report.enums.SaleRatioSingleEnum;
import com.quavavia.shopmanager.activity.report.presenter.ReportGoodsTrendPresenter;
import com.quavavia.shopmanager.databinding.ViewGoodsHeaderBinding;
import com.quavavia.shopmanager.databinding.ViewMainDividerBinding;
import com.quavavia.shopmanager.model.GoodsModel;
import com.quavavia.shopmanager.model.ReportGoodsTrendMode;
import com.quavavia.shopmanager.utils.ChartUtils;

/**
 * 单品销售主线
 */
public class ReportSinleProductTrendFragment extends BaseReportTrendFragment
{
	/**
	 * Must be set before initMore runs, because the bar code is read only there.
	 */
	private GoodsModel       mGoodsModel;
	private ViewGoodsHeaderBinding	mGoodsHeaderBinding;

	public void setGoodsModel(GoodsModel goodsModel)
	{
		mGoodsModel = goodsModel;
	}

	@Override
	protected void initMore()
	{
		mReportTrendPresenter = new ReportGoodsTrendPresenter(this, mActivity, TAG);
		// A null goods model sends a null bar_code parameter rather than failing here.
		mReportTrendPresenter.getParmas().putDataParams("bar_code",
				mGoodsModel == null ? null : mGoodsModel.bar_code);
		mBinding.reportHeaderView.setVisibility(View.GONE);
		mGoodsHeaderBinding = DataBindingUtil.inflate(LayoutInflater.from(mActivity),
				R.layout.view_goods_header, null, false);
		mGoodsHeaderBinding.getRoot().setLayoutParams(
				new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		ViewMainDividerBinding viewMainDividerBinding =  DataBindingUtil.inflate(LayoutInflater.from(mActivity)
		        ,R.layout.view_main_divider, null, false);
		mBinding.llvDate.addView(viewMainDividerBinding.getRoot(), 0);

		// Added at 0 after the divider, so the goods header sits above the divider at the top of
		// llvDate.
		mBinding.llvDate.addView(mGoodsHeaderBinding.getRoot(), 0);

		mBinding.layoutDateDivider.llv.setVisibility(View.GONE);
		mBinding.layoutDataDivider.llv.setVisibility(View.GONE);
	}

	@Override
	protected void updateUI()
	{
		ReportGoodsTrendMode data = mReportTrendPresenter.getIModel().getData() == null ? null
				: (ReportGoodsTrendMode)mReportTrendPresenter.getIModel().getData();
		// Null data is bound as well, so the header is refreshed even when nothing loaded.
		mGoodsHeaderBinding.setGoods(data);
		// 更新图表
		ChartUtils.setSaleSinleGoodsData(SaleRatioSingleEnum.initGoodsTrendEnum(), data == null ? null
				: data.analysis, mBinding.chart, R.string.no_data);
	}

}
