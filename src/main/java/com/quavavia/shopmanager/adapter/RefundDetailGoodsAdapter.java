/*
 * Fills the quantity line of a refund bill's detail goods row through the updateMoreUI hook of the
 * base detail adapter.
 */
package com.quavavia.shopmanager.adapter;

import android.content.Context;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.databinding.ItemBaseGoodsBinding;
import com.quavavia.shopmanager.model.GoodsModel;
import com.quavavia.shopmanager.utils.FormatUtils;
import com.quavavia.shopmanager.utils.ResourceUtils;

public class RefundDetailGoodsAdapter extends BaseBillsDetailGoodsApdapter {
	public RefundDetailGoodsAdapter(Context context) {
		super(context);
	}

	@Override
	protected void updateMoreUI(ItemBaseGoodsBinding itemBaseGoodsBinding, GoodsModel baseGoods) {
		// The quantity shown is refund_number, formatted by FormatUtils.
		itemBaseGoodsBinding.num.setText(ResourceUtils.getStringAsId(R.string.num_label, FormatUtils.getFormat(baseGoods.refund_number)));
	}
}
