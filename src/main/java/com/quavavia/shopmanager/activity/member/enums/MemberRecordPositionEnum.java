/*
 * Labels the two tabs of the member spending detail page. getKey returns the tab label and
 * getValue the tab position as decimal text, so EXCHANGE_INFO gives "1".
 */
package com.quavavia.shopmanager.activity.member.enums;

import com.quavavia.shopmanager.activity.base.enums.IEnum;

/**
 * 会员消费明细页的标签，value 为页的位置
 */
public enum MemberRecordPositionEnum implements IEnum {
    CONSUM_INFO("消费记录", 0),
    EXCHANGE_INFO("兑换记录", 1);

    public String name;
    public int value;

    MemberRecordPositionEnum(String name, int value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public String getKey() {
        return name;
    }

    @Override
    public String getValue() {
        return value + "";
    }
}
