/*
 * Callbacks for a withdrawal record list request, implemented by WithdrawalsRecordActivity.
 */
package com.quavavia.shopmanager.activity.wallet.IView;

/**
 * 提现记录列表界面回调
 */

public interface ICashListView {
    void loadCashListSuccess();

    void loadCashListFailed();
}
