/*
 * Argument-free callbacks signalling that a role list load succeeded or failed.
 */
package com.quavavia.shopmanager.activity.staff.IView;

public interface IRolesView {
	public void loadRoleListSuccessUpdateUI();

	public void loadRoleListFailUpdateUI();
}
