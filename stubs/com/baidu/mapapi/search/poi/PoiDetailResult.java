// Stand-in for the Baidu POI search SDK (com.baidu.mapapi.search), which is not served: only the members this app calls.
package com.baidu.mapapi.search.poi;

/**
 * The details of one place; asked for by a detail search, which the app does not make.
 */
public class PoiDetailResult {
}
