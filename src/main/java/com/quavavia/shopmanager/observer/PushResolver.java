/*
 * Passes one pushed Message to every PushObserver in a public static list, in registration order.
 * It holds the class lock that addObserver and removeObserver also take; an empty list does
 * nothing.
 */
package com.quavavia.shopmanager.observer;

import com.quavavia.shopmanager.bean.Message;

import java.util.ArrayList;
import java.util.List;

public class PushResolver {
	public final static List<PushObserver> mResolvers = new ArrayList<PushObserver>();

	public synchronized static void addObserver(PushObserver resolver) {
		mResolvers.add(resolver);
	}

	public synchronized static void removeObserver(PushObserver resolver) {
		mResolvers.remove(resolver);
	}

	public synchronized static void notifyPush(Message message) {
		if (!mResolvers.isEmpty()) {
			for (PushObserver pushObserver : mResolvers) {
				pushObserver.notifiy(message);
			}
		}
	}
}
