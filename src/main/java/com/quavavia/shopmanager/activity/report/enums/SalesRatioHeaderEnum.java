/*
 * Six header metrics coded 1 to 6, including return amount and return count, each exposing its
 * label and its code as text.
 */
package com.quavavia.shopmanager.activity.report.enums;

import com.quavavia.shopmanager.activity.base.enums.IEnum;

public enum SalesRatioHeaderEnum implements IEnum {
	SALES_AMOUNT("销售额", 1), PROFIT("毛利", 2), RETURN_AMOUNT("退货金额", 3), CUSTOMER_PRICE(
			"客单价", 4), SALES_NUM("销售单数", 5), RETURN_NUM("退货单数", 6);

	public String name;
	public int value;

	private SalesRatioHeaderEnum(String name, int value) {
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
