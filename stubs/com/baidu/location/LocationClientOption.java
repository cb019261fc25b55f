// Stand-in for the Baidu location SDK (com.baidu.location), which is not served: only the members this app calls.
package com.baidu.location;

/**
 * Settings of a LocationClient. The stand-in client uses the scan span and whether an address is
 * wanted; the other settings tune how a real device finds its position, which is not done here, so
 * they are accepted and not kept.
 */
public class LocationClientOption {

    public enum LocationMode {
        Hight_Accuracy
    }

    int mScanSpan;
    boolean mIsNeedAddress;

    /** @param scanSpan ms between fixes; below 1000 the client gives one fix per start */
    public void setScanSpan(int scanSpan) {
        mScanSpan = scanSpan;
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
        mIsNeedAddress = isNeedAddress;
    }

    public void setLocationMode(LocationMode mode) {
    }

    /** @param coorType the coordinate system of the fixes, e.g. "bd09ll" */
    public void setCoorType(String coorType) {
    }

    public void setOpenGps(boolean openGps) {
    }

    public void setLocationNotify(boolean locationNotify) {
    }

    public void setIsNeedLocationDescribe(boolean isNeedLocationDescribe) {
    }

    public void setIsNeedLocationPoiList(boolean isNeedLocationPoiList) {
    }

    public void setIgnoreKillProcess(boolean ignoreKillProcess) {
    }

    public void SetIgnoreCacheException(boolean ignoreCacheException) {
    }

    public void setEnableSimulateGps(boolean enableSimulateGps) {
    }
}
