/*
 * Callbacks for a submitted purchase order; each hands the view the raw response JSON.
 */
package com.quavavia.shopmanager.activity.purchase.IView;

import org.json.JSONObject;

/**
 * @Description: 提交采购订单的回调
 */
public interface ISubmitOrderView {
    void submitOrderSuccessUpdateUI(JSONObject json);

    void submitOrderFailUpdateUI(JSONObject json);
}
