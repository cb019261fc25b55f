/*
 * Loads pages of stock-check orders from "stock/stock-lists", either by filters or by keyword.
 * load builds the parameters and registers this presenter as the listener. onResponseFinished
 * parses the reply in two passes into mIModel, then notifies the view, which reads the page
 * through getIModel.
 */
package com.quavavia.shopmanager.activity.inventory.presenter;

import android.app.Activity;

import com.common.lib.utils.DateTools;
import com.quavavia.shopmanager.activity.base.enums.IEnum;
import com.quavavia.shopmanager.activity.base.presenter.BasePresenter;
import com.quavavia.shopmanager.activity.inventory.IView.IIventoryCardListView;
import com.quavavia.shopmanager.model.BaseModel;
import com.quavavia.shopmanager.model.IModel;
import com.quavavia.shopmanager.model.ListModel;
import com.quavavia.shopmanager.model.StockOrderModel;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import java.util.Date;

import org.json.JSONObject;

/**
 * 类描述：盘点单
 */

public class InventoryCardListPresenter extends BasePresenter {

    protected IIventoryCardListView mView;
    protected IModel mIModel;

    public InventoryCardListPresenter(IIventoryCardListView view,
                                      Activity activity,
                                      String tag) {
        super(activity, tag);
        mView = view;
    }

    /**
     * 功能描述：盘点单 网络请求
     *
     * @param page 当前页数
     */
    public void load(int page, IEnum
            stockType, IEnum stockStatus, Date beginDate, Date endDate, String keywords) {
        // page is sent in both the filter mode and the keyword mode.
        ParamsBuilder builder = new ParamsBuilder()
                .putDataParams("page", page);

        // A non-null keywords switches to keyword search, even when it is empty. Then only page
        // and keyword are sent, and the dates, status and type are ignored.
        if (keywords == null) {
            // A status or type whose value is "0" is sent as null. For example, a stockType of "0"
            // with a stockStatus of "2" sends stock_type null and stock_status "2". Both enums
            // must be non-null in this branch.
            builder.putDataParams("start_date", DateTools.getTimeStamp(beginDate, endDate))
                    .putDataParams("end_date", DateTools.getTimeStamp(endDate))
                    .putDataParams("stock_status", stockStatus.getValue().equals("0") ? null : stockStatus.getValue())
                    .putDataParams("stock_type", stockType.getValue()
                            .equals("0") ? null : stockType.getValue());
        } else {
            builder.putDataParams("keyword", keywords);
        }
        mApi.setURL("stock/stock-lists");
        mApi.accessNetWork(builder.create(), this);
    }

    public IModel<ListModel<StockOrderModel>> getIModel() {
        return mIModel;
    }

    // what：1 成功，2 失败，3 异常
    @Override
    public void onResponseFinished(int what, JSONObject jo) {
        if (what == SUCCESS) {
            mIModel = new BaseModel<>();
            mIModel = mIModel.parseObject(jo);
            // The first pass reads the envelope. Only when it carries data is that data replaced
            // by a ListModel of StockOrderModel, parsed again from the whole response; otherwise
            // the view is told of success with null data.
            if (mIModel.getData() != null) {
                ListModel<StockOrderModel> listModel = new ListModel<>();
                mIModel.setData(listModel.parseObject(jo, StockOrderModel.class));
            }
            if (isLive()) {
                mView.loadIventoryCardListSearchSuccessUpdateUI();
            }
        } else if (what == FAIL ||
                what == ERROR) {
            if (isLive()) {
                mView.loadIventoryCardListSearchFailUpdateUI();
            }
        }
    }
}
