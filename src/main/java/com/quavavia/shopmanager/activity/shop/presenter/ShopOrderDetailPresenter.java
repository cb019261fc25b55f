/*
 * Loads an order's details from online/order-detail by order_id and reports to an
 * IOrderDetailView. ShopOnlineOrderDetailPresenter hits the same endpoint, but this presenter
 * parses into an Order bean and lets the caller choose isProp. onResponseFinished stores the
 * parsed model for getIModel before telling the view.
 */
package com.quavavia.shopmanager.activity.shop.presenter;

import android.app.Activity;

import com.quavavia.shopmanager.activity.base.presenter.BasePresenter;
import com.quavavia.shopmanager.activity.shop.IView.IOrderDetailView;
import com.quavavia.shopmanager.bean.Order;
import com.quavavia.shopmanager.model.BaseModel;
import com.quavavia.shopmanager.model.IModel;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import java.util.Map;

import org.json.JSONObject;

public class ShopOrderDetailPresenter extends BasePresenter {
    protected IModel<Order> mIModel;

    protected IOrderDetailView mView;

    public ShopOrderDetailPresenter(IOrderDetailView view, Activity activity, String tag) {
        super(activity, tag);
        mView = view;
    }

    public void load(int order_id, boolean isProp) {
        Map<String, Object> params = new ParamsBuilder().putDataParams("order_id", order_id).create();
        mApi.setIsProp(isProp);
        mApi.setURL("online/order-detail");
        mApi.accessNetWork(params, this);
    }

    public IModel<Order> getIModel() {
        return this.mIModel;
    }

    @Override
    public void onResponseFinished(int successCode, JSONObject jsonObject) {
        if (successCode==SUCCESS) {
            // An empty Order seeds the parse. mIModel stays null until the first success and keeps
            // its old value after a failure.
            mIModel = new BaseModel<Order>(new Order());
            mIModel = mIModel.parseObject(jsonObject);
            if (isLive()) mView.loadOrderDetailSuccessUpdateUI();
        } else if (successCode==FAIL || successCode==ERROR) {
            if (isLive()) mView.loadOrderDetailFailUpdateUI();
        }
    }
}
