/*
 * Callback with two no-argument outcomes, one for success and one for failure.
 */
package com.quavavia.shopmanager.listener;

public interface OnBindLinster {
	public void onSuccess();
	
	public void onFailed();
}
