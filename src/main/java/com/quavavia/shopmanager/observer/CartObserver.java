/*
 * Receives cart goods changes: an edited item, a removed item, or a general change without
 * arguments.
 */
package com.quavavia.shopmanager.observer;

import com.quavavia.shopmanager.model.SGoods;

/**
 * ClassName: CartObserver
 * Function:  采购时购物车的商品的变化
 *
 */
public interface CartObserver {

    public void editNotifyChange(SGoods goods);

    public void notifyChange();

    public void removeNotifyChange(SGoods goods);

}
