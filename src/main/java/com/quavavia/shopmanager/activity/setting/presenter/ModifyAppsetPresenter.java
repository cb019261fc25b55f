/*
 * Sends changed app settings to the server and reports the outcome to an IModifyAppsetView. modify
 * builds the request from whichever values it is given. onResponseFinished parses the reply into
 * mIModel, which is readable through getIModel, before calling the view.
 */
package com.quavavia.shopmanager.activity.setting.presenter;

import android.app.Activity;

import com.quavavia.shopmanager.activity.base.presenter.BasePresenter;
import com.quavavia.shopmanager.activity.setting.IView.IModifyAppsetView;
import com.quavavia.shopmanager.model.BaseModel;
import com.quavavia.shopmanager.model.IModel;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import java.util.Map;

import org.json.JSONObject;

/**
 * 更新配置信息
 */

public class ModifyAppsetPresenter extends BasePresenter {

    protected IModel mIModel;

    protected IModifyAppsetView mView;

    public ModifyAppsetPresenter(IModifyAppsetView iView, Activity activity, String tag) {
        super(activity, tag);
        mView = iView;
    }

    /**
     * 修改配置信息
     *
     * @param allow_multi_device
     * @param sound_name
     */
    public void modify(Boolean allow_multi_device, String sound_name) {
        // The Boolean is sent as a number: true becomes 1 and false becomes 0. A null stays null
        // rather than becoming 0, so a caller can leave this setting out and change only the
        // sound.
        Integer alloswDevices = null;
        if (allow_multi_device != null) {
            alloswDevices = allow_multi_device ? 1 : 0;
        }
        Map<String, Object> params = new ParamsBuilder()
                .putDataParams("allow_multi_device", alloswDevices)
                .putDataParams("sound_name", sound_name)
                .create();
        mApi.setURL("common/modify-appset");
        mApi.accessNetWork(params, this);
    }

    /**
     * Null until the first successful reply; a later failure leaves the previous model in place.
     */
    public IModel getIModel() {
        return mIModel;
    }

    @Override
    public void onResponseFinished(int what, JSONObject jo) {
        if (what == SUCCESS) {
            mIModel = new BaseModel();
            mIModel = mIModel.parseObject(jo);
            if (isLive()) {
                mView.loadModifyAppsetSuccessUpdateUI();
            }
        } else if (what == FAIL || what == ERROR) {//解析失败或网络错误
            if (isLive()) {
                mView.loadModifyAppsetFailUpdateUI();
            }
        }

    }
}
