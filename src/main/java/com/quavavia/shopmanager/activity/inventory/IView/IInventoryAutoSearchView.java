/*
 * Callbacks that report whether an inventory auto-search load succeeded or failed.
 */
package com.quavavia.shopmanager.activity.inventory.IView;

public interface IInventoryAutoSearchView {

    void loadInventoryAutoSearchSuccessUpdateUI();

    void loadIInventoryAutoSearchFailUpdateUI();
}
