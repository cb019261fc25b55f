/*
 * Argument-free callbacks signalling that a shift record detail load succeeded or failed.
 */
package com.quavavia.shopmanager.activity.staff.IView;

public interface IShiftRecordDetailView {
	public void loadRecordDetailSuccessUpdateUI();

	public void loadRecordDetailFailUpdateUI();
}
