/*
 * Relays added and edited GoodsModel items to the observers in a static list, calling each in
 * registration order. Each method locks the class, so registration and notification from different
 * threads do not interleave. A callback that registers or removes an observer changes the very
 * list the loop is walking, so callbacks must not do so.
 */
package com.quavavia.shopmanager.observer;

import com.quavavia.shopmanager.model.GoodsModel;

import java.util.ArrayList;
import java.util.List;

/**
 * ClassName: GoodsChangeResolver
 * Function: 物品增加和修改的推送通知
 *
 */
public class GoodsChangeResolver {
    public final static List<GoodsChangeObserver> mResolvers = new ArrayList<GoodsChangeObserver>();

    public synchronized static void addObserver(GoodsChangeObserver resolver) {
        mResolvers.add(resolver);
    }

    public synchronized static void removeObserver(GoodsChangeObserver resolver) {
        mResolvers.remove(resolver);
    }

    public synchronized static void addNotifyGoodsChange(GoodsModel goods) {
        if (!mResolvers.isEmpty()) {
            for (GoodsChangeObserver goodsChangeObserver : mResolvers) {
                goodsChangeObserver.addNotifyChange(goods);
            }
        }
    }

    public synchronized static void editNotifyGoodsChange(GoodsModel goods) {
        if (!mResolvers.isEmpty()) {
            for (GoodsChangeObserver goodsChangeObserver : mResolvers) {
                goodsChangeObserver.editNotifyChange(goods);
            }
        }
    }

}
