package com.quavavia.shopmanager.listener;

/**
 * notifyChanged carries no detail; notifyIncomeOrderChanged names the position of the affected
 * income order.
 */
public interface OnOrderStateChangeLinster {
    public void notifyChanged();

    public void notifyIncomeOrderChanged(int position);
}
