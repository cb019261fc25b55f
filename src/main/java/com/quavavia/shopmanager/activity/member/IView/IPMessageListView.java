/*
 * Callbacks reporting whether a message list loaded or failed.
 */
package com.quavavia.shopmanager.activity.member.IView;

public interface IPMessageListView {
    void loadPMessageListSuccessUpdateUI();
    void loadPMessageListFailUpdateUI();
}
