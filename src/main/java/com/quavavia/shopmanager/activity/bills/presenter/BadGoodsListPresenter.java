/*
 * Lists the goods on a damage report by pointing BaseBillsGoodsListPresenter at the damage goods
 * endpoint. setParams is empty, so this class adds no request fields of its own.
 */
package com.quavavia.shopmanager.activity.bills.presenter;

import android.app.Activity;

import com.quavavia.shopmanager.activity.bills.IView.IBillsGoodsListView;
import com.quavavia.shopmanager.utils.ParamsBuilder;

/**
 * 报损 商品列表
 */
public class BadGoodsListPresenter extends BaseBillsGoodsListPresenter {

    public BadGoodsListPresenter(IBillsGoodsListView view, Activity activity, String tag) {
        super(view, activity, tag);
    }

    @Override
    protected void setParams(ParamsBuilder params) {

    }

    @Override
    protected void setURI() {
        mApi.setURL("damage/goods-list");
    }
}
