// Stand-in for the Baidu map SDK (com.baidu.mapapi), which is not served: only the members this app calls.
package com.baidu.mapapi;

import android.content.Context;

/**
 * The real SDK loads its engine and checks the app's key here. The stand-in map needs neither, so
 * this does nothing.
 */
public final class SDKInitializer {

    private SDKInitializer() {
    }

    public static void initialize(Context context) {
    }
}
