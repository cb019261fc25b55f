/*
 * Declares paired no-argument callbacks reporting whether saving an online generation succeeded or
 * failed.
 */
package com.quavavia.shopmanager.activity.bills.IView;

public interface IOnlineGenerationSaveView {
    void saveOnlineGenerationSuccessUpdateUI();

    void saveOnlineGenerationSuccessFailUpdateUI();
}
