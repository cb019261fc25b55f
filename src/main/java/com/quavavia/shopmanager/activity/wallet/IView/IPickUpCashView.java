/*
 * Success and failure callbacks for submitting a cash withdrawal request.
 */
package com.quavavia.shopmanager.activity.wallet.IView;

/**
 * 提现界面回调
 */

public interface IPickUpCashView {
    void pickUpCashSuccess();

    void pickUpCashFailed();
}
