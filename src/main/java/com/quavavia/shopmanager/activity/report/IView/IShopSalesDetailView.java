/*
 * Shop sales detail load callbacks: one for success, one for failure, neither with data.
 */
package com.quavavia.shopmanager.activity.report.IView;

public interface IShopSalesDetailView {

	public void loadShopSalesDetailSuccessUpdateUI();

	public void loadShopSalesDetailFailUpdateUI();
}
