/*
 * Callbacks that report whether an inventory card list search succeeded or failed.
 */
package com.quavavia.shopmanager.activity.inventory.IView;

public interface IIventoryCardListView {

    void loadIventoryCardListSearchSuccessUpdateUI();


    void loadIventoryCardListSearchFailUpdateUI();
}
