package com.quavavia.shopmanager.activity.main.IView;

/**
 * 首页收入分析接口
 */
public interface IIncomeRatioView {
    //首页收入分析成功，更新UI
    void loadIncomeRatioSuccessUpdateUI();
    //首页收入分析失败，更新UI
    void loadIncomeRatioFailUpdateUI();
}
