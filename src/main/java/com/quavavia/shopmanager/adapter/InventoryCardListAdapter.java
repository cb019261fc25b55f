/*
 * Shows stock orders by handing each StockOrderModel to the item layout's stockOrderModel binding
 * variable, and the layout does the formatting.
 */
package com.quavavia.shopmanager.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.quavavia.shopmanager.BR;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.databinding.ItemInventoryListBinding;
import com.quavavia.shopmanager.model.StockOrderModel;

public class InventoryCardListAdapter extends BaseAdapter<StockOrderModel> {

    private final LayoutInflater mLayoutInflater;

    public InventoryCardListAdapter(Context context) {
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemInventoryListBinding inventoryListBinding = DataBindingUtil.inflate(mLayoutInflater, R.layout.item_inventory_list, parent, false);
        return new BindingViewHolder(inventoryListBinding);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        StockOrderModel orderModel = mDataList.get(position);
        holder.getBinding().setVariable(BR.stockOrderModel, orderModel);
        // Applies the new model at once, so a recycled row is not drawn with the previous order
        // until the next frame.
        holder.getBinding().executePendingBindings();
    }
}
