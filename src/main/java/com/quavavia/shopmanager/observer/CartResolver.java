/*
 * Broadcasts cart goods changes to CartObserver instances held in a synchronized static list that
 * ignores repeat registrations. Each notify method runs under the class lock and loops over an
 * array snapshot. Because of the snapshot, observers may add or remove themselves during a
 * callback without disturbing the loop. An observer removed mid-broadcast still receives that
 * round.
 */
package com.quavavia.shopmanager.observer;

import com.quavavia.shopmanager.model.SGoods;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * ClassName: CartResolver
 * Function: 购物车商品变化通知
 *
 */
public class CartResolver {
    private static List<CartObserver> sCartObservers = Collections.synchronizedList(new LinkedList<CartObserver>());

    public static void addCartObserver(CartObserver cartObserver) {
        // Registration goes by equals, so an observer already present is not added again and gets
        // each notification once.
        if (!sCartObservers.contains(cartObserver)) {
            sCartObservers.add(cartObserver);
        }
    }

    public static void removeCartObserver(CartObserver cartObserver) {
        sCartObservers.remove(cartObserver);
    }

    /**
     * Notify methods walk a copy of the list, taken under the list's own lock like add and remove.
     */
    public synchronized static void removeGoodsNotifyChange(
            SGoods goods) {
        if (!sCartObservers.isEmpty()) {
            for (CartObserver goodsChangeObserver : sCartObservers.toArray(new CartObserver[0])) {
                goodsChangeObserver.removeNotifyChange(goods);
            }
        }
    }

    public synchronized static void editNotifyGoodsChange(SGoods goods) {
        if (!sCartObservers.isEmpty()) {
            for (CartObserver goodsChangeObserver : sCartObservers.toArray(new CartObserver[0])) {
                goodsChangeObserver.editNotifyChange(goods);
            }
        }
    }

    public synchronized static void notifyGoodsChange() {
        if (!sCartObservers.isEmpty()) {
            for (CartObserver goodsChangeObserver : sCartObservers.toArray(new CartObserver[0])) {
                goodsChangeObserver.notifyChange();
            }
        }
    }

}
