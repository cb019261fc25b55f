// Stand-in for Alibaba Cloud Push (com.alibaba.sdk.android.push), which is not served: only the members this app calls.
package com.alibaba.sdk.android.push;

/**
 * The answer to a CloudPushService request, given on the main thread.
 */
public interface CommonCallback {
    void onSuccess(String response);

    void onFailed(String errorCode, String errorMessage);
}
