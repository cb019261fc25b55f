/*
 * Callbacks GoodsDetailsPresenter invokes after a detail request; the parsed result sits in its
 * mIModel.
 */
package com.quavavia.shopmanager.activity.goods.IView;

public interface IGoodsDetailsView {
    /**
     * 商品详情访问结果UI更新方法-成功
     */
    void loadGoodsDetailSuccessUpdateUI();

    /**
     * 商品详情访问结果UI更新方法-失败
     */
    void loadGoodsDetailFailUpdateUI();
}
