/*
 * Order type filter codes, 0 for all and 1 and 2 for specific order kinds, with lookup from a code
 * back to its constant.
 */
package com.quavavia.shopmanager.activity.report.enums;

import com.quavavia.shopmanager.activity.base.enums.IEnum;

public enum SalesOrderTypeEnum implements IEnum {
	ALL("全部", 0), SALES_VIP("会员单", 1), SALES_HUI("优惠单", 2);
	public String name;
	public int value;

	private SalesOrderTypeEnum(String name, int value) {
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

	 *@描述：通过value取得枚举对象

	 *@param value

	 *@return

	 */

	public static SalesOrderTypeEnum getTypeEnum(int value) {
		// Null when no constant carries the code, e.g. 3; otherwise the first match ends the loop.
		SalesOrderTypeEnum salesOrderTypeEnum = null;
		SalesOrderTypeEnum[] salesOrderTypeEnums = SalesOrderTypeEnum.values();
		for (SalesOrderTypeEnum enu : salesOrderTypeEnums) {
			if (enu.value == value) {
				salesOrderTypeEnum = enu;
				break;
			}
		}
		return salesOrderTypeEnum;
	}
}
