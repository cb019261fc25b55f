/*
 * Detail-view goods row for damaged-goods bills. It shows the loss price, with bad_price
 * formatted, wrapped in the price string and then in an HTML label. It also shows the damaged
 * quantity from bad_number.
 */
package com.quavavia.shopmanager.adapter;

import android.content.Context;

import com.common.lib.utils.StringUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.databinding.ItemBaseGoodsBinding;
import com.quavavia.shopmanager.model.GoodsModel;
import com.quavavia.shopmanager.utils.FormatUtils;
import com.quavavia.shopmanager.utils.ResourceUtils;

/**
 * @describe 报损
 */

public class BadDetailGoodsAdapter extends BaseBillsDetailGoodsApdapter {

    public BadDetailGoodsAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    protected void updateMoreUI(ItemBaseGoodsBinding itemBaseGoodsBinding, GoodsModel goods) {
        // Formatting is nested: the number goes into the price string, which goes into the label,
        // and fromHtml renders any markup in that label as styled text.
        itemBaseGoodsBinding.price.setText(StringUtils.fromHtml(ResourceUtils.getStringAsId(R.string.bad_goods_price_lable,
                ResourceUtils.getStringAsId(R.string.price, FormatUtils.getFormat(goods.bad_price)))));
        itemBaseGoodsBinding.num.setText(ResourceUtils.getStringAsId(R.string.num_label, FormatUtils.getFormat(goods.bad_number)));
    }


}
