package com.quavavia.shopmanager.observer;

/**
 * ClassName: PushMessageObserver
 * Function: 消息推送通知
 *
 */
public interface PushMessageObserver {

    /**
     * Carries no data; the call only signals a push message.
     */
    public void pushNotify();

}
