/*
 * Fills a supplier row for the list view with a coloured type mark, the purchase amount and the
 * trade count, and hides the remark.
 */
package com.quavavia.shopmanager.adapter;

import android.content.Context;
import android.view.View;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.supplier.enums.SupplierTypeEnum;
import com.quavavia.shopmanager.databinding.ItemSupplierBinding;
import com.quavavia.shopmanager.model.SupplierModel;
import com.quavavia.shopmanager.utils.FormatUtils;
import com.quavavia.shopmanager.utils.ResourceUtils;

public class SupplierListDataAdapter extends BaseSupplierAdapter {
    public SupplierListDataAdapter(Context context) {
        super(context);

    }


    @Override
    public void setData(BindingViewHolder holder, SupplierModel supplier) {
        ItemSupplierBinding itemSupplierBinding = (ItemSupplierBinding) holder.getBinding();
        itemSupplierBinding.tvMark.setVisibility(View.VISIBLE);

        // The mark text is the type enum's key without its last three characters; a key seven
        // characters long gives its first four.
        SupplierTypeEnum supplierTypeEnum = SupplierTypeEnum.getTypeEnum(supplier.supplier_type);
        if (supplier != null){
            itemSupplierBinding.tvMark.setText(supplierTypeEnum.getKey().substring(0,supplierTypeEnum.getKey().length()-3));
        }
        // Online suppliers get the blue mark, every other type the orange one.
        if (SupplierTypeEnum.ONLINE.value == supplier.supplier_type) {
            itemSupplierBinding.tvMark.setBackgroundResource(R.drawable.shape_coner_blue_solid);
        } else {
            itemSupplierBinding.tvMark.setBackgroundResource(R.drawable.shape_coner_orange_solid);
        }
        itemSupplierBinding.tvType.setText(R.string.purchase_amout);
        // The total money is put into the price string, while the total number is formatted
        // without it.
        itemSupplierBinding.tvContent.setText(ResourceUtils.getStringAsId(R.string.price, FormatUtils.getFormat(supplier.total_money)));
        itemSupplierBinding.llvType2.setVisibility(View.VISIBLE);
        itemSupplierBinding.tvType2.setText(R.string.trade_num);
        itemSupplierBinding.tvContent2.setText(FormatUtils.getFormat(supplier.total_number));

        itemSupplierBinding.type.setVisibility(View.VISIBLE);
        itemSupplierBinding.address.setVisibility(View.VISIBLE);

        itemSupplierBinding.code.setVisibility(View.VISIBLE);
        itemSupplierBinding.llvType2.setVisibility(View.VISIBLE);
        // The remark is hidden here; SupplierDetailDataAdapter calls this method and then shows it
        // again.
        itemSupplierBinding.remark.setVisibility(View.GONE);
    }
}
