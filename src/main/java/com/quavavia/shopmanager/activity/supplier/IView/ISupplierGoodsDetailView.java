/*
 * Callback pair telling the view whether a supplier's goods detail loaded or failed.
 */
package com.quavavia.shopmanager.activity.supplier.IView;

/**
 * 供应商-商品
 */

public interface ISupplierGoodsDetailView {
    void loadSupplierGoodsDetailSuccessUpdateUI();

    void loadSupplierGoodsDetailFailUpdateUI();
}
