/*
 * Keeps all the behaviour of BaseBillsDetailPresenter and only points the request at
 * purchase/order-detail through setURI.
 */
package com.quavavia.shopmanager.activity.bills.presenter;

import android.app.Activity;

import com.quavavia.shopmanager.activity.bills.IView.IBillsDetailView;

public class PurchaseDetailPresenter extends BaseBillsDetailPresenter {
	
	public PurchaseDetailPresenter(IBillsDetailView view, Activity activity,
			String mTag) {
		super(view, activity, mTag);
	}

	@Override
	protected void setURI() {
		mApi.setURL("purchase/order-detail");
	}

}
