/*
 * Handles a notification broadcast by relaunching WelcomeActivity in a new task, forwarding the
 * shop_key and order extras when present. This happens only if isAppAlive finds a running process
 * whose name exactly equals the app's package name. Otherwise the broadcast is ignored.
 */
package com.quavavia.shopmanager.receiver;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.quavavia.shopmanager.activity.main.WelcomeActivity;

import java.util.List;

public class NotificationReceiver extends BroadcastReceiver {
	public NotificationReceiver() {
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (isAppAlive(context, context.getPackageName())) {
			Intent mainIntent = new Intent(context, WelcomeActivity.class);
			// Each extra is copied only when non-null, so a missing key simply leaves the welcome
			// intent without it.
			if (null != intent.getSerializableExtra("shop_key")) {
				mainIntent.putExtra("shop_key",
						intent.getSerializableExtra("shop_key"));
			}
			if (null != intent.getSerializableExtra("order")) {
				mainIntent.putExtra("order",
						intent.getSerializableExtra("order"));
			}

			// NEW_TASK is required because the start comes from a receiver Context rather than an
			// Activity.
			mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			Intent[] intents = {mainIntent};
			context.startActivities(intents);
		}

	}

	public boolean isAppAlive(Context context, String packageName) {
		ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> processInfos = activityManager.getRunningAppProcesses();
		// Only an exact name match counts, so a secondary process such as package:remote does not
		// match.
		for (int i = 0; i < processInfos.size(); i++) {
			if (processInfos.get(i).processName.equals(packageName)) {
				Log.i("NotificationLaunch",
						String.format("the %s is running, isAppAlive return true", packageName));
				return true;
			}
		}
		Log.i("NotificationLaunch",
				String.format("the %s is not running, isAppAlive return false", packageName));
		return false;
	}
}
