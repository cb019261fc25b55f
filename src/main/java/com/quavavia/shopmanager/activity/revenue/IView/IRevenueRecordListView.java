/*
 * Callbacks telling a view whether the record list loaded or failed.
 */
package com.quavavia.shopmanager.activity.revenue.IView;

/**
 * 收支明细列表接口回调
 */
public interface IRevenueRecordListView {
    void loadRevenueRecordSuccessUpdateUI();
    void loadRevenueRecordFailUpdateUI();
}
