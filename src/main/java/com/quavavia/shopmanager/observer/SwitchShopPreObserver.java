package com.quavavia.shopmanager.observer;

import com.quavavia.shopmanager.bean.Shop;

/**
 * ClassName: SwitchShopPreObserver
 * Function: 切换门店通知 - 预处理
 *
 */
public interface SwitchShopPreObserver {
    /**
     * Receives the Shop given to SwitchShopPreResolver.notifyChanged.
     */
    void notifyChanged(Shop shop);
}
