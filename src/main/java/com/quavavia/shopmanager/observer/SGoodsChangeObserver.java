/*
 * Receives an SGoods purchase item when it is added to the cart and when edited.
 */
package com.quavavia.shopmanager.observer;

import com.quavavia.shopmanager.model.SGoods;

/**
 * ClassName: SGoodsChangeObserver
 * Function: 采购时购物车的商品的变化
 *
 */
public interface SGoodsChangeObserver {

    public void addNotifyChange(SGoods goods);

    public void editNotifyChange(SGoods goods);

}
