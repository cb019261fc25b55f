/*
 * Configures the inherited trend-chart flow for refund reports. It uses refund-report/trend-chart,
 * a ReportReturnTrendModel, and a shop-mode tag.
 */
package com.quavavia.shopmanager.activity.report.presenter;

import android.app.Activity;

import com.quavavia.shopmanager.activity.report.IView.IReportCountTrendListView;
import com.quavavia.shopmanager.activity.report.enums.ReportTypeEnum;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.model.BaseModel;
import com.quavavia.shopmanager.model.ReportReturnTrendModel;

public class ReportReturnTrendPresenter extends BaseReportTrendPresenter {

	/**
	 * The analysis_type is fixed in mParmas at construction, so every later request from this
	 * instance carries the same shop mode.
	 */
	public ReportReturnTrendPresenter(IReportCountTrendListView view, Activity context, String tag) {
		super(view, context, tag);

		// 在初始化的时候区分是总店还是个店 在请求中统一
		mParmas.putDataParams("analysis_type", AppApplication.getInstance().mUserModel.isHeaderShop() ? ReportTypeEnum.HEADER_SHOP.value : ReportTypeEnum.SINGLE_SHOP.value);
	}

	@Override
	protected void setURI() {
		mApi.setURL("refund-report/trend-chart");
	}

	@Override
	protected void initModel() {
		mIModel = new BaseModel<ReportReturnTrendModel>(new ReportReturnTrendModel());
	}

}
