/*
 * Success and failure callbacks for loading the account funds list.
 */
package com.quavavia.shopmanager.activity.wallet.IView;

/**
 * 账户详情界面回调
 */

public interface IFundsListView {

    void loadFundsListSuccess();

    void loadFundsListFailed();
}
