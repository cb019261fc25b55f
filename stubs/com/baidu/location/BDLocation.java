// Stand-in for the Baidu location SDK (com.baidu.location), which is not served: only the members this app calls.
package com.baidu.location;

/**
 * One position fix: coordinates, accuracy radius in metres, and the address when one is known
 * (null otherwise).
 */
public class BDLocation {

    private final double mLatitude;
    private final double mLongitude;
    private final float mRadius;
    private final String mProvince;
    private final String mCity;
    private final String mDistrict;

    BDLocation(double latitude, double longitude, float radius, String province, String city, String district) {
        mLatitude = latitude;
        mLongitude = longitude;
        mRadius = radius;
        mProvince = province;
        mCity = city;
        mDistrict = district;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public float getRadius() {
        return mRadius;
    }

    public String getProvince() {
        return mProvince;
    }

    public String getCity() {
        return mCity;
    }

    public String getDistrict() {
        return mDistrict;
    }
}
