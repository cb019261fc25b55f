/*
 * Success and failure callbacks for loading a switchable shop list, each told the list type as an
 * IEnum.
 */
package com.quavavia.shopmanager.activity.shop.IView;

import com.quavavia.shopmanager.activity.base.enums.IEnum;

/**
 * Desc: 切换店铺
 */

public interface IShopUnionListView {

    void loadShopListSuccessUpdateUI(IEnum type);

    void loadShopListFailUpdateUI(IEnum type);
}
