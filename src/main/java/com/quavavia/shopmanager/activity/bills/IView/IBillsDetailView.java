/*
 * Declares the success and failure callbacks, neither carrying data, for loading bill details.
 */
package com.quavavia.shopmanager.activity.bills.IView;

public interface IBillsDetailView {
    void loadBillsDetailSuccessUpdateUI();

    void loadBillsDetailFailUpdateUI();
}
