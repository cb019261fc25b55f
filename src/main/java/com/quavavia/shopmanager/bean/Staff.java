/*
 * Holds a staff member's record, with the shops they belong to in `shop_group`. Static helpers
 * turn the cash total and last-activity time into display strings. For `IKeyModel`, the name is
 * the key and the id string is the value.
 */
package com.quavavia.shopmanager.bean;

import com.common.lib.utils.DateTools;
import com.common.lib.utils.StringUtils;
import com.quavavia.shopmanager.model.IKeyModel;

import java.util.List;

public class Staff extends Base implements IKeyModel {

    public int user_id;
    public String account;
    public String user_name;
    public String user_mobile;
    public String user_avatar;
    public String role_id;
    public String role_name;
    public int last_time;
    public double total_cash_money;
    public int total_order_number;
    public List<Shop> shop_group;
    @Override
    public String getKey() {
        return user_name;
    }

    @Override
    public String getValue() {
        return user_id+"";
    }


    public static String getTotalCashMoney(Staff staff){
        // Falls back to "0" for a null staff, unlike the `Shop` helpers, which return "".
        String price = "0";
        if (staff != null){
            price = StringUtils.formatDoubleOrIntString(staff.total_cash_money);
        }
        return price;
    }

    public static String getLastDate(Staff staff) {
        String actTimeStr = "";
        // A `last_time` of 0 counts as "no activity" and gives ""; any other value goes to
        // `DateTools` as a decimal string.
        if(staff != null && staff.last_time != 0)
            actTimeStr = DateTools.getStrTimeYMD(String.valueOf(staff.last_time));
        return actTimeStr;
    }

}
