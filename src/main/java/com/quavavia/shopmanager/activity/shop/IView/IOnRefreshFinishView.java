/*
 * A single callback, fired in OrderOnlineFragment when an order list load ends, whether it
 * succeeded or failed.
 */
package com.quavavia.shopmanager.activity.shop.IView;

public interface IOnRefreshFinishView {

    void onRefreshFinish();
}
