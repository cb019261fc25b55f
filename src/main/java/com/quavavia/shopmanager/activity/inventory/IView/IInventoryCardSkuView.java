/*
 * Callbacks that report whether loading SKUs for an inventory card succeeded or failed.
 */
package com.quavavia.shopmanager.activity.inventory.IView;

public interface IInventoryCardSkuView {

    void loadIventoryCardSKUSuccessUpdateUI();

    void loadIventoryCardSKUFailUpdateUI();
}
