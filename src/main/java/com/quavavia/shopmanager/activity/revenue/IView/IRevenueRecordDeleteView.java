/*
 * Callbacks telling a view whether deleting a record succeeded or failed.
 */
package com.quavavia.shopmanager.activity.revenue.IView;

/**
 * 删除记录接口回调
 */
public interface IRevenueRecordDeleteView {
    void revenueRecordDeleteSuccessUpdateUI();
    void revenueRecordDeleteFailUpdateUI();
}
