/*
 * Loads an online-order summary for a date range from online/order-index and passes the raw JSON
 * to a ShopOnlineOrderView. No model is kept. load sends start and end timestamps, and
 * onResponseFinished forwards the reply on success or signals failure, in each case only while
 * isLive() holds.
 */
package com.quavavia.shopmanager.activity.shop.presenter;

import android.app.Activity;

import com.common.lib.utils.DateTools;
import com.quavavia.shopmanager.activity.base.presenter.BasePresenter;
import com.quavavia.shopmanager.activity.shop.IView.ShopOnlineOrderView;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import java.util.Date;
import java.util.Map;

import org.json.JSONObject;

public class ShopOnlineOrderPresenter extends BasePresenter {
    protected ShopOnlineOrderView mView;

    public ShopOnlineOrderPresenter(ShopOnlineOrderView view, Activity activity, String tag) {
        super(activity, tag);
        mView = view;
    }

    /**
     * Both dates are always sent: the start is built from both dates and the end from end_date
     * alone. isProp is applied to mApi before the send.
     */
    public void load(Date start_date, Date end_date, boolean isProp) {
        ParamsBuilder paramsBuilder = new ParamsBuilder().
                putDataParams("start_date", DateTools.getTimeStamp(start_date, end_date))
                .putDataParams("end_date", DateTools.getTimeStamp(end_date));
        Map<String, Object> params = paramsBuilder.create();
        mApi.setURL("online/order-index");
        mApi.setIsProp(isProp);
        mApi.accessNetWork(params, this);
    }

    @Override
    public void onResponseFinished(int successCode, JSONObject jsonObject) {
        if (successCode==SUCCESS) {
            if (isLive()) mView.loadShopOnlineOrderSuccessUpdateUI(jsonObject);
        } else if (successCode==FAIL || successCode==ERROR) {
            if (isLive()) mView.loadShopOnlineOrderFailUpdateUI();
        }
    }
}
