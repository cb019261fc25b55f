/*
 * Callbacks that report whether saving an address succeeded or failed.
 */
package com.quavavia.shopmanager.activity.shop.IView;

public interface IAddressSaveView {

    void addressSaveSuccessUpdateUI();

    void addressSaveFailUpdateUI();

}
