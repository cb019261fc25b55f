/*
 * Success and failure callbacks for loading an order's detail.
 */
package com.quavavia.shopmanager.activity.shop.IView;

public interface IOrderDetailView {

    void loadOrderDetailSuccessUpdateUI();

    void loadOrderDetailFailUpdateUI();
}
