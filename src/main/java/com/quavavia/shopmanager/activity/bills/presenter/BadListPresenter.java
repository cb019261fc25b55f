package com.quavavia.shopmanager.activity.bills.presenter;

import android.app.Activity;

import com.quavavia.shopmanager.activity.bills.IView.IBillsListView;
import com.quavavia.shopmanager.utils.ParamsBuilder;

/**
 * 报损单 列表
 */
public class BadListPresenter extends BaseBillsListPresenter {
    public BadListPresenter(IBillsListView view, Activity activity, String tag) {
        super(view, activity, tag);
    }

    /**
     * A target id of 0 sends user_id as null; any other id is sent as is.
     */
    @Override
    protected void setParams(ParamsBuilder params) {
        // 创建者的 id 流程的 下一个处理人
        params.putDataParams("user_id", mTargetId == 0 ? null : mTargetId);
    }

    @Override
    protected void setURI() {
        // Damage order list endpoint.
        mApi.setURL("damage/order-list");
    }
}
