/*
 * Completes purchase-bill detail rows: shows the sum of sale and gift quantities, and for bill
 * types where the price was adjusted shows the original cost price struck through beside the
 * current one. The struck-through text view is created once per row view and kept in the
 * container's tag, so rebinding a recycled row reuses it. Which parts show depends on the bill
 * type enum set on the adapter.
 */
package com.quavavia.shopmanager.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;

import com.common.lib.utils.DensityUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.bills.enums.PurchaseTypeEnum;
import com.quavavia.shopmanager.databinding.ItemBaseGoodsBinding;
import com.quavavia.shopmanager.databinding.ViewTextBinding;
import com.quavavia.shopmanager.model.GoodsModel;
import com.quavavia.shopmanager.utils.FormatUtils;
import com.quavavia.shopmanager.utils.ResourceUtils;

public class BasePurchaseDetailGoodsAdapter extends BaseBillsDetailGoodsApdapter {
    public BasePurchaseDetailGoodsAdapter(Context context) {
        super(context);
    }

    @Override
    protected void updateMoreUI(ItemBaseGoodsBinding itemBinding, GoodsModel goods) {
        //数量
        double sale_number = goods.sale_number == null ? 0 : goods.sale_number.doubleValue();
        double give_number = goods.give_number == null ? 0 : goods.give_number.doubleValue();
        itemBinding.num.setText(ResourceUtils.getStringAsId(R.string.num_label, FormatUtils.getFormat(sale_number + give_number)));

        ViewTextBinding bindMore;
        // The tag marks a row view whose extra text view was already added; without it each rebind
        // would add another view to llv.
        if (itemBinding.llv.getTag() == null) {
            bindMore = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.view_text, null, false);
            bindMore.tvText.setPadding(DensityUtils.dip2px(mContext, 20.0F), 0, 0, 0);
            bindMore.tvText.setSingleLine(true);
            // Setting flags replaces the paint's earlier flags with strike-through plus
            // anti-aliasing.
            bindMore.tvText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            itemBinding.llv.addView(bindMore.getRoot());
            itemBinding.llv.setTag(bindMore);
        } else {
            bindMore = (ViewTextBinding) itemBinding.llv.getTag();
        }
        // Bill-type checks call equals on the enum constant, so a null type matches none of them
        // and leaves both views as the last bind set them.
        if (PurchaseTypeEnum.DEFINE.equals(mTypeEnum)) {
            bindMore.tvText.setVisibility(View.GONE);
            itemBinding.actPic.setVisibility(View.GONE);

        } else if (PurchaseTypeEnum.GENERATION.equals(mTypeEnum)) {
            // An original price of zero, or one equal to the current price, means no adjustment,
            // so nothing extra shows.
            if (goods.origin_cost_price != 0 && goods.origin_cost_price != goods.cost_price) {
                bindMore.tvText.setVisibility(View.VISIBLE);
                bindMore.tvText.setText(ResourceUtils.getStringAsId(R.string.price, FormatUtils.getFormat(goods.origin_cost_price)));
                itemBinding.actPic.setVisibility(View.VISIBLE);
                itemBinding.actPic.setImageResource(R.mipmap.shangpin_img_tiaojia);  //调价图标
            } else {
                bindMore.tvText.setVisibility(View.GONE);
                itemBinding.actPic.setVisibility(View.GONE);
            }
        } else if (PurchaseTypeEnum.ONLINE.equals(mTypeEnum)) {
            itemBinding.actPic.setVisibility(View.GONE);
            if (goods.origin_cost_price != 0 && goods.origin_cost_price != goods.cost_price) {
                bindMore.tvText.setVisibility(View.VISIBLE);
                bindMore.tvText.setText(ResourceUtils.getStringAsId(R.string.price, FormatUtils.getFormat(goods.origin_cost_price)));
            } else {
                bindMore.tvText.setVisibility(View.GONE);
            }
        }
    }
}
