// Stand-in for the Baidu POI search SDK (com.baidu.mapapi.search), which is not served: only the members this app calls.
package com.baidu.mapapi.search.poi;

/**
 * Answers of a PoiSearch, on the main thread.
 */
public interface OnGetPoiSearchResultListener {
    void onGetPoiResult(PoiResult result);

    void onGetPoiDetailResult(PoiDetailResult result);

    void onGetPoiIndoorResult(PoiIndoorResult result);
}
