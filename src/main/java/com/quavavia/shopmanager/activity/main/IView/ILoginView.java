package com.quavavia.shopmanager.activity.main.IView;

/**
 * UI callbacks for login: expiry, navigation, ongoing order count, messages.
 */
public interface ILoginView {
    /**
     * 期限过期
     */
    void overdue();

    /**
     * 页面跳转
     */
    void redirect();

    /**
     * 更新进行中订单数
     *
     * @param ongoingCount
     */
    void updateOngoing(int ongoingCount);

    /**
     * 显示提示信息
     *
     * @param resId
     */
    void showMessage(int resId);
}
