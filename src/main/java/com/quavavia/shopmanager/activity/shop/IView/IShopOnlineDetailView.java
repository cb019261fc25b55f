/*
 * Success and failure callbacks for loading a shop's online detail.
 */
package com.quavavia.shopmanager.activity.shop.IView;

public interface IShopOnlineDetailView {

    void loadShopOnlineDetailSuccessUpdateUI();

    void loadShopOnlineDetailFailUpdateUI();

}
