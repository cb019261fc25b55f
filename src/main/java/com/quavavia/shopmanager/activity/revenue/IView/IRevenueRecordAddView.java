/*
 * Callbacks an add-record presenter calls after its create request succeeds or fails.
 */
package com.quavavia.shopmanager.activity.revenue.IView;

/**
 * 添加收支记录接口回调
 */
public interface IRevenueRecordAddView {
    void addRevenueRecordSuccessUpdateUI();
    void addRevenueRecordFailUpdateUI();
}
