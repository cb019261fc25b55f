/*
 * Fills one row of the refund bill list in setData: a fixed type tag, the SKU count, the total
 * amount, the supplier name and a status text looked up from order_status.
 */
package com.quavavia.shopmanager.adapter;

import android.content.Context;
import android.view.View;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.bills.enums.RefundStatusEnum;
import com.quavavia.shopmanager.databinding.ItemBillsBinding;
import com.quavavia.shopmanager.model.OrderModel;
import com.quavavia.shopmanager.utils.FormatUtils;
import com.quavavia.shopmanager.utils.ResourceUtils;

public class RefundListAdapter extends BaseBillListAdapter {
	public RefundListAdapter(Context context) {
		super(context);
	}

	@Override
	public void setData(BindingViewHolder holder, OrderModel billsModel) {
		ItemBillsBinding itemBillsBinding = (ItemBillsBinding) holder.getBinding();
		// Every refund row uses the same tag text and orange background, whatever the order holds.
		itemBillsBinding.tvType.setText(R.string.define);
		itemBillsBinding.tvType.setBackgroundResource(R.drawable.shape_coner_orange_solid);
		itemBillsBinding.tvThree.setText(ResourceUtils.getStringAsId(R.string.sku_label, FormatUtils.getFormat(billsModel.sku)));
		itemBillsBinding.tvFour.setText(ResourceUtils.getStringAsId(R.string.total_label, FormatUtils.getFormat(billsModel.amount)));
		itemBillsBinding.tvFive.setText(ResourceUtils.getStringAsId(R.string.supplier_label, billsModel.supplier_name));
		// The sixth text field is hidden because a refund row shows one field fewer than the base
		// layout offers.
		itemBillsBinding.tvSix.setVisibility(View.GONE);
		// The status label comes from RefundStatusEnum, selected by order_status.
		itemBillsBinding.tvStatus.setText(RefundStatusEnum.getTypeEnum(billsModel.order_status).getKey());
	}
}
