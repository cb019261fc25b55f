/*
 * Passes a date-change Intent unchanged to every DateObserver in registration order, under the
 * class lock. The same observer added twice is called twice, and removeObserver drops one copy.
 */
package com.quavavia.shopmanager.observer;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * 日期改变
 */
public class DateResolver {
	public final static List<DateObserver> mResolvers = new ArrayList<DateObserver>();

	public synchronized static void addObserver(DateObserver resolver) {
		mResolvers.add(resolver);
	}

	public synchronized static void removeObserver(DateObserver resolver) {
		mResolvers.remove(resolver);
	}

	public synchronized static void notify(Intent intent) {
		if (!mResolvers.isEmpty()) {
			for (DateObserver dateObserver : mResolvers) {
				dateObserver.notifiy(intent);
			}
		}
	}
}
