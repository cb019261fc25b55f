/*
 * Extends the supplier list row for a detail view: the base setData fills the row first, then this
 * class shows the code and remark, hides the type row and lets name, address and remark wrap over
 * several lines. For online suppliers it also shows whether ordering help, inventory viewing and
 * sales viewing are on or off.
 */
package com.quavavia.shopmanager.adapter;

import android.content.Context;
import android.view.View;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.supplier.enums.SupplierTypeEnum;
import com.quavavia.shopmanager.databinding.ItemSupplierBinding;
import com.quavavia.shopmanager.model.SupplierModel;
import com.quavavia.shopmanager.utils.ResourceUtils;

public class SupplierDetailDataAdapter extends SupplierListDataAdapter{
    public SupplierDetailDataAdapter(Context context) {
        super(context);
    }

    @Override
    public void setData(BindingViewHolder holder, SupplierModel supplier) {
        // Must run first, because the base method hides the remark and the lines below then
        // override that.
        super.setData(holder, supplier);
        ItemSupplierBinding itemSupplierBinding = (ItemSupplierBinding) holder.getBinding();
        itemSupplierBinding.code.setVisibility(View.VISIBLE);
        itemSupplierBinding.remark.setVisibility(View.VISIBLE);
        itemSupplierBinding.llvType.setVisibility(View.GONE);
        itemSupplierBinding.tvSupplierName.setSingleLine(false);
        itemSupplierBinding.address.setSingleLine(false);
        itemSupplierBinding.remark.setSingleLine(false);

        // Each flag picks the on or off string and inserts it into its label; for other supplier
        // types the visibility of these three views is not changed here.
        if (SupplierTypeEnum.ONLINE.value == supplier.supplier_type) {
            itemSupplierBinding.isHelpOrdering.setVisibility(View.VISIBLE);
            itemSupplierBinding.isLookInventory.setVisibility(View.VISIBLE);
            itemSupplierBinding.isLookSales.setVisibility(View.VISIBLE);
            itemSupplierBinding.isHelpOrdering.setText(ResourceUtils.getStringAsId(R.string.is_help_ordering_label, supplier.is_help_ordering ? ResourceUtils.getStringAsId(R.string.on) : ResourceUtils.getStringAsId(R.string.off)));
            itemSupplierBinding.isLookInventory.setText(ResourceUtils.getStringAsId(R.string.is_look_inventory_label, supplier.is_look_inventory ? ResourceUtils.getStringAsId(R.string.on) : ResourceUtils.getStringAsId(R.string.off)));
            itemSupplierBinding.isLookSales.setText(ResourceUtils.getStringAsId(R.string.is_look_sales_label, supplier.is_look_sales ? ResourceUtils.getStringAsId(R.string.on) : ResourceUtils.getStringAsId(R.string.off)));
        }
    }

}
