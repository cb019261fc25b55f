/*
 * Damage report detail presenter that only names its endpoint; loading, parsing and callbacks come
 * from BaseBillsDetailPresenter.
 */
package com.quavavia.shopmanager.activity.bills.presenter;

import android.app.Activity;

import com.quavavia.shopmanager.activity.bills.IView.IBillsDetailView;

/**
 * 报损单 详情
 */
public class BadDetailPresenter extends BaseBillsDetailPresenter {
    public BadDetailPresenter(IBillsDetailView view, Activity activity, String tag) {
        super(view, activity, tag);
    }

    @Override
    protected void setURI() {
        mApi.setURL("damage/order-detail");
    }
}
