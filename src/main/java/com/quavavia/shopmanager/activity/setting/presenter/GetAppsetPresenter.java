/*
 * Requests the app settings from the server and hands the parsed AppSetConfig to an
 * IGetAppsetView. load sends an empty parameter map. onResponseFinished stores the parsed model
 * and then tells the view, which reads the model back through getIModel.
 */
package com.quavavia.shopmanager.activity.setting.presenter;

import android.app.Activity;

import com.quavavia.shopmanager.activity.base.presenter.BasePresenter;
import com.quavavia.shopmanager.activity.setting.IView.IGetAppsetView;
import com.quavavia.shopmanager.bean.AppSetConfig;
import com.quavavia.shopmanager.model.BaseModel;
import com.quavavia.shopmanager.model.IModel;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import java.util.Map;

import org.json.JSONObject;

/**
 * 获取配置信息
 */

public class GetAppsetPresenter extends BasePresenter {
    protected IModel<AppSetConfig> mIModel;
    protected IGetAppsetView mView;

    public GetAppsetPresenter(IGetAppsetView iView, Activity activity, String tag) {
        super(activity, tag);
        mView = iView;
    }

    /**
     * 加载
     */
    public void load() {
        Map<String, Object> params = new ParamsBuilder()
                .create();
        mApi.setIsProp(false);
        mApi.setmFailPromp(false);
        mApi.setURL("common/appset");
        mApi.accessNetWork(params, this);
    }

    /**
     * Returns null until the first successful reply has been parsed, and keeps the last parsed
     * model after that, since a failure does not touch it.
     */
    public IModel<AppSetConfig> getIModel() {
        return mIModel;
    }

    @Override
    public void onResponseFinished(int what, JSONObject jo) {
        if (what == SUCCESS) {
            // A fresh model is built for each success, and parseObject's return value then
            // replaces it in the field.
            mIModel = new BaseModel<>(new AppSetConfig());
            mIModel = mIModel.parseObject(jo);
            if (isLive()) {
                mView.loadGetAppsetSuccessUpdateUI();
            }
        } else if (what == FAIL || what == ERROR) {//解析失败或网络错误
            if (isLive()) {
                mView.loadGetAppsetFailUpdateUI();
            }
        }

    }
}
