/*
 * Fans a cash-cart result code out to observers in a synchronized static list that skips
 * duplicates. notifyDataChange holds the list's own lock, the same one that add and remove take,
 * while it calls each observer in turn.
 */
package com.quavavia.shopmanager.observer;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class CashCartResolver {

    private static List<CashCartObserver> mCartObservers = Collections.synchronizedList(new LinkedList<CashCartObserver>());


    public static void add(CashCartObserver cartObserver) {
        if (!mCartObservers.contains(cartObserver)) {
            mCartObservers.add(cartObserver);
        }
    }

    public static void remove(CashCartObserver cartObserver) {
        mCartObservers.remove(cartObserver);
    }

    public static void notifyDataChange(int resultCode) {
        synchronized (mCartObservers) {
            for (CashCartObserver cartObserver : mCartObservers) {
                cartObserver.notifyDataChange(resultCode);
            }
        }
    }
}
