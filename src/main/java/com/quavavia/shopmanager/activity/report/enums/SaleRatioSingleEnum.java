/*
 * Sales metric choices coded 1 to 6, plus three factory methods giving preset selections: one
 * metric, five metrics, or a two-item list.
 */
package com.quavavia.shopmanager.activity.report.enums;

import com.quavavia.shopmanager.activity.base.enums.IEnum;

import java.util.ArrayList;

public enum SaleRatioSingleEnum implements IEnum {

	SALES_AMOUNT("销售额", 1), PROFIT("毛利", 2), CUSTOMER_PRICE("客单价", 3), VIP_AMOUNT(
			"会员消费", 4), DISSCOUNT_AMOUNT("优惠金额", 5), SLAES_NUM("销售单数", 6);

	public String name;
	public int value;

	private SaleRatioSingleEnum(String name, int value) {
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

	public static IEnum[] initEnum() {
		// A fresh one-element array on each call, so callers may overwrite it.
		IEnum[] list = { SALES_AMOUNT };
		return list;
	}

	public static IEnum[] getList() {
		// SLAES_NUM is not among the five.
		IEnum[] list = { SALES_AMOUNT, PROFIT, CUSTOMER_PRICE, VIP_AMOUNT,
				DISSCOUNT_AMOUNT };
		return list;
	}

	public static ArrayList<IEnum> initGoodsTrendEnum() {
		// A new mutable list on each call, with PROFIT first and then SALES_AMOUNT.
		ArrayList<IEnum> list = new ArrayList<IEnum>();
		list.add(PROFIT);
		list.add(SALES_AMOUNT);
		return list;
	}
}
