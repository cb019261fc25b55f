package com.quavavia.shopmanager.activity.main.IView;

/**
 * 首页销售额及数量数据统计接口
 */
public interface IHomeSaleView {
    //首页销售额及数量信息数据统计加载接口成功，更新UI
    void loadSalesInfoSuccessUpdateUI();

    //首页销售额及数量信息数据统计加载接口失败，更新UI
    void loadSalesInfoFailUpdateUI();
}
