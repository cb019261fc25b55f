/*
 * Tracks the last known connection state and tells the NetStateObserver instances only when that
 * state flips; all writes go through the class lock.
 */
package com.quavavia.shopmanager.observer;

import java.util.LinkedList;
import java.util.List;

/**
 * ClassName: NetStateResolver
 * Function: 网络状态
 *
 */
public class NetStateResolver {
    private static final List<NetStateObserver> sObservers = new LinkedList<NetStateObserver>();
    private static boolean sConnectionState = false;

    public synchronized static void addObserver(NetStateObserver observer) {
        sObservers.add(observer);
    }

    public synchronized static void removeObserver(NetStateObserver observer) {
        sObservers.remove(observer);
    }

    public static boolean isConnection() {
        return sConnectionState;
    }

    /**
     * Stores the state without notifying anyone, so a following notifyNetStateChanged with the
     * same value is dropped.
     */
    public synchronized static void updateConnectionState(boolean connectionState) {
        sConnectionState = connectionState;
    }

    public synchronized static void notifyNetStateChanged(int type, boolean connectionState) {
        // Repeated reports of one state are dropped: with false stored, a true report notifies all
        // with true, and a second true notifies none. type is passed on but never compared.
        if (connectionState != sConnectionState) {
            sConnectionState = connectionState;
            for (NetStateObserver observer : sObservers) {
                observer.notifyNetStateChanged(type, sConnectionState);
            }
        }
    }
}
