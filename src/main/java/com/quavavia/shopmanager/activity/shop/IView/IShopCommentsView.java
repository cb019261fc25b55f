/*
 * Success and failure callbacks for loading a shop's comment data.
 */
package com.quavavia.shopmanager.activity.shop.IView;

/**
 * 查询店铺评论数量
 */

public interface IShopCommentsView {

    void loadCommentsSuccessUpdateUI();

    void loadCommentsFailUpdateUI();

}
