/*
 * Shows every goods row in the base purchase layout with a bottom line that gives the purchase
 * number and the checked number side by side, in place of the quantity column. All other row
 * content comes from the base adapter.
 */
package com.quavavia.shopmanager.adapter;

import android.content.Context;
import android.view.View;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.databinding.ItemBaseGoodsBinding;
import com.quavavia.shopmanager.model.GoodsModel;
import com.quavavia.shopmanager.utils.FormatUtils;
import com.quavavia.shopmanager.utils.ResourceUtils;

public class PurchaseCheckResultGoodsAdapter extends BasePurchaseDetailGoodsAdapter {

    public PurchaseCheckResultGoodsAdapter(Context context) {
        super(context);
    }


    @Override
    protected void updateMoreUI(ItemBaseGoodsBinding itemBaseGoodsBinding, GoodsModel goods) {
        super.updateMoreUI(itemBaseGoodsBinding, goods);
        itemBaseGoodsBinding.llvBottom.setVisibility(View.VISIBLE);
        itemBaseGoodsBinding.num.setVisibility(View.GONE);
        itemBaseGoodsBinding.tvOne.setText(ResourceUtils.getStringAsId(R.string.purchase_num_label, FormatUtils.getFormat(goods.sale_number)));
        itemBaseGoodsBinding.tvTwo.setText(ResourceUtils.getStringAsId(R.string.num_chekc_label, FormatUtils.getFormat(goods.check_num)));
    }
}
