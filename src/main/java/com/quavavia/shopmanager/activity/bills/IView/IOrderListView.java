/*
 * Declares the success and failure callbacks, with no arguments, for loading the order list.
 */
package com.quavavia.shopmanager.activity.bills.IView;

public interface IOrderListView {
    void loadOrderListSuccessUpdateUI();

    void loadOrderListFailUpdateUI();
}
