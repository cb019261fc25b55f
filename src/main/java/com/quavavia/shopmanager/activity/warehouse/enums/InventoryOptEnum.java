/*
 * Stock-change operation types. Each pairs a Chinese display label (getKey) with a numeric string
 * code (getValue). The two static methods return the subset that fits a shop-level filter or a
 * headquarters-level filter.
 */
package com.quavavia.shopmanager.activity.warehouse.enums;

import com.quavavia.shopmanager.activity.base.enums.IEnum;

public enum InventoryOptEnum implements IEnum {

	/**
	 * Codes are not unique. DIAOBO_OUT and DIAOBO_ZOUT are both "8", and DIAOBO_IN and DIAOBO_ZIN
	 * are both "9", so a code alone cannot tell these pairs apart.
	 */
	INVENTORY_ALL("全部", "0"), INVENTORY_PANDIAN("库存盘点", "3"),INVENTORY_BID(
			"进货入库", "4"), INVENTORY_BACK("退货出库", "5"), INVENTORY_MODIFY(
					"编辑库存", "1"), INVENTORY_IMPORT("数据导入", "2"), INVENTORY_DIAOBO_IN(
							"店铺调入", "9"), INVENTORY_DIAOBO_OUT("店铺调出", "8"),INVENTORY_DIAOBO_ZOUT("总部调出", "8"),INVENTORY_DIAOBO_ZIN(
							"分店调入", "9"), INVENTORY_SALE_BACK("销售退货", "7"), INVENTORY_SALE(
							"商品销售", "6"), 
			INVENTORY_LINGYONG_OUT("领用出库", "11"), INVENTORY_BAD("商品报损", "10");

	public String name;
	public String value;
	
	private InventoryOptEnum(String name, String value) {
		this.name = name;
		this.value = value;
	}


	@Override
	public String getKey() {
		return name;
	}

	@Override
	public String getValue() {
		return value;
	}
	
	/**
	 * Returns a new array of 12 constants that leaves out DIAOBO_ZOUT and DIAOBO_ZIN. Every code
	 * appears only once in this list.
	 */
	static public InventoryOptEnum[] getShopStockChangeEnums(){
		InventoryOptEnum[] list = {INVENTORY_ALL, INVENTORY_PANDIAN,INVENTORY_BID,INVENTORY_BACK,INVENTORY_MODIFY
				,INVENTORY_IMPORT,INVENTORY_DIAOBO_IN,INVENTORY_DIAOBO_OUT,
				INVENTORY_SALE_BACK,INVENTORY_SALE,INVENTORY_LINGYONG_OUT,
				INVENTORY_BAD};
		return list;
	}
	
	/**
	 * Returns a new array of 10 constants that leaves out DIAOBO_IN, DIAOBO_OUT, SALE_BACK and
	 * SALE. Only the Z transfer pair carries codes "8" and "9" here.
	 */
	static public InventoryOptEnum[] getStockChangeEnums(){
		InventoryOptEnum[] list = {INVENTORY_ALL, INVENTORY_PANDIAN,INVENTORY_BID,INVENTORY_BACK,INVENTORY_MODIFY
				,INVENTORY_IMPORT,INVENTORY_DIAOBO_ZOUT,INVENTORY_DIAOBO_ZIN,INVENTORY_LINGYONG_OUT,INVENTORY_BAD};
		return list;
	}
	
}
