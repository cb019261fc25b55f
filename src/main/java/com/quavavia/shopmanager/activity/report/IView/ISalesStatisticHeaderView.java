/*
 * Two parameterless callbacks reporting whether the sales statistic header loaded.
 */
package com.quavavia.shopmanager.activity.report.IView;

public interface ISalesStatisticHeaderView {
	public void loadSalesStatisticHeaderSuccessUpdateUI();

	public void loadSalesStatisticHeaderFailUpdateUI();

}
