/*
 * Callbacks GoodsCountPresenter invokes with the raw JSON response of its goods-analysis request.
 */
package com.quavavia.shopmanager.activity.goods.IView;

import org.json.JSONObject;

public interface IGoodsCountView {
    void loadGoodsCountSuccessUpdateUI(JSONObject json);
    void loadGoodsCountFailUpdateUI(JSONObject json);
}
