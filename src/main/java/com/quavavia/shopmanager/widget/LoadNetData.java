/*
 * Callback through which NoNetView asks its page to fetch network data.
 */
package com.quavavia.shopmanager.widget;

public interface LoadNetData {
    /**
     * 有网时点击重新加载时加载数据
     */
    void loadNetData();
}
