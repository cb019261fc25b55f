// Stand-in for the Baidu map SDK (com.baidu.mapapi), which is not served: only the members this app calls.
package com.baidu.mapapi.map;

/**
 * Something drawn on a map, made by BaiduMap.addOverlay.
 */
public abstract class Overlay {

    BaiduMap mMap;

    /** Takes it off the map. */
    public void remove() {
        if (mMap != null) {
            mMap.removeOverlay(this);
            mMap = null;
        }
    }
}
