/*
 * Reacts to connectivity broadcasts by reading the active network. It then pushes the connected
 * flag and network type to the application singleton, to Volley and to NetStateResolver listeners,
 * and finally calls noNetExcute.
 */
package com.quavavia.shopmanager.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.android.volley.toolbox.Volley;
import com.common.lib.utils.CommonLog;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.observer.NetStateResolver;

public class NetStateReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
			boolean connectivity = false;
			// The value -1 remains when there is no active network, so listeners then receive type
			// -1 with connectivity false.
			int affectedType = -1;
			ConnectivityManager conManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo networkInfo = conManager.getActiveNetworkInfo();
			if (null != networkInfo) {
				connectivity = networkInfo.isConnected();
				affectedType = networkInfo.getType();
			}
			CommonLog.w("update network state Config.isNetworkConnected = "
					+ connectivity);

			// The shared flag is set first, so it already holds the new value when
			// NetStateResolver notifies.
			AppApplication.getInstance().mIsNetworkConnected = connectivity;
			Volley.setConnectStatus(connectivity);
			NetStateResolver.notifyNetStateChanged(affectedType, connectivity);
			AppApplication.getInstance().noNetExcute(null);

		}
	}

}
