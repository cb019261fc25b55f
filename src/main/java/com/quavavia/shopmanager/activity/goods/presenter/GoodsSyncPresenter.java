/*
 * Sends one goods sync request and passes the server's message to the view. synGoods builds the
 * request map, sets the shared API helper's flags and starts the call with this presenter as
 * listener. The reply arrives in onResponseFinished, which forwards the "message" text to the
 * success or failure callback while the view is live.
 */
package com.quavavia.shopmanager.activity.goods.presenter;

import android.app.Activity;

import com.common.lib.utils.StringUtils;
import com.quavavia.shopmanager.activity.base.presenter.BasePresenter;
import com.quavavia.shopmanager.activity.goods.IView.IGoodsSynView;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import java.util.Map;

import org.json.JSONObject;

/**
 * 同步商品
 *
 */
public class GoodsSyncPresenter extends BasePresenter {
    private IGoodsSynView mView;

    public GoodsSyncPresenter(IGoodsSynView view, Activity mActivity, String mTag) {
        super(mActivity, mTag);
        mView = view;
    }

    /**
     * @param goods_id   商品的系统ID
     * @param synopsis   同步门店
     * @param isProgress 是否显示流程框
     */
    public void synGoods(String goods_id, String synopsis, boolean isProgress) {
        ParamsBuilder builder = new ParamsBuilder();
        // goods_id is left out of the request when it is empty, while sync_shops is always added.
        if (!StringUtils.isEmpty(goods_id)) {
            builder.putDataParams("goods_id", goods_id);
        }
        Map<String, Object> map = builder.putDataParams("sync_shops", synopsis).create();
        // The same flag turns on both the progress dialog and the automatic failure prompt.
        mApi.setIsProp(isProgress);
        mApi.setmFailPromp(isProgress);
        mApi.setURL("goods/sync-goods");
        mApi.accessNetWork(map, this);
    }

    @Override
    public void onResponseFinished(int taskid, JSONObject result) {
        // The message is read before branching so both outcomes get it; optString gives an empty
        // string when the key is missing.
        String msg = result.optString("message");
        if (taskid == SUCCESS) {
            if (isLive())
                mView.synSuccessUpdateUI(msg);
        } else if (taskid == FAIL || taskid == ERROR) {
            if (isLive())
                mView.synFailUpdateUI(msg);
        }
    }
}
