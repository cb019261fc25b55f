/*
 * Callback that delivers a permission request's result as type T.
 */
package com.quavavia.shopmanager.permission;

/**
 * 权限
 *
 */
public interface RequestSubscriber<T> {
	public void onPermissionsRequestResult(T data);
}
