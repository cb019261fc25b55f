package com.quavavia.shopmanager.listener;

/**
 * notifyChanged carries no detail; notifyIncomeOrderChanged carries the order type of the pushed
 * income order.
 */
public interface OnOrderStateChangeLinster {
    public void notifyChanged();

    public void notifyIncomeOrderChanged(int type);
}
