/*
 * Loads one online order's details from online/order-detail by order_id and reports to an
 * IOnlineOrderDetailView. load sends the request, and onResponseFinished parses the reply into an
 * OrderModel-typed model that getIModel exposes after a successful response.
 */
package com.quavavia.shopmanager.activity.shop.presenter;

import android.app.Activity;

import com.quavavia.shopmanager.activity.base.presenter.BasePresenter;
import com.quavavia.shopmanager.activity.shop.IView.IOnlineOrderDetailView;
import com.quavavia.shopmanager.model.BaseModel;
import com.quavavia.shopmanager.model.IModel;
import com.quavavia.shopmanager.model.OrderModel;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import java.util.Map;

import org.json.JSONObject;

public class ShopOnlineOrderDetailPresenter extends BasePresenter {
    protected IModel<OrderModel> mIModel;

    protected IOnlineOrderDetailView mView;

    public ShopOnlineOrderDetailPresenter(IOnlineOrderDetailView view, Activity activity, String tag) {
        super(activity, tag);
        mView = view;
    }

    public void load(int order_id) {
        Map<String, Object> params = new ParamsBuilder().putDataParams("order_id", order_id).create();
        // Calls the presenter's own setIsProp with false before the request goes out, rather than
        // mApi.setIsProp as ShopOrderDetailPresenter does for the same endpoint.
        setIsProp(false);
        mApi.setURL("online/order-detail");
        mApi.accessNetWork(params, this);
    }

    public IModel<OrderModel> getIModel() {
        return this.mIModel;
    }

    @Override
    public void onResponseFinished(int successCode, JSONObject jsonObject) {
        if (successCode==SUCCESS) {
            // An empty OrderModel seeds the parse. The result replaces mIModel, which stays null
            // until the first success.
            mIModel = new BaseModel<OrderModel>(new OrderModel());
            mIModel = mIModel.parseObject(jsonObject);
            if (isLive()) mView.loadOnlineOrderDetailSuccessUpdateUI();
        } else if (successCode==FAIL || successCode==ERROR) {
            if (isLive()) mView.loadOnlineOrderDetailFailUpdateUI();
        }
    }
}
