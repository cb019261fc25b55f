/*
 * Fetches the sales summary header for a date range from analysis/sales-head. It stores the parsed
 * SalesHeaderModel in mIModel and calls the view's success or failure method. getIModel returns
 * null until a response has succeeded.
 */
package com.quavavia.shopmanager.activity.report.presenter;

import android.app.Activity;

import com.common.lib.utils.DateTools;
import com.quavavia.shopmanager.activity.base.presenter.BasePresenter;
import com.quavavia.shopmanager.activity.report.IView.ISalesStatisticHeaderView;
import com.quavavia.shopmanager.model.BaseModel;
import com.quavavia.shopmanager.model.IModel;
import com.quavavia.shopmanager.model.SalesHeaderModel;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import java.util.Date;

import org.json.JSONObject;

public class SalesStatisticHeaderPresenter extends BasePresenter {

	protected IModel<SalesHeaderModel> mIModel;
	protected ISalesStatisticHeaderView mView;
	
	public SalesStatisticHeaderPresenter(ISalesStatisticHeaderView view,Activity context, String tag) {
		super(context, tag);
		mView = view;
	}

	/**
	 * Each call issues a new request; both dates go through DateTools.getTimeStamp, with the start
	 * converted using the end date as well.
	 */
	public void load(Date startDate, Date endDate) {
		ParamsBuilder builder = new ParamsBuilder();
		builder.putDataParams("start_date", DateTools.getTimeStamp(startDate, endDate));
		builder.putDataParams("end_date", DateTools.getTimeStamp(endDate));
		mApi.setURL("analysis/sales-head");
		mApi.accessNetWork(builder.create(), this);
	}
	public IModel<SalesHeaderModel> getIModel() {
		return mIModel;
	}
	@Override
	public void onResponseFinished(int code, JSONObject obj) {
		switch (code) {
		case SUCCESS:
					mIModel = new BaseModel<SalesHeaderModel>(new SalesHeaderModel());
					// parseObject returns the model that replaces mIModel, so the empty
					// SalesHeaderModel wrapper is only the parse template.
					mIModel = mIModel.parseObject(obj);
			if (this.isLive()) {
				mView.loadSalesStatisticHeaderSuccessUpdateUI();
			}
			break;
		case FAIL:
		case ERROR:
			if (this.isLive()) {
				mView.loadSalesStatisticHeaderFailUpdateUI();
			}
			break;
		}
	}
}
