/*
 * Success and failure callbacks for switching the current shop.
 */
package com.quavavia.shopmanager.activity.shop.IView;

/**
 * Title: 店铺切换相关的View接口<p>
 */

public interface ISwitchShopView {

    void switchShopSuccessUpdateUI();

    void switchShopFailUpdateUI();

}
