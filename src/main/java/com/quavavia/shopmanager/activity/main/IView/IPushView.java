/*
 * Callbacks telling a view whether loading pushed order details failed or succeeded, with the JSON
 * result.
 */
package com.quavavia.shopmanager.activity.main.IView;

import org.json.JSONObject;

public interface IPushView {
    /**
     * 获取订单详情失败，
     */
    void loadPushFailed();

    /**
     * 获取订单详情成功
     *
     * @param object
     */
    void loadPushSuccess(JSONObject object);
}
