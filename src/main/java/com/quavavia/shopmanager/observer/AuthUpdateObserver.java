package com.quavavia.shopmanager.observer;

/**
 * ClassName: AuthUpdateObserver
 * Function: 权限更新
 *
 */
public interface AuthUpdateObserver {
    /**
     * 权限更新通知
     */
    public void notifyAuthChanged();
}
