/*
 * Supplies the shop-mode analysis_type and the purchase-report/supplier-list endpoint to the
 * inherited supplier-report flow.
 */
package com.quavavia.shopmanager.activity.report.presenter;

import android.app.Activity;

import com.quavavia.shopmanager.activity.report.IView.IReportSupllierView;
import com.quavavia.shopmanager.activity.report.enums.ReportTypeEnum;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.utils.ParamsBuilder;

public class ReportPurchaseSuplierPresenter extends BaseReportSupplierPresenter {

	public ReportPurchaseSuplierPresenter(IReportSupllierView view, Activity context, String tag) {
		super(view, context, tag);
	}

	
	

	/**
	 * Adds to the caller's builder rather than creating one, and re-reads isHeaderShop() on every
	 * call, so the value is never cached in this class.
	 */
	@Override
	protected void setParams(ParamsBuilder builder) {
		//设置获取数据的类型 分上单店或者总店
		builder.putDataParams("analysis_type", AppApplication.getInstance().mUserModel.isHeaderShop() ? ReportTypeEnum.HEADER_SHOP.value : ReportTypeEnum.SINGLE_SHOP.value);
		
	}

	@Override
	protected void setURI() {
		mApi.setURL("purchase-report/supplier-list");

	}
}
