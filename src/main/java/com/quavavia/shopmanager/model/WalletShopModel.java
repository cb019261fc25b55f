/*
 * Extends Shop with an amount, a manager phone and an amount percent string.
 */
package com.quavavia.shopmanager.model;

import com.quavavia.shopmanager.bean.Shop;

public class WalletShopModel extends Shop {
    public double amount;
    public String manager_phone;
    public String amount_percent;

}
