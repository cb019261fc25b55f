/*
 * Declares paired no-argument callbacks reporting whether deleting generation goods succeeded or
 * failed.
 */
package com.quavavia.shopmanager.activity.bills.IView;

public interface IGenerationGoodsDeleteView {
    void deleteGenerationGoodsSuccessUpdateUI();

    void deleteGenerationGoodsFailUpdateUI();
}
