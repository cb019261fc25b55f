/*
 * Fills the shared bill-list row for allocation orders. The row shows the SKU count, the receiving
 * shop, the sending shop, the formatted total and a status text. The type label is hidden on every
 * row.
 */
package com.quavavia.shopmanager.adapter;

import android.content.Context;
import android.view.View;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.bills.enums.AllocateStatuEnum;
import com.quavavia.shopmanager.databinding.ItemBillsBinding;
import com.quavavia.shopmanager.model.OrderModel;
import com.quavavia.shopmanager.utils.FormatUtils;
import com.quavavia.shopmanager.utils.ResourceUtils;

/**
 * @describe 调拨
 */

public class AllocateListAdaapter extends BaseBillListAdapter {
    public AllocateListAdaapter(Context context) {
        super(context);
    }

    @Override
    public void setData(BindingViewHolder holder, final OrderModel orderModel) {
        ItemBillsBinding itemBillsBinding = (ItemBillsBinding) holder.getBinding();
        // The type label is hidden on every allocation row, so its space is released.
        itemBillsBinding.tvType.setVisibility(View.GONE);
        itemBillsBinding.tvThree.setText(ResourceUtils.getStringAsId(R.string.sku_label, FormatUtils.getFormat(orderModel.sku)));
        // tvFour shows the receiving shop (to_shop_name) and tvFive the sending shop
        // (from_shop_name).
        itemBillsBinding.tvFour.setText(ResourceUtils.getStringAsId(R.string.allocate_in_label, orderModel.to_shop_name));
        itemBillsBinding.tvFive.setText(ResourceUtils.getStringAsId(R.string.allocate_out_label, orderModel.from_shop_name));
        itemBillsBinding.tvSix.setText(ResourceUtils.getStringAsId(R.string.total_label, FormatUtils.getFormat(orderModel.amount)));
        // The status text is the key of the enum entry matched by order_status; the lookup result
        // is dereferenced directly, so every status value must map to an entry.
        itemBillsBinding.tvStatus.setText(AllocateStatuEnum.getTypeEnum(orderModel.order_status).getKey());
    }


}
