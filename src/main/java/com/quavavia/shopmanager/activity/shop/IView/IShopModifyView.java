/*
 * Success and failure callbacks for modifying a shop.
 */
package com.quavavia.shopmanager.activity.shop.IView;

/**
 * Title: 编辑店铺<p>
 */

public interface IShopModifyView {

    void shopModifySuccessUpdateUI();

    void shopModifyFailUpdateUI();

}
