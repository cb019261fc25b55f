/*
 * Declares success and failure callbacks for a bills operation; each receives an IEnum value from
 * the caller.
 */
package com.quavavia.shopmanager.activity.bills.IView;

import com.quavavia.shopmanager.activity.base.enums.IEnum;

public interface IBillsOperaView {


    void billsOperaSuccessUpdateUI(IEnum code);

    void billsOperaFailUpdateUI(IEnum code);
}
