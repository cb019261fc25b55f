/*
 * Declares paired no-argument callbacks reporting whether checking goods succeeded or failed.
 */
package com.quavavia.shopmanager.activity.bills.IView;

public interface ICheckGoodsView {
    void checkGoodsSuccessUpdateUI();

    void checkGoodsFailUpdateUI();
}
