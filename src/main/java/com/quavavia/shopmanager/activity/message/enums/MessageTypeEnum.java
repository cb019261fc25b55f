/*
 * Lists the message types, each with a display label and a numeric code, exposed through IEnum as
 * a label key and a string code value. getTypeEnum maps a code back to its constant, and
 * ONLINE_ORDER is the type MessageListActivity hands to its single page.
 */
package com.quavavia.shopmanager.activity.message.enums;

import com.quavavia.shopmanager.activity.base.enums.IEnum;

public enum MessageTypeEnum implements IEnum {
    /**
     * Codes run from 1 to 4, then jump to 201 for ONLINE_ORDER.
     */
    INVENTORY_WARNING("库存预警", 1), GOODS_CHANGE("商品异动", 2), DELIVERY_REMIND("发货提醒",3), SYSTEM_NOTICE("系统通知", 4), ONLINE_ORDER("[网店订单]",201);
    public String name;
    public int value;

    MessageTypeEnum(String name, int value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public String getKey() {
        return name;
    }

    @Override
    public String getValue() {
        return value+"";
    }

    /**
     * 根据类型的value获取对应的枚举，找不到时返回INVENTORY_WARNING
     */
    public static MessageTypeEnum getTypeEnum(int value) {
        // Linear scan: getTypeEnum(201) returns ONLINE_ORDER, while an unlisted code such as 5
        // stays INVENTORY_WARNING.
        MessageTypeEnum messageTypeEnum = INVENTORY_WARNING;
        MessageTypeEnum[] messageTypeEnums = values();
        for (MessageTypeEnum messageTyEnum : messageTypeEnums) {
            if (messageTyEnum.value == value) {// 对应了则赋值
                messageTypeEnum = messageTyEnum;
                break;
            }
        }
        return messageTypeEnum;
    }
}
