// Stand-in for the Baidu map SDK (com.baidu.mapapi), which is not served: only the members this app calls.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * Where the map looks: its centre and zoom level (each level doubles the scale).
 */
public class MapStatus {

    final LatLng target;
    final float zoom;

    private MapStatus(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    public static class Builder {
        private LatLng mTarget;
        private float mZoom = 12;

        public Builder target(LatLng target) {
            mTarget = target;
            return this;
        }

        public Builder zoom(float zoom) {
            mZoom = zoom;
            return this;
        }

        public MapStatus build() {
            return new MapStatus(mTarget, mZoom);
        }
    }
}
