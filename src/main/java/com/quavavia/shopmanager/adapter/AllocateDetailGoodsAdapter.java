/*
 * Detail-view goods row for allocation bills: the base adapter fills the shared row, and this
 * override sets only the quantity line, showing allocate_number formatted by FormatUtils inside
 * the num_label string.
 */
package com.quavavia.shopmanager.adapter;

import android.content.Context;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.databinding.ItemBaseGoodsBinding;
import com.quavavia.shopmanager.model.GoodsModel;
import com.quavavia.shopmanager.utils.FormatUtils;
import com.quavavia.shopmanager.utils.ResourceUtils;

public class AllocateDetailGoodsAdapter extends BaseBillsDetailGoodsApdapter {


    public AllocateDetailGoodsAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    protected void updateMoreUI(ItemBaseGoodsBinding itemBaseGoodsBinding, GoodsModel goods) {
        itemBaseGoodsBinding.num.setText(ResourceUtils.getStringAsId(R.string.num_label, FormatUtils.getFormat(goods.allocate_number)));
    }


}
