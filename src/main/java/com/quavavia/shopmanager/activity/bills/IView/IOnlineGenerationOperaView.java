/*
 * Declares success and failure callbacks for an online-generation operation; each receives an
 * IEnum value from the caller.
 */
package com.quavavia.shopmanager.activity.bills.IView;

import com.quavavia.shopmanager.activity.base.enums.IEnum;

public interface IOnlineGenerationOperaView {
    void onlineGenerationOperaSuccessUpdateUI(IEnum value);

    void onlineGenerationOperaFailUpdateUI(IEnum value);
}
