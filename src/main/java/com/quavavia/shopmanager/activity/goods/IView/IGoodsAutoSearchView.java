/*
 * Callbacks GoodsAutoSearchPresenter invokes after its keyword search succeeds or fails.
 */
package com.quavavia.shopmanager.activity.goods.IView;

public interface IGoodsAutoSearchView {
    void loadAutoGoodsSuccessUpdateUI();

    void loadAutoGoodsFailUpdateUI();
}
