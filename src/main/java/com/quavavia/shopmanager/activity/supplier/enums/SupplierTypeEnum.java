/*
 * Supplier kinds, each with a label and a code; ALL carries -1, which getValue turns into null.
 */
package com.quavavia.shopmanager.activity.supplier.enums;

import com.quavavia.shopmanager.activity.base.enums.IEnum;

/**
 * 供应商类型
 * 0:表示线上供应商 1:表示自定义供应商     -1:表示全部供应商
 */

public enum SupplierTypeEnum implements IEnum, Cloneable {
    ALL("全部供应商", -1),
    /**
     * SupplierSaveActivity compares against this code to decide whether to copy the permission
     * switches into the model.
     */
    ONLINE("线上供应商", 0),
    DEFINE("自定义供应商", 1);

    public String name;
    public int value;

    SupplierTypeEnum(String name, int value) {
        this.name = name;
        this.value = value;

    }

    @Override
    public String getKey() {
        return name;
    }

    /**
     * ALL's -1 becomes null; ONLINE gives "0" and DEFINE gives "1".
     */
    @Override
    public String getValue() {
        return value == -1 ? null : value + "";
    }

    /**
     * Unknown codes fall back to ALL: getTypeEnum(5) gives ALL, while getTypeEnum(1) gives DEFINE.
     */
    public static SupplierTypeEnum getTypeEnum(int supplierType) {
        SupplierTypeEnum type = ALL;
        SupplierTypeEnum[] typeEnums = SupplierTypeEnum.values();
        for (SupplierTypeEnum supplierTypeEnum : typeEnums) {
            if (supplierTypeEnum.value == supplierType) {
                type = supplierTypeEnum;
                break;
            }
        }
        return type;
    }

}
