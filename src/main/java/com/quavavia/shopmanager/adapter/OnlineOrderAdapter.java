/*
 * Lists online orders with address, order code, formatted order time and a bold amount and
 * item-count pair. A section header goes above a row whenever isShowTitle finds that its
 * time_lable differs from the previous row's.
 */
package com.quavavia.shopmanager.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.lib.utils.DateTools;
import com.common.lib.utils.StringUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.bean.Order;
import com.quavavia.shopmanager.databinding.ViewOnlineOrderItemBinding;

/**
 * 类描述：在线订单列表
 */
public class OnlineOrderAdapter extends BaseAdapter<Order> {

    private LayoutInflater mLayoutInflater;

    public OnlineOrderAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public Order getItem(int position) {
        return mDataList == null ? null : mDataList.get(position);
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewOnlineOrderItemBinding binding = DataBindingUtil.inflate(mLayoutInflater, R.layout.view_online_order_item, parent, false);
        return new BindingViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        Order item = mDataList.get(position);
        if (item != null) {
            final ViewOnlineOrderItemBinding binding = (ViewOnlineOrderItemBinding) holder.getBinding();
            binding.address.setText(item.shipping_address);
            binding.orderCode.setText(mContext.getString(R.string.order_code_label, item.order_code));
            binding.orderTime.setText(mContext.getString(R.string.order_time_lable, DateTools.getStrTime_ymd_hm(String.valueOf(item.order_time))));
            // The value side shows the sku count and the key side the amount; both are then made
            // bold.
            binding.money.setValue(mContext.getString(R.string.order_sku_num, StringUtils.formatDoubleOrIntString(item.sku)));
            binding.money.getKeyView().setText(mContext.getString(R.string.sale_price, StringUtils.formatDoubleOrIntString(item.amount)));
            binding.money.getKeyView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            binding.money.getValueView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

            // The header is hidden in the else branch so a reused row does not keep another
            // order's heading.
            if (isShowTitle(position)) {
                binding.itemHead.setText(item.time_lable);
                binding.itemHead.setVisibility(View.VISIBLE);
            } else {
                binding.itemHead.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public long getItemId(int id) {
        // The position doubles as the id.
        return id;
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }


    /**
     * Position 0 always starts a section; any other row gets a header only when its time_lable and
     * the previous row's are both present and differ. Example: labels A, A, B give headers at 0
     * and 2, and a null label on either side gives none.
     */
    public boolean isShowTitle(int position) {
        if (position == 0) {
            return true;
        }
        // Negative positions are refused before getItem is called with them.
        if (position < 0) {
            return false;
        }

        Order curItem = getItem(position);
        Order preItem = getItem(position - 1);
        // getItem returns null when no list is set, which ends here with no header.
        if (curItem == null || preItem == null) {
            return false;
        }
        String curTitle = curItem.time_lable;
        String preTitle = preItem.time_lable;
        if (preTitle == null || curTitle == null) {
            return false;
        }
        if (curTitle.equals(preTitle)) {
            return false;
        } else {
            return true;
        }
    }
}
