/*
 * Receives the checkout reply, as JSON, from the settlement presenter.
 */
package com.quavavia.shopmanager.activity.pos.IView;

import org.json.JSONObject;

//结账界面
public interface ICashSettlementView {
	void cashSuccess(JSONObject json);
	void cashFailed(JSONObject json);
}
