/*
 * Loads the count history of one SKU line in a stock-check order from "stock/stock-record". load
 * sends stock_id and detail_id with this presenter as the listener. onResponseFinished parses the
 * reply into a ListModel of StockRecordModel held in mIModel, and the view then reads it through
 * getIModel.
 */
package com.quavavia.shopmanager.activity.inventory.presenter;

import android.app.Activity;

import com.quavavia.shopmanager.activity.base.presenter.BasePresenter;
import com.quavavia.shopmanager.activity.inventory.IView.IIventoryRecordView;
import com.quavavia.shopmanager.model.BaseModel;
import com.quavavia.shopmanager.model.IModel;
import com.quavavia.shopmanager.model.ListModel;
import com.quavavia.shopmanager.model.StockRecordModel;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import org.json.JSONObject;

/**
 * 类描述：盘点单盘点记录
 */
public class InventoryRecordPresenter extends BasePresenter {

    protected IIventoryRecordView mView;
    protected IModel mIModel;

    public InventoryRecordPresenter(IIventoryRecordView view,
                                    Activity activity,
                                    String tag) {
        super(activity, tag);
        mView = view;
    }

    /**
     * 功能描述：盘点记录 网络请求
     *  @param stockId stockId  盘点单ID
     * @param detailId detailId  盘点SKU
     */
    public void load(int stockId, String detailId) {
        // stockId is a primitive int, while detailId is a String sent as given.
        ParamsBuilder builder = new ParamsBuilder()
                .putDataParams("stock_id", stockId)
                .putDataParams("detail_id", detailId);
        mApi.setURL("stock/stock-record");
        mApi.accessNetWork(builder.create(), this);
    }

    public IModel<ListModel<StockRecordModel>> getIModel() {
        return mIModel;
    }

    // what：1 成功，2 失败，3 异常
    @Override
    public void onResponseFinished(int what, JSONObject jo) {
        if (what == SUCCESS) {
            mIModel = new BaseModel<>();
            mIModel = mIModel.parseObject(jo);
            // The envelope is parsed first. Only if it has data is that data replaced by the list
            // parsed again from the whole response; otherwise success is reported with null data.
            if (mIModel.getData() != null) {
                ListModel<StockRecordModel> listModel = new ListModel<>();
                mIModel.setData(listModel.parseObject(jo, StockRecordModel.class));
            }
            if (isLive()) {
                mView.loadIventoryRecordSuccessUpdateUI();
            }
        } else if (what == FAIL ||
                what == ERROR) {
            // On FAIL or ERROR mIModel keeps the previous result; any other code does nothing at
            // all.
            if (isLive()) {
                mView.loadIventoryRecordFailUpdateUI();
            }
        }
    }
}
