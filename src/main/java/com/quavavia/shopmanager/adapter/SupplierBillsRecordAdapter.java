package com.quavavia.shopmanager.adapter;

import android.content.Context;

import com.quavavia.shopmanager.activity.supplier.enums.SupplierBillsTypeEnum;
import com.quavavia.shopmanager.model.OrderModel;

/**
 * A supplier's bills: purchase bills (online, generation, custom) and custom refund bills in one
 * list. Each row is filled the way the purchase list or the refund list fills it.
 */
public class SupplierBillsRecordAdapter extends BaseBillListAdapter {

    private final PurchaseListAdapter mPurchaseListAdapter;
    private final RefundListAdapter mRefundListAdapter;

    public SupplierBillsRecordAdapter(Context context) {
        super(context);
        mPurchaseListAdapter = new PurchaseListAdapter(context);
        mRefundListAdapter = new RefundListAdapter(context);
    }

    @Override
    public void setData(BindingViewHolder holder, OrderModel order) {
        if (SupplierBillsTypeEnum.REFUND.value == order.order_type) {
            mRefundListAdapter.setData(holder, order);
        } else {
            mPurchaseListAdapter.setData(holder, order);
        }
    }
}
