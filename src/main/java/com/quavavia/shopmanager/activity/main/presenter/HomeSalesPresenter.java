/*
 * Loads sales volume figures for a date range from "index/sales-volume" for the home screen.
 * load() turns the two dates into "start_date" and "end_date" timestamps. On SUCCESS,
 * onResponseFinished replaces the model's data with the "list" array of the response's "data"
 * object, parsed as StatisticsSalesInfo, before calling loadSalesInfoSuccessUpdateUI. The view
 * then reads the model through getIModel().
 */
package com.quavavia.shopmanager.activity.main.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.common.lib.utils.DateTools;
import com.quavavia.shopmanager.activity.base.presenter.BasePresenter;
import com.quavavia.shopmanager.activity.main.IView.IHomeSaleView;
import com.quavavia.shopmanager.model.BaseModel;
import com.quavavia.shopmanager.model.IModel;
import com.quavavia.shopmanager.model.StatisticsSalesInfo;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 首页销售量 Presenter
 */

public class HomeSalesPresenter extends BasePresenter {

    protected IHomeSaleView mView;

    public HomeSalesPresenter(IHomeSaleView mView, Activity mActivity, String mTag) {
        super(mActivity, mTag);
        this.mView = mView;
    }

    //加载销售量
    public void load(Date curDate, Date endDate) {

        // start_date uses the two-argument DateTools.getTimeStamp with both dates, while end_date
        // uses only endDate.
        Map<String, Object> mParams = new ParamsBuilder()
                .putDataParams("start_date", DateTools.getTimeStamp(curDate, endDate))
                .putDataParams("end_date", DateTools.getTimeStamp(endDate))
                .create();
        mApi.setIsProp(false);
        mApi.setURL("index/sales-volume");
        mApi.accessNetWork(mParams, this);
    }

    protected IModel<List<StatisticsSalesInfo>> mIModel;

    /**
     * Returned as a raw IModel, so the return type does not carry the list's element type.
     */
    public IModel getIModel() {
        return mIModel;
    }

    @Override
    public void onResponseFinished(int type, JSONObject joMessage) {
        switch (type) {
            case SUCCESS:
                mIModel = new BaseModel<>(new ArrayList<StatisticsSalesInfo>());
                mIModel = JSON.parseObject(joMessage.toString(), BaseModel.class);
                // The data is replaced only when fastjson found some "data" value; if that value
                // is not a JSON object, the parsed value is kept as is.
                if (mIModel.getData() != null) {
                    JSONObject jsonObject = joMessage.optJSONObject("data");
                    if(jsonObject != null)
                        mIModel.setData(JSON.parseArray(jsonObject.optString("list"), StatisticsSalesInfo.class));
                }
                if (isLive()) {
                    mView.loadSalesInfoSuccessUpdateUI();
                }
                break;
            // Every non-SUCCESS type, not only FAIL or ERROR, goes to the failure callback.
            default:
                //出错提示框
                if (isLive()) {
                    mView.loadSalesInfoFailUpdateUI();
                }
                break;
        }
    }
}
