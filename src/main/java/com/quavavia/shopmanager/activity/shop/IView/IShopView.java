/*
 * Success and failure callbacks for loading a shop list.
 */
package com.quavavia.shopmanager.activity.shop.IView;

/**
 * Title: 门店相关的View接口<p>
 */

public interface IShopView {

    void loadShopListSuccessUpdateUI();

    void loadShopListFailUpdateUI();

}
