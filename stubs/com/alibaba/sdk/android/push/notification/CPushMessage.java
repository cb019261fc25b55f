// Stand-in for Alibaba Cloud Push (com.alibaba.sdk.android.push), which is not served: only the members this app calls.
package com.alibaba.sdk.android.push.notification;

/**
 * A pass-through message: delivered to the app's MessageReceiver, not shown as a notification.
 */
public class CPushMessage {

    private final String mMessageId;
    private final String mTitle;
    private final String mContent;

    public CPushMessage(String messageId, String title, String content) {
        mMessageId = messageId;
        mTitle = title;
        mContent = content;
    }

    public String getMessageId() {
        return mMessageId;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getContent() {
        return mContent;
    }
}
