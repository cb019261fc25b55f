/*
 * Declares paired no-argument callbacks reporting whether resetting sales prices succeeded or
 * failed.
 */
package com.quavavia.shopmanager.activity.bills.IView;

public interface IResetSalesPriceView {
    void resetSalesPriceSuccessUpdateUI();

    void resetSalesPriceFailUpdateUI();
}
