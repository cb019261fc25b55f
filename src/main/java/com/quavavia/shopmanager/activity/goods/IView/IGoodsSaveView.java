package com.quavavia.shopmanager.activity.goods.IView;

import org.json.JSONObject;

/**
 * 商品编辑提交
 */
public interface IGoodsSaveView {
    /**
     * 商品编辑提交结果UI更新方法
     */
    void saveSuccessUpdateUI(JSONObject response);

    /**
     * 商品编辑失败结果
     */

    void saveFailUpdateUI(JSONObject response);

}
