/*
 * Configures the inherited trend-chart flow for purchase reports. It targets
 * purchase-report/trend-chart, parses into a ReportPurchaseTrendModel, and tags requests with the
 * shop mode.
 */
package com.quavavia.shopmanager.activity.report.presenter;

import android.app.Activity;

import com.quavavia.shopmanager.activity.report.IView.IReportCountTrendListView;
import com.quavavia.shopmanager.activity.report.enums.ReportTypeEnum;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.model.BaseModel;
import com.quavavia.shopmanager.model.ReportPurchaseTrendModel;

public class ReportPurchaseTrendPresenter extends BaseReportTrendPresenter {

	/**
	 * Unlike the goods and supplier presenters, the shop mode is written into the shared mParmas
	 * once here instead of into a per-request builder.
	 */
	public ReportPurchaseTrendPresenter(IReportCountTrendListView view, Activity context, String tag) {
		super(view, context, tag);
		
		//区分是单店还是总店
		mParmas.putDataParams("analysis_type", AppApplication.getInstance().mUserModel.isHeaderShop() ? ReportTypeEnum.HEADER_SHOP.value : ReportTypeEnum.SINGLE_SHOP.value );
	}

	@Override
	protected void setURI() {
		mApi.setURL("purchase-report/trend-chart");
	}

	@Override
	protected void initModel() {
		mIModel = new BaseModel<ReportPurchaseTrendModel>(new ReportPurchaseTrendModel());
	}
	
}
