/*
 * Callback pair for a save presenter; SupplierSaveActivity implements it and closes on success.
 */
package com.quavavia.shopmanager.activity.supplier.IView;

/**
 * 新建供应商
 */

public interface ISupplierSaveView {
    void supplierSaveSuccessUpdateUI();

    void supplierSaveFailUpdateUI();
}
