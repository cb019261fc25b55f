/*
 * Callbacks that receive the reply JSON when an on-duty info load succeeds or fails.
 */
package com.quavavia.shopmanager.activity.staff.IView;

import org.json.JSONObject;

public interface IOnDutyInfoView {
	public void loadDutySuccessUpdateUI(JSONObject jsonObject);

	public void loadDutytFailUpdateUI(JSONObject jsonObject);
}
