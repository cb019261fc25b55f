/*
 * Success and failure callbacks for switching Weixin pay, each given a JSONObject.
 */
package com.quavavia.shopmanager.activity.shop.IView;

import org.json.JSONObject;

public interface ISwitchWeixinPayView {

    void switchWeixinSuccessUpdateUI(JSONObject object);

    void switchWeixinFailUpdateUI(JSONObject object);

}
