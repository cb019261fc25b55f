/*
 * Callbacks that report whether an inventory goods increment succeeded or failed.
 */
package com.quavavia.shopmanager.activity.inventory.IView;

public interface IIventoryGoodsIncrementView {

    void inventoryGoodsIncrementSuccessUpdateUI();

    void inventoryGoodsIncrementFailUpdateUI();
}
