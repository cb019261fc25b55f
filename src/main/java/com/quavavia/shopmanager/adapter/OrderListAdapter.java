/*
 * Shows orders as a flat list of group header rows and order rows, where each OrderListModel entry
 * carries its own row kind in mIEnum. getItemViewType turns that kind into the enum's int value,
 * and onCreateViewHolder inflates the matching layout for that value. onBindViewHolder reads
 * mIEnum again to cast the holder's binding and push either groupBean or order into it. Both steps
 * key off the same mIEnum, so the casts hold only while an entry's kind stays the same between
 * creation and binding.
 */
package com.quavavia.shopmanager.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.quavavia.shopmanager.BR;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.databinding.ItemOrderListBinding;
import com.quavavia.shopmanager.databinding.ItemOrderListGroupBinding;
import com.quavavia.shopmanager.model.OrderListModel;
import com.quavavia.shopmanager.utils.ResourceUtils;

/**
 * 订单列表adapter
 */
public class OrderListAdapter extends BaseAdapter<OrderListModel> {

    /**
     * Built once from the context and reused for every row inflation.
     */
    private final LayoutInflater mLayoutInflater;

    public OrderListAdapter(Context context) {
        mContext = context;
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BindingViewHolder bindingViewHolder = null;
        // viewType is the value getItemViewType returned, so it is compared against the enum's int
        // values rather than the enum itself.
        if (viewType == OrderListModel.ItemTypeEnum.GROUP.value) {
            ItemOrderListGroupBinding bindingGroup = DataBindingUtil.inflate(mLayoutInflater, R.layout.item_order_list_group, parent, false);
            bindingViewHolder = new BindingViewHolder<ItemOrderListGroupBinding>(bindingGroup);
        } else if (viewType == OrderListModel.ItemTypeEnum.ITEM.value) {
            ItemOrderListBinding bindingGroup = DataBindingUtil.inflate(mLayoutInflater, R.layout.item_order_list, parent, false);
            bindingViewHolder = new BindingViewHolder<ItemOrderListBinding>(bindingGroup);
        }
        return bindingViewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        OrderListModel order = getItem(position);
        // Stays -1 when the entry or its kind is missing.
        int i = -1;
        if (order != null && order.mIEnum != null)
            i = order.mIEnum.value;
        return i;
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        OrderListModel orderListModel = mDataList.get(position);
        if (OrderListModel.ItemTypeEnum.GROUP.equals(orderListModel.mIEnum)) {
            ItemOrderListGroupBinding binding = (ItemOrderListGroupBinding) holder.getBinding();
            binding.setVariable(BR.groupBean, orderListModel.groupBean);
            // Applies the bound variable immediately so the row shows its data when it is first
            // measured, rather than on the next frame.
            binding.executePendingBindings();
            // The first row of the list gets small_size top padding above its header, and every
            // later group header gets miniest_size.
            if (position == 0) {
                binding.llvGroup.setPadding(0, (int) ResourceUtils.getDimensAsId(R.dimen.small_size), 0, 0);
            } else {
                binding.llvGroup.setPadding(0, (int) ResourceUtils.getDimensAsId(R.dimen.miniest_size), 0, 0);
            }
        } else if (OrderListModel.ItemTypeEnum.ITEM.equals(orderListModel.mIEnum)) {
            ItemOrderListBinding binding = (ItemOrderListBinding) holder.getBinding();
            binding.setVariable(BR.order, orderListModel.order);
            binding.executePendingBindings();
        }
    }

}
