/*
 * Deletes one income or expense record by id and tells an IRevenueRecordDeleteView whether it
 * worked. On success the parsed response is stored in mIModel first, so the view's success
 * callback can read it through getIModel().
 */
package com.quavavia.shopmanager.activity.revenue.presenter;

import android.app.Activity;

import com.quavavia.shopmanager.activity.base.presenter.BasePresenter;
import com.quavavia.shopmanager.activity.revenue.IView.IRevenueRecordDeleteView;
import com.quavavia.shopmanager.model.BaseModel;
import com.quavavia.shopmanager.model.IModel;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import org.json.JSONObject;

/**
 *删除收支记录
 */
public class RevenueRecordDeletePresenter extends BasePresenter {
    protected IModel mIModel;
    protected IRevenueRecordDeleteView mView;

    public RevenueRecordDeletePresenter(IRevenueRecordDeleteView view,Activity context, String tag) {
        super(context, tag);
        mView = view;
    }

    /**
     * 删除记录
     * @param payment_id 记录id
     */
    public void delete(int payment_id){
        final ParamsBuilder builder = new ParamsBuilder();
        // The id is sent as "payment_id" to the delete-payment endpoint with no check on its
        // value.
        builder.putDataParams("payment_id",payment_id);
        mApi.setURL("payment/delete-payment");
        mApi.accessNetWork(builder.create(),this);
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
                mView.revenueRecordDeleteSuccessUpdateUI();
            }
        } else if (type == FAIL || type == ERROR) {
            if (isLive()) {
                mView.revenueRecordDeleteFailUpdateUI();
            }
        }
    }
}
