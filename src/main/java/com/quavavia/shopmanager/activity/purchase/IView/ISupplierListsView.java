/*
 * Callbacks telling a view whether the supplier list load succeeded or failed.
 */
package com.quavavia.shopmanager.activity.purchase.IView;

/**
 * 获取供货商成功与失败的回调
 */
public interface ISupplierListsView {

    public void loadSupplierSuccessUpdateUI();

    public void loadSupplierFailUpdateUI();
}
