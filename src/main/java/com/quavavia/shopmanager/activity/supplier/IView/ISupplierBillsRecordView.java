/*
 * Callback pair through which a presenter reports whether supplier transaction records loaded.
 */
package com.quavavia.shopmanager.activity.supplier.IView;

/**
 * 供应商-交易记录
 */

public interface ISupplierBillsRecordView {
    void loadSupplierBillsRecordSuccessUpdateUI();

    void loadSupplierBillsRecordFailUpdateUI();
}
