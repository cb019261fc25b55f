/*
 * Callbacks reporting whether an exchange record list loaded or failed.
 */
package com.quavavia.shopmanager.activity.member.IView;

public interface IExchangeRecordView {
	void loadERecordListSuccessUpdateUI();
	void loadERecordListFailUpdateUI();
}
