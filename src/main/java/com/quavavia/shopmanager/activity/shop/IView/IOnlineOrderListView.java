/*
 * Success and failure callbacks for loading online order lists, implemented by the order list
 * fragments.
 */
package com.quavavia.shopmanager.activity.shop.IView;

/**
 * Title: 门店相关的View接口<p>
 */

public interface IOnlineOrderListView {

    void loadOrdersSuccessUpdateUI();

    void loadOrdersFailUpdateUI();

}
