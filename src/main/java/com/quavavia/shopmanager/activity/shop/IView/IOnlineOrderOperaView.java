/*
 * Success and failure callbacks for an online order operation, each given an IEnum status.
 */
package com.quavavia.shopmanager.activity.shop.IView;

import com.quavavia.shopmanager.activity.base.enums.IEnum;

public interface IOnlineOrderOperaView {

    void onlineOrderOperaSuccessUpdateUI(IEnum status);

    void onlineOrderOperaFailUpdateUI(IEnum status);

}
