/*
 * Renders one goods row of a purchase bill: the cost price, the total quantity in black, and a
 * subtotal.
 */
package com.quavavia.shopmanager.adapter;

import android.content.Context;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.databinding.ItemBaseGoodsBinding;
import com.quavavia.shopmanager.model.GoodsModel;
import com.quavavia.shopmanager.utils.CalculateUtils;
import com.quavavia.shopmanager.utils.FormatUtils;
import com.quavavia.shopmanager.utils.ResourceUtils;

public class PurchaseGoodsAdapter extends BaseBillsGoodsAdapter {

    public PurchaseGoodsAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    protected void updateMore(ItemBaseGoodsBinding bindingLocal, GoodsModel goods) {
        bindingLocal.swipeContent.setBackgroundResource(R.drawable.selector_item);
        bindingLocal.price.setText(ResourceUtils.getStringAsId(R.string.price, FormatUtils.getFormat(goods.cost_price)));
        // Sale and gift quantities are summed with null taken as 0, so sale 5 plus gift 2 shows 7.
        double numD = (goods.sale_number == null ? 0 : goods.sale_number.doubleValue())
                + (goods.give_number == null ? 0 : goods.give_number.doubleValue());
        bindingLocal.tvOne.setText(ResourceUtils.getStringAsId(R.string.num_label, FormatUtils.getFormat(numD)));
        // The color is written on every bind because a reused row view may still hold another
        // color.
        bindingLocal.tvOne.setTextColor(ResourceUtils.getColorAsId(R.color.black));
        // The subtotal multiplies only sale_number by cost_price, so gift quantity counts in the
        // shown quantity but not in the money. For example, sale 5, gift 2 and price 10 show
        // quantity 7 with a subtotal from 5 × 10.
        bindingLocal.tvTwo.setText(ResourceUtils.getStringAsId(R.string.subtotal_label, ResourceUtils.getStringAsId(R.string.price,
                CalculateUtils.multiplyBigDecimal(goods.sale_number, goods.cost_price))));

    }
}
