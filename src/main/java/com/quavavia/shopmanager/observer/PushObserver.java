/*
 * Callback handed the Message object when a push message is dispatched.
 */
package com.quavavia.shopmanager.observer;

import com.quavavia.shopmanager.bean.Message;

/**
 * 消息推送通知
 */
public abstract interface PushObserver {
	public void notifiy(Message message);
}
