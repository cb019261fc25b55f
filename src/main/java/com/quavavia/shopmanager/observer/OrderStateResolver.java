package com.quavavia.shopmanager.observer;

import com.quavavia.shopmanager.listener.OnOrderStateChangeLinster;

import java.util.LinkedList;
import java.util.List;

/**
 * 通知支持 订单状态变化
 */
public class OrderStateResolver {
	private static final List<OnOrderStateChangeLinster> sObservers = new LinkedList<OnOrderStateChangeLinster>();

	public synchronized static void addObserver(OnOrderStateChangeLinster observer) {
		// No duplicate check; an observer added twice gets each event twice.
		sObservers.add(observer);
	}

	public synchronized static void removeObserver(
			OnOrderStateChangeLinster observer) {
		sObservers.remove(observer);
	}

	public synchronized static void notifyStateChanged() {
		for (OnOrderStateChangeLinster observer : sObservers) {
			observer.notifyChanged();
		}
	}

	/**
	 * type goes unchanged to every observer; callbacks run under the class lock and must not
	 * change the list.
	 */
	public synchronized static void notifyInComeChanged(int type) {
		for (OnOrderStateChangeLinster observer : sObservers) {
			observer.notifyIncomeOrderChanged(type);
		}
	}
}
