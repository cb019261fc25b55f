/*
 * Callbacks that report whether loading an inventory record succeeded or failed.
 */
package com.quavavia.shopmanager.activity.inventory.IView;

public interface IIventoryRecordView {

    void loadIventoryRecordSuccessUpdateUI();

    void loadIventoryRecordFailUpdateUI();
}
