// Stand-in for Alibaba Cloud Push (com.alibaba.sdk.android.push), which is not served: only the members this app calls.
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;

import com.alibaba.sdk.android.push.CloudPushService;

/**
 * Holds the one CloudPushService of the process. init must be called before getCloudPushService.
 */
public final class PushServiceFactory {

    private static CloudPushService sService;

    private PushServiceFactory() {
    }

    public static synchronized void init(Context context) {
        if (sService == null) {
            sService = new CloudPushService(context.getApplicationContext());
        }
    }

    /** @return the service, or null before init */
    public static synchronized CloudPushService getCloudPushService() {
        return sService;
    }
}
