/*
 * Argument-free callbacks signalling that a staff list load succeeded or failed.
 */
package com.quavavia.shopmanager.activity.staff.IView;

public interface IStaffListView {

	public void loadStaffListSuccessUpdateUI();

	public void loadStaffListFailUpdateUI();
}
