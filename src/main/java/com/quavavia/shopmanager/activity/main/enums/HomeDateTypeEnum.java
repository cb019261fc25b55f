/*
 * Three home-screen day choices whose int codes run downward, from 2 for today to 0 for the day
 * before yesterday. getDateTypeEnum maps a position code back to its constant.
 */
package com.quavavia.shopmanager.activity.main.enums;

import com.quavavia.shopmanager.activity.base.enums.IEnum;

/**
 * 日期枚举对象
 *
 */
public enum HomeDateTypeEnum implements IEnum{
    NOW_TODAY("今日",2),
    YESTERDAY("昨日", 1),
    YESTERDAY_YESTERDAY("前日", 0);
    public String name;
    public int value;

    private HomeDateTypeEnum(String name, int value) {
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
     * 获取当前日期类型，未匹配时返回null
     */
    public static HomeDateTypeEnum getDateTypeEnum(int position){
        // Stays null when no code matches, e.g. position 3 or -1, so callers must check the result
        // before use.
        HomeDateTypeEnum dateTypeEnum=null;
        HomeDateTypeEnum [] dateTypeEnums=values();
        for(int i=0;i<dateTypeEnums.length;i++){
            if(position==dateTypeEnums[i].value){
                dateTypeEnum=dateTypeEnums[i];
                break;
            }
        }
        return dateTypeEnum;
    }



}
