/*
 * Binds each RecycleViewItemManager.ItemBean in mDataList to a view_component_item row. The shared
 * manager both fills the row and wires the inherited onItemClickListener, passing the row
 * position.
 */
package com.quavavia.shopmanager.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.databinding.ViewComponentItemBinding;
import com.quavavia.shopmanager.utils.RecycleViewItemManager;

/**
 * Card rows built by RecycleViewItemManager (online orders). Taps on the inner lists of a card are
 * reported as taps on the card's own position.
 */
public class ComponentAdapter extends BaseAdapter<RecycleViewItemManager.ItemBean> {

    private final LayoutInflater mLayoutInflater;

    public ComponentAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewComponentItemBinding binding = DataBindingUtil.inflate(mLayoutInflater, R.layout.view_component_item, parent, false);
        return new BindingViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        // Runs on every bind, so a recycled row is refilled from the bean at its new position.
        RecycleViewItemManager.getManager().setData(holder.getBinding(), mDataList.get(position), mContext);
        // The listener is rewired on each bind with the current position, so a recycled row does
        // not report its old position.
        RecycleViewItemManager.getManager().setOnItemListener(holder.getBinding(), onItemClickListener, position);
    }
}
