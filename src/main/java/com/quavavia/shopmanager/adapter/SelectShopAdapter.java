/*
 * Lists shops to choose from: each row inflates item_select_shop and passes its Shop to the
 * layout's shop variable, so the layout alone decides what the row shows.
 */
package com.quavavia.shopmanager.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.quavavia.shopmanager.BR;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.bean.Shop;
import com.quavavia.shopmanager.databinding.ItemSelectShopBinding;

public class SelectShopAdapter extends BaseAdapter<Shop> {

    /** 布局 */
    private final LayoutInflater mLayoutInflater;

    public SelectShopAdapter(Context context) {
        mLayoutInflater = (LayoutInflater) context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ItemSelectShopBinding binding = DataBindingUtil.inflate
                (mLayoutInflater, R.layout.item_select_shop, parent, false);
        return new BindingViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        final Shop shop = mDataList.get(position);

        holder.getBinding().setVariable(BR.shop, shop);
        // Runs the binding immediately so a recycled row switches to the new shop in the same
        // frame rather than briefly showing the previous one.
        holder.getBinding().executePendingBindings();
    }
}
