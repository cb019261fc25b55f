package com.quavavia.shopmanager.activity.basemvp.base;

public interface IPresenter {
    /**
     * Called on teardown; BaseQuavaviaPresenter disposes its Rx subscriptions here.
     */
    void  onDestroy();
}
