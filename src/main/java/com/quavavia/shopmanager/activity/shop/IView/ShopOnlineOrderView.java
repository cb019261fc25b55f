/*
 * Callbacks for loading a shop's online orders; only the success callback receives a JSONObject.
 */
package com.quavavia.shopmanager.activity.shop.IView;

import org.json.JSONObject;

public interface ShopOnlineOrderView {

    void loadShopOnlineOrderSuccessUpdateUI(JSONObject data);

    void loadShopOnlineOrderFailUpdateUI();

}
