/*
 * Lists allocation bill statuses, each with a display label and an int code from 0 to 4;
 * getTypeEnum maps a code back to its constant.
 */
package com.quavavia.shopmanager.activity.bills.enums;

import com.quavavia.shopmanager.activity.base.enums.IEnum;

public enum AllocateStatuEnum implements IEnum {

    ALL("全部", 0), UN_FIRM("待确认", 1), FINISHED("已确认", 2), WAITING("待入库", 3), REJECTED("已拒绝", 4);

    public String name;
    public int value;

    private AllocateStatuEnum(String name, int value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public String getKey() {
        return name;
    }

    @Override
    public String getValue() {
        // Returns the code as decimal text; for example, REJECTED gives "4".
        return value + "";
    }


    /**
     * Scans in declaration order and keeps the first match; an unknown code such as 9 falls back
     * to ALL.
     */
    public static AllocateStatuEnum getTypeEnum(int type) {
        AllocateStatuEnum statuEnum = ALL;
        for (AllocateStatuEnum statusEnum1 : values()) {
            if (statusEnum1.value == type) {
                statuEnum = statusEnum1;
                break;
            }
        }
        return statuEnum;
    }
}
