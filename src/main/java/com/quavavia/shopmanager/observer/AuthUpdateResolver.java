/*
 * Keeps one static, app-wide list of permission-change observers. notifyChanged calls each in
 * registration order under the class lock while walking the live list, so a callback must not
 * register or remove observers; an observer added twice is called twice.
 */
package com.quavavia.shopmanager.observer;

import java.util.LinkedList;
import java.util.List;

public class AuthUpdateResolver {
    private static final List<AuthUpdateObserver> sObservers = new LinkedList<AuthUpdateObserver>();

    public synchronized static void addObserver(AuthUpdateObserver observer) {
        sObservers.add(observer);
    }

    public synchronized static void removeObserver(AuthUpdateObserver observer) {
        sObservers.remove(observer);
    }

    public synchronized static void notifyChanged() {
        for (AuthUpdateObserver observer : sObservers) {
            observer.notifyAuthChanged();
        }
    }
}
