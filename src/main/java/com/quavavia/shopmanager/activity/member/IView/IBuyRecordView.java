/*
 * Callbacks reporting whether a member's buy record list loaded or failed.
 */
package com.quavavia.shopmanager.activity.member.IView;

public interface IBuyRecordView {
    void loadBuyRecordListSuccessUpdateUI();
    void loadBuyRecordListFailUpdateUI();
}
