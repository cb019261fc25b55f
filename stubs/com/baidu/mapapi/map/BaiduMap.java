// Stand-in for the Baidu map SDK (com.baidu.mapapi), which is not served: only the members this app calls.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * The map of a MapView: its status (centre and zoom), its overlays, the location layer and the
 * click listener. Every change redraws the view.
 */
public class BaiduMap {

    public interface OnMapClickListener {
        /** A tap on the map, at the point tapped. */
        void onMapClick(LatLng point);

        /** A tap on a place of the map's base layer; the stand-in map has none. */
        boolean onMapPoiClick(MapPoi poi);
    }

    private final MapView mView;
    final List<Overlay> mOverlays = new ArrayList<>();
    LatLng mCenter = new LatLng(0, 0);
    float mZoom = 12;
    boolean mMyLocationEnabled;
    MyLocationData mMyLocationData;
    OnMapClickListener mOnMapClickListener;

    BaiduMap(MapView view) {
        mView = view;
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay();
        overlay.mMap = this;
        mOverlays.add(overlay);
        mView.invalidate();
        return overlay;
    }

    void removeOverlay(Overlay overlay) {
        mOverlays.remove(overlay);
        mView.invalidate();
    }

    public void setMapStatus(MapStatusUpdate update) {
        if (update.mStatus.target != null) {
            mCenter = update.mStatus.target;
        }
        mZoom = update.mStatus.zoom;
        mView.invalidate();
    }

    public void setMyLocationEnabled(boolean enabled) {
        mMyLocationEnabled = enabled;
        mView.invalidate();
    }

    public void setMyLocationData(MyLocationData data) {
        mMyLocationData = data;
        mView.invalidate();
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mOnMapClickListener = listener;
    }
}
