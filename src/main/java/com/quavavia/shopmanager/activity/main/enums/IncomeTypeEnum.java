/*
 * Seven income payment channels, each with a display label and an int code from 0 to 6 that
 * matches its declaration order. getTypeEnum converts a code read from data back to the channel.
 */
package com.quavavia.shopmanager.activity.main.enums;

import com.quavavia.shopmanager.activity.base.enums.IEnum;

/**
 * 收益收入类型枚举对象
 *
 */
public enum IncomeTypeEnum implements IEnum{
    CASH_MONEY("现金", 0),
    ZM_MONEY("星点支付", 1),
    ZFB_MONEY("支付宝", 2),
    WX_MONEY("微信", 3),
    CARD_MONEY("储值卡", 4),
    OTHER_MONEY("其它",5),
    XJL_MONEY("小精灵",6);
    public String name;
    public int value;

    private IncomeTypeEnum(String name, int value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public String getKey(){
        return name;
    }
    @Override
    public String getValue(){
        return value+"";
    }

    /**
     * 获取当前类型，未匹配时返回null
     */
    public static IncomeTypeEnum getTypeEnum(int type){
        // Returns null for codes outside 0 to 6, so a new channel code only resolves once a
        // constant carries it.
        IncomeTypeEnum incomeTypeEnum=null;
        IncomeTypeEnum [] incomeTypeEnums=values();
        for(int i=0;i<incomeTypeEnums.length;i++){
            if(type==incomeTypeEnums[i].value){
                incomeTypeEnum=incomeTypeEnums[i];
                break;
            }
        }
        return incomeTypeEnum;
    }

}
