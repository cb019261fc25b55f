package com.quavavia.shopmanager.observer;

/**
 * ClassName: SwitchShopResultObserver
 * Function: 切换门店显示通知指标
 *
 */
public interface SwitchShopResultObserver {
    /**
     * Expected values are SWITCH and UPDATE from SwitchShopResultResolver.
     */
    void notifyChanged(int type);
}
