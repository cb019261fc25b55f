/*
 * Declares paired no-argument callbacks reporting whether saving a bill succeeded or failed.
 */
package com.quavavia.shopmanager.activity.bills.IView;

public interface IBillsSaveView {
    void saveBillsSaveSuccessUpdateUI();

    void saveBillsSaveFailUpdateUI();
}
