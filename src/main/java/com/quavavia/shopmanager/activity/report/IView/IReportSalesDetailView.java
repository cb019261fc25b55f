/*
 * Success and failure hooks for the sales detail load, both without parameters.
 */
package com.quavavia.shopmanager.activity.report.IView;

public interface IReportSalesDetailView {
	public void loadReportSalesDetailSuccessUpdateUI();

	public void loadReportSalesDetailFailUpdateUI();
}
