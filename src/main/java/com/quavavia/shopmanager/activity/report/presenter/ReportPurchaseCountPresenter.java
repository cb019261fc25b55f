/*
 * Points the inherited count-report flow at the purchase-report/count endpoint and supplies a
 * ReportPurchaseTrendModel-backed model for the response. Each request is tagged as header-shop or
 * single-shop analysis.
 */
package com.quavavia.shopmanager.activity.report.presenter;

import android.app.Activity;

import com.quavavia.shopmanager.activity.report.IView.IReportCountView;
import com.quavavia.shopmanager.activity.report.enums.ReportTypeEnum;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.model.BaseModel;
import com.quavavia.shopmanager.model.ReportPurchaseTrendModel;

public class ReportPurchaseCountPresenter extends BaseReportCountPresenter {

	/**
	 * analysis_type goes into mParmas right after the super call, so isHeaderShop() is read once
	 * per presenter instance.
	 */
	public ReportPurchaseCountPresenter(IReportCountView view, Activity context, String tag) {
		super(view, context, tag);

		// 总店还是单店
		mParmas.putDataParams("analysis_type", AppApplication.getInstance().mUserModel.isHeaderShop() ? ReportTypeEnum.HEADER_SHOP.value : ReportTypeEnum.SINGLE_SHOP.value);
	}

	@Override
	protected void setURI() {
		// Both flags are switched off before the URL is set, as in the return-count presenter but
		// not the trend presenters.
		mApi.setIsProp(false);
		mApi.setmFailPromp(false);
		mApi.setURL("purchase-report/count");
	}

	@Override
	protected void initModel() {
		mIModel = new BaseModel<ReportPurchaseTrendModel>(new ReportPurchaseTrendModel());
	}

}
