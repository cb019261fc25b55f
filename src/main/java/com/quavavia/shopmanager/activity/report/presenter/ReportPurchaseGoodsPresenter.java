/*
 * Adds the shop-mode analysis_type to the builder that the inherited goods-report flow passes in,
 * and directs that flow at purchase-report/goods-list.
 */
package com.quavavia.shopmanager.activity.report.presenter;

import android.app.Activity;

import com.quavavia.shopmanager.activity.report.IView.ISupplierGoodsView;
import com.quavavia.shopmanager.activity.report.enums.ReportTypeEnum;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.utils.ParamsBuilder;

public class ReportPurchaseGoodsPresenter extends BaseReportGoodsPresenter {

	public ReportPurchaseGoodsPresenter(ISupplierGoodsView view, Activity context, String tag) {
		super(view, context, tag);
	}

	/**
	 * isHeaderShop() is queried on each call rather than stored. The builder is passed in, so the
	 * parameter joins whatever the caller has already put there.
	 */
	@Override
	protected void setParams(ParamsBuilder builder) {
		builder.putDataParams("analysis_type", AppApplication.getInstance().mUserModel.isHeaderShop() ? ReportTypeEnum.HEADER_SHOP.value : ReportTypeEnum.SINGLE_SHOP.value);

	}

	@Override
	protected void setURI() {
		mApi.setURL("purchase-report/goods-list");

	}
}
