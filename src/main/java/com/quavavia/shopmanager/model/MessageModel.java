/*
 * Holds one message for the message list, with payload objects for its kinds, and turns its
 * add_time into a relative time label. getTime reads two parallel string-array resources,
 * message_times_key and message_times_value, and picks the label by comparing elapsed seconds with
 * day thresholds taken from the key array.
 */
package com.quavavia.shopmanager.model;

import com.common.lib.utils.DateTools;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.bean.Base;
import com.quavavia.shopmanager.utils.ResourceUtils;

/**
 * @Description: 消息
 */
public class MessageModel extends Base {

    public int msg_id;//消息ID
    public int user_id;//消息所有人ID
    /**
     * Measured in seconds, since getTime subtracts it from System.currentTimeMillis() / 1000.
     */
    public long add_time;//增加消息时间
    public int msg_type;//消息类型 1.进销存提醒,2.系统通知
    public String content;//消息内容
    public DeliveryRemind delivery_remind;//发货提醒
    public GoodsChange goods_change;//商品变更
    public InventoryWarning inventory_warning;//安全库存预警
    public SystemNotice system_notice;//系统通知

    public int item_id;//消息对应的ID，如中转配货单ID，盘点单ID，盈亏单ID
    public int shop_id;//门店ID
    public long create_time;//创建时间

    /**
     * 获取时间
     */
    public static String getTime(MessageModel model) {
        // Stays empty for a null model, and also when no threshold matches, e.g. when the key
        // array has fewer than three entries.
        String time = "";
        if (model != null) {
            String[] times_key = ResourceUtils.getStringArrayAsId(R.array.message_times_key);//key
            String[] times_value = ResourceUtils.getStringArrayAsId(R.array.message_times_value);//value

            // Same-day messages go straight to the first label without looking at any threshold.
            if (DateTools.isCurrentDay(String.valueOf(model.add_time))) {//当天
                time = times_value[0];
            } else {
                long current_millis = System.currentTimeMillis() / 1000 - model.add_time;//时间判断
                // Keys from index 2 on are day counts, parsed as integers and scaled by 86400
                // seconds; indexes 0 and 1 are never compared. Example: with times_key[2] = 3 and
                // a message two days old (172800 s), 172800 < 259200, so times_value[1] is chosen.
                for (int i = 2, length = times_key.length; i < length; i++) {
                    // At or past the last threshold, every iteration picks the last label, so the
                    // loop runs to the end with that same result.
                    if (current_millis >= Integer.valueOf(times_key[length - 1]) * 24 * 60 * 60) {
                        time = times_value[length - 1];
                    } else {
                        if (current_millis < Integer.valueOf(times_key[i]) * 24 * 60 * 60) {
                            time = times_value[i - 1];
                            break;
                        }
                    }
                }
            }
        }
        return time;
    }


    /**
     * 发货提醒
     */
    public class DeliveryRemind {
        public String supplier_name;//供货商名称
        public String order_code;//单号
        public int type;//类型 1:采购单2:调拨单
    }

    /**
     * 商品变更
     */
    public class GoodsChange {
        public String order_code;//单号
        public String operator;//操作人
        public int type;//类型1.新增2.采购3.调拨4.报损5.盘点6.盈亏7.变价8.删除
        public String from_shop;//转出仓库
        public String to_shop;//转入仓库
        public double num;//数量
        public double sku;//SKU数
        public double amount;//金额
        public double last_price;//调拨前成本
        public double current_price;//调拨后成本

        public String goods_name;//商品名称
        public String goods_rule;//商品规格
    }

    /**
     * 安全库存预警
     */
    public class InventoryWarning {
        public String goods_name;//商品名称
        public String goods_rule;//商品规格
        public double inventory;//当前库存
    }

    /**
     * 系统通知
     */
    public class SystemNotice {
        public String content;//系统通知消息
    }
}
