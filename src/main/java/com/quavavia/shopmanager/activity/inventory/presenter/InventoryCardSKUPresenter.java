/*
 * Fetches the SKUs of one stock-check order, filtered by category, from "stock/goods-sku". load
 * sends stock_id and category_id with this presenter as the listener. onResponseFinished stores
 * the parsed StockOrderModel in mIModel before telling the view, which reads it through getIModel.
 */
package com.quavavia.shopmanager.activity.inventory.presenter;

import android.app.Activity;

import com.quavavia.shopmanager.activity.base.presenter.BasePresenter;
import com.quavavia.shopmanager.activity.inventory.IView.IInventoryCardSkuView;
import com.quavavia.shopmanager.model.BaseModel;
import com.quavavia.shopmanager.model.IModel;
import com.quavavia.shopmanager.model.StockOrderModel;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import org.json.JSONObject;

/**
 * 类描述：盘点单SKU搜索
 */
public class InventoryCardSKUPresenter extends BasePresenter {

    protected IInventoryCardSkuView mView;
    /**
     * Null until the first success; failures keep the previous result.
     */
    protected IModel mIModel;

    public InventoryCardSKUPresenter(IInventoryCardSkuView view,
                                     Activity activity,
                                     String tag) {
        super(activity, tag);
        mView = view;
    }

    /**
     * 功能描述：盘点单SKU搜索 网络请求
     *  @param stockId stockId  盘点单ID
     * @param categoryId categoryId  分类ID
     */
    public void load(int stockId, Integer categoryId) {
        // categoryId is an Integer and may be passed as null; it is put into the parameters as
        // given.
        ParamsBuilder builder = new ParamsBuilder()
                .putDataParams("stock_id", stockId)
                .putDataParams("category_id", categoryId);
        mApi.setURL("stock/goods-sku");
        mApi.accessNetWork(builder.create(), this);
    }

    public IModel<StockOrderModel> getIModel() {
        return mIModel;
    }

    // what：1 成功，2 失败，3 异常
    @Override
    public void onResponseFinished(int what, JSONObject jo) {
        if (what == SUCCESS) {
            // The model is stored whether or not isLive() is true; the view is called only when it
            // is.
            mIModel=new BaseModel<>(new StockOrderModel());
            mIModel =mIModel.parseObject(jo);
            if (isLive()) {
                mView.loadIventoryCardSKUSuccessUpdateUI();
            }
        } else if (what == FAIL ||
                what == ERROR) {
            if (isLive()) {
                mView.loadIventoryCardSKUFailUpdateUI();
            }
        }
    }
}
