/*
 * Binds each UpdateHistory into an item_update_history row by handing the whole bean to the
 * layout's data binding variable. The layout's binding expressions decide what each row shows, and
 * this class sets no listener.
 */
package com.quavavia.shopmanager.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.bean.UpdateHistory;
import com.quavavia.shopmanager.databinding.ItemUpdateHistoryBinding;

/**
 * Released app versions, one per row; a tap opens that version's update log.
 */
public class UpdateHistoryAdapter extends BaseAdapter<UpdateHistory> {

    private final LayoutInflater mLayoutInflater;

    public UpdateHistoryAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemUpdateHistoryBinding binding = DataBindingUtil.inflate(mLayoutInflater, R.layout.item_update_history, parent, false);
        return new BindingViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        ItemUpdateHistoryBinding binding = (ItemUpdateHistoryBinding) holder.getBinding();
        binding.setUpdateHistory(mDataList.get(position));
        // Runs the binding at once, so a recycled row shows the new version before it is drawn
        // instead of briefly showing the old one.
        binding.executePendingBindings();
    }
}
