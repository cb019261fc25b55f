package com.quavavia.shopmanager.activity.goods.IView;

/**
 * 商品进销存记录列表
 **/
public interface IGoodsRecordView {
    /**
     * 商品进销存记录访问结果UI更新方法
     */
    void loadGoodsRecordSuccessUpdateUI();

    /**
     * 商品进销存记录访问结果UI更新方法（失败）
     */
    void loadGoodsRecordFailUpdateUI();
}
