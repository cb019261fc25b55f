/*
 * Callbacks that report whether loading an inventory card's detail succeeded or failed.
 */
package com.quavavia.shopmanager.activity.inventory.IView;

public interface IIventoryCardDetailView {

    void loadIventoryCardDetailSuccessUpdateUI();


    void loadIventoryCardDetailFailUpdateUI();
}
