/*
 * Success and failure callbacks for a bank card binding request.
 */
package com.quavavia.shopmanager.activity.wallet.IView;

/**
 * 银行卡绑定界面回调
 */

public interface IBankCardBindingView {
    void bankCardBindingSuccess();

    void bankCardBindingFailed();
}
