/*
 * Fills one goods row of a sales report in the BaseGoodsAdapter item layout, with swiping switched
 * off, choosing price, quantity and subtotal text by the goods' sale type and, for normal sales,
 * by its activity type. A struck-through original-price line is inflated once per item view and
 * cached in the llv container's tag, then shown only for special-offer and discount rows. Each
 * call first hides that line and clears the name's leading drawable, so recycled views don't carry
 * them over from a previous row.
 */
package com.quavavia.shopmanager.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;

import com.common.lib.utils.DensityUtils;
import com.common.lib.utils.StringUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.goods.enums.ActivityTypeEnum;
import com.quavavia.shopmanager.activity.goods.enums.GoodsSalesTypeEnum;
import com.quavavia.shopmanager.databinding.ItemBaseGoodsBinding;
import com.quavavia.shopmanager.databinding.ViewTextBinding;
import com.quavavia.shopmanager.model.GoodsModel;
import com.quavavia.shopmanager.utils.CalculateUtils;
import com.quavavia.shopmanager.utils.FormatUtils;
import com.quavavia.shopmanager.utils.ResourceUtils;
import com.quavavia.shopmanager.widget.SwipeMenuView;

public class ReportGoodsAdapter extends BaseGoodsAdapter {
    public ReportGoodsAdapter(Context context) {
        super(context);
    }

    /**
     * The casts below require a holder whose root view is a SwipeMenuView and whose binding is
     * ItemBaseGoodsBinding; swiping is disabled on that root first, so report rows never open a
     * swipe menu.
     */
    @Override
    public void setData(BindingViewHolder holder, GoodsModel goods, int position) {
        ((SwipeMenuView) holder.itemView).setIos(false).setSwipeEnable(false);
        ItemBaseGoodsBinding binding = (ItemBaseGoodsBinding) holder.getBinding();

        // 原价文本，只创建一次并缓存在 llv 的 tag 中
        ViewTextBinding viewTextBinding;
        // The tag is null only the first time a given item view is bound; later binds of the
        // recycled view reuse the cached binding instead of adding a second strike-through line to
        // llv.
        if (binding.llv.getTag() == null) {
            viewTextBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.view_text, null, false);
            // A left padding of 20dp, converted to pixels for the device density, indents the
            // original-price text.
            viewTextBinding.tvText.setPadding(DensityUtils.dip2px(mContext, 20), 0, 0, 0);
            // setFlags replaces all of the paint's flags, so anti-aliasing is set again alongside
            // strike-through.
            viewTextBinding.tvText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            binding.llv.addView(viewTextBinding.getRoot());
            binding.llv.setTag(viewTextBinding);
        } else {
            viewTextBinding = (ViewTextBinding) binding.llv.getTag();
        }
        // Hidden on every bind; only the ACT_TE and DISCOUNT branches make it visible again.
        viewTextBinding.tvText.setVisibility(View.GONE);
        // Clears any promotion icon left by a previous row; zero ids mean no drawable on any side.
        binding.tvGoodsName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        binding.tvGoodsName.setCompoundDrawablePadding((int) ResourceUtils.getDimensAsId(R.dimen.mini_size));
        // A sale_type matching none of the four branches leaves price, tvOne and tvTwo as this
        // view last had them.
        if (goods.sale_type == GoodsSalesTypeEnum.NORMAL.value) { // 正常销售
            // An activity_type matching none of the three branches sets no price text, though
            // quantity and subtotal below are still filled.
            if (goods.activity_type == ActivityTypeEnum.ACT_NULL.value) { // 无活动
                binding.price.setText(ResourceUtils.getStringAsId(R.string.price, FormatUtils.getFormat(goods.sale_price)));
            } else if (goods.activity_type == ActivityTypeEnum.ACT_TE.value) { // 特惠活动
                binding.tvGoodsName.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.shangpin_img_cuxiao, 0, 0, 0);
                // The label goes through StringUtils.fromHtml, so the act_price_lable resource may
                // carry HTML markup around the formatted sale price.
                binding.price.setText(StringUtils.fromHtml(ResourceUtils.getStringAsId(R.string.act_price_lable, FormatUtils.getFormat(goods.sale_price))));
                // The cached strike-through line shows origin_sale_price next to the discounted
                // sale_price.
                viewTextBinding.tvText.setVisibility(View.VISIBLE);
                viewTextBinding.tvText.setText(ResourceUtils.getStringAsId(R.string.price, FormatUtils.getFormat(goods.origin_sale_price)));
            } else if (goods.activity_type == ActivityTypeEnum.ACT_HUI.value) { // 赠送活动
                binding.tvGoodsName.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.shangpin_img_zengsong, 0, 0, 0);
                binding.price.setText(ResourceUtils.getStringAsId(R.string.price, FormatUtils.getFormat(goods.sale_price)));
            }
            binding.tvOne.setText(ResourceUtils.getStringAsId(R.string.num_label, FormatUtils.getFormat(goods.sale_number)));
            binding.tvTwo.setVisibility(View.VISIBLE);
            // The subtotal is sale_number times sale_price via CalculateUtils, e.g. 3 units at 2.5
            // give 7.5, wrapped first in the price string and then in the subtotal label.
            binding.tvTwo.setText(ResourceUtils.getStringAsId(R.string.subtotal_label, ResourceUtils.getStringAsId(R.string.price, CalculateUtils.multiplyBigDecimal(goods.sale_number, goods.sale_price))));
        } else if (goods.sale_type == GoodsSalesTypeEnum.ZENG.value) { // 赠送
            // Gift rows, like member-exchange rows, replace the goods name with an HTML label
            // built around it and hide the subtotal.
            binding.tvGoodsName.setText(StringUtils.fromHtml(ResourceUtils.getStringAsId(R.string.zeng_title_label, goods.goods_name)));
            binding.price.setText(ResourceUtils.getStringAsId(R.string.price, FormatUtils.getFormat(goods.sale_price)));
            // tvOne's color is set only here and in the VIP branch.
            binding.tvOne.setTextColor(ResourceUtils.getColorAsId(R.color.warning));
            binding.tvOne.setText(ResourceUtils.getStringAsId(R.string.zeng_num_label, FormatUtils.getFormat(goods.sale_number)));
            binding.tvTwo.setVisibility(View.GONE);
        } else if (goods.sale_type == GoodsSalesTypeEnum.VIP.value) { // 会员兑换
            binding.tvGoodsName.setText(StringUtils.fromHtml(ResourceUtils.getStringAsId(R.string.exchage_title_label, goods.goods_name)));
            binding.price.setText(ResourceUtils.getStringAsId(R.string.price, FormatUtils.getFormat(goods.sale_price)));
            binding.tvOne.setTextColor(ResourceUtils.getColorAsId(R.color.main_color));
            binding.tvOne.setText(ResourceUtils.getStringAsId(R.string.vip_exchange, FormatUtils.getFormat(goods.sale_number)));
            binding.tvTwo.setVisibility(View.GONE);
        } else if (goods.sale_type == GoodsSalesTypeEnum.DISCOUNT.value) { // 折扣
            // Discount rows show the same promotion icon and struck-through original price as
            // ACT_TE rows, plus quantity and subtotal as in a normal sale.
            binding.tvGoodsName.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.shangpin_img_cuxiao, 0, 0, 0);
            binding.price.setText(StringUtils.fromHtml(ResourceUtils.getStringAsId(R.string.act_price_lable, FormatUtils.getFormat(goods.sale_price))));
            viewTextBinding.tvText.setVisibility(View.VISIBLE);
            viewTextBinding.tvText.setText(ResourceUtils.getStringAsId(R.string.price, FormatUtils.getFormat(goods.origin_sale_price)));
            binding.tvOne.setText(ResourceUtils.getStringAsId(R.string.num_label, FormatUtils.getFormat(goods.sale_number)));
            binding.tvTwo.setVisibility(View.VISIBLE);
            binding.tvTwo.setText(ResourceUtils.getStringAsId(R.string.subtotal_label, ResourceUtils.getStringAsId(R.string.price, CalculateUtils.multiplyBigDecimal(goods.sale_number, goods.sale_price))));
        }
    }
}
