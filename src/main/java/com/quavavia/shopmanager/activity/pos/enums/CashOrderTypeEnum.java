/*
 * Tags an order as member (1) or non-member (2), with a display label for each.
 */
package com.quavavia.shopmanager.activity.pos.enums;

import com.quavavia.shopmanager.activity.base.enums.IEnum;

/**
 * 订单的类型  1 会员订单   2 非会员订单
 *
 */
public enum CashOrderTypeEnum implements IEnum {

	MERBER("会员模式", 1), NO_MEMBER("非会员模式", 2);

	public String name;
	public int value;

	private CashOrderTypeEnum(String name, int value) {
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
	 * 通过值返回是否会员单
	 * @param value
	 * @return
	 */
	public static boolean isMemberOrder(int value) {
		// Only 1 counts as a member order; 2 or any other value gives false.
		return value == MERBER.value;
	}
}
