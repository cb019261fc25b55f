/*
 * Reports the supplier goods load result through a success hook and a failure hook.
 */
package com.quavavia.shopmanager.activity.report.IView;

public interface ISupplierGoodsView {
	/**
	 * 商品采购排行
	 */
	public void loadSupplierGoodsSuccessUpdateUI();

	public void loadSupplierGoodsFailUpdateUI();

}
