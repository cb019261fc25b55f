/*
 * Success and failure callbacks for modifying a shop's online settings, each given a JSONObject.
 */
package com.quavavia.shopmanager.activity.shop.IView;

import org.json.JSONObject;

public interface IShopOnLineModifyView {

    void shopOnlineModifySuccessUpdateUI(JSONObject data);

    void shopOnlineMModifyFailUpdateUI(JSONObject data);

}
