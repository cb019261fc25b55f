/*
 * Success and failure callbacks for loading bank card details.
 */
package com.quavavia.shopmanager.activity.wallet.IView;

/**
 * 银行卡详情界面回调
 */

public interface IBankCardView {
    void loadBankCardSuccess();

    void loadBankCardFailed();
}
