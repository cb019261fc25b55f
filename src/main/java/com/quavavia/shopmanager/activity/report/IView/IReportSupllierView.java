/*
 * Argument-free callbacks reporting whether the supplier data load succeeded or failed.
 */
package com.quavavia.shopmanager.activity.report.IView;

public interface IReportSupllierView {
	public void loadSupplierSuccessUpdateUI();

	public void loadSupplierFailUpdateUI();
}
