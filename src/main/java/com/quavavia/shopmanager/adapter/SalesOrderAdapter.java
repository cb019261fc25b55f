/*
 * Lists sales orders from OrderModel rows: each bind sets the order on the layout, then derives a
 * payment-status label and its colour from order_status and hand_movement, and binds that label as
 * a second variable before the bindings run.
 */
package com.quavavia.shopmanager.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.quavavia.shopmanager.BR;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.databinding.ItemReportSalesOrderBinding;
import com.quavavia.shopmanager.model.OrderModel;
import com.quavavia.shopmanager.utils.ResourceUtils;

public class SalesOrderAdapter extends BaseAdapter<OrderModel> {

    /**
     * 布局
     */
    private final LayoutInflater mLayoutInflater;

    public SalesOrderAdapter(Context context) {
        mLayoutInflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ItemReportSalesOrderBinding binding = DataBindingUtil.inflate
                (mLayoutInflater, R.layout.item_report_sales_order, parent, false);
        return new BindingViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {

        final OrderModel orderModel = mDataList.get(position);
        final ItemReportSalesOrderBinding binding = (ItemReportSalesOrderBinding) holder.getBinding();

        binding.setVariable(BR.orderModel, orderModel);

        // The checks run in order, so order_status 1 wins over any hand_movement; hand_movement 1
        // and 2 give the manual labels, and everything else is a failure. Success labels are
        // orange, failure labels red: order_status 0 with hand_movement 2 gives the manual-failure
        // label in red.
        final String payStatus;
        if (orderModel.order_status == 1) {
            payStatus = "成功";
            binding.payStatus.setTextColor(ResourceUtils.getColorAsId(R.color.orange));
        } else if (orderModel.hand_movement == 1) {
            payStatus = "手动成功";
            binding.payStatus.setTextColor(ResourceUtils.getColorAsId(R.color.orange));
        } else if (orderModel.hand_movement == 2) {
            payStatus = "手动失败";
            binding.payStatus.setTextColor(ResourceUtils.getColorAsId(R.color.red));
        } else {
            payStatus = "失败";
            binding.payStatus.setTextColor(ResourceUtils.getColorAsId(R.color.red));
        }
        binding.setVariable(BR.payStatus, payStatus);

        // Both variables are set before this call, so the row refreshes once with the order and
        // its status together.
        binding.executePendingBindings();
    }
}
