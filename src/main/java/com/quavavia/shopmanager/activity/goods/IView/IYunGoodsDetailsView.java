/*
 * Success and failure callbacks for a Yun goods detail load, carrying no data.
 */
package com.quavavia.shopmanager.activity.goods.IView;

public interface IYunGoodsDetailsView {
    /**
     * 商品详情访问结果UI更新方法-成功
     */
    void loadYunGoodsDetailSuccessUpdateUI();

    /**
     * 商品详情访问结果UI更新方法-失败
     */
    void loadYunGoodsDetailFailUpdateUI();
}
