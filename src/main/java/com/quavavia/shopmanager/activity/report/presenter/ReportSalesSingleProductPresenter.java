/*
 * Loads per-goods sales statistics from analysis/sales-single-goods. It builds the search or
 * filter parameters in load, adds the date range through setParams, and sets the URL before
 * sending.
 */
package com.quavavia.shopmanager.activity.report.presenter;

import android.app.Activity;

import com.common.lib.utils.DateTools;
import com.common.lib.utils.StringUtils;
import com.quavavia.shopmanager.activity.report.IView.IReportInventorySalesDetailView;
import com.quavavia.shopmanager.utils.ParamsBuilder;

public class ReportSalesSingleProductPresenter extends BaseReportGoodsStatictisDetailPresenter {

	public ReportSalesSingleProductPresenter(IReportInventorySalesDetailView view, Activity context, String tag) {
		super(view, context, tag);
	}

	/**
	 * The dates come from the inherited mStartDate and mEndDate, so they must be set before load
	 * is called.
	 */
	@Override
	public void setParams(ParamsBuilder builder) {

		// 传入开始和结束时间的时间戳
		builder.putDataParams("start_date", DateTools.getTimeStamp(mStartDate,mEndDate));
		builder.putDataParams("end_date", DateTools.getTimeStamp(mEndDate));
	}

	@Override
	public void setURI() {
		mApi.setURL("analysis/sales-single-goods");

	}

	/**
	 * A non-empty keyword sends only keyword plus the dates. An empty one sends sort_index, page
	 * and category_id instead, so keyword searches carry no page number.
	 */
	public void load(String keyword, String sort_type, Integer goods_type_id, int page) {
		ParamsBuilder builder = new ParamsBuilder();
		// 区分是关键字还是筛选
		if (StringUtils.isEmpty(keyword)) {
			builder.putDataParams("sort_index", sort_type).putDataParams("page", page);
			builder.putDataParams("category_id", goods_type_id);
		} else {
			builder.putDataParams("keyword", keyword);
		}

		// Runs in both branches, so the date range always accompanies the request.
		setParams(builder);

		// Must precede accessNetWork so the request goes to this presenter's endpoint.
		setURI();

		mApi.accessNetWork(builder.create(), this);
	}

}
