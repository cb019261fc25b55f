/*
 * Success and failure callbacks for loading shop counts, each given a JSONObject.
 */
package com.quavavia.shopmanager.activity.shop.IView;

import org.json.JSONObject;

/**
 * Title: 门店相关的View接口<p>
 */

public interface IShopCountView {

    void loadShopCountSuccessUpdateUI(JSONObject data);

    void loadShopCountFailUpdateUI(JSONObject data);

}
