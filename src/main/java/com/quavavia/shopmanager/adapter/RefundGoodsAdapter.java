/*
 * Fills a refund goods row through the updateMore hook with a selectable background, the cost
 * price, the refund quantity and a subtotal.
 */
package com.quavavia.shopmanager.adapter;

import android.content.Context;

import com.common.lib.utils.StringUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.databinding.ItemBaseGoodsBinding;
import com.quavavia.shopmanager.model.GoodsModel;
import com.quavavia.shopmanager.utils.CalculateUtils;
import com.quavavia.shopmanager.utils.FormatUtils;
import com.quavavia.shopmanager.utils.ResourceUtils;

public class RefundGoodsAdapter extends BaseBillsGoodsAdapter {
	public RefundGoodsAdapter(Context context) {
		super(context);
	}

	@Override
	protected void updateMore(ItemBaseGoodsBinding itemBaseGoodsBinding, GoodsModel goodsModel) {
		itemBaseGoodsBinding.swipeContent.setBackgroundResource(R.drawable.selector_item);
		// The label string is parsed as HTML, so markup in the resource renders styled.
		itemBaseGoodsBinding.price.setText(StringUtils.fromHtml(ResourceUtils.getStringAsId(R.string.businiss_cost_price_lable, FormatUtils.getFormat(goodsModel.cost_price))));
		itemBaseGoodsBinding.tvOne.setText(ResourceUtils.getStringAsId(R.string.num_label, FormatUtils.getFormat(goodsModel.refund_number)));
		// The subtotal is refund_number multiplied by cost_price as a BigDecimal; for example, 3
		// at 2.5 gives 7.5 before the price format is applied.
		itemBaseGoodsBinding.tvTwo.setText(ResourceUtils.getStringAsId(R.string.subtotal_label, ResourceUtils.getStringAsId(R.string.price, CalculateUtils.multiplyBigDecimal(goodsModel.refund_number, goodsModel.cost_price))));
	}
}
