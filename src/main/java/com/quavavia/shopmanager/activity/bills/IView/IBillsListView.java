/*
 * Declares paired no-argument callbacks that report whether loading the bills list succeeded or
 * failed.
 */
package com.quavavia.shopmanager.activity.bills.IView;

public interface IBillsListView {
    void loadBillsListSuccessUpdateUI();

    void loadBillsListFailUpdateUI();
}
