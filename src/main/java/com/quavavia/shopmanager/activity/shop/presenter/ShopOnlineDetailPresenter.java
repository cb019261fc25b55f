/*
 * Fetches online-shop details from shop/online-shop-detail and hands the outcome to an
 * IShopOnlineDetailView. Both load overloads build a parameter map and pass it to loadShopDetail,
 * which sets the URL and sends it. The reply lands in onResponseFinished, which parses it into a
 * Shop-typed model kept for getIModel.
 */
package com.quavavia.shopmanager.activity.shop.presenter;

import android.app.Activity;

import com.quavavia.shopmanager.activity.base.presenter.BasePresenter;
import com.quavavia.shopmanager.activity.shop.IView.IShopOnlineDetailView;
import com.quavavia.shopmanager.bean.Shop;
import com.quavavia.shopmanager.model.BaseModel;
import com.quavavia.shopmanager.model.IModel;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import java.util.Map;

import org.json.JSONObject;

public class ShopOnlineDetailPresenter extends BasePresenter {
    protected IModel<Shop> mIModel;
    protected IShopOnlineDetailView mView;

    public ShopOnlineDetailPresenter(IShopOnlineDetailView view, Activity activity, String tag) {
        super(activity, tag);
        this.mView = view;
    }

    /**
     * Sends no shop_id at all, unlike load(int).
     */
    public void load() {
        ParamsBuilder params = new ParamsBuilder();
        loadShopDetail(params.create());
    }

    public void load(int shop_id) {
        Map<String, Object> params = new ParamsBuilder().putDataParams("shop_id", shop_id).create();
        loadShopDetail(params);
    }

    private void loadShopDetail(Map<String, Object> params) {
        mApi.setURL("shop/online-shop-detail");
        mApi.accessNetWork(params, this);
    }

    public IModel<Shop> getIModel() {
        return this.mIModel;
    }

    @Override
    public void onResponseFinished(int successCode, JSONObject jsonObject) {
        if (successCode==SUCCESS) {
            // A BaseModel seeded with an empty Shop does the parsing, and the model it returns
            // replaces the field. The view is told only while isLive() holds.
            mIModel = new BaseModel<>(new Shop());
            mIModel = mIModel.parseObject(jsonObject);
            if (isLive()) mView.loadShopOnlineDetailSuccessUpdateUI();
        } else if (successCode==FAIL || successCode==ERROR) {
            if (isLive()) mView.loadShopOnlineDetailFailUpdateUI();
        }
    }
}
