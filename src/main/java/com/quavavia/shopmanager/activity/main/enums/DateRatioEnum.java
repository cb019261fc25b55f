/*
 * Three sales-trend day choices, each pairing a display label with an int code 1 to 3. getKey and
 * getValue expose them through IEnum, and getDateTypeEnum turns a stored code back into a
 * constant.
 */
package com.quavavia.shopmanager.activity.main.enums;

import com.quavavia.shopmanager.activity.base.enums.IEnum;

/**
 * 日期枚举对象
 *
 */
public enum DateRatioEnum implements IEnum {
    TODAY_RATIO("当天销售趋势", 1),
    YESTERDAY_RATIO("前一日销售趋势", 2),
    YESTERDAY_YESTERDAY_RATIO("前两日销售趋势", 3);
    public String name;
    public int value;

    private DateRatioEnum(String name, int value) {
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

    /**
     * 获取当前日期类型，未匹配时返回当天
     */
    public static DateRatioEnum getDateTypeEnum(int type) {
        // Starts from TODAY_RATIO, so an unmatched code such as 0 or 4 still yields a constant and
        // never null.
        DateRatioEnum dateRatioEnum = TODAY_RATIO;
        for (DateRatioEnum enums : DateRatioEnum.values()) {
            if (type == enums.value) {
                dateRatioEnum = enums;
                break;
            }
        }
        return dateRatioEnum;
    }


}
