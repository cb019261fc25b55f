/*
 * Callback pair telling the view whether a supplier deletion succeeded or failed.
 */
package com.quavavia.shopmanager.activity.supplier.IView;

/**
 * 删除供应商IView
 */

public interface ISupplierDeleteView {
    void deleteSupplierSuccessUpdateUI();

    void deleteSupplierFailUpdateUI();
}
