/*
 * Broadcasts an int type to every SwitchShopResultObserver in registration order, under the class
 * lock; SWITCH and UPDATE are the two values defined here. The type is passed on unchanged and is
 * not checked, so any other int also reaches observers.
 */
package com.quavavia.shopmanager.observer;

import java.util.LinkedList;
import java.util.List;

/**
 * ClassName: SwitchShopResultResolver
 * Function: 切换门店通知类型
 * <p/>
 */
public class SwitchShopResultResolver {
    /**
     * 门店切换
     */
    public static final int SWITCH = 1001;
    /**
     * 门店更新
     */
    public static final int UPDATE = 1002;

    private static final List<SwitchShopResultObserver> sObservers = new LinkedList<SwitchShopResultObserver>();

    public synchronized static void addObserver(SwitchShopResultObserver observer) {
        sObservers.add(observer);
    }

    public synchronized static void removeObserver(SwitchShopResultObserver observer) {
        sObservers.remove(observer);
    }

    public synchronized static void notifyChanged(int type) {
        for (SwitchShopResultObserver observer : sObservers) {
            observer.notifyChanged(type);
        }
    }
}
