/*
 * Loads the app's version history and hands it to an IUpdateHistoryView. load sends an empty
 * request. onResponseFinished parses the reply envelope with fastjson, fills the list from the
 * data object and stores the result in mIModel for getIModel. It then notifies the view.
 */
package com.quavavia.shopmanager.activity.setting.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.quavavia.shopmanager.activity.base.presenter.BasePresenter;
import com.quavavia.shopmanager.activity.setting.IView.IUpdateHistoryView;
import com.quavavia.shopmanager.bean.UpdateHistory;
import com.quavavia.shopmanager.model.BaseModel;
import com.quavavia.shopmanager.model.IModel;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class UpdateHistoryPresenter extends BasePresenter {

    protected IModel<List<UpdateHistory>> mIModel;

    protected IUpdateHistoryView mView;

    public UpdateHistoryPresenter(IUpdateHistoryView iView, Activity activity, String tag) {
        super(activity, tag);
        mView = iView;
    }

    /**
     * 加载版本历史记录
     */
    public void load() {
        Map<String, Object> params = new ParamsBuilder()
                .create();
        mApi.setURL("basic/version-history");
        mApi.accessNetWork(params, this);
    }

    public IModel<List<UpdateHistory>> getIModel() {
        return mIModel;
    }

    @Override
    public void onResponseFinished(int what, JSONObject jo) {
        if (what == SUCCESS) {
            mIModel = new BaseModel<>(new ArrayList<>());
            // The model built above is replaced at once: the whole reply is parsed here as a plain
            // BaseModel, and the list is set separately below.
            mIModel = JSON.parseObject(jo.toString(), BaseModel.class);
            if (mIModel != null) {
                // Only a reply shaped like {"data":{"list":[...]}} yields entries, and the list
                // string is parsed into UpdateHistory objects. Without a data object, the model
                // keeps whatever fastjson produced.
                JSONObject data = jo.optJSONObject("data");
                if (data != null) {
                    mIModel.setData(JSON.parseArray(data.optString("list"), UpdateHistory.class));
                }
            }
            // The success callback fires even when parsing gave null, so the view must cope with a
            // null model.
            if (isLive()) {
                mView.loadUpdateHistorySuccessUpdateUI();
            }
        } else if (what == FAIL || what == ERROR) {
            if (isLive()) {
                mView.loadUpdateHistoryFailUpdateUI();
            }
        }

    }
}
