/*
 * Success and failure callbacks for loading an online order's goods.
 */
package com.quavavia.shopmanager.activity.shop.IView;

public interface IOnlineOrderGoodsView {
    void loadOnlineOrderGoodsSuccessUpdateUI();

    void loadOnlineOrderGoodsFailUpdateUI();
}
