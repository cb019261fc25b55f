/*
 * Shop switching scopes coded 1 to 4. Through IEnum the key is the label and the value is the code
 * as a decimal string, e.g. SHOP gives "4".
 */
package com.quavavia.shopmanager.activity.shop.enums;

import com.quavavia.shopmanager.activity.base.enums.IEnum;

/**
 * 切换店铺类型
 */

public enum ShopUnionTypeEnum implements IEnum {
    SWITCH("员工所属单店",1),HEADER("总部所属",2),HEADER_SHOP("总部和单店",3),SHOP("员工所属店铺，包括总部",4);//1-员工所属单店 2-总部所属 3-总部和单店 4-员工所属店铺，包括总部

    public String name;
    public int value;

    ShopUnionTypeEnum(String msg, int typeCode) {
        this.name = msg;
        this.value = typeCode;
    }


    @Override
    public String getKey() {
        return name;
    }

    @Override
    public String getValue() {
        return "" + value;
    }
}
