/*
 * Callbacks reporting whether the member list loaded or failed.
 */
package com.quavavia.shopmanager.activity.member.IView;

public interface IMemberListView {
    void loadMemberListSuccessUpdateUI();
    void loadMemberListFailUpdateUI();
}
