/*
 * Groups fixed arrays of drawable resource IDs for the shortcut and report screens. The arrays
 * carry meaning only through position, so reordering entries changes which icon each index
 * returns.
 */
package com.quavavia.shopmanager.utils;

import com.quavavia.shopmanager.R;

public class IconUtils {

    /**
     * final fixes only the array reference; any caller can still reassign elements.
     */
    public static final int[] SHORT_CUT_APP_ICONS = new int[]{R.drawable.icon_sms_50_white,
            R.drawable.icon_exchange_mall_50_white, R.drawable.icon_report_50_irregular,
            R.drawable.icon_magnify_50_irregular, R.drawable.icon_trolley_50_irregular, R.drawable.icon_member_50_white,
            R.drawable.icon_staging_50_white, R.drawable.icon_coupon_50_irregular, R.drawable.icon_commodity_50_irregular,
            R.drawable.icon_invite_50_white, R.drawable.icon_bill_50_irregular, R.drawable.
            icon_activity_50_white};

    /**
     * Same five icons as REPORT_SINGLE_ICONS, but here balance is fourth and income fifth, the
     * reverse of that array.
     */
    public static final int[] REPORT_HEADER_ICONS = new int[]{R.drawable.icon_consume_50_irregular,
            R.drawable.icon_withdraw_50_irregular, R.drawable.icon_net_50_irregular, R.drawable.icon_balance_50_irregular,
            R.drawable.icon_income_50_irregular};

    public static final int[] REPORT_SINGLE_ICONS = new int[]{R.drawable.icon_consume_50_irregular,
            R.drawable.icon_withdraw_50_irregular, R.drawable.icon_net_50_irregular,
            R.drawable.icon_income_50_irregular, R.drawable.icon_balance_50_irregular};
}
