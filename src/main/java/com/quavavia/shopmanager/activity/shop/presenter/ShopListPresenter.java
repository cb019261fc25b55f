/*
 * Loads the shop list from shop/list and notifies an IShopView through callbacks that take no
 * arguments. load ties both mApi flags to its isProp argument. On success fastjson parses the
 * reply into a BaseModel, and its data is then replaced by a ListModel of Shop items parsed from
 * the same reply. Callers read the result through getIModel.
 */
package com.quavavia.shopmanager.activity.shop.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.quavavia.shopmanager.activity.base.presenter.BasePresenter;
import com.quavavia.shopmanager.activity.shop.IView.IShopView;
import com.quavavia.shopmanager.bean.Shop;
import com.quavavia.shopmanager.model.BaseModel;
import com.quavavia.shopmanager.model.IModel;
import com.quavavia.shopmanager.model.ListModel;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import java.util.Map;

import org.json.JSONObject;

public class ShopListPresenter extends BasePresenter {

    protected IShopView mView;
    /**
     * Null until the first successful reply. A FAIL or ERROR reply leaves the previous list in
     * place.
     */
    protected IModel<ListModel<Shop>> mIModel;

    public ShopListPresenter(IShopView view, Activity mActivity, String mTag) {
        super(mActivity, mTag);
        mView = view;
    }

    public void load(boolean isProp) {
        Map<String, Object> connectParams = new ParamsBuilder().create();
        mApi.setIsProp(isProp);
        mApi.setmFailPromp(isProp);
        mApi.setURL("shop/list");
        mApi.accessNetWork(connectParams, this);
    }

    public IModel<ListModel<Shop>> getIModel() {
        return mIModel;
    }

    @Override
    public void onResponseFinished(int connectType, JSONObject connectJSONResult) {
        switch (connectType) {
            case SUCCESS:
                // Overwritten at once by the fastjson result.
                mIModel = new BaseModel<>(new ListModel());
                mIModel = JSON.parseObject(connectJSONResult.toString(), BaseModel.class);
                // Sets the typed Shop list only when fastjson produced a model.
                if (mIModel != null) {
                    ListModel<Shop> listModel = new ListModel<>();
                    mIModel.setData(listModel.parseObject(connectJSONResult, Shop.class));
                }
                if (isLive()) {
                    // The view reads the refreshed list through getIModel after this call.
                    mView.loadShopListSuccessUpdateUI();
                }
                break;
            case FAIL:
            case ERROR:
                if (isLive()) {
                    mView.loadShopListFailUpdateUI();
                }
                break;
        }

    }

}
