// Stand-in for the Baidu location SDK (com.baidu.location), which is not served: only the members this app calls.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Reports a position fixed by settings, as there is no location service to ask. The fix is read
 * from the system properties baidu.location.lat and baidu.location.lng (degrees, default 30.67 and
 * 104.06), baidu.location.radius (metres, default 50) and, when the option asks for an address,
 * baidu.location.province, baidu.location.city and baidu.location.district (default none).
 * After start() the registered listeners get a fix on the main thread, and again every scan span
 * (when it is 1000 ms or more) until stop().
 */
public class LocationClient {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> mListeners = new ArrayList<>();
    private LocationClientOption mOption = new LocationClientOption();
    private boolean mStarted;

    private final Runnable mReport = new Runnable() {
        @Override
        public void run() {
            if (!mStarted) {
                return;
            }
            BDLocation location = readFix();
            for (BDLocationListener listener : new ArrayList<>(mListeners)) {
                listener.onReceiveLocation(location);
            }
            if (mStarted && mOption.mScanSpan >= 1000) {
                mHandler.postDelayed(this, mOption.mScanSpan);
            }
        }
    };

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void setLocOption(LocationClientOption option) {
        mOption = option;
    }

    public void start() {
        if (mStarted) {
            return;
        }
        mStarted = true;
        mHandler.post(mReport);
    }

    public void stop() {
        mStarted = false;
        mHandler.removeCallbacks(mReport);
    }

    private BDLocation readFix() {
        double latitude = readDouble("baidu.location.lat", 30.67);
        double longitude = readDouble("baidu.location.lng", 104.06);
        float radius = (float) readDouble("baidu.location.radius", 50);
        String province = null;
        String city = null;
        String district = null;
        if (mOption.mIsNeedAddress) {
            province = System.getProperty("baidu.location.province");
            city = System.getProperty("baidu.location.city");
            district = System.getProperty("baidu.location.district");
        }
        return new BDLocation(latitude, longitude, radius, province, city, district);
    }

    private static double readDouble(String key, double defaultValue) {
        String value = System.getProperty(key);
        if (value == null) {
            return defaultValue;
        }
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
