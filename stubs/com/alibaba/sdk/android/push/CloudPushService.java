// Stand-in for Alibaba Cloud Push (com.alibaba.sdk.android.push), which is not served: only the members this app calls.
package com.alibaba.sdk.android.push;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

/**
 * The push channel, kept on this device: there is no push server. Registration gives the device a
 * random id (kept in the app's preferences, so it stays the same across starts); account, aliases
 * and tags are kept in memory. Every request succeeds and answers on the main thread.
 * <p>
 * deliver(Context, CPushMessage) hands a message to the app as the push service would: a broadcast
 * with action MessageReceiver.ACTION_RECEIVE to this app's receivers, which MessageReceiver turns
 * into onMessage. Tests use it to push a message.
 */
public class CloudPushService {

    /** Target of listTags: the tags bound to this device. */
    public static final int DEVICE_TARGET = 1;

    private static final String PREFS = "cloud_push_stand_in";
    private static final String KEY_DEVICE_ID = "device_id";

    private final Context mContext;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final Set<String> mAliases = new LinkedHashSet<>();
    private final Set<String> mTags = new LinkedHashSet<>();
    private String mDeviceId;
    private String mAccount;

    public CloudPushService(Context context) {
        mContext = context;
    }

    public void register(Context context, CommonCallback callback) {
        SharedPreferences prefs = mContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String deviceId = prefs.getString(KEY_DEVICE_ID, null);
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_DEVICE_ID, deviceId).apply();
        }
        mDeviceId = deviceId;
        succeed(callback, deviceId);
    }

    /** @return the id registration gave this device, or null before registration */
    public String getDeviceId() {
        return mDeviceId;
    }

    public void bindAccount(String account, CommonCallback callback) {
        mAccount = account;
        succeed(callback, account);
    }

    public void unbindAccount(CommonCallback callback) {
        String account = mAccount;
        mAccount = null;
        succeed(callback, account);
    }

    public void addAlias(String alias, CommonCallback callback) {
        mAliases.add(alias);
        succeed(callback, alias);
    }

    public void removeAlias(String alias, CommonCallback callback) {
        mAliases.remove(alias);
        succeed(callback, alias);
    }

    /** @param alias the alias the tags go with when target is an alias target; unused for the device */
    public void bindTag(int target, String[] tags, String alias, CommonCallback callback) {
        for (String tag : tags) {
            mTags.add(tag);
        }
        succeed(callback, TextUtils.join(",", tags));
    }

    public void unbindTag(int target, String[] tags, String alias, CommonCallback callback) {
        for (String tag : tags) {
            mTags.remove(tag);
        }
        succeed(callback, TextUtils.join(",", tags));
    }

    /** Answers with the device's tags, comma separated. */
    public void listTags(int target, CommonCallback callback) {
        succeed(callback, TextUtils.join(",", mTags));
    }

    /** Answers with the device's aliases, comma separated. */
    public void listAliases(CommonCallback callback) {
        succeed(callback, TextUtils.join(",", mAliases));
    }

    /**
     * Delivers a pass-through message to this app's push receivers (used by tests): a broadcast
     * with action MessageReceiver.ACTION_RECEIVE, limited to the app's package.
     */
    public void deliver(Context context, CPushMessage message) {
        Intent intent = new Intent(MessageReceiver.ACTION_RECEIVE);
        intent.setPackage(context.getPackageName());
        intent.putExtra(MessageReceiver.EXTRA_MESSAGE_ID, message.getMessageId());
        intent.putExtra(MessageReceiver.EXTRA_TITLE, message.getTitle());
        intent.putExtra(MessageReceiver.EXTRA_CONTENT, message.getContent());
        context.sendBroadcast(intent);
    }

    private void succeed(final CommonCallback callback, final String response) {
        if (callback == null) {
            return;
        }
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(response);
            }
        });
    }
}
