/*
 * Binds one purchase order to a bill list row. The type badge's text, background and status label
 * depend on order_type, followed by the SKU count, the amount and the supplier name. Online and
 * generation orders take their status label from PurchaseOnlineGenerationStautsEnum, while define
 * orders take it from PurchaseDefineStatusEnum. tvSix is hidden in every row.
 */
package com.quavavia.shopmanager.adapter;

import android.content.Context;
import android.view.View;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.bills.enums.PurchaseDefineStatusEnum;
import com.quavavia.shopmanager.activity.bills.enums.PurchaseOnlineGenerationStautsEnum;
import com.quavavia.shopmanager.activity.bills.enums.PurchaseTypeEnum;
import com.quavavia.shopmanager.databinding.ItemBillsBinding;
import com.quavavia.shopmanager.model.OrderModel;
import com.quavavia.shopmanager.utils.FormatUtils;
import com.quavavia.shopmanager.utils.ResourceUtils;

public class PurchaseListAdapter extends BaseBillListAdapter {

    public PurchaseListAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public void setData(BindingViewHolder bindingHolder, OrderModel orderModel) {
        ItemBillsBinding bindingLocal = (ItemBillsBinding) bindingHolder.getBinding();
        if (PurchaseTypeEnum.ONLINE.value == orderModel.order_type) {
            String string = PurchaseTypeEnum.ONLINE.getKey();
            // The last three characters of the enum key are dropped for the badge text. The key
            // must have at least three characters, or substring throws.
            bindingLocal.tvType.setText(string.substring(0, string.length() - 3));
            bindingLocal.tvType.setBackgroundResource(R.drawable.shape_coner_blue_solid);
            bindingLocal.tvStatus.setText(PurchaseOnlineGenerationStautsEnum.getTypeEnum(orderModel.order_status).getKey());
        } else if (PurchaseTypeEnum.GENERATION.value == orderModel.order_type) {
            String string = PurchaseTypeEnum.GENERATION.getKey();
            // The generation key is shown whole, unlike the online and define keys, which are cut.
            bindingLocal.tvType.setText(string);
            bindingLocal.tvType.setBackgroundResource(R.drawable.shape_coner_green_solid);
            bindingLocal.tvStatus.setText(PurchaseOnlineGenerationStautsEnum.getTypeEnum(orderModel.order_status).getKey());
        } else if (PurchaseTypeEnum.DEFINE.value == orderModel.order_type) {
            String string = PurchaseTypeEnum.DEFINE.getKey();
            bindingLocal.tvType.setText(string.substring(0, string.length() - 3));
            bindingLocal.tvType.setBackgroundResource(R.drawable.shape_coner_orange_solid);
            bindingLocal.tvStatus.setText(PurchaseDefineStatusEnum.getTypeEnum(orderModel.order_status).getKey());
        }
        // An order_type that matches none of the three branches leaves tvType, its background and
        // tvStatus as the reused row last had them. Only the fields from here on are written for
        // every order.
        bindingLocal.tvThree.setText(ResourceUtils.getStringAsId(R.string.sku_label, FormatUtils.getFormat(orderModel.sku)));
        bindingLocal.tvFour.setText(ResourceUtils.getStringAsId(R.string.total_label, FormatUtils.getFormat(orderModel.amount)));
        bindingLocal.tvFive.setText(ResourceUtils.getStringAsId(R.string.supplier_label, orderModel.supplier_name));
        bindingLocal.tvSix.setVisibility(View.GONE);
    }

}
