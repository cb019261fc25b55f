/*
 * Adds check-result details to the base purchase goods row when the adapter's mIEnum is CHECKED.
 * In that mode the quantity column gives way to a bottom line. For a checked item, that line
 * strikes through the sale number and shows the checked number beside it.
 */
package com.quavavia.shopmanager.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.bills.enums.PurchaseCheckTypeEnum;
import com.quavavia.shopmanager.databinding.ItemBaseGoodsBinding;
import com.quavavia.shopmanager.model.GoodsModel;
import com.quavavia.shopmanager.utils.FormatUtils;
import com.quavavia.shopmanager.utils.ResourceUtils;

public class PurchaseCheckGoodsAdapter extends BasePurchaseDetailGoodsAdapter {

    public PurchaseCheckGoodsAdapter(Context context) {
        super(context);
    }


    @Override
    protected void updateMoreUI(ItemBaseGoodsBinding itemBaseGoodsBinding, GoodsModel goods) {
        super.updateMoreUI(itemBaseGoodsBinding, goods);

        // This background is applied on every bind, whatever the mode.
        itemBaseGoodsBinding.swipeContent.setBackgroundResource(R.drawable.selector_item);
        if (mIEnum != null && PurchaseCheckTypeEnum.CHECKED.equals(mIEnum)) {
            itemBaseGoodsBinding.llvBottom.setVisibility(View.VISIBLE);
            itemBaseGoodsBinding.num.setVisibility(View.GONE);
            // Both branches set the colour, the strike flag and tvTwo visibility, since a recycled
            // row may still carry the other state. The checked branch replaces the paint flags
            // with strike-through plus anti-aliasing, while the other branch clears only the
            // strike bit.
            if (goods.is_check) {
                itemBaseGoodsBinding.tvTwo.setVisibility(View.VISIBLE);
                itemBaseGoodsBinding.tvOne.setTextColor(ResourceUtils.getColorAsId(R.color.silver));
                itemBaseGoodsBinding.tvOne.setText(ResourceUtils.getStringAsId(R.string.num_label, FormatUtils.getFormat(goods.sale_number)));
                itemBaseGoodsBinding.tvOne.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                itemBaseGoodsBinding.tvTwo.setText(ResourceUtils.getStringAsId(R.string.num_chekc_label, FormatUtils.getFormat(goods.check_num)));
            } else {
                itemBaseGoodsBinding.tvOne.setTextColor(ResourceUtils.getColorAsId(R.color.black));
                itemBaseGoodsBinding.tvOne.getPaint().setFlags(itemBaseGoodsBinding.tvOne.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                itemBaseGoodsBinding.tvOne.setText(ResourceUtils.getStringAsId(R.string.num_label, FormatUtils.getFormat(goods.sale_number)));
                itemBaseGoodsBinding.tvTwo.setVisibility(View.GONE);
            }
        }
    }

}
