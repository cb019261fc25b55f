package com.quavavia.shopmanager.activity.inventory.enums;

import com.quavavia.shopmanager.activity.base.enums.IEnum;

/**
 * Ways of valuing inventory statistics, each pairing a display label with a code. Code 1 means the
 * current purchase price and code 2 means the average purchase price. getKey returns the label and
 * getValue returns the code as a decimal string.
 */
public enum InventoryStatisticsTypeEnum implements IEnum {

    STATISTICS_COST("按当前进价统计", 1),
    STATISTICS_AVERAGE("按平均进价统计", 2);

    public String name;

    public int value;

    InventoryStatisticsTypeEnum(String name, int value) {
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
