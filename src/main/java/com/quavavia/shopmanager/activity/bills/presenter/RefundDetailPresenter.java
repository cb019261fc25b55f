/*
 * Points the shared bills-detail presenter at the refund-order detail endpoint; all other request
 * and response handling is inherited from the base class.
 */
package com.quavavia.shopmanager.activity.bills.presenter;

import android.app.Activity;

import com.quavavia.shopmanager.activity.bills.IView.IBillsDetailView;

public class RefundDetailPresenter extends BaseBillsDetailPresenter {

	public RefundDetailPresenter(IBillsDetailView view, Activity activity, String target) {
		super(view, activity, target);
	}

	@Override
	protected void setURI() {
		mApi.setURL("refund/order-detail");
	}
}
