/*
 * Fetches one stock-check order's detail from "stock/stock-detail" and hands it to the view
 * through callbacks. load sends the request with this presenter as the listener.
 * onResponseFinished later stores the parsed StockOrderModel in mIModel, and the view then reads
 * it through getIModel.
 */
package com.quavavia.shopmanager.activity.inventory.presenter;

import android.app.Activity;

import com.quavavia.shopmanager.activity.base.enums.IEnum;
import com.quavavia.shopmanager.activity.base.presenter.BasePresenter;
import com.quavavia.shopmanager.activity.inventory.IView.IIventoryCardDetailView;
import com.quavavia.shopmanager.model.BaseModel;
import com.quavavia.shopmanager.model.IModel;
import com.quavavia.shopmanager.model.StockOrderModel;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import org.json.JSONObject;

/**
 * 类描述：盘点单详情
 */
public class InventoryCardDetailPresenter extends BasePresenter {

    protected IIventoryCardDetailView mView;
    /**
     * Holds the last successful response. It is null until the first success, and failures leave
     * it unchanged.
     */
    protected IModel mIModel;

    public InventoryCardDetailPresenter(IIventoryCardDetailView view,
                                        Activity activity,
                                        String tag) {
        super(activity, tag);
        mView = view;
    }

    /**
     * 功能描述：盘点单详情 网络请求
     *
     * @param stockId 盘点单ID
     * @param stockStatus 统计类型
     */
    public void load(Integer stockId, IEnum stockStatus) {
        // stockStatus must be non-null because getValue() is called on it.
        ParamsBuilder builder = new ParamsBuilder()
                .putDataParams("stock_id", stockId)
                .putDataParams("statistics_type", stockStatus.getValue());

        mApi.setURL("stock/stock-detail");
        mApi.accessNetWork(builder.create(), this);
    }

    public IModel<StockOrderModel> getIModel() {
        return mIModel;
    }

    // what：1 成功，2 失败，3 异常
    @Override
    public void onResponseFinished(int what, JSONObject jo) {
        if (what == SUCCESS) {
            // The BaseModel is seeded with an empty StockOrderModel before parsing. What is stored
            // is whatever parseObject returns, and it is stored even when isLive() is false.
            mIModel=new BaseModel<>(new StockOrderModel());
            mIModel =mIModel.parseObject(jo);
            if (isLive()) {
                mView.loadIventoryCardDetailSuccessUpdateUI();
            }
        } else if (what == FAIL ||
                what == ERROR) {
            if (isLive()) {
                mView.loadIventoryCardDetailFailUpdateUI();
            }
        }
    }
}
