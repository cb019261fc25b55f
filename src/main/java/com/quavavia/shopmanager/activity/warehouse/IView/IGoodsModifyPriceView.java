/*
 * Callbacks that receive the raw JSON response after a sale-price change fails or succeeds.
 */
package com.quavavia.shopmanager.activity.warehouse.IView;

import org.json.JSONObject;

public interface IGoodsModifyPriceView {

	void modifyGoodsFailUpdateUI(JSONObject json);

	void modifySuccessUpdateUI(JSONObject json);

}
