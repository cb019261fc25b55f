/*
 * Callback pair telling the view whether a supplier's details loaded or failed.
 */
package com.quavavia.shopmanager.activity.supplier.IView;

/**
 * 供应商详情
 */

public interface ISupplierDetailView {
    void loadSupplierDetailSuccessUpdateUI();

    void loadSupplierDetailFailUpdateUI();
}
