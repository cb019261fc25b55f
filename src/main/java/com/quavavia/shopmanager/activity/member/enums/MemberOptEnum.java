/*
 * Member record kinds, each pairing a display label with a string code exposed as IEnum key and
 * value.
 */
package com.quavavia.shopmanager.activity.member.enums;

import com.quavavia.shopmanager.activity.base.enums.IEnum;

/**
 * 会员操作枚举类
 */

public enum MemberOptEnum implements IEnum {

    /**
     * Codes run "1" to "4": consumption, exchange, stored-value card and points records.
     */
    XIAOFEI("消费记录","1"),
    DUIHUAN("兑换记录","2"),
    CHUZHI("储值卡记录","3"),
    JIFEN("积分记录","4");
    
    public String name;
    public String value;

    MemberOptEnum(String name,String value) {
            this.name = name;
            this.value = value;
    }

    @Override
    public String getKey() {
        return name;
    }

    @Override
    public String getValue() {
        return value;
    }
}
