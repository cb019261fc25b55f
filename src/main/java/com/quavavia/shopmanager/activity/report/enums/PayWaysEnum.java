package com.quavavia.shopmanager.activity.report.enums;

import com.quavavia.shopmanager.activity.base.enums.IEnum;

/**
 **@描述：支付方式类型
 **/
public enum PayWaysEnum implements IEnum {
	/**
	 * Codes follow no declaration order and skip 6 and 7, and ALL uses -1 so it never clashes with
	 * CASH at 0.
	 */
	ALL("全部", -1), // 全部
	CASH("现金", 0), // Type=0 现金
	CARD("储值卡", 4), // type=4 储值卡
	WX("微信", 2), // Type=2 微信
	ZFB("支付宝", 1), // type=1 支付宝
	XJL("小精灵", 8), // type=8 小精灵
	MULT("组合支付", 5), // type=5 组合支付
	OTHER("其它", 3); // type=3 其它
	public String name;
	public int value;

	private PayWaysEnum(String name, int value) {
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
	 *
	 *@描述：取得int类型
	 *@return
	 */
	public int getIntValue() {
		return value;
	}

	/**
	 *
	 *@描述：通过value取得枚举对象
	 *@param value
	 *@return
	 */
	public static PayWaysEnum getTypeEnum(int value) {
		PayWaysEnum payWaysEnum = null;
		PayWaysEnum[] payWaysEnums = PayWaysEnum.values();
		for (PayWaysEnum enu : payWaysEnums) {
			// An unmatched code, such as 6, returns null.
			if (enu.value == value) {
				payWaysEnum = enu;
				break;
			}
		}
		return payWaysEnum;
	}
}
