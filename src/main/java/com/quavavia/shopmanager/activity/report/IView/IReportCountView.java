/*
 * Success and failure hooks for the report count load; callers get no payload through them.
 */
package com.quavavia.shopmanager.activity.report.IView;

public interface IReportCountView {
	public void loadReportCountSuccessUpdateUI();

	public void loadReportCountFailUpdateUI();
}
