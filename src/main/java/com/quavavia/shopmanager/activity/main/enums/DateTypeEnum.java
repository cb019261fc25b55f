/*
 * Six date-range presets, each with a label and a string code "1" to "6". setDate writes a
 * preset's range into the caller's start and end Date objects, and the two array helpers pick the
 * subsets offered for week and month views.
 */
package com.quavavia.shopmanager.activity.main.enums;

import com.common.lib.utils.DateTools;
import com.quavavia.shopmanager.activity.base.enums.IEnum;

import java.util.Date;

/**
 * 日期枚举对象
 */
public enum DateTypeEnum implements IEnum {
    NOW_TODAY("今天", "1"),
    YESTERDAY("昨天", "2"),
    YESTERDAY_YESTERDAY("前天", "3"),
    WEEK("近一周", "4"),
    LAST_MONTH("近一月", "5"),
    LAST_HALF_YEAR("近半年", "6");
    public String name;
    public String value;

    /**
     * 构造函数
     */
    private DateTypeEnum(String name, String value) {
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

    /**
     * 按日期类型设置起止日期，未知类型时不修改
     *
     * @param type 日期类型
     * @param startDate 开始日期
     * @param endDate 结束日期
     */
    public static void setDate(IEnum type, Date startDate, Date endDate) {
        // Both bounds default to now, so the presets that only move the start (today, week, month,
        // half year) end at the current moment.
        Date endTempDate = new Date();
        Date startTempDate = new Date();
        // type must be non-null or equals throws NullPointerException, and enum equality is
        // identity, so only these constants match.
        if (type.equals(NOW_TODAY)) {
            startTempDate = new Date();
        } else if (type.equals(YESTERDAY)) {
            // Yesterday and the day before become single-day ranges: start and end both receive
            // DateTools.getDateBefor, with 2 and 3 as the arguments.
            startTempDate = DateTools.getDateBefor(2);
            endTempDate = DateTools.getDateBefor(2);
        } else if (type.equals(YESTERDAY_YESTERDAY)) {
            startTempDate = DateTools.getDateBefor(3);
            endTempDate = DateTools.getDateBefor(3);
        } else if (type.equals(WEEK)) {
            startTempDate = DateTools.getDateBefor(7);
        } else if (type.equals(LAST_MONTH)) {
            startTempDate = DateTools.getDateBefor(31);
        } else if (type.equals(LAST_HALF_YEAR)) {
            startTempDate = DateTools.getDateBefor(183);
        } else {
            return;
        }
        // The range comes back through the mutable Date arguments, not a return value, so both
        // must be non-null objects the caller keeps.
        startDate.setTime(
                startTempDate.getTime());
        endDate.setTime(endTempDate.getTime());
    }


    /**
     * 获取今天、昨天、前天和近一周的日期枚举
     */
    public static DateTypeEnum[] getWeekDateEnums() {
        return new DateTypeEnum[]{NOW_TODAY, YESTERDAY, YESTERDAY_YESTERDAY, WEEK};
    }

    /**
     * 获取今天、昨天、近一周和近一月的日期枚举
     */
    public static DateTypeEnum[] getMonthDateEnums() {
        return new DateTypeEnum[]{NOW_TODAY, YESTERDAY, WEEK, LAST_MONTH};
    }
}
