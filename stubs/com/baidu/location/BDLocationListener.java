// Stand-in for the Baidu location SDK (com.baidu.location), which is not served: only the members this app calls.
package com.baidu.location;

/**
 * Receives the fixes of a LocationClient, on the main thread.
 */
public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
