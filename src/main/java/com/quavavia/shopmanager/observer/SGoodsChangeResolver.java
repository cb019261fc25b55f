/*
 * Relays added and edited SGoods purchase items to observers in a static list, in registration
 * order, under the class lock. This list is separate from CartResolver's, so a CartObserver is
 * never reached here. Callbacks must not register or remove observers, because the loop walks the
 * live list.
 */
package com.quavavia.shopmanager.observer;

import com.quavavia.shopmanager.model.SGoods;

import java.util.ArrayList;
import java.util.List;

/**
 * ClassName: SGoodsChangeResolver
 * Function: 采购商品增加和修改的通知
 *
 */
public class SGoodsChangeResolver {
    public final static List<SGoodsChangeObserver> mResolvers = new ArrayList<SGoodsChangeObserver>();

    public synchronized static void addObserver(SGoodsChangeObserver resolver) {
        mResolvers.add(resolver);
    }

    public synchronized static void removeObserver(SGoodsChangeObserver resolver) {
        mResolvers.remove(resolver);
    }

    public synchronized static void addNotifyGoodsChange(SGoods goods) {
        if (!mResolvers.isEmpty()) {
            for (SGoodsChangeObserver goodsChangeObserver : mResolvers) {
                goodsChangeObserver.addNotifyChange(goods);
            }
        }
    }

    public synchronized static void editNotifyGoodsChange(SGoods goods) {
        if (!mResolvers.isEmpty()) {
            for (SGoodsChangeObserver goodsChangeObserver : mResolvers) {
                goodsChangeObserver.editNotifyChange(goods);
            }
        }
    }

}
