/*
 * Callbacks telling a view whether loading one supplier's details succeeded or failed.
 */
package com.quavavia.shopmanager.activity.purchase.IView;

/**
 * @Description: 获取供货商详情的回调
 */
public interface ISupplierDetailView {
    public void loadSupplierDetailSuccessUpdateUI();

    public void loadSupplierDetailFailUpdateUI();
}
