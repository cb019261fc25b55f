/*
 * Declares the success and failure callbacks, with no arguments, for loading online-generation
 * goods.
 */
package com.quavavia.shopmanager.activity.bills.IView;

public interface IOnlineGenerationGoodsView {
    void loadOnlineGenerationGoodsSuccessUpdateUI();

    void loadOnlineGenerationGoodsFailUpdateUI();
}
