/*
 * Shows stock records by handing each StockRecordModel to the item layout's stockRecordModel
 * binding variable, and the layout does the formatting.
 */
package com.quavavia.shopmanager.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.quavavia.shopmanager.BR;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.databinding.ItemInventoryRecordBinding;
import com.quavavia.shopmanager.model.StockRecordModel;

public class InventoryRecordAdapter extends BaseAdapter<StockRecordModel> {

    private final LayoutInflater mLayoutInflater;

    public InventoryRecordAdapter(Context context) {
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemInventoryRecordBinding recordBinding = DataBindingUtil.inflate(mLayoutInflater, R.layout.item_inventory_record, parent, false);
        return new BindingViewHolder(recordBinding);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        StockRecordModel orderModel = mDataList.get(position);
        holder.getBinding().setVariable(BR.stockRecordModel, orderModel);
        // Applies the new record at once, so a recycled row is not drawn with the previous record
        // until the next frame.
        holder.getBinding().executePendingBindings();
    }
}
