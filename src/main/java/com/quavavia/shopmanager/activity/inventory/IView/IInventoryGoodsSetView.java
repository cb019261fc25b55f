/*
 * Callbacks that report whether an inventory goods setting succeeded or failed.
 */
package com.quavavia.shopmanager.activity.inventory.IView;

public interface IInventoryGoodsSetView {

    void inventoryGoodsSetSuccessUpdateUI();

    void inventoryGoodsSetFailUpdateUI();
}
