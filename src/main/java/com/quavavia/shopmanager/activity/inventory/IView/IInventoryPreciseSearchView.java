/*
 * Callbacks that report whether an inventory precise-search load succeeded or failed.
 */
package com.quavavia.shopmanager.activity.inventory.IView;

public interface IInventoryPreciseSearchView {

    void loadInventoryPreciseSearchSuccessUpdateUI();

    void loadIInventoryPreciseSearchFailUpdateUI();

}
