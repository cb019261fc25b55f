// Stand-in for the Baidu map SDK (com.baidu.mapapi), which is not served: only the members this app calls.
package com.baidu.mapapi.map;

/**
 * The description of an overlay, from which BaiduMap.addOverlay makes it.
 */
public abstract class OverlayOptions {

    abstract Overlay createOverlay();
}
