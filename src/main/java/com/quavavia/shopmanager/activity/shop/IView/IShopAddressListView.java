/*
 * Success and failure callbacks for loading a shop address list, each given a JSONObject.
 */
package com.quavavia.shopmanager.activity.shop.IView;

import org.json.JSONObject;

/**
 * 总部和单店地址 View接口
 */

public interface IShopAddressListView {

    void loadSAddressListSuccessUpdateUI(JSONObject data);

    void loadSAddressListFailUpdateUI(JSONObject data);
}
