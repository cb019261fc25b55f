/*
 * Calls pushNotify, with no payload, on every PushMessageObserver in a public static list, in
 * registration order, under the class lock. Duplicates are allowed, so an observer added twice is
 * notified twice.
 */
package com.quavavia.shopmanager.observer;

import java.util.ArrayList;
import java.util.List;

public class PushMessageResolver {
    public final static List<PushMessageObserver> mResolvers = new ArrayList<PushMessageObserver>();

    public synchronized static void addObserver(PushMessageObserver resolver) {
        mResolvers.add(resolver);
    }

    public synchronized static void removeObserver(PushMessageObserver resolver) {
        mResolvers.remove(resolver);
    }

    public synchronized static void pushNotify() {
        if (!mResolvers.isEmpty()) {
            for (PushMessageObserver pushMessageObserver : mResolvers) {
                pushMessageObserver.pushNotify();
            }
        }
    }


}
