/*
 * Success and failure callbacks for loading an online order's detail.
 */
package com.quavavia.shopmanager.activity.shop.IView;

public interface IOnlineOrderDetailView {

    void loadOnlineOrderDetailSuccessUpdateUI();

    void loadOnlineOrderDetailFailUpdateUI();
}
