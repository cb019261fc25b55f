/*
 * Statistic index load outcome, signalled through two methods that take no arguments.
 */
package com.quavavia.shopmanager.activity.report.IView;

public interface IStatisticIndexView {
	public void loadStatisticIndexSuccessUpdateUI();

	public void loadStatisticIndexFailUpdateUI();
}
