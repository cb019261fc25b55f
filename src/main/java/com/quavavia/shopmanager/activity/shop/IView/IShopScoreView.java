/*
 * Callbacks for loading a shop score; only the success callback receives a JSONObject.
 */
package com.quavavia.shopmanager.activity.shop.IView;

import org.json.JSONObject;

public interface IShopScoreView {

    void loadScoreSuccessUpdateUI(JSONObject data);

    void loadScoreFailUpdateUI();

}
