/*
 * Goods row for an allocation bill. After the base adapter's binding, each row gets a
 * pressed-state background and its cost price, rendered from an HTML label. It also gets its
 * allocated quantity and a subtotal.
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

public class AllocateGoodsAdapter extends BaseBillsGoodsAdapter {


    public AllocateGoodsAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    protected void updateMore(ItemBaseGoodsBinding itemBaseGoodsBinding, GoodsModel goods) {
        itemBaseGoodsBinding.swipeContent.setBackgroundResource(R.drawable.selector_item);
        itemBaseGoodsBinding.price.setText(StringUtils.fromHtml(ResourceUtils.getStringAsId(R.string.businiss_cost_price_lable, FormatUtils.getFormat(goods.cost_price))));
        itemBaseGoodsBinding.tvOne.setText(ResourceUtils.getStringAsId(R.string.num_label, FormatUtils.getFormat(goods.allocate_number)));
        // The subtotal is allocate_number times cost_price via multiplyBigDecimal, for example 3
        // units at 2.5 give 7.5. That product is placed in the price string, which then goes into
        // the subtotal label.
        itemBaseGoodsBinding.tvTwo.setText(ResourceUtils.getStringAsId(R.string.subtotal_label, ResourceUtils.getStringAsId(R.string.price, CalculateUtils.multiplyBigDecimal(goods.allocate_number, goods.cost_price))));

    }
}
