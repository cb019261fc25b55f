/*
 * Fills the return variant of a supplier report row: the shared supplier layout gets the order
 * count, a return-amount title and the amount as a price.
 */
package com.quavavia.shopmanager.adapter;

import android.content.Context;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.databinding.ItemReportSupplierBinding;
import com.quavavia.shopmanager.model.SupplierModel;
import com.quavavia.shopmanager.utils.FormatUtils;
import com.quavavia.shopmanager.utils.ResourceUtils;

public class ReportReturnSupplierAdapter extends BaseReportSupplierAdapter {
    public ReportReturnSupplierAdapter(Context context) {
        super(context);
    }

    @Override
    public void setData(BindingViewHolder holder, SupplierModel supplierModel) {
        ItemReportSupplierBinding binding = (ItemReportSupplierBinding) holder.getBinding();
        binding.tvValue1.setText(FormatUtils.getFormat(supplierModel.order_num, FormatUtils.DecimalBitEnum.TWO));
        // This title is the only difference from ReportPurchaseSupplierAdapter; the row shows the
        // same supplierModel.amount field under a return-amount label.
        binding.tvTitle2.setText(R.string.return_amout4);
        binding.tvValue2.setText(ResourceUtils.getStringAsId(R.string.price, FormatUtils.getFormat(supplierModel.amount, FormatUtils.DecimalBitEnum.TWO)));
    }
}
