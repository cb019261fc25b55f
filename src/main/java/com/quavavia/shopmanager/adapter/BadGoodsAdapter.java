/*
 * Goods row for a damaged-goods bill. After the base binding, each row gets a pressed-state
 * background, the loss price rendered from an HTML label, the damaged quantity and a subtotal.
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

public class BadGoodsAdapter extends BaseBillsGoodsAdapter {

    public BadGoodsAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    protected void updateMore(ItemBaseGoodsBinding itemBaseGoodsBinding, GoodsModel goods) {
        itemBaseGoodsBinding.swipeContent.setBackgroundResource(R.drawable.selector_item);
        itemBaseGoodsBinding.price.setText(StringUtils.fromHtml(ResourceUtils.getStringAsId(R.string.bad_goods_price_lable,
                ResourceUtils.getStringAsId(R.string.price, FormatUtils.getFormat(goods.bad_price)))));
        itemBaseGoodsBinding.tvOne.setText(ResourceUtils.getStringAsId(R.string.num_label, FormatUtils.getFormat(goods.bad_number)));
        // The subtotal is bad_number times bad_price via multiplyBigDecimal, for example 4 units
        // at 1.25 give 5. The result is wrapped in the price string and then in the subtotal
        // label.
        itemBaseGoodsBinding.tvTwo.setText(ResourceUtils.getStringAsId(R.string.subtotal_label, ResourceUtils.getStringAsId(R.string.price, CalculateUtils.multiplyBigDecimal(goods.bad_number, goods.bad_price))));
    }
}
