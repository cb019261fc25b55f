/*
 * Loads the summary of unfinished online orders from online/order-unfinish, with no parameters and
 * both mApi flags off. On success the reply is parsed twice. First fastjson builds the outer
 * BaseModel, then ListModel parses the same response into OrderStatistics items that become the
 * model's data. The view then gets the raw JSON, and FAIL and ERROR reach the failure callback.
 * Callers read the result from the public mIModel field.
 */
package com.quavavia.shopmanager.activity.shop.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.quavavia.shopmanager.activity.base.presenter.BasePresenter;
import com.quavavia.shopmanager.activity.shop.IView.IOrderStatisticsView;
import com.quavavia.shopmanager.bean.OrderStatistics;
import com.quavavia.shopmanager.model.BaseModel;
import com.quavavia.shopmanager.model.IModel;
import com.quavavia.shopmanager.model.ListModel;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import org.json.JSONObject;

public class OnlineOrderStatisticsPresenter extends BasePresenter {

    private IOrderStatisticsView mView;
    public IModel<ListModel<OrderStatistics>> mIModel;

    public OnlineOrderStatisticsPresenter(Activity mActivity, IOrderStatisticsView iView, String mTag) {
        super(mActivity, mTag);
        mView = iView;
    }

    public void loadData() {
        ParamsBuilder mPackage = new ParamsBuilder();
        // Turns both mApi flags off for this request, unlike ShopAddressListPresenter, which ties
        // them to a caller argument.
        mApi.setIsProp(false);
        mApi.setmFailPromp(false);
        mApi.setURL("online/order-unfinish");
        mApi.accessNetWork(mPackage.create(), this);
    }

    @Override
    protected void onResponseFinished(int connTag, JSONObject result) {
        switch (connTag) {
            case SUCCESS:
                // This instance is discarded at once, because the next line assigns the fastjson
                // result.
                mIModel = new BaseModel<>(new ListModel());
                mIModel = JSON.parseObject(result.toString(), BaseModel.class);
                // Sets the typed list only when fastjson produced a model.
                if (mIModel != null) {
                    ListModel<OrderStatistics> listModel = new ListModel<>();
                    mIModel.setData(listModel.parseObject(result, OrderStatistics.class));
                }
                if (isLive())
                    mView.loadOnlineOrderStatisticsSuccess(result);
                break;
            case FAIL:
            case ERROR:
                if (isLive())
                    mView.loadOnlineOrderStatisticsFailed(result);
                break;
        }
    }
}
