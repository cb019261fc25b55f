/*
 * Callbacks that report success or failure of an inventory card operation, each receiving an IEnum
 * type.
 */
package com.quavavia.shopmanager.activity.inventory.IView;

import com.quavavia.shopmanager.activity.base.enums.IEnum;

public interface IInventoryCardOperaView {

    void inventoryCardSuccessUpdateUI(IEnum type);

    void inventoryCardFailUpdateUI(IEnum type);
}
