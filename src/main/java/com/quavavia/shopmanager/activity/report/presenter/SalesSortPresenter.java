/*
 * Loads the store ranking from analysis/sales-shop-rank, either filtered by region and sort order
 * or searched by keyword. On success it stores a ListModel of ShopReportModel in mIModel for the
 * view to read after loadSalesSortSuccessUpdateUI.
 */
package com.quavavia.shopmanager.activity.report.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.common.lib.utils.StringUtils;
import com.quavavia.shopmanager.activity.base.enums.IEnum;
import com.quavavia.shopmanager.activity.base.presenter.BasePresenter;
import com.quavavia.shopmanager.activity.report.IView.ISalesSortView;
import com.quavavia.shopmanager.model.BaseModel;
import com.quavavia.shopmanager.model.IModel;
import com.quavavia.shopmanager.model.ListModel;
import com.quavavia.shopmanager.model.ShopReportModel;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import org.json.JSONObject;

/**
 * @ClassName: SalesSortPresenter
 * @Description: 门店排名逻辑层
 */
public class SalesSortPresenter extends BasePresenter {

	protected IModel<ListModel<ShopReportModel>> mIModel;
	protected ISalesSortView                     mView;

	public SalesSortPresenter(ISalesSortView view, Activity context, String tag) {
		super(context, tag);
		mView = view;
	}

	/**
	 * With empty keywords, province, city, area and sort_index are sent, and a null iEnum sends
	 * sort_index as null. With keywords present, only keyword is sent, so region and sort are
	 * ignored. No page parameter is ever sent.
	 */
	public void load(IEnum iEnum, String province, String city, String area, String keywords) {
		ParamsBuilder builder = new ParamsBuilder();
		if (StringUtils.isEmpty(keywords)) {
			builder.putDataParams("province", province).putDataParams("city", city).putDataParams("area", area);
			builder.putDataParams("sort_index", iEnum == null ? null : iEnum.getValue());
		} else {
			builder.putDataParams("keyword", keywords);
		}

		mApi.setURL("analysis/sales-shop-rank");
		mApi.accessNetWork(builder.create(), this);
	}

	public IModel<ListModel<ShopReportModel>> getIModel() {
		return mIModel;
	}

	@Override
	public void onResponseFinished(int code, JSONObject obj) {
		switch (code) {
		case SUCCESS:
			mIModel = new BaseModel<ListModel<ShopReportModel>>(new ListModel<ShopReportModel>());
			// The raw BaseModel parse has no item type. When data exists, it is replaced by a
			// ListModel parsed from the same JSON with ShopReportModel items.
			mIModel = JSON.parseObject(obj.toString(), BaseModel.class);
			if (mIModel.getData() != null) {
				ListModel<ShopReportModel> listModel = new ListModel<ShopReportModel>();
				mIModel.setData(listModel.parseObject(obj, ShopReportModel.class));
			}
			// The success callback runs only if isLive() is true; otherwise the parsed model is
			// kept but the view is not told.
			if (this.isLive()) {
				mView.loadSalesSortSuccessUpdateUI();
			}
			break;
		case FAIL:
		case ERROR:
			if (this.isLive()) {
				mView.loadSalesSortFailUpdateUI();
			}
			break;
		}
	}
}
