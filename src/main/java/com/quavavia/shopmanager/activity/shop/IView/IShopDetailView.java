/*
 * Success and failure callbacks for loading a shop's detail.
 */
package com.quavavia.shopmanager.activity.shop.IView;

/**
 * Title: 门店相关的View接口<p>
 */

public interface IShopDetailView {

    void loadShopDetailSuccessUpdateUI();

    void loadShopDetailFailUpdateUI();

}
