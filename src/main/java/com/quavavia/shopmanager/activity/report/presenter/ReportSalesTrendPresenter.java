/*
 * Points the inherited trend-chart flow at analysis/sales-trend and parses into a
 * ReportSaleTrendModel. Unlike the purchase and refund trend presenters, it adds no analysis_type.
 */
package com.quavavia.shopmanager.activity.report.presenter;

import android.app.Activity;

import com.quavavia.shopmanager.activity.report.IView.IReportCountTrendListView;
import com.quavavia.shopmanager.model.BaseModel;
import com.quavavia.shopmanager.model.ReportSaleTrendModel;

/**
 * @ClassName: ReportSalesTrendPresenter
 * @Description: 销量趋势逻辑层
 */
public class ReportSalesTrendPresenter extends BaseReportTrendPresenter {

	public ReportSalesTrendPresenter(IReportCountTrendListView view, Activity context, String tag) {
		super(view, context, tag);
	}

	@Override
	protected void setURI() {
		mApi.setURL("analysis/sales-trend");
	}

	@Override
	protected void initModel() {
		mIModel = new BaseModel<ReportSaleTrendModel>(new ReportSaleTrendModel());
	}

	

}
