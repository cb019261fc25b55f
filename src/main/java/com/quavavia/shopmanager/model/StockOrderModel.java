/*
 * Holds an inventory stock-take order and derives what its card shows. Static helpers read
 * stock_type through InventoryCardTypeEnum and stock_status through InventoryCardStatusEnum. From
 * those they choose whether to mark the card, its background and its label. Other helpers compare
 * win_amount with loss_amount to choose a net profit or loss text and its colour.
 */
package com.quavavia.shopmanager.model;

import android.graphics.drawable.Drawable;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.inventory.enums.InventoryCardStatusEnum;
import com.quavavia.shopmanager.activity.inventory.enums.InventoryCardTypeEnum;
import com.quavavia.shopmanager.bean.Base;
import com.quavavia.shopmanager.utils.FormatUtils;
import com.quavavia.shopmanager.utils.ResourceUtils;

/**
 * 库存卡片model
 */

public class StockOrderModel extends Base {
    public int stock_id;//盘点编号
    public String stock_code;//盘点单号
    public String create_user;//创建人
    public double loss_amount;//亏损金额
    public long stock_time;//盘点时间
    public int loss_number;//亏损数量
    public int stock_type;//盘点类型
    public String stock_user;//盘点人
    public int win_sku;//盈的商品个数
    public int stock_status;//盘点状态
    public int loss_sku;//亏的商品个数
    public double win_amount;//盈的金额
    public int stocked_number;//已盘数量
    public int sku;//商品个数
    public int win_number;//盘盈数量
    public long create_time;//创建时间
    public long end_time;//结束时间

    /**
     * True when stock_type equals the NORMAL type value.
     */
    public boolean isNormalStock(){
        return InventoryCardTypeEnum.NORMAL.value == stock_type;
    }

    /**
     * A mark shows unless the order is both FINISHED and NORMAL; any unfinished order or any
     * non-normal type gets one. A null model shows no mark.
     */
    public static boolean isShowMark(StockOrderModel model) {
        boolean isShow = false;
        if (model != null) {
            if (InventoryCardStatusEnum.FINISHED.value != model.stock_status
                    || InventoryCardTypeEnum.NORMAL.value != model.stock_type) {
                //已完成和普通盘点不标记
                isShow = true;
            }
        }
        return isShow;
    }
    /**
     * EXCEPTION type is checked first, so an exception card gets the red background whatever its
     * status. Otherwise only UN_FINISHED gets the orange one, and everything else returns null.
     */
    public static Drawable getInventoryCardBg(StockOrderModel model) {
        Drawable drawable = null;
        if (model != null) {
            if (InventoryCardTypeEnum.EXCEPTION.value == model.stock_type) {
                drawable = ResourceUtils.getDrawableAsId(R.drawable.shape_small_coner_red_solid);
            } else if (InventoryCardStatusEnum.UN_FINISHED.value == model.stock_status) {
                drawable = ResourceUtils.getDrawableAsId(R.drawable.shape_coner_orange_solid);
            }
        }
        return drawable;
    }

    /**
     * EXCEPTION cards use their type key minus its last three characters; that key must be at
     * least three characters long, or substring throws. Every other card uses the key of its
     * status enum.
     */
    public static String getTypeText(StockOrderModel model) {
        String text = "";
        if (model != null) {
            if (InventoryCardTypeEnum.EXCEPTION.value == model.stock_type) {
                String info = InventoryCardTypeEnum.EXCEPTION.getKey();
                text = info.substring(0, info.length() - 3);
            } else {
                text = InventoryCardStatusEnum.getTypeEnum(model.stock_status).getKey();
            }
        }
        return text;
    }

    /**
     * Black when gains and losses are equal or the model is null. Danger colour when gains exceed
     * losses, success colour when losses exceed gains.
     */
    public static int getStatisticsInfoTextColor(StockOrderModel model) {
        int color = ResourceUtils.getColorAsId(R.color.black);
        if (model != null) {
            if (model.win_amount > model.loss_amount) {
                color = ResourceUtils.getColorAsId(R.color.danger);
            } else if (model.win_amount < model.loss_amount) {
                color = ResourceUtils.getColorAsId(R.color.success);
            }
        }
        return color;
    }


    /**
     * Shows only the net difference. For example, win_amount 30 and loss_amount 12 format 18 into
     * the profit label, and the reverse formats 18 into the loss label. Equal amounts use
     * num_no_label, and a null model returns an empty string.
     */
    public static String getStatisticsInfo(StockOrderModel model){
        String result = "";
        if (model != null) {
            double diff;
            if (model.win_amount > model.loss_amount) {
                diff = model.win_amount - model.loss_amount;
                result = ResourceUtils.getStringAsId(R.string.inventory_amount_profit_label,FormatUtils.getFormat(diff));
            } else if (model.win_amount < model.loss_amount) {
                diff = model.loss_amount - model.win_amount;
                result = ResourceUtils.getStringAsId(R.string.inventory_amont_loss_label, FormatUtils.getFormat(diff));
            } else {
                result = ResourceUtils.getStringAsId(R.string.num_no_label);
            }
        }
        return result;
    }
}
