/*
 * Purchase version of the bills goods list: each request also carries the sale-price flag and the
 * keyword, and goes to purchase/goods-lists.
 */
package com.quavavia.shopmanager.activity.bills.presenter;

import android.app.Activity;

import com.quavavia.shopmanager.activity.bills.IView.IBillsGoodsListView;
import com.quavavia.shopmanager.utils.ParamsBuilder;

public class PurchaseGoodsListPresenter extends BaseBillsGoodsListPresenter{

    public PurchaseGoodsListPresenter(IBillsGoodsListView view,
                                      Activity activity, String mTag){
        super(view,activity,mTag);
    }

    @Override
    protected void setParams(ParamsBuilder builder) {
         // Reads the raw field, so a flag that was never set is passed as null, unlike
         // getIsSalePrice.
         builder.putDataParams("is_sale_price",mIsSalePrice);
         builder.putDataParams("keyword",mkeyword);
    }

    @Override
    protected void setURI() {
        mApi.setURL("purchase/goods-lists");
    }

}
