/*
 * Sales sort load outcome, reported through two parameterless callbacks.
 */
package com.quavavia.shopmanager.activity.report.IView;

public interface ISalesSortView {
	public void loadSalesSortSuccessUpdateUI();

	public void loadSalesSortFailUpdateUI();
}
