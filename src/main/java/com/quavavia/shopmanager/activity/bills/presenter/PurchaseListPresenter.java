/*
 * Points the shared bills-list presenter at the purchase-order list endpoint and supplies its
 * request parameters, always including the order type.
 */
package com.quavavia.shopmanager.activity.bills.presenter;

import android.app.Activity;

import com.quavavia.shopmanager.activity.bills.IView.IBillsListView;
import com.quavavia.shopmanager.utils.ParamsBuilder;

/**
 * 采购列表Presenter
 */
public class PurchaseListPresenter extends BaseBillsListPresenter {
	public PurchaseListPresenter(IBillsListView view, Activity activity, String target) {
		super(view, activity, target);
	}

	@Override
	protected void setParams(ParamsBuilder params) {
		params.putDataParams("order_type", mOrderType.getValue());
		// A target id of 0 means no supplier, so supplier_id is left out of the request.
		if (mTargetId != 0) {
			params.putDataParams("supplier_id", mTargetId);
		}
	}

	@Override
	protected void setURI() {
		mApi.setURL("purchase/order-lists");
	}
}
