package com.quavavia.shopmanager.receiver;

import android.content.Context;
import android.util.Log;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.quavavia.shopmanager.app.AppApplication;

import java.util.Map;

/**
 * Receives the Alibaba cloud push channel. Pass-through messages carry the app's JSON
 * ({"msg_body":{...}}), which AppApplication.reportMessage handles; notifications are shown by the
 * push service itself and are only logged here.
 */
public class PushMessageReceiver extends MessageReceiver {

    private static final String TAG = "PushMessageReceiver";

    @Override
    protected void onMessage(Context context, CPushMessage cPushMessage) {
        if (cPushMessage != null) {
            AppApplication.getInstance().reportMessage(cPushMessage.getContent());
        }
    }

    @Override
    protected void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
        Log.d(TAG, "onNotification: " + title + ", " + summary + ", " + extraMap);
    }

    @Override
    protected void onNotificationOpened(Context context, String title, String summary, String extraMap) {
        Log.d(TAG, "onNotificationOpened: " + title + ", " + summary + ", " + extraMap);
    }

    @Override
    protected void onNotificationRemoved(Context context, String messageId) {
        Log.d(TAG, "onNotificationRemoved: " + messageId);
    }
}
