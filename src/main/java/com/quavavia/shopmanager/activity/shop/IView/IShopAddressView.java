/*
 * Success and failure callbacks for a shop address request, each given a JSONObject.
 */
package com.quavavia.shopmanager.activity.shop.IView;

import org.json.JSONObject;

public interface IShopAddressView {

    void shopAddressSuccessUpdateUI(JSONObject data);

    void shopAddressFailUpdateUI(JSONObject data);

}
