/*
 * Sends a new income or expense record to the server and reports the outcome to an
 * IRevenueRecordAddView. add() builds the request from a RevenueRecordModel. onResponseFinished
 * parses a successful response into mIModel before calling the success callback, so the view can
 * read the result through getIModel() inside that callback.
 */
package com.quavavia.shopmanager.activity.revenue.presenter;

import android.app.Activity;

import com.quavavia.shopmanager.activity.base.presenter.BasePresenter;
import com.quavavia.shopmanager.activity.revenue.IView.IRevenueRecordAddView;
import com.quavavia.shopmanager.model.BaseModel;
import com.quavavia.shopmanager.model.IModel;
import com.quavavia.shopmanager.model.RevenueRecordModel;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import org.json.JSONObject;

/**
 * 添加收支信息
 */
public class RevenueRecordAddPresenter extends BasePresenter {

    private IRevenueRecordAddView mView;
    /**
     * Stays null until the first successful response.
     */
    private IModel mIModel;

    public RevenueRecordAddPresenter(IRevenueRecordAddView view,Activity context, String tag) {
        super(context, tag);
        mView = view;
    }

    public void add(RevenueRecordModel revenueRecord) {
        // type, category_id, amount and remark are copied straight from the record, so
        // revenueRecord must not be null.
        final ParamsBuilder builder = new ParamsBuilder().putDataParams("type", revenueRecord.type)
                .putDataParams("category_id", revenueRecord.category_id).putDataParams("amount", revenueRecord.amount)
                .putDataParams("remark", revenueRecord.remark);
        mApi.setURL("payment/create-payment");
        mApi.accessNetWork(builder.create(), this);
    }

    public IModel getIModel() {
        return mIModel;
    }

    @Override
    public void onResponseFinished(int type, JSONObject response_body) {
        if (type == SUCCESS) {
            this.mIModel = new BaseModel();
            mIModel = mIModel.parseObject(response_body);
            if (isLive()) {
                mView.addRevenueRecordSuccessUpdateUI();
            }
        } else if (type == FAIL || type == ERROR) {
            if (isLive()) {
                mView.addRevenueRecordFailUpdateUI();
            }
        }
    }
}
