/*
 * Callbacks telling the wallet view to update after shop transaction share loads.
 */
package com.quavavia.shopmanager.activity.wallet.IView;

/**
 * 钱包 店铺交易占比 回调
 */

public interface IWalletShopIncomeRatioView {
    void loadWalletShopIncomeRatioSuccessUpdateUI();

    void loadWalletShopIncomeRatioFailUpdateUI();
}
