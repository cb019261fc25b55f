/*
 * Fetches pages of online orders from online/order-list and reports to an IOnlineOrderListView.
 * Orders are filtered either by status and date range or by keyword. Both load overloads set the
 * prompt flags on mApi from isProp and send the request. onResponseFinished turns the reply into a
 * BaseModel through fastjson, then replaces its data with a ListModel of OrderModel parsed from
 * the same JSON. mIModel is public as well as returned by getIModel.
 */
package com.quavavia.shopmanager.activity.shop.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.common.lib.utils.DateTools;
import com.quavavia.shopmanager.activity.base.presenter.BasePresenter;
import com.quavavia.shopmanager.activity.shop.IView.IOnlineOrderListView;
import com.quavavia.shopmanager.model.BaseModel;
import com.quavavia.shopmanager.model.IModel;
import com.quavavia.shopmanager.model.ListModel;
import com.quavavia.shopmanager.model.OrderModel;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import java.util.Date;
import java.util.Map;

import org.json.JSONObject;

public class ShopOnlineOrderListPresenter extends BasePresenter {
    public IModel<ListModel<OrderModel>> mIModel;
    protected IOnlineOrderListView mView;

    public ShopOnlineOrderListPresenter(IOnlineOrderListView view, Activity activity, String tag) {
        super(activity, tag);
        this.mView = view;
    }


    /**
     * Page size is fixed at 10. With order_status -1, neither status nor dates are sent, so
     * start_date and end_date are ignored; any other value sends all three.
     */
    public void load(Date start_date, Date end_date, int order_status, int page, boolean isProp) {
        ParamsBuilder builder = new ParamsBuilder()
                .putDataParams("page", page)
                .putDataParams("limit", 10);
        if (order_status != -1) {
            // 全部订单时 order_status  不传值
            builder.putDataParams("order_status", order_status);
            // The start timestamp is derived from both dates through DateTools, while the end
            // timestamp uses end_date alone.
            builder.putDataParams("start_date", DateTools.getTimeStamp(start_date, end_date));
            builder.putDataParams("end_date", DateTools.getTimeStamp(end_date));
        }

        Map<String, Object> params = builder.create();
        // The same isProp value drives both setIsProp and setmFailPromp, so the two flags always
        // match for this request.
        mApi.setIsProp(isProp);
        mApi.setmFailPromp(isProp);
        mApi.setURL("online/order-list");
        mApi.accessNetWork(params, this);
    }

    /**
     * Keyword search sends no status or date filter, only keyword, page and the fixed limit of 10.
     */
    public void load(String key_word, int page, boolean isProp) {
        ParamsBuilder builder = new ParamsBuilder()
                .putDataParams("keyword", key_word)
                .putDataParams("page", page)
                .putDataParams("limit", 10);

        Map<String, Object> params = builder.create();
        mApi.setIsProp(isProp);
        mApi.setmFailPromp(isProp);
        mApi.setURL("online/order-list");
        mApi.accessNetWork(params, this);
    }

    public IModel<ListModel<OrderModel>> getIModel() {
        return this.mIModel;
    }

    @Override
    public void onResponseFinished(int successCode, JSONObject jsonObject) {
        if (successCode==SUCCESS) {
            mIModel = new BaseModel<ListModel<OrderModel>>(new ListModel());
            // fastjson builds the BaseModel from the response text. When that yields a model, its
            // data is overwritten with the list parsed by ListModel.
            mIModel = JSON.parseObject(jsonObject.toString(), BaseModel.class);
            if (mIModel != null) {
                ListModel<OrderModel> listModel = new ListModel<OrderModel>();
                mIModel.setData(listModel.parseObject(jsonObject, OrderModel.class));
            }
            // The view is notified after mIModel is set, so it can read getIModel inside the
            // callback.
            if (isLive()) mView.loadOrdersSuccessUpdateUI();
        } else if (successCode==FAIL || successCode==ERROR) {
            if (isLive()) mView.loadOrdersFailUpdateUI();
        }
    }
}
