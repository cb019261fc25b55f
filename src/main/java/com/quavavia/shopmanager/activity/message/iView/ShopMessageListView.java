/*
 * Callbacks a message list presenter makes after a load succeeds or fails.
 */
package com.quavavia.shopmanager.activity.message.iView;

public interface ShopMessageListView {
    void loadShopMessageListSuccessUpdateUI();
    void loadShopMessageListFailUpdateUI();
}
