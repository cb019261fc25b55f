/*
 * Transfer order detail presenter that only names its endpoint. BaseBillsDetailPresenter calls
 * setURI before each load and handles parsing and callbacks.
 */
package com.quavavia.shopmanager.activity.bills.presenter;

import android.app.Activity;

import com.quavavia.shopmanager.activity.bills.IView.IBillsDetailView;

/**
 * 调拨单 详情
 */
public class AllocateDetailPresenter extends BaseBillsDetailPresenter {
    public AllocateDetailPresenter(IBillsDetailView view, Activity activity, String tag) {
        super(view, activity, tag);
    }

    @Override
    protected void setURI() {
        mApi.setURL("allocate/order-detail");
    }
}
