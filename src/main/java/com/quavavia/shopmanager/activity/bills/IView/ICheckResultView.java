/*
 * Declares the success and failure callbacks, with no arguments, for loading a check result.
 */
package com.quavavia.shopmanager.activity.bills.IView;

public interface ICheckResultView {
    void loadCheckResultSuccessUpdateUI();

    void loadCheckResultFailUpdateUI();
}
