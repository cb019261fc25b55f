/*
 * Lets an inventory-list screen react to a load finishing well or badly; no data passes.
 */
package com.quavavia.shopmanager.activity.report.IView;

public interface IReportInventoryListView {
	public void loadReportInventoryListSuccessUpdateUI();

	public void loadReportInventoryListFailUpdateUI();
}
