package com.quavavia.shopmanager.activity.goods.IView;

/**
 * 商品列表
 */
public interface IGoodsListView {
    /**
     * 商品列表访问结果UI更新方法
     */
    void loadGoodsSuccessUpdateUI();

    /**
     * 商品列表访问结果UI更新方法失败
     */
    void loadGoodsFailUpdateUI();
}
