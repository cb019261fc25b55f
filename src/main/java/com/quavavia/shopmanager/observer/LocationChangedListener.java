/*
 * Callback handed a BDLocation from the Baidu location SDK when the position changes.
 */
package com.quavavia.shopmanager.observer;

import com.baidu.location.BDLocation;

public interface LocationChangedListener {

	public void onLocationChanged(BDLocation location);

}
