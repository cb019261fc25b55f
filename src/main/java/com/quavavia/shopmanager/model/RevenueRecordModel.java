/*
 * Turns a revenue record's type code into display values: a signed amount string and a text
 * colour. Both static helpers look up the record's type through RevenueTypeEnum and branch on
 * INCOME or PAY.
 */
package com.quavavia.shopmanager.model;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.revenue.enums.RevenueTypeEnum;
import com.quavavia.shopmanager.bean.RevenueType;
import com.quavavia.shopmanager.utils.FormatUtils;
import com.quavavia.shopmanager.utils.ResourceUtils;

public class RevenueRecordModel extends RevenueType {
    public int payment_id;        //账户编号
    public int operate_time;      //操作时间
    public String remark;         //备注
    public double amount;         //当前数
    public String user_name;        //用户名
    public int type;

    /**
     * Returns an empty string when the model is null or its type is neither INCOME nor PAY, so
     * callers always get a non-null string.
     */
    public static String getAmount(RevenueRecordModel model) {
        String amount = "";
        if (model != null) {
            RevenueTypeEnum typeEnum = RevenueTypeEnum.getTypeEnum(model.type);
            if (typeEnum.equals(RevenueTypeEnum.INCOME)) {
                // The formatted amount goes into the plus_label template for income and the
                // minus_label template for payments.
                amount = ResourceUtils.getStringAsId(R.string.plus_label, FormatUtils.getFormat(model.amount));
            } else if (typeEnum.equals(RevenueTypeEnum.PAY)) {
                amount = ResourceUtils.getStringAsId(R.string.minus_label, FormatUtils.getFormat(model.amount));
            }
        }
        return amount;
    }

    /**
     * Unlike getAmount, this does not check for a null model before reading its type.
     */
    public static int getAmountTextColor(RevenueRecordModel model) {
        int color;
        RevenueTypeEnum typeEnum = RevenueTypeEnum.getTypeEnum(model.type);
        if (typeEnum.equals(RevenueTypeEnum.INCOME)) {
            color = ResourceUtils.getColorAsId(R.color.main_color);
        } else if (typeEnum.equals(RevenueTypeEnum.PAY)) {
            color = ResourceUtils.getColorAsId(R.color.danger);
        } else {
            color = ResourceUtils.getColorAsId(R.color.main_color);
        }
        return color;
    }


}
