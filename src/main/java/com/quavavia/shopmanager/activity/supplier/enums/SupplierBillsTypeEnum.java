/*
 * Bill types shown in a supplier's transaction records, each pairing a display label with its
 * numeric code.
 */
package com.quavavia.shopmanager.activity.supplier.enums;

import com.quavavia.shopmanager.activity.base.enums.IEnum;

/**
 * 供应商交易记录账单类型
 */

public enum SupplierBillsTypeEnum implements IEnum, Cloneable {
    GENERATION("进货单据-代下单", 2),
    ONLINE("进货单据-线上进货单", 1),
    DEFINE("进货单据-自定义进货单", 3),
    REFUND("退货单据-自定义退货单 ", 4),;

    public String name;
    public int value;

    SupplierBillsTypeEnum(String name, int value) {
        this.name = name;
        this.value = value;

    }

    @Override
    public String getKey() {
        return name;
    }

    /**
     * Turns the code into decimal text, e.g. REFUND gives "4"; a code of -1 would give null.
     */
    @Override
    public String getValue() {
        return value == -1 ? null : value + "";
    }

    /**
     * Scans constants in declaration order for a matching code, and an unknown code falls back to
     * ONLINE: getTypeEnum(3) gives DEFINE, getTypeEnum(9) gives ONLINE.
     */
    public static SupplierBillsTypeEnum getTypeEnum(int value) {
        SupplierBillsTypeEnum types = ONLINE;
        SupplierBillsTypeEnum[] typeEnums = SupplierBillsTypeEnum.values();
        for (SupplierBillsTypeEnum supplierTypeEnum : typeEnums) {
            if (supplierTypeEnum.value == value) {
                types = supplierTypeEnum;
                break;
            }
        }
        return types;
    }

}
