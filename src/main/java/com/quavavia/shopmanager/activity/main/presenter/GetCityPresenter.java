/*
 * Downloads the region list from "public/region-list" and sends the stored region version with the
 * request. onResponseFinished parses the "data" object into an AreaModel. The version it returns
 * is written back under "area_verison_key", the same key load() reads, so the next request carries
 * it. The view is told through getCitySuccessUpdateUI or getCityDetailFailUpdateUI and reads the
 * result with getIModel().
 */
package com.quavavia.shopmanager.activity.main.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.quavavia.shopmanager.activity.base.presenter.BasePresenter;
import com.quavavia.shopmanager.activity.main.IView.IGetCityView;
import com.quavavia.shopmanager.bean.ProvinceBean;
import com.quavavia.shopmanager.model.AreaModel;
import com.quavavia.shopmanager.model.BaseModel;
import com.quavavia.shopmanager.model.IModel;
import com.quavavia.shopmanager.utils.ParamsBuilder;
import com.quavavia.shopmanager.utils.SharedPreferenceUtils;

import java.util.Map;

import org.json.JSONObject;

public class GetCityPresenter extends BasePresenter {

    protected IGetCityView mView;

    public GetCityPresenter(IGetCityView mView, Activity mActivity, String mTag) {
        super(mActivity, mTag);
        this.mView = mView;
    }

    //加载地区列表
    public void load() {
        Map<String, Object> mParams = new ParamsBuilder()
                .putDataParams("city_version", SharedPreferenceUtils
                        .getString("area_verison_key"))
                .create();
        mApi.setIsProp(false);
        mApi.setmFailPromp(false);
        mApi.setURL("public/region-list");
        mApi.accessNetWork(mParams, this);
    }

    protected IModel<AreaModel> mIModel;

    public IModel<AreaModel> getIModel() {
        return mIModel;
    }

    @Override
    public void onResponseFinished(int type, JSONObject joMessage) {
        switch (type) {
            case SUCCESS:
                mIModel = new BaseModel<>(new AreaModel());
                mIModel = mIModel.parseObject(joMessage);
                if (mIModel != null) {
                    JSONObject jsonObject = joMessage.optJSONObject("data");
                    // If "data" is not an object, the model stays as parseObject left it, and the
                    // success callback below still runs.
                    if (jsonObject != null) {
                        mIModel.getData().list = JSON.parseArray(jsonObject.optString("list"), ProvinceBean.class);
                        mIModel.getData().city_version = jsonObject.optString("city_version");
                        // The version is saved only when the list has at least one province. A
                        // response with an empty or missing list keeps the old stored version, so
                        // the next load() sends that version again.
                        if(mIModel.getData().list != null && !mIModel.getData().list.isEmpty())
                            SharedPreferenceUtils.saveString("area_verison_key", mIModel.getData().city_version);
                    }
                }
                if (isLive()) {
                    mView.getCitySuccessUpdateUI();
                }
                break;
            // Only FAIL and ERROR notify the view of a failure; any other type ends with no
            // callback.
            case FAIL:
            case ERROR:
                //出错提示框
                if (isLive()) {
                    mView.getCityDetailFailUpdateUI();
                }
                break;
        }
    }
}
