/*
 * Points the shared goods-list presenter at the refund goods-list endpoint.
 */
package com.quavavia.shopmanager.activity.bills.presenter;

import android.app.Activity;

import com.quavavia.shopmanager.activity.bills.IView.IBillsGoodsListView;
import com.quavavia.shopmanager.utils.ParamsBuilder;

/**
 * 退货商品列表Presenter
 */
public class RefundGoodsListPresenter extends BaseBillsGoodsListPresenter {
	public RefundGoodsListPresenter(IBillsGoodsListView view, Activity activity, String target) {
		super(view, activity, target);
	}

	/**
	 * Left empty, so the request carries no parameters beyond those the base class adds.
	 */
	@Override
	protected void setParams(ParamsBuilder params) {
	}

	@Override
	protected void setURI() {
		mApi.setURL("refund/goods-lists");
	}
}
