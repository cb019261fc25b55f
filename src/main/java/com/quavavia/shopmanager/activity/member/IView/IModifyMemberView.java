/*
 * Callbacks for a member edit's outcome, each given a JSON object.
 */
package com.quavavia.shopmanager.activity.member.IView;

import org.json.JSONObject;

public interface IModifyMemberView {
	void modifySuccessUpdateUI(JSONObject object);
	void modifyFailUpdateUI(JSONObject id);
}
