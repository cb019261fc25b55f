/*
 * Success and failure callbacks for a goods type list load.
 */
package com.quavavia.shopmanager.activity.goods.IView;

/**
 * 商品类型列表
 */
public interface IGoodsTypeView {
    void loadTypeSuccessUpdateUI();

    void loadTypeFailUpdateUI();
}
