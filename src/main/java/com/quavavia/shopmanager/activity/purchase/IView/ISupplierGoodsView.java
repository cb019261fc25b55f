/*
 * Callbacks for supplier goods loading, with separate success and failure hooks for manual and
 * automatic loads.
 */
package com.quavavia.shopmanager.activity.purchase.IView;

/**
 * @Description: 供货商商品的回调
 */
public interface ISupplierGoodsView {
    public void loadGoodsListSuccessUpdateUI();

    public void loadGoodsListFailUpdateUI();

    public void loadAutoGoodsListSuccessUpdateUI();

    public void loadAutoGoodsFailUpdateUI();
}
