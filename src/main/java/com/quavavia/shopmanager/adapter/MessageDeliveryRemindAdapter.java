/*
 * Fills shop message rows for delivery reminders from the delivery_remind part of a MessageModel.
 * The title shows the purchase type's key in the square-bracket template. Online and generation
 * orders add the order code, the supplier and an in-delivery status.
 */
package com.quavavia.shopmanager.adapter;

import android.content.Context;
import android.view.View;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.bills.enums.PurchaseTypeEnum;
import com.quavavia.shopmanager.databinding.ItemShopMessageBinding;
import com.quavavia.shopmanager.model.MessageModel;
import com.quavavia.shopmanager.utils.ResourceUtils;

public class MessageDeliveryRemindAdapter extends BaseShopMessageAdapter {
    public MessageDeliveryRemindAdapter(Context context) {
        super(context);
    }


    @Override
    public void setData(BindingViewHolder holder, MessageModel messageModel, int position) {
        ItemShopMessageBinding binding = (ItemShopMessageBinding) holder.getBinding();
        MessageModel.DeliveryRemind deliveryRemind = messageModel.delivery_remind;
        if (deliveryRemind != null) {
            // getTypeEnum maps the numeric type to a PurchaseTypeEnum, and that enum's key becomes
            // the bracketed title.
            binding.tvTitle.setText(ResourceUtils.getStringAsId(R.string.square_brackets, PurchaseTypeEnum.getTypeEnum(deliveryRemind.type).getKey()));//标题

            // Only the ONLINE and GENERATION types fill tvOne to tvThree, and the status line uses
            // the main colour.
            if (PurchaseTypeEnum.ONLINE.value == deliveryRemind.type || PurchaseTypeEnum.GENERATION.value == deliveryRemind.type) {
                binding.tvOne.setText(ResourceUtils.getStringAsId(R.string.order_code_label2, deliveryRemind.order_code));
                binding.tvTwo.setVisibility(View.VISIBLE);
                binding.tvTwo.setText(ResourceUtils.getStringAsId(R.string.supplier_label, deliveryRemind.supplier_name));
                binding.tvThree.setVisibility(View.VISIBLE);
                binding.tvThree.setTextColor(ResourceUtils.getColorAsId(R.color.main_color));
                binding.tvThree.setText(ResourceUtils.getStringAsId(R.string.bills_starting_distribution));//配送中
            }
        }

        // The last three lines are hidden on every row, including when delivery_remind is null.
        binding.tvFour.setVisibility(View.GONE);
        binding.tvFive.setVisibility(View.GONE);
        binding.tvSix.setVisibility(View.GONE);
    }
}
