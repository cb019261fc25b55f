package com.quavavia.shopmanager.activity.goods.IView;

/**
 * 商品同步
 */
public interface IGoodsSynView {
    /**
     * 同步成功
     */
    void synSuccessUpdateUI(String url);

    /**
     * 同步失败
     */
    void synFailUpdateUI(String url);
}
