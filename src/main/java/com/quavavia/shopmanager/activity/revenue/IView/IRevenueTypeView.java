/*
 * Callbacks telling a view whether the category list loaded or failed.
 */
package com.quavavia.shopmanager.activity.revenue.IView;

/**
 * IRevenueType回调接口
 */
public interface IRevenueTypeView {
    void loadRevenueTypeSuccessUpdateUI();
    void loadRevenueTypeFailUpdateUI();
}
