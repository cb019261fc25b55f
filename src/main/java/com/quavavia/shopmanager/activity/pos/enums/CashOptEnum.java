/*
 * Lists the cashier screen's operation choices, each a display label with a numeric code, and
 * offers preset arrays of them for the member and non-member screens.
 */
package com.quavavia.shopmanager.activity.pos.enums;

import com.quavavia.shopmanager.activity.base.enums.IEnum;

/**
 * 收银操作选项<br>
 * (0会员模式 1清空商品 2退货收银,3退出会员模式,4销售收银)
 */
public enum CashOptEnum implements IEnum {
	NORAML("会员模式", 0), CLEAR("清空商品", 1), RETURN("退货收银", 2), VIPMODEL("退出会员模式", 3), SALE(
			"销售收银", 4);

	public String name;
	public int value;

	private CashOptEnum(String name, int value) {
		this.name = name;
		this.value = value;
	}

	@Override
	public String getKey() {
		return name;
	}

	/**
	 * Returns the code as text, e.g. SALE gives "4".
	 */
	@Override
	public String getValue() {
		return value + "";
	}

	/**
	 * Non-member screen: enter member mode and clear goods; the RETURN variant below adds SALE,
	 * and the two VIP arrays swap in VIPMODEL for the first slot.
	 */
	public static CashOptEnum[] CashOptEnumNormal() {
		CashOptEnum[] list = new CashOptEnum[2];
		list[0] = CashOptEnum.NORAML;
		list[1] = CashOptEnum.CLEAR;

		return list;

	}

	public static CashOptEnum[] CashOptEnumNormalRETURN() {
		CashOptEnum[] list = new CashOptEnum[3];
		list[0] = CashOptEnum.NORAML;
		list[1] = CashOptEnum.CLEAR;
		list[2] = CashOptEnum.SALE;

		return list;

	}

	public static CashOptEnum[] CashOptEnumVIP() {
		CashOptEnum[] list = new CashOptEnum[2];
		list[0] = CashOptEnum.VIPMODEL;
		list[1] = CashOptEnum.CLEAR;
		return list;

	}

	public static CashOptEnum[] CashOptEnumVIPRETURN() {
		CashOptEnum[] list = new CashOptEnum[3];
		list[0] = CashOptEnum.VIPMODEL;
		list[1] = CashOptEnum.CLEAR;
		list[2] = CashOptEnum.SALE;
		return list;

	}
}
