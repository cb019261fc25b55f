/*
 * Requests the sales detail of one shop for a date range and hands the parsed result to a view.
 * load builds the start date, end date and shop id parameters and sends them to the
 * "analysis/sales-shop-detail" endpoint, with this presenter as the callback. onResponseFinished
 * later parses the reply into mIModel and tells the view whether the request succeeded. On success
 * the view reads the data back through getIModel.
 */
package com.quavavia.shopmanager.activity.report.presenter;

import android.app.Activity;

import com.common.lib.utils.DateTools;
import com.quavavia.shopmanager.activity.base.presenter.BasePresenter;
import com.quavavia.shopmanager.activity.report.IView.IShopSalesDetailView;
import com.quavavia.shopmanager.model.BaseModel;
import com.quavavia.shopmanager.model.IModel;
import com.quavavia.shopmanager.model.ShopReportModel;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import java.util.Date;

import org.json.JSONObject;

public class ShopSalesDetailPresenter extends BasePresenter {

    /**
     * Holds the last successfully parsed reply. It is null until the first SUCCESS and is left
     * unchanged by a failed request, so getIModel can still return an older result after a
     * failure.
     */
    protected IModel<ShopReportModel> mIModel;
    protected IShopSalesDetailView mView;

    public ShopSalesDetailPresenter(IShopSalesDetailView view, Activity activity, String
            tag) {
        super(activity, tag);
        mView = view;
    }

    public void load(Date startDate, Date endDate, int shopId) {
        ParamsBuilder builder = new ParamsBuilder()
                .putDataParams("start_date", DateTools.getTimeStamp(startDate, endDate))
                .putDataParams("end_date", DateTools.getTimeStamp(endDate))
                .putDataParams("shop_id", shopId);
        // The URL is set on the shared mApi right before the call, so this request goes to this
        // endpoint whatever mApi was used for earlier.
        mApi.setURL("analysis/sales-shop-detail");
        mApi.accessNetWork(builder.create(), this);
    }

    public IModel<ShopReportModel> getIModel() {
        return mIModel;
    }

    @Override
    public void onResponseFinished(int responseID, JSONObject response) {
        // A fresh model is built on each success and then replaced by what parseObject returns.
        // View callbacks are skipped while isLive() is false, and response IDs other than SUCCESS,
        // FAIL and ERROR are ignored.
        if (responseID == SUCCESS) {
            mIModel = new BaseModel<>(new ShopReportModel());
            mIModel = mIModel.parseObject(response);
            if (isLive()) {
                mView.loadShopSalesDetailSuccessUpdateUI();
            }
        } else if (responseID == FAIL || responseID == ERROR) {
            if (isLive()) {
                mView.loadShopSalesDetailFailUpdateUI();
            }
        }
    }

}
