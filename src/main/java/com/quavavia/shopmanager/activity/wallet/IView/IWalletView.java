/*
 * Callbacks telling the wallet screen to update its UI after loading.
 */
package com.quavavia.shopmanager.activity.wallet.IView;

public interface IWalletView {

    void loadWalletSuccessUpdateUI();

    void loadWalletFailUpdateUI();
}
