/*
 * Loads the header income-ratio data of the stores from "index/income-ratio-head" with an empty
 * request. The response's "data.list" is an array of arrays. onResponseFinished turns it into a
 * List of List<IncomeRatioModel>, one inner list per element, and stores it in mIModel. The shared
 * IIncomeRatioView is then told through loadIncomeRatioSuccessUpdateUI or
 * loadIncomeRatioFailUpdateUI.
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

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 门店营业情况 Presenter
 */

public class IncomeHeadRatioPresenter extends BasePresenter {

    protected IIncomeRatioView mView;

    public IncomeHeadRatioPresenter(IIncomeRatioView mView, Activity mActivity, String mTag) {
        super(mActivity, mTag);
        this.mView = mView;
    }

    //加载门店营业情况
    public void load() {

        Map<String, Object> mParams = new ParamsBuilder().create();
        mApi.setIsProp(false);
        mApi.setURL("index/income-ratio-head");
        mApi.accessNetWork(mParams, this);
    }

    protected IModel<List<List<IncomeRatioModel>>> mIModel;

    public IModel getIModel() {
        return mIModel;
    }

    @Override
    public void onResponseFinished(int type, JSONObject joMessage) {
        switch (type) {
            case SUCCESS:
                mIModel = new BaseModel<>();
                mIModel = JSON.parseObject(joMessage.toString(), BaseModel.class);
                if (mIModel.getData() != null) {
                    JSONObject jsonObject = joMessage.optJSONObject("data");
                    // When "data" is not an object, the value fastjson parsed is kept unchanged.
                    if (jsonObject != null) {
                        // Each element of "list" is read back as a string and parsed on its own.
                        // For example, a list of [[a,b],[c]] yields two inner lists of sizes 2 and
                        // 1, in the outer order.
                        List<List<IncomeRatioModel>> incomeShopRatioList = new ArrayList<List<IncomeRatioModel>>();
                        JSONArray listArray = jsonObject.optJSONArray("list");
                        if (listArray != null) {
                            int length = listArray.length();
                            for (int i = 0; i < length; i++)
                                incomeShopRatioList.add(JSON.parseArray(listArray.optString(i), IncomeRatioModel.class));
                            mIModel.setData(incomeShopRatioList);
                        } else
                            mIModel.setData(null);
                    }
                }
                if (isLive()) {
                    mView.loadIncomeRatioSuccessUpdateUI();
                }
                break;
            // Only FAIL and ERROR reach the failure callback; other types end with no callback.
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
