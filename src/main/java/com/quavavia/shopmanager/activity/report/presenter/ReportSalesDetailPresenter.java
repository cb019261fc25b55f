/*
 * Fetches the goods list of one sales order, page by page, from analysis/sales-goods-list. On
 * success it stores the parsed result in mIModel, then notifies the view. The view is expected to
 * call getIModel after the success callback, since mIModel stays null until the first successful
 * response.
 */
package com.quavavia.shopmanager.activity.report.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.quavavia.shopmanager.activity.base.presenter.BasePresenter;
import com.quavavia.shopmanager.activity.report.IView.IReportSalesDetailView;
import com.quavavia.shopmanager.model.BaseModel;
import com.quavavia.shopmanager.model.GoodsModel;
import com.quavavia.shopmanager.model.IModel;
import com.quavavia.shopmanager.model.ListModel;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import org.json.JSONObject;

public class ReportSalesDetailPresenter extends BasePresenter {

	/**
	 * Replaced wholesale on each successful response; it is null before then.
	 */
	protected IModel<ListModel<GoodsModel>> mIModel;
	protected IReportSalesDetailView        mView;

	public ReportSalesDetailPresenter(IReportSalesDetailView view, Activity context, String tag) {
		super(context, tag);
		mView = view;
	}

	/**
	 * Each call sends order_id and page as a fresh request; pagination is left to the caller.
	 */
	public void load(int orderId, int page) {
		ParamsBuilder builder = new ParamsBuilder();
		builder.putDataParams("order_id", orderId);
		builder.putDataParams("page", page);
		mApi.setURL("analysis/sales-goods-list");
		mApi.accessNetWork(builder.create(), this);
	}

	public IModel<ListModel<GoodsModel>> getIModel() {
		return mIModel;
	}

	@Override
	public void onResponseFinished(int code, JSONObject obj) {
		switch (code) {
		case SUCCESS:
			mIModel = new BaseModel<ListModel<GoodsModel>>(new ListModel<GoodsModel>());
			// The raw BaseModel class carries no item type. So when data is present, it is swapped
			// for a ListModel parsed from the same JSON with GoodsModel items.
			mIModel = JSON.parseObject(obj.toString(), BaseModel.class);
			if (mIModel.getData() != null) {
				ListModel<GoodsModel> listModel = new ListModel<GoodsModel>();
				mIModel.setData(listModel.parseObject(obj, GoodsModel.class));
			}

			// View callbacks are skipped when isLive() is false. FAIL and ERROR share the same
			// failure callback.
			if (this.isLive()) {
				mView.loadReportSalesDetailSuccessUpdateUI();
			}
			break;
		case FAIL:
		case ERROR:
			if (this.isLive()) {
				mView.loadReportSalesDetailFailUpdateUI();
			}
			break;
		}
	}

}
