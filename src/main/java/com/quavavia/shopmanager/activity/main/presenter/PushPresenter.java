/*
 * Requests the push payload from "common/get-push-payload" with an empty request and passes the
 * raw response JSON to IPushView. SUCCESS goes to loadPushSuccess, and FAIL and ERROR go to
 * loadPushFailed. The view is called only while isLive() is true.
 */
package com.quavavia.shopmanager.activity.main.presenter;

import android.app.Activity;

import com.quavavia.shopmanager.activity.base.presenter.BasePresenter;
import com.quavavia.shopmanager.activity.main.IView.IPushView;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import java.util.Map;

import org.json.JSONObject;

public class PushPresenter extends BasePresenter {

    private IPushView mView;

    public PushPresenter(Activity mActivity, IPushView mView, String mTag) {
        super(mActivity, mTag);
        this.mView = mView;
    }

    public void loadPush() {
        Map<String, Object> mParams = new ParamsBuilder().create();
        mApi.setIsProp(false);
        mApi.setmFailPromp(false);
        mApi.setURL("common/get-push-payload");
        mApi.accessNetWork(mParams, this);
    }

    @Override
    protected void onResponseFinished(int type, JSONObject joMessage) {
        switch (type) {
            case SUCCESS:
                if (isLive()) {
                    mView.loadPushSuccess(joMessage);
                }
                break;
            // Any other type leaves the switch without a callback.
            case FAIL:
            case ERROR:
                if (isLive()) {
                    mView.loadPushFailed();
                }
                break;
        }
    }

}
