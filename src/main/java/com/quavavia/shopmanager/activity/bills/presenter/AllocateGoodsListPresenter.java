/*
 * Lists the goods of a transfer order by pointing BaseBillsGoodsListPresenter at the allocate
 * goods endpoint. setParams is empty, so this class adds no request fields of its own.
 */
package com.quavavia.shopmanager.activity.bills.presenter;

import android.app.Activity;

import com.quavavia.shopmanager.activity.bills.IView.IBillsGoodsListView;
import com.quavavia.shopmanager.utils.ParamsBuilder;

/**
 * 调拨单 商品列表
 */
public class AllocateGoodsListPresenter extends BaseBillsGoodsListPresenter {

    public AllocateGoodsListPresenter(IBillsGoodsListView view, Activity activity, String tag) {
        super(view, activity, tag);
    }

    @Override
    protected void setParams(ParamsBuilder params) {

    }

    @Override
    protected void setURI() {
        mApi.setURL("allocate/goods-lists");
    }
}
