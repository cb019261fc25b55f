/*
 * Callbacks for sending a message's outcome, each given a JSON object.
 */
package com.quavavia.shopmanager.activity.member.IView;

import org.json.JSONObject;

public interface IPMessagView {
	void sendPMessageSuccessUpdateUI(JSONObject id);
	void sendPMessageFailUpdateUI(JSONObject id);
}
