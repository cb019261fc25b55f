/*
 * Shared detail loader for bills. load sends order_id to the endpoint that a subclass picks in
 * setURI, and the reply is parsed into an OrderModel wrapper held in mIModel. The view hears of
 * success or failure through IBillsDetailView only while isLive() holds.
 */
package com.quavavia.shopmanager.activity.bills.presenter;

import android.app.Activity;

import com.quavavia.shopmanager.activity.base.presenter.BasePresenter;
import com.quavavia.shopmanager.activity.bills.IView.IBillsDetailView;
import com.quavavia.shopmanager.model.BaseModel;
import com.quavavia.shopmanager.model.IModel;
import com.quavavia.shopmanager.model.OrderModel;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import org.json.JSONObject;

/**
 *  单据 详情 公用
 */
public abstract class BaseBillsDetailPresenter extends BasePresenter {

    protected IBillsDetailView mView;
    protected IModel mIModel;

    public BaseBillsDetailPresenter(IBillsDetailView view, Activity activity, String tag) {
        super(activity, tag);
        mView = view;
    }


    public void load(int orderId) {
        ParamsBuilder pb = new ParamsBuilder();
        pb.putDataParams("order_id", orderId);
        // setURI runs on every load, just before the request, so subclasses only need to set the
        // URL there.
        setURI();
        this.mApi.setIsProp(false);
        this.mApi.accessNetWork(pb.create(), this);
    }

    protected abstract void setURI();

    public IModel<OrderModel> getIModel() {
        return mIModel;
    }


    @Override
    public void onResponseFinished(int type, JSONObject jsonObject) {
        if (type == SUCCESS) {
            // Only a successful reply assigns mIModel, so getIModel is null before the first
            // successful load and keeps the last success after a failed one.
            mIModel = new BaseModel<OrderModel>(new OrderModel());
            mIModel = mIModel.parseObject(jsonObject);
            if (isLive()) {
                this.mView.loadBillsDetailSuccessUpdateUI();
            }
        } else if (type == FAIL || type == ERROR) {
            if (isLive()) {
                this.mView.loadBillsDetailFailUpdateUI();
            }
        }
    }
}
