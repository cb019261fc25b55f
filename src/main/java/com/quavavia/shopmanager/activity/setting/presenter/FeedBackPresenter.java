/*
 * Sends the user's feedback text to the server and reports the outcome to an IFeedBackView. commit
 * posts the request with this presenter as the callback. onResponseFinished later parses the reply
 * into iModel and calls the view's success or failure method.
 */
package com.quavavia.shopmanager.activity.setting.presenter;

import android.app.Activity;

import com.quavavia.shopmanager.activity.base.presenter.BasePresenter;
import com.quavavia.shopmanager.activity.setting.IView.IFeedBackView;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.model.BaseModel;
import com.quavavia.shopmanager.model.IModel;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import org.json.JSONObject;

/**
 * 提交意见反馈
 */

public class FeedBackPresenter extends BasePresenter {

    private IFeedBackView mFeedBackView;//意见反馈

    public IModel iModel;

    public FeedBackPresenter(IFeedBackView feedBackView, Activity activity, String tag) {
        super(activity, tag);
        mFeedBackView = feedBackView;
    }

    /**
     * 提交意见反馈
     *
     * @param feed
     */
    public void commit(String feed) {
        // Besides the text, each request carries the running app version and a fixed os_type of 1.
        ParamsBuilder params = new ParamsBuilder()
                .putDataParams("feedback", feed)
                .putDataParams("app_version", AppApplication.getInstance().getAppVersion())
                .putDataParams("os_type", 1);
        mApi.setURL("common/feedback");
        mApi.accessNetWork(params.create(), this);
    }

    @Override
    public void onResponseFinished(int what, JSONObject jo) {
        if (what == SUCCESS) {//成功
            iModel = new BaseModel();
            iModel = iModel.parseObject(jo);
            // The view is only touched while isLive() holds; otherwise the reply is parsed but
            // nothing is shown.
            if (isLive()) {
                mFeedBackView.commitFeedBackSuccessUpdateUI();
            }
        } else {//失败
            if (isLive()) {
                mFeedBackView.commitFeedBackFailUpdateUI();
            }
        }
    }
}
