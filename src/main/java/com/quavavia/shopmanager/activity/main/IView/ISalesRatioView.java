package com.quavavia.shopmanager.activity.main.IView;

/**
 * 首页销售占比 接口
 */
public interface ISalesRatioView {
    //首页销售占比统计加载成功，更新UI
    void loadSalesRatioSuccessUpdateUI();
    //首页销售占比统计加载失败，更新UI
    void loadSalesRatioFailUpdateUI();
}
