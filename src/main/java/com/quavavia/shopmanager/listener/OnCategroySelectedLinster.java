/*
 * Callback pair that reports a chosen GoodsCate, either as a category or as a father category,
 * each with an int tag.
 */
package com.quavavia.shopmanager.listener;

import com.quavavia.shopmanager.bean.GoodsCate;

public interface OnCategroySelectedLinster {
    public void onCategroySelected(GoodsCate cate, int distanceTag);

    public void onFatherCategroySelected(GoodsCate cate, int distanceTag);
}
