/*
 * Directs the inherited supplier-report flow to refund-report/supplier-list and tags each request
 * with the shop mode.
 */
package com.quavavia.shopmanager.activity.report.presenter;

import android.app.Activity;

import com.quavavia.shopmanager.activity.report.IView.IReportSupllierView;
import com.quavavia.shopmanager.activity.report.enums.ReportTypeEnum;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.utils.ParamsBuilder;

public class ReportReturnSupplierPresenter extends BaseReportSupplierPresenter {

	public ReportReturnSupplierPresenter(IReportSupllierView view, Activity context, String tag) {
		super(view, context, tag);
	}

	/**
	 * Appends analysis_type to the supplied builder, re-reading isHeaderShop() on every call
	 * instead of caching it.
	 */
	@Override
	protected void setParams(ParamsBuilder builder) {
		builder.putDataParams("analysis_type", AppApplication.getInstance().mUserModel.isHeaderShop() ? ReportTypeEnum.HEADER_SHOP.value : ReportTypeEnum.SINGLE_SHOP.value);
		
	}

	@Override
	protected void setURI() {
		mApi.setURL("refund-report/supplier-list");

	}

}
