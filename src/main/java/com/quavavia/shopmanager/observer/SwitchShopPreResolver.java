/*
 * Hands the target Shop to every registered pre-switch observer in registration order, under the
 * class lock. All observers receive the same Shop object, so one that modifies it changes what
 * later observers see.
 */
package com.quavavia.shopmanager.observer;

import com.quavavia.shopmanager.bean.Shop;

import java.util.LinkedList;
import java.util.List;

/**
 * ClassName: SwitchShopPreResolver
 * Function: 切换门店处理
 *
 */
public class SwitchShopPreResolver {
    private static final List<SwitchShopPreObserver> sObservers = new LinkedList<SwitchShopPreObserver>();

    public synchronized static void addObserver(SwitchShopPreObserver observer) {
        sObservers.add(observer);
    }

    public synchronized static void removeObserver(SwitchShopPreObserver observer) {
        sObservers.remove(observer);
    }

    public synchronized static void notifyChanged(Shop shop) {
        for (SwitchShopPreObserver observer : sObservers) {
            observer.notifyChanged(shop);
        }
    }
}
