/*
 * Lists suppliers to pick from: each row binds its SupplierModel to the layout and, when tapped,
 * reports its position to the onItemClickListener inherited from the base class, then refreshes
 * the whole list.
 */
package com.quavavia.shopmanager.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavavia.shopmanager.BR;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.databinding.ItemSelectSupplierBinding;
import com.quavavia.shopmanager.model.SupplierModel;

public class SelectSuplierAdapter extends BaseAdapter<SupplierModel> {

    /** 布局 */
    private final LayoutInflater mLayoutInflater;

    public SelectSuplierAdapter(Context context) {
        mLayoutInflater = (LayoutInflater) context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ItemSelectSupplierBinding binding = DataBindingUtil.inflate
                (mLayoutInflater, R.layout.item_select_supplier, parent, false);
        return new BindingViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, final int position) {
        final SupplierModel supplierModel = mDataList.get(position);

        holder.getBinding().setVariable(BR.supplierModel, supplierModel);
        holder.getBinding().executePendingBindings();

        // The listener is replaced on each bind and captures the position at bind time.
        // notifyDataSetChanged runs after the callback even when no listener is set, so any state
        // the listener changes on the models is redrawn across all rows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, v);
                }
                notifyDataSetChanged();
            }
        });
    }
}
