package com.quavavia.shopmanager.observer;

/**
 * ClassName: NetStateObserver
 * Function: 网络状态观察者
 *
 */
public interface NetStateObserver {
    /**
     * @param type:联网类型
     * @param isConnected:是否连接
     */
    public void notifyNetStateChanged(int type, boolean isConnected);
}
