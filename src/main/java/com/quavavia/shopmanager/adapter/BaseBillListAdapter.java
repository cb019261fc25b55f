/*
 * Bill-list adapter base that inflates the item_bills layout for each row, binds the order to the
 * layout's order variable, writes the order code and then lets subclasses fill the remaining
 * fields through setData.
 */
package com.quavavia.shopmanager.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.quavavia.shopmanager.BR;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.databinding.ItemBillsBinding;
import com.quavavia.shopmanager.model.OrderModel;

public abstract class BaseBillListAdapter extends BaseAdapter<OrderModel> {

    private final LayoutInflater mLayoutInflater;

    public BaseBillListAdapter(Context context) {
        mContext = context;
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemBillsBinding binding = DataBindingUtil.inflate(mLayoutInflater,
                R.layout.item_bills, parent, false);
        return new BindingViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        OrderModel order = mDataList.get(position);
        holder.getBinding().setVariable(BR.order, order);
        // Applies the bound values now rather than at the next frame, so the texts set by setData
        // are not overwritten afterwards.
        holder.getBinding().executePendingBindings();
        ((ItemBillsBinding) holder.getBinding()).tvCode.setText(order.order_code); //编号
        setData(holder, order);
    }

    /**
     * Called at the end of every bind, after the code text is set.
     */
    public abstract void setData(BindingViewHolder holder, OrderModel order);
}
