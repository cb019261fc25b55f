/*
 * Declares the success and failure callbacks, with no arguments, for loading a bill's goods list.
 */
package com.quavavia.shopmanager.activity.bills.IView;

public interface IBillsGoodsListView {
    void loadBillsGoodsListSuccessUpdateUI();

    void loadBillsGoodsListFailUpdateUI();
}
