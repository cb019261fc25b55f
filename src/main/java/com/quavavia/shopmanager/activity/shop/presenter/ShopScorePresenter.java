/*
 * Requests a shop's score from shop/shop-score by shop_id and hands the raw JSON reply to an
 * IShopScoreView; no parsed model is kept.
 */
package com.quavavia.shopmanager.activity.shop.presenter;

import android.app.Activity;

import com.quavavia.shopmanager.activity.base.presenter.BasePresenter;
import com.quavavia.shopmanager.activity.shop.IView.IShopScoreView;
import com.quavavia.shopmanager.bean.Shop;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import java.util.Map;

import org.json.JSONObject;

public class ShopScorePresenter extends BasePresenter {
    protected IShopScoreView mView;

    public ShopScorePresenter(IShopScoreView view, Activity activity, String tag) {
        super(activity, tag);
        mView = view;
    }

    /**
     * shop must be non-null, because shop_id is read from it before anything is sent. isProp is
     * applied to mApi for this request.
     */
    public void loadScore(Shop shop, boolean isProp) {
        Map<String, Object> params = new ParamsBuilder().
                putDataParams("shop_id", shop.shop_id).create();
        mApi.setURL("shop/shop-score");
        mApi.setIsProp(isProp);
        mApi.accessNetWork(params, this);
    }

    @Override
    public void onResponseFinished(int successCode, JSONObject jsonObject) {
        if (successCode==SUCCESS) {
            // Success and failure reach the view only while isLive() holds.
            if (isLive()) mView.loadScoreSuccessUpdateUI(jsonObject);
        } else if (successCode==FAIL || successCode==ERROR) {
            if (isLive()) mView.loadScoreFailUpdateUI();
        }
    }
}
