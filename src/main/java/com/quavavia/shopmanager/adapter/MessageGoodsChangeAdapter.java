/*
 * Fills shop message rows for goods-change notices from the goods_change part of a MessageModel.
 * The title is the change type's key in the square-bracket template. The type then decides which
 * of the six text lines are used: HEADER_ALLOCATE uses all six, the two allocation directions use
 * three, cost or sale changes use four, reported damage uses four, and GOODS_DOWN and GOODS_DELETE
 * use two. Each branch sets the visibility of tvTwo to tvSix so that a recycled row does not keep
 * lines from another type.
 */
package com.quavavia.shopmanager.adapter;

import android.content.Context;
import android.view.View;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.message.enums.GoodsChangeTypeEnum;
import com.quavavia.shopmanager.databinding.ItemShopMessageBinding;
import com.quavavia.shopmanager.model.MessageModel;
import com.quavavia.shopmanager.utils.FormatUtils;
import com.quavavia.shopmanager.utils.ResourceUtils;

public class MessageGoodsChangeAdapter extends BaseShopMessageAdapter {
    public MessageGoodsChangeAdapter(Context context) {
        super(context);
    }


    @Override
    public void setData(BindingViewHolder holder, MessageModel messageModel, int position) {
        ItemShopMessageBinding binding = (ItemShopMessageBinding) holder.getBinding();
        MessageModel.GoodsChange goodsChange = messageModel.goods_change;
        // When goods_change is null, nothing on the row is updated.
        if (goodsChange != null) {
            binding.tvTitle.setText(ResourceUtils.getStringAsId(R.string.square_brackets, GoodsChangeTypeEnum.getTypeEnum(goodsChange.type).getKey()));//标题

            // HEADER_ALLOCATE shows the order code, source shop, target shop, operator, sku and
            // amount, in that order.
            if (GoodsChangeTypeEnum.HEADER_ALLOCATE.value == goodsChange.type) {
                binding.tvOne.setText(ResourceUtils.getStringAsId(R.string.order_code_label2, goodsChange.order_code));
                binding.tvTwo.setVisibility(View.VISIBLE);
                binding.tvTwo.setText(ResourceUtils.getStringAsId(R.string.allocate_out_label, goodsChange.from_shop));
                binding.tvThree.setVisibility(View.VISIBLE);
                binding.tvThree.setText(ResourceUtils.getStringAsId(R.string.allocate_in_label, goodsChange.to_shop));
                binding.tvFour.setVisibility(View.VISIBLE);
                binding.tvFour.setText(ResourceUtils.getStringAsId(R.string.create_person_lable, goodsChange.operator));
                binding.tvFive.setVisibility(View.VISIBLE);
                binding.tvFive.setText(ResourceUtils.getStringAsId(R.string.sku_label, FormatUtils.getFormat(goodsChange.sku)));
                binding.tvSix.setVisibility(View.VISIBLE);
                binding.tvSix.setText(ResourceUtils.getStringAsId(R.string.amout_label, FormatUtils.getFormat(goodsChange.amount)));
            } else if (GoodsChangeTypeEnum.ALLOCATE_IN.value == goodsChange.type || GoodsChangeTypeEnum.ALLOCATE_FROM.value == goodsChange.type) {
                binding.tvOne.setText(ResourceUtils.getStringAsId(R.string.order_code_label2, goodsChange.order_code));
                binding.tvTwo.setVisibility(View.VISIBLE);
                binding.tvTwo.setText(ResourceUtils.getStringAsId(R.string.goods_sku_label, FormatUtils.getFormat(goodsChange.sku)));
                binding.tvThree.setVisibility(View.VISIBLE);
                binding.tvThree.setText(ResourceUtils.getStringAsId(R.string.amout_label, FormatUtils.getFormat(goodsChange.amount)));

                binding.tvFour.setVisibility(View.GONE);
                binding.tvFive.setVisibility(View.GONE);
                binding.tvSix.setVisibility(View.GONE);

            } else if (GoodsChangeTypeEnum.COST_CHANGE.value == goodsChange.type || GoodsChangeTypeEnum.SALES_CHANGE.value == goodsChange.type) {//成本变更 售价变更
                // Name and rule are concatenated with no separator, so any brackets must come from
                // the rule text itself; for example, name "Tape" and rule "(L)" read as "Tape(L)".
                binding.tvOne.setText(ResourceUtils.getStringAsId(R.string.cost_change_label, goodsChange.goods_name + goodsChange.goods_rule));//成本变更：OK绷（大）
                binding.tvTwo.setVisibility(View.VISIBLE);
                binding.tvTwo.setText(ResourceUtils.getStringAsId(R.string.price_cost_pre_lable, FormatUtils.getFormat(goodsChange.last_price)));
                binding.tvThree.setVisibility(View.VISIBLE);
                binding.tvThree.setText(ResourceUtils.getStringAsId(R.string.price_cost_lable, FormatUtils.getFormat(goodsChange.current_price)));
                binding.tvFour.setVisibility(View.VISIBLE);
                binding.tvFour.setText(ResourceUtils.getStringAsId(R.string.opt_yuser_name_lable, goodsChange.operator));
                binding.tvFive.setVisibility(View.GONE);
                binding.tvSix.setVisibility(View.GONE);
            } else if (GoodsChangeTypeEnum.GOODS_BAD.value == goodsChange.type) {//商品报坏
                binding.tvOne.setText(ResourceUtils.getStringAsId(R.string.bad_goods_label, goodsChange.goods_name + goodsChange.goods_rule));
                binding.tvTwo.setVisibility(View.VISIBLE);
                // A damage report shows the quantity num and uses current_price as the subtotal.
                binding.tvTwo.setText(ResourceUtils.getStringAsId(R.string.num_label, FormatUtils.getFormat(goodsChange.num)));
                binding.tvThree.setVisibility(View.VISIBLE);
                binding.tvThree.setText(ResourceUtils.getStringAsId(R.string.subtotal_amount_label, FormatUtils.getFormat(goodsChange.current_price)));
                binding.tvFour.setVisibility(View.VISIBLE);
                binding.tvFour.setText(ResourceUtils.getStringAsId(R.string.opt_yuser_name_lable, goodsChange.operator));
                binding.tvFive.setVisibility(View.GONE);
                binding.tvSix.setVisibility(View.GONE);
            } else if (GoodsChangeTypeEnum.GOODS_DOWN.value == goodsChange.type) {
                // GOODS_DOWN shows the name and rule as plain text with no label template,
                // followed only by the operator.
                binding.tvOne.setText(goodsChange.goods_name + goodsChange.goods_rule);
                binding.tvTwo.setVisibility(View.VISIBLE);
                binding.tvTwo.setText(ResourceUtils.getStringAsId(R.string.opt_yuser_name_lable, goodsChange.operator));
                binding.tvThree.setVisibility(View.GONE);
                binding.tvFour.setVisibility(View.GONE);
                binding.tvFive.setVisibility(View.GONE);
                binding.tvSix.setVisibility(View.GONE);
            } else if (GoodsChangeTypeEnum.GOODS_DELETE.value == goodsChange.type) {//商品删除
                // Deletion shows the same two lines as GOODS_DOWN but wraps the name and rule in
                // the delete label.
                binding.tvOne.setText(ResourceUtils.getStringAsId(R.string.goods_delete_lable, goodsChange.goods_name + goodsChange.goods_rule));//商品已删除：goodsChange.goods_name（大）
                binding.tvTwo.setVisibility(View.VISIBLE);
                binding.tvTwo.setText(ResourceUtils.getStringAsId(R.string.opt_yuser_name_lable, goodsChange.operator));
                binding.tvThree.setVisibility(View.GONE);
                binding.tvFour.setVisibility(View.GONE);
                binding.tvFive.setVisibility(View.GONE);
                binding.tvSix.setVisibility(View.GONE);
            }
        }
    }


}
