/*
 * Callbacks reporting a price tag print result, each given a JSON object.
 */
package com.quavavia.shopmanager.activity.goods.IView;

import org.json.JSONObject;

public interface IPrintPriceTagView {
    /**
     * 标签打印成功
     */
    void printSuccess(JSONObject obj);

    /**
     * 标签打印失败
     */
    void printFailed(JSONObject obj);
}
