/*
 * Callback that receives the Intent describing a date change.
 */
package com.quavavia.shopmanager.observer;

import android.content.Intent;

/**
 * 日期改变
 */
public abstract interface DateObserver {
	public void notifiy(Intent intent);
}
