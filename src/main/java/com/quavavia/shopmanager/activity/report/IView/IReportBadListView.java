/*
 * Two no-argument callbacks signal whether the report bad list loaded; neither carries data.
 */
package com.quavavia.shopmanager.activity.report.IView;

public interface IReportBadListView {
	public void loadReportBadListSuccessUpdateUI();

	public void loadReportBadListFailUpdateUI();
}
