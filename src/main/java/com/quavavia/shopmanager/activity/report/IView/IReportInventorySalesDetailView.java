/*
 * Pair of argument-free hooks reporting the outcome of the inventory sales load.
 */
package com.quavavia.shopmanager.activity.report.IView;

public interface IReportInventorySalesDetailView {
	public void loadReportInventorySalesSuccessUpdateUI();

	public void loadReportInventorySalesFailUpdateUI();
}
