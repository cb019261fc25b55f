/*
 * Fetches the role authorization list from "common/auth-list" and keeps the parsed result for the
 * view to read. load() sends an empty request with this presenter as the callback target.
 * onResponseFinished fills mIModel on SUCCESS and then calls loadAuthSuccessUpdateUI, after which
 * the view can read the list back through getIModel().
 */
package com.quavavia.shopmanager.activity.main.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.quavavia.shopmanager.activity.base.presenter.BasePresenter;
import com.quavavia.shopmanager.activity.main.IView.IAuthView;
import com.quavavia.shopmanager.bean.RoleAuth;
import com.quavavia.shopmanager.model.BaseModel;
import com.quavavia.shopmanager.model.IModel;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class AuthPresenter extends BasePresenter {

    protected IAuthView mView;

    public AuthPresenter(IAuthView mView, Activity mActivity, String mTag) {
        super(mActivity, mTag);
        this.mView = mView;
    }

    //加载功能列表列表
    public void load() {
        Map<String, Object> mParams = new ParamsBuilder().create();
        mApi.setIsProp(false);
        mApi.setmFailPromp(false);
        mApi.setURL("common/auth-list");
        mApi.accessNetWork(mParams, this);
    }

    /**
     * Null until the first SUCCESS response; a later failed response leaves the previous value in
     * place.
     */
    protected IModel<List<RoleAuth>> mIModel;

    public IModel<List<RoleAuth>> getIModel() {
        return mIModel;
    }

    @Override
    public void onResponseFinished(int type, JSONObject joMessage) {
        switch (type) {
            case SUCCESS:
                mIModel = new BaseModel<>(new ArrayList<RoleAuth>());
                mIModel = mIModel.parseObject(joMessage);
                if (mIModel.getData() != null) {
                    // The list is parsed again from the raw "data" string with fastjson so that
                    // each element is a RoleAuth.
                    mIModel.setData(JSON.parseArray(joMessage.optString("data"), RoleAuth.class));
                }
                if (isLive()) {
                    mView.loadAuthSuccessUpdateUI();
                }
                break;
            // Any type other than SUCCESS is reported to the view as a failure.
            default:
                //出错提示框
                if (isLive()) {
                    mView.loadAuthFailUpdateUI();
                }
                break;
        }
    }
}
