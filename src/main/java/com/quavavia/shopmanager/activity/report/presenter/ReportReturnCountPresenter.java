/*
 * Points the inherited count-report flow at refund-report/count, tags requests with the shop mode,
 * and supplies a ReportReturnTrendModel-backed model for the response.
 */
package com.quavavia.shopmanager.activity.report.presenter;

import android.app.Activity;

import com.quavavia.shopmanager.activity.report.IView.IReportCountView;
import com.quavavia.shopmanager.activity.report.enums.ReportTypeEnum;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.model.BaseModel;
import com.quavavia.shopmanager.model.ReportReturnTrendModel;

public class ReportReturnCountPresenter extends BaseReportCountPresenter {

	/**
	 * The header/single choice is evaluated once at construction and stored in mParmas for later
	 * requests.
	 */
	public ReportReturnCountPresenter(IReportCountView view, Activity context, String tag) {
		super(view, context, tag);
		
		//区分总店和个店
		mParmas.putDataParams("analysis_type", AppApplication.getInstance().mUserModel.isHeaderShop() ? ReportTypeEnum.HEADER_SHOP.value : ReportTypeEnum.SINGLE_SHOP.value);
	}

	/**
	 * Same flag settings as the purchase count presenter; only the endpoint and model type differ.
	 */
	@Override
	protected void setURI() {
		mApi.setIsProp(false);
		mApi.setmFailPromp(false);
		mApi.setURL("refund-report/count");
	}

	@Override
	protected void initModel() {
		mIModel = new BaseModel<ReportReturnTrendModel>(new ReportReturnTrendModel());
	}
}
