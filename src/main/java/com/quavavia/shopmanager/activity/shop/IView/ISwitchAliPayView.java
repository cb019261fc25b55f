/*
 * Success and failure callbacks for switching Alipay, each given a JSONObject.
 */
package com.quavavia.shopmanager.activity.shop.IView;

import org.json.JSONObject;

public interface ISwitchAliPayView {

    void switchAlipaySuccessUpdateUI(JSONObject object);

    void switchAlipayFailUpdateUI(JSONObject object);

}
