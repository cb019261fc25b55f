/*
 * Lists supplier search hits in one of two layouts, a simple autocomplete row or the full supplier
 * list row, filling in only the supplier name in either. The layout comes from mType, which
 * getItemViewType returns for every position, so all rows share it.
 */
package com.quavavia.shopmanager.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.bean.Supplier;
import com.quavavia.shopmanager.databinding.ViewAutoSearchItemBinding;
import com.quavavia.shopmanager.databinding.ViewSupplierListItemBinding;

public class SupplierSearchAdapter extends BaseAdapter<Supplier> {
    private LayoutInflater mLayoutInflater;
    /**
     * View type values; the value passed to setType picks the layout for every row.
     */
    public static final int TYPE_AUTO = 0;
    public static final int TYPE_RESULT = 1;
    private int mType = TYPE_AUTO;

    /**
     * Rows already on screen keep their layout until the adapter is told the data changed and asks
     * for view types again.
     */
    public void setType(int type) {
        this.mType = type;
    }

    public SupplierSearchAdapter(Context context) {
        this.mContext = context;
        this.mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public Supplier getItem(int position) {
        return mDataList == null ? null : mDataList.get(position);
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BindingViewHolder viewHolder = null;
        switch (viewType) {
            case TYPE_AUTO:
                ViewAutoSearchItemBinding binding = DataBindingUtil.inflate(mLayoutInflater, R.layout.view_auto_search_item, parent, false);
                viewHolder = new BindingViewHolder(binding);
                break;
            case TYPE_RESULT:
                ViewSupplierListItemBinding binding1 = DataBindingUtil.inflate(mLayoutInflater, R.layout.view_supplier_list_item, parent, false);
                viewHolder = new BindingViewHolder(binding1);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        final Supplier supplier = mDataList.get(position);
        if (supplier != null) {
            // Read again here so the cast matches the binding that onCreateViewHolder made for
            // this type.
            int searchType = getItemViewType(position);
            switch (searchType) {
                case TYPE_AUTO:
                    final ViewAutoSearchItemBinding binding = (ViewAutoSearchItemBinding) holder.getBinding();
                    binding.goodsName.setText(supplier.supplier_name);
                    break;
                case TYPE_RESULT:
                    final ViewSupplierListItemBinding binding1 = (ViewSupplierListItemBinding) holder.getBinding();
                    binding1.name.setText(supplier.supplier_name);
                    break;
            }
        }
    }

    @Override
    public long getItemId(int id) {
        return id;
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    /**
     * Ignores the position, so one list never mixes the two layouts.
     */
    @Override
    public int getItemViewType(int position) {
        return mType;
    }
}
