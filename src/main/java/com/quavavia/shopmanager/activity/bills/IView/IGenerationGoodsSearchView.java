/*
 * Declares paired no-argument callbacks reporting whether a generation goods search succeeded or
 * failed.
 */
package com.quavavia.shopmanager.activity.bills.IView;

public interface IGenerationGoodsSearchView {
    void loadGenerationGoodsSearchSuccessUpdateUI();

    void loadGenerationGoodsSearchFailUpdateUI();
}
