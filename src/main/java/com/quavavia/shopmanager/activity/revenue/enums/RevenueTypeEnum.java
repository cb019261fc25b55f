/*
 * Lists the category kinds. Each has a display label returned by getKey() and a number that
 * getValue() sends as a string, e.g. PAY gives "2".
 */
package com.quavavia.shopmanager.activity.revenue.enums;

import com.quavavia.shopmanager.activity.base.enums.IEnum;

/**
 * 收支种类
 */
public enum RevenueTypeEnum implements IEnum{
    ALL("全部",0),
    INCOME("收入",1),
    PAY("支出",2);

    public String name;
    public int value;

    RevenueTypeEnum(String name, int value){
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
     * Unknown numbers fall back to ALL: 5 gives ALL, 1 gives INCOME.
     */
    public static RevenueTypeEnum getTypeEnum(int value){
        RevenueTypeEnum typeEnum = ALL;
        for(RevenueTypeEnum revenueTypeEnum:RevenueTypeEnum.values()){
            if(revenueTypeEnum.value == value){
                typeEnum = revenueTypeEnum;
                break;
            }
        }
        return typeEnum;
    }
}
