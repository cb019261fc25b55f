/*
 * Three single-day sales choices, each with a display label and an int code 1 to 3.
 * getDateTypeEnum maps a stored code back to its constant.
 */
package com.quavavia.shopmanager.activity.main.enums;

import com.quavavia.shopmanager.activity.base.enums.IEnum;

/**
 *
 * 日期枚举对象
 *
 */
public enum DateSingleRatioEnum implements IEnum {
    TODAY_RATIO("今日销售", 1),
    YESTERDAY_RATIO("昨日销售", 2),
    YESTERDAY_YESTERDAY_RATIO("前日销售", 3);
    public String name;
    public int value;

    private DateSingleRatioEnum(String name, int value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public String getKey(){
        return name;
    }
    @Override
    public String getValue(){
        // Renders the int code as a decimal string, e.g. YESTERDAY_RATIO gives "2".
        return value+"";
    }

    /**
     * 获取当前日期类型，未匹配时返回今日
     */
    public static DateSingleRatioEnum getDateTypeEnum(int type){
        // The default is TODAY_RATIO, so an unknown code such as 7 resolves to today rather than
        // null.
        DateSingleRatioEnum dateRatioEnum=TODAY_RATIO;
        for(DateSingleRatioEnum enums: DateSingleRatioEnum.values()){
            if(type==enums.value){
                dateRatioEnum=enums;
                break;
            }
        }
        return dateRatioEnum;
    }




}
