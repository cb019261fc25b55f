/*
 * Maps cashier channel codes 0 to 2 to display labels, with lookup from a code back to its
 * constant.
 */
package com.quavavia.shopmanager.activity.report.enums;

import com.quavavia.shopmanager.activity.base.enums.IEnum;

/**
 **@描述：收银方式类型
 **/
public enum CashierTypeEnum implements IEnum {
	ALL("全部", 0), // 全部
	FOREGOUND_CASHIER("电脑收银", 1), // Type=1 电脑收银
	MOBILE_CASHIER("手机收银", 2); // type=2 手机收银
	public String name;
	public int value;

	private CashierTypeEnum(String name, int value) {
		this.name = name;
		this.value = value;
	}

	@Override
	public String getKey() {
		return name;
	}

	@Override
	public String getValue() {
		// Code as decimal text, e.g. MOBILE_CASHIER gives "2".
		return value + "";
	}

	/**
	 *
	 *@描述：通过value取得枚举对象
	 *@param value
	 *@return
	 */
	public static CashierTypeEnum getTypeEnum(int value) {
		// Stays null when no constant has the code, e.g. for 5, so callers must check the result
		// for null.
		CashierTypeEnum cashierTypeEnum = null;
		CashierTypeEnum[] cashierTypeEnums = CashierTypeEnum.values();
		for (CashierTypeEnum enu : cashierTypeEnums) {
			if (enu.value == value) {
				cashierTypeEnum = enu;
				break;
			}
		}
		return cashierTypeEnum;
	}

}
