/*
 * Pairs one goods record with a list of related goods records.
 */
package com.quavavia.shopmanager.model;

import com.quavavia.shopmanager.bean.Base;

import java.util.ArrayList;

public class InventoryGoodsModel extends Base {
	public GoodsModel goods_info;
	public ArrayList<GoodsModel> relation_list;
}
