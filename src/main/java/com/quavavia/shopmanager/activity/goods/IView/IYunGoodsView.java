/*
 * Success and failure callbacks for loading Yun goods, carrying no data.
 */
package com.quavavia.shopmanager.activity.goods.IView;

public interface IYunGoodsView {
    /**
     * 云商品访问结果UI更新方法-成功
     */
    void loadYunGoodsSuccessUpdateUI();

    /**
     * 云商品访问结果UI更新方法-失败
     */
    void loadYunGoodsFailUpdateUI();

}
