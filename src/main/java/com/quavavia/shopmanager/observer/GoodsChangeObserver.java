/*
 * Receives a GoodsModel when an item is added and when an existing item is edited.
 */
package com.quavavia.shopmanager.observer;

import com.quavavia.shopmanager.model.GoodsModel;

/**
 * ClassName: GoodsChangeObserver
 * Function: 物品增减推送通知
 *
 */
public interface GoodsChangeObserver {

    public void addNotifyChange(GoodsModel goods);

    public void editNotifyChange(GoodsModel goods);

}
