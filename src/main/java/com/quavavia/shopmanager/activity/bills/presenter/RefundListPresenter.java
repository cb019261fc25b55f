/*
 * Points the shared bills-list presenter at the refund-order list endpoint, filtered by supplier
 * when one is set.
 */
package com.quavavia.shopmanager.activity.bills.presenter;

import android.app.Activity;

import com.quavavia.shopmanager.activity.bills.IView.IBillsListView;
import com.quavavia.shopmanager.utils.ParamsBuilder;

public class RefundListPresenter extends BaseBillsListPresenter {
	public RefundListPresenter(IBillsListView view, Activity activity, String target) {
		super(view, activity, target);
	}

	@Override
	protected void setParams(ParamsBuilder params) {
		// A target id of 0 leaves supplier_id out, so the list is not filtered by supplier.
		if (mTargetId != 0) {
			params.putDataParams("supplier_id", mTargetId);
		}
	}

	@Override
	protected void setURI() {
		mApi.setURL("refund/order-lists");
	}
}
