/*
 * Fetches the check result of one purchase order and gives it to an ICheckResultView. load posts
 * order_id to purchase/check_result. On success the response is parsed into a BaseModel seeded
 * with an empty CheckModel and kept in mIModel for getIModel.
 */
package com.quavavia.shopmanager.activity.bills.presenter;

import android.app.Activity;

import com.quavavia.shopmanager.activity.base.presenter.BasePresenter;
import com.quavavia.shopmanager.activity.bills.IView.ICheckResultView;
import com.quavavia.shopmanager.model.BaseModel;
import com.quavavia.shopmanager.model.CheckModel;
import com.quavavia.shopmanager.model.IModel;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import java.util.Map;

import org.json.JSONObject;

public class PurchaseCheckResultPresenter extends BasePresenter {
    protected ICheckResultView mView;
    protected IModel mIModel;

    public PurchaseCheckResultPresenter(ICheckResultView view, Activity activity, String mTag) {
        super(activity, mTag);
        mView = view;
    }

    public void load(int orderId) {
        ParamsBuilder builder = new ParamsBuilder().putDataParams("order_id", orderId);
        mApi.setURL("purchase/check_result");
        Map<String, Object> params = builder.create();
        mApi.accessNetWork(params, this);
    }

    public IModel<CheckModel> getIModel() {
        return mIModel;
    }

    @Override
    public void onResponseFinished(int tag, JSONObject jsonbject) {
        switch (tag) {
            case SUCCESS:// 请求成功
                // The BaseModel starts with a fresh CheckModel as its data; mIModel then takes
                // whatever parseObject returns.
                mIModel = new BaseModel<CheckModel>(new CheckModel());
                mIModel = mIModel.parseObject(jsonbject);

                if (isLive()) {
                    mView.loadCheckResultSuccessUpdateUI();
                }
                break;
            // Fail and error share the view's fail callback and leave mIModel unchanged.
            case FAIL:
            case ERROR:
                if (isLive()) {
                    mView.loadCheckResultFailUpdateUI();
                }
                break;
        }
    }
}
