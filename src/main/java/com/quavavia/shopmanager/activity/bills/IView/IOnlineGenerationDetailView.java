/*
 * Declares the success and failure callbacks, with no arguments, for loading an online-generation
 * detail.
 */
package com.quavavia.shopmanager.activity.bills.IView;

public interface IOnlineGenerationDetailView {
    void loadOnlineGenerationDetailSuccessUpdateUI();

    void loadOnlineGenerationDetailFailUpdateUI();
}
