/*
 * Success and failure callbacks for loading the super shop application earnings.
 */
package com.quavavia.shopmanager.activity.wallet.IView;

/**
 * 获取超级店铺应用收益界面回调
 */

public interface ISuperShopInfoView {
    void loadSuperShopInfoSuccess();

    void loadSuperShopInfoFailed();
}
