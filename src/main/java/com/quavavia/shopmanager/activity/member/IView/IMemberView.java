/*
 * Callbacks reporting whether a member's detail loaded or failed.
 */
package com.quavavia.shopmanager.activity.member.IView;

public interface IMemberView {
	void loadMemberDetailSuccessUpdateUI();
	void loadMemberDetailFailUpdateUI();
}
