/*
 * Argument-free callbacks signalling that a shift record list load succeeded or failed.
 */
package com.quavavia.shopmanager.activity.staff.IView;

public interface IShifitListView {
	public void loadShiftRecordListSuccessUpdateUI();

	public void loadShiftRecordListFailUpdateUI();
}
