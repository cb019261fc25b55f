/*
 * Loads the income-ratio list from "index/income-ratio" with an empty request and keeps it as a
 * flat List<IncomeRatioModel>. On SUCCESS, the "list" array of the response's "data" object
 * replaces the data that fastjson first parsed into a BaseModel. The view is then told through
 * loadIncomeRatioSuccessUpdateUI, while FAIL and ERROR go to loadIncomeRatioFailUpdateUI.
 */
package com.quavavia.shopmanager.activity.main.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.quavavia.shopmanager.activity.base.presenter.BasePresenter;
import com.quavavia.shopmanager.activity.main.IView.IIncomeRatioView;
import com.quavavia.shopmanager.model.BaseModel;
import com.quavavia.shopmanager.model.IModel;
import com.quavavia.shopmanager.model.IncomeRatioModel;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class IncomeRatioPresenter extends BasePresenter {

    protected IIncomeRatioView mView;

    public IncomeRatioPresenter(IIncomeRatioView mView, Activity mActivity, String mTag) {
        super(mActivity, mTag);
        this.mView = mView;
    }

    //加载营业情况
    public void load() {
        Map<String, Object> mParams = new ParamsBuilder().create();
        mApi.setIsProp(false);
        mApi.setURL("index/income-ratio");
        mApi.accessNetWork(mParams, this);
    }

    /**
     * Null until the first SUCCESS; later failures keep the last list.
     */
    protected IModel<List<IncomeRatioModel>> mIModel;

    /**
     * The return type is raw, so the caller must know the element type.
     */
    public IModel getIModel() {
        return mIModel;
    }

    @Override
    public void onResponseFinished(int type, JSONObject joMessage) {
        switch (type) {
            case SUCCESS:
                mIModel = new BaseModel<>(new ArrayList<IncomeRatioModel>());
                mIModel = JSON.parseObject(joMessage.toString(), BaseModel.class);
                // The list is parsed only when fastjson found a "data" value and that value is a
                // JSON object.
                if(mIModel.getData() != null) {
                    JSONObject jsonObject = joMessage.optJSONObject("data");
                    if (jsonObject != null)
                        mIModel.setData(JSON.parseArray(jsonObject.optString("list"), IncomeRatioModel.class));
                }
                if (isLive()) {
                    mView.loadIncomeRatioSuccessUpdateUI();
                }
                break;
            // Other response types fall through the switch with no view callback.
            case FAIL:
            case ERROR:
                //出错提示框
                if (isLive()) {
                    mView.loadIncomeRatioFailUpdateUI();
                }
                break;
        }
    }
}
