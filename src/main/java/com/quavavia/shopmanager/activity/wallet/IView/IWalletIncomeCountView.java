/*
 * Callbacks telling the wallet view to update after income statistics load.
 */
package com.quavavia.shopmanager.activity.wallet.IView;

/**
 * 钱包 收益统计 回调
 */

public interface IWalletIncomeCountView {
    void loadWalletIncomeCountSuccessUpdateUI();

    void loadWalletIncomeCountFailUpdateUI();
}
