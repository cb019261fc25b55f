/*
 * Callbacks for the sales order load's success or failure, each taking no arguments.
 */
package com.quavavia.shopmanager.activity.report.IView;

public interface ISalesOrderView {
	public void loadSalesOrderSuccessUpdateUI();

	public void loadSalesOrderFailUpdateUI();
}
