// Stand-in for the Baidu map SDK (com.baidu.mapapi), which is not served: only the members this app calls.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.baidu.mapapi.model.LatLng;

/**
 * A plain map with no base layer: a grid on a light ground, the markers as their icons with their
 * coordinates written below, the device's position as a blue dot in its accuracy circle, and the
 * centre's coordinates in a corner. The scale is 256 * 2^zoom dp per 360 degrees, the same in both
 * directions. A drag moves the map; a tap reports its point to the map's click listener.
 */
public class MapView extends View {

    private static final int GROUND = 0xFFEEEBE3;
    private static final int GRID = 0xFFD6D2C4;
    private static final int TEXT = 0xFF333333;
    private static final int MARKER = 0xFFE53935;
    private static final int LOCATION = 0xFF1E88E5;

    private final BaiduMap mMap = new BaiduMap(this);
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;
    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private float mLastX;
    private float mLastY;
    private boolean mDragging;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDensity = context.getResources().getDisplayMetrics().density;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mPaint.setTextSize(12 * mDensity);
    }

    public BaiduMap getMap() {
        return mMap;
    }

    /** The map holds no native resources here; nothing is left to free. */
    public void onDestroy() {
    }

    /**
     * Latitude and longitude get one linear scale here, so there is no Mercator stretch toward the
     * poles as on the Baidu map; positions drawn away from the centre differ from it.
     */
    private double pixelsPerDegree() {
        return 256 * Math.pow(2, mMap.mZoom) / 360 * mDensity;
    }

    private float toX(double longitude) {
        return (float) (getWidth() / 2f + (longitude - mMap.mCenter.longitude) * pixelsPerDegree());
    }

    private float toY(double latitude) {
        return (float) (getHeight() / 2f - (latitude - mMap.mCenter.latitude) * pixelsPerDegree());
    }

    private LatLng toLatLng(float x, float y) {
        double scale = pixelsPerDegree();
        return new LatLng(mMap.mCenter.latitude - (y - getHeight() / 2f) / scale,
                mMap.mCenter.longitude + (x - getWidth() / 2f) / scale);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(GROUND);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(1);
        mPaint.setColor(GRID);
        float step = 64 * mDensity;
        for (float x = (getWidth() / 2f) % step; x < getWidth(); x += step) {
            canvas.drawLine(x, 0, x, getHeight(), mPaint);
        }
        for (float y = (getHeight() / 2f) % step; y < getHeight(); y += step) {
            canvas.drawLine(0, y, getWidth(), y, mPaint);
        }
        MyLocationData location = mMap.mMyLocationData;
        if (mMap.mMyLocationEnabled && location != null) {
            float x = toX(location.longitude);
            float y = toY(location.latitude);
            // 1 degree of latitude is about 111 km.
            float radius = (float) (location.accuracy / 111000.0 * pixelsPerDegree());
            mPaint.setColor(LOCATION);
            mPaint.setAlpha(60);
            mPaint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(x, y, radius, mPaint);
            mPaint.setAlpha(255);
            canvas.drawCircle(x, y, 6 * mDensity, mPaint);
            double heading = Math.toRadians(location.direction);
            mPaint.setStrokeWidth(2 * mDensity);
            canvas.drawLine(x, y, (float) (x + 14 * mDensity * Math.sin(heading)),
                    (float) (y - 14 * mDensity * Math.cos(heading)), mPaint);
        }
        mPaint.setStyle(Paint.Style.FILL);
        for (Overlay overlay : mMap.mOverlays) {
            if (!(overlay instanceof Marker) || ((Marker) overlay).mPosition == null) {
                continue;
            }
            Marker marker = (Marker) overlay;
            float x = toX(marker.mPosition.longitude);
            float y = toY(marker.mPosition.latitude);
            Bitmap icon = marker.mIcon == null ? null : marker.mIcon.getBitmap(getResources());
            if (icon != null) {
                canvas.drawBitmap(icon, x - icon.getWidth() / 2f, y - icon.getHeight(), mPaint);
            } else {
                mPaint.setColor(MARKER);
                canvas.drawCircle(x, y - 8 * mDensity, 8 * mDensity, mPaint);
            }
            mPaint.setColor(TEXT);
            canvas.drawText(marker.mPosition.toString(), x - 40 * mDensity, y + 14 * mDensity, mPaint);
        }
        mPaint.setColor(TEXT);
        canvas.drawText(mMap.mCenter.toString(), 6 * mDensity, getHeight() - 6 * mDensity, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A pinch or double tap falls to the default case, so zoom never changes on touch and only
        // setMapStatus sets it; the Baidu map zooms on these gestures by default.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = event.getX();
                mDownY = mLastY = event.getY();
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && Math.hypot(event.getX() - mDownX, event.getY() - mDownY) > mTouchSlop) {
                    mDragging = true;
                }
                if (mDragging) {
                    double scale = pixelsPerDegree();
                    mMap.mCenter = new LatLng(mMap.mCenter.latitude + (event.getY() - mLastY) / scale,
                            mMap.mCenter.longitude - (event.getX() - mLastX) / scale);
                    invalidate();
                }
                mLastX = event.getX();
                mLastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (!mDragging) {
                    performClick();
                    if (mMap.mOnMapClickListener != null) {
                        mMap.mOnMapClickListener.onMapClick(toLatLng(event.getX(), event.getY()));
                    }
                }
                return true;
            default:
                return true;
        }
    }
}
