/*
 * Callbacks a presenter calls after a staff-modify request succeeds or fails.
 */
package com.quavavia.shopmanager.activity.staff.IView;

import org.json.JSONObject;

public interface IModifyStaffView {
	public void modifySuccessUpdateUI();

	public void modifyFailUpdateUI(JSONObject jsonObject);
}
