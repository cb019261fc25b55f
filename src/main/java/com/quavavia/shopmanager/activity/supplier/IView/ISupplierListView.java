/*
 * Callback pair telling the view whether the supplier list loaded or failed.
 */
package com.quavavia.shopmanager.activity.supplier.IView;

/**
 * 供应商管理
 */

public interface ISupplierListView {
    void loadSupplierListSuccessUpdateUI();

    void loadSupplierListFailUpdateUI();
}
