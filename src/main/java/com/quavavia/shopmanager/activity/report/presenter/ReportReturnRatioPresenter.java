/*
 * Selects the refund ratio endpoint by shop mode and extracts the ratio_analysis text from the
 * response for the inherited ratio-report flow.
 */
package com.quavavia.shopmanager.activity.report.presenter;

import android.app.Activity;

import com.quavavia.shopmanager.activity.report.IView.IReportRatioView;
import com.quavavia.shopmanager.app.AppApplication;

import org.json.JSONObject;

public class ReportReturnRatioPresenter extends BaseReportRatioPresenter {

	public ReportReturnRatioPresenter(IReportRatioView view, Activity context, String tag) {
		super(view, context, tag);
	}

	/**
	 * Header shops query per-shop refund ratios; single shops query per-goods ratios.
	 */
	@Override
	protected void setURI() {
		// 区分总店和单店
		if (AppApplication.getInstance().mUserModel.isHeaderShop()) {
			mApi.setURL("refund-report/shop-ratio");
		} else {
			mApi.setURL("refund-report/goods-ratio");
		}
	}

	/**
	 * A response without a data object yields "", as does a data object lacking ratio_analysis.
	 */
	@Override
	protected String getAnalysisData(JSONObject jsObj) {
		JSONObject data = jsObj.optJSONObject("data");
		return data != null ? data.optString("ratio_analysis") : "";
	}
}
