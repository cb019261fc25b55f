/*
 * Outcome hooks for the ratio report load; neither method receives the loaded values.
 */
package com.quavavia.shopmanager.activity.report.IView;

public interface IReportRatioView {
	public void loadReportRatioSuccessUpdateUI();

	public void loadReportRatioFailUpdateUI();
}
