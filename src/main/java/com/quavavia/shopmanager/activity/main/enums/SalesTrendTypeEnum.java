/*
 * Three sales-trend day options with labels and int codes 1 to 3. getTypeEnum resolves a code to a
 * constant, and getEnumList supplies all three in display order.
 */
package com.quavavia.shopmanager.activity.main.enums;

import com.quavavia.shopmanager.activity.base.enums.IEnum;

import java.util.ArrayList;

/**
 * 销售趋势类型枚举对象
 *
 */
public enum SalesTrendTypeEnum implements IEnum{
    TODAY_TREND("当天销售趋势", 1),
    YESTERDAY_TREND("前一日销售趋势", 2),
    YESTERDAY_YESTERDAY_TREND("前两日销售趋势", 3);
    public String name;
    public int value;

    private SalesTrendTypeEnum(String name, int value) {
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
    public static SalesTrendTypeEnum getTypeEnum(int type){
        // Unlike DateRatioEnum, which falls back to today, an unmatched code here yields null.
        SalesTrendTypeEnum salesRatioEnum=null;
        SalesTrendTypeEnum[] salesRatioEnums= values();
        for(SalesTrendTypeEnum enums: salesRatioEnums){
            if(type==enums.value){
                salesRatioEnum=enums;
                break;
            }
        }
        return salesRatioEnum;
    }

    public static ArrayList<SalesTrendTypeEnum> getEnumList(){
        // Builds a fresh list on each call, in declaration order with today first, so a caller may
        // change it without affecting other callers.
        ArrayList<SalesTrendTypeEnum> list=new ArrayList<>();
        list.add(TODAY_TREND);
        list.add(YESTERDAY_TREND);
        list.add(YESTERDAY_YESTERDAY_TREND);
        return list;
    }
}
