package com.quavavia.shopmanager.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.quavavia.shopmanager.app.AppApplication;

/**
 * Registered while the push banner shows: when the user leaves with the home or recent-apps key
 * (the system closes its dialogs), the banner is taken off the screen.
 */
public class KeyReceiver extends BroadcastReceiver {

    public KeyReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())
                && AppApplication.getInstance().mPushMessagePopu != null) {
            AppApplication.getInstance().mPushMessagePopu.remove();
        }
    }
}
