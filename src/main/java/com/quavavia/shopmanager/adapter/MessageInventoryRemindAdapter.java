/*
 * Fills one row of the shared shop-message layout for an inventory warning: the product name and
 * rule form the title, the remaining stock goes in the first line and a danger-colored restock
 * prompt in the second, while lines three to six are hidden.
 */
package com.quavavia.shopmanager.adapter;

import android.content.Context;
import android.view.View;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.databinding.ItemShopMessageBinding;
import com.quavavia.shopmanager.model.MessageModel;
import com.quavavia.shopmanager.utils.ResourceUtils;

public class MessageInventoryRemindAdapter extends BaseShopMessageAdapter {

    public MessageInventoryRemindAdapter(Context context) {
        super(context);
    }

    @Override
    public void setData(BindingViewHolder holder, MessageModel messageModel, int position) {
        ItemShopMessageBinding binding = (ItemShopMessageBinding) holder.getBinding();
        final MessageModel.InventoryWarning inventoryWarning = messageModel.inventory_warning;
        if (inventoryWarning != null) {
            // Name and rule are joined with no separator, so "Cola" and "500ml" show as
            // "Cola500ml"; a null field appends the text "null".
            StringBuilder sb = new StringBuilder();
            sb.append(inventoryWarning.goods_name)
                    .append(inventoryWarning.goods_rule);
            binding.tvTitle.setText(sb.toString());
            binding.tvOne.setText(ResourceUtils.getStringAsId(R.string.inventory_remain, inventoryWarning.inventory));
            // Set visible here because this line carries the prompt, while the system-notice rows
            // hide it.
            binding.tvTwo.setVisibility(View.VISIBLE);
            binding.tvTwo.setTextColor(ResourceUtils.getColorAsId(R.color.danger));
            binding.tvTwo.setText(ResourceUtils.getStringAsId(R.string.please_supplement));
        }
        // These run even when inventory_warning is null, so such a row keeps its earlier title and
        // first two lines but always loses lines three to six.
        binding.tvThree.setVisibility(View.GONE);
        binding.tvFour.setVisibility(View.GONE);
        binding.tvFive.setVisibility(View.GONE);
        binding.tvSix.setVisibility(View.GONE);
    }

}
