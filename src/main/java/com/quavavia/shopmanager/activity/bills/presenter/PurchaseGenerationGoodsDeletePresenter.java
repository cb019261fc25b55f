/*
 * Removes one goods line from a buy order and reports the outcome to an
 * IGenerationGoodsDeleteView. delete posts order_id and goods_id to buy/goods-delete. On success
 * the response is parsed into a plain BaseModel, with no second list parse, and kept in mIModel.
 */
package com.quavavia.shopmanager.activity.bills.presenter;

import android.app.Activity;

import com.quavavia.shopmanager.activity.base.presenter.BasePresenter;
import com.quavavia.shopmanager.activity.bills.IView.IGenerationGoodsDeleteView;
import com.quavavia.shopmanager.model.BaseModel;
import com.quavavia.shopmanager.model.IModel;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import java.util.Map;

import org.json.JSONObject;

public class PurchaseGenerationGoodsDeletePresenter extends BasePresenter {
    protected IGenerationGoodsDeleteView mView;
    protected IModel                     mIModel;

    public PurchaseGenerationGoodsDeletePresenter(IGenerationGoodsDeleteView view, Activity activity, String mTag) {
        super(activity, mTag);
        this.mView = view;
    }

    public void delete(int orderId, String goodsId) {
        // goodsId is a String while orderId is an int; both are sent as given.
        ParamsBuilder builder = new ParamsBuilder().putDataParams("order_id", orderId).putDataParams(
                "goods_id", goodsId);
        mApi.setURL("buy/goods-delete");
        Map<String, Object> params = builder.create();
        mApi.accessNetWork(params, this);
    }

    public IModel getIModel() {
        return mIModel;
    }

    @Override
    public void onResponseFinished(int tag, JSONObject response) {
        switch (tag) {
            case SUCCESS:
                // Replaced on every success, so getIModel holds the result of the latest delete
                // only.
                mIModel = new BaseModel<>();
                mIModel = mIModel.parseObject(response);

                if (isLive()) {
                    mView.deleteGenerationGoodsSuccessUpdateUI();
                }
                break;
            // Fail and error reach the same callback, and mIModel keeps the last successful
            // result.
            case FAIL:
            case ERROR:
                if (isLive()) {
                    mView.deleteGenerationGoodsFailUpdateUI();
                }
                break;
        }
    }
}
