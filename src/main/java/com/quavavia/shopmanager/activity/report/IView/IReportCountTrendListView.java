/*
 * Callbacks telling a view that the count-trend list load succeeded or failed, without carrying
 * data.
 */
package com.quavavia.shopmanager.activity.report.IView;

public interface IReportCountTrendListView {
	public void loadReportCountTrendListSuccessUpdateUI();

	public void loadReportCountTrendListFailUpdateUI();
}
