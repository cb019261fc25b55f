/*
 * Fills one row of a bill list for a bad-goods order: the type and sixth text views are hidden,
 * the others show the creating user, the SKU count and the amount through labelled strings, and
 * the status text comes from the key of the status enum entry matching the order's status code.
 */
package com.quavavia.shopmanager.adapter;

import android.content.Context;
import android.view.View;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.bills.enums.BadStatusEnum;
import com.quavavia.shopmanager.databinding.ItemBillsBinding;
import com.quavavia.shopmanager.model.OrderModel;
import com.quavavia.shopmanager.utils.FormatUtils;
import com.quavavia.shopmanager.utils.ResourceUtils;

public class BadListAdapter extends BaseBillListAdapter {

    public BadListAdapter(Context context) {
        super(context);
    }

    @Override
    public void setData(BindingViewHolder holder, OrderModel orderModel) {
        ItemBillsBinding itemBinding = (ItemBillsBinding) holder.getBinding();
        itemBinding.tvType.setVisibility(View.GONE);
        itemBinding.tvThree.setText(ResourceUtils.getStringAsId(R.string
                .bad_user_label, orderModel.create_user));
        itemBinding.tvFour.setText(ResourceUtils.getStringAsId(R.string.sku_label, FormatUtils
                .getFormat(orderModel.sku)));
        itemBinding.tvFive.setText(ResourceUtils.getStringAsId(R.string.total_label, FormatUtils
                .getFormat(orderModel.amount)));
        itemBinding.tvSix.setVisibility(View.GONE);
        // Runs after the base class has bound the order and its code, so these texts replace
        // anything the item_bills layout set.
        itemBinding.tvStatus.setText(BadStatusEnum.getTypeEnum(orderModel.order_status).getKey()); //状态
    }

}
