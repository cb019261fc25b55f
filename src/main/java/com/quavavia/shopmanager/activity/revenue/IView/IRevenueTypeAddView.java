/*
 * Callbacks telling a view whether creating a category succeeded or failed.
 */
package com.quavavia.shopmanager.activity.revenue.IView;

/**
 * 收支类型添加接口回调
 */
public interface IRevenueTypeAddView {
    void addRevenueTypeSuccessUpdateUI();
    void addRevenueTypeFailUpdateUI();
}
