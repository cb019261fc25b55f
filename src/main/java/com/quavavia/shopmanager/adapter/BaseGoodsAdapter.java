/*
 * Base for goods list adapters that inflates item_base_goods, binds the goods to the layout's
 * goodsModel variable and leaves the rest of each row to setData. Taps on the swipe content area
 * are reported through the item click listener, and subclasses may report delete taps through the
 * separate OnClickListener held here.
 */
package com.quavavia.shopmanager.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavavia.shopmanager.BR;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.databinding.ItemBaseGoodsBinding;
import com.quavavia.shopmanager.model.GoodsModel;

public abstract class BaseGoodsAdapter extends BaseAdapter<GoodsModel> {

    protected final LayoutInflater mLayoutInflater;
    protected OnClickListener mOnClickListener;
    public BaseGoodsAdapter(Context context) {
        mContext = context;
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemBaseGoodsBinding binding = DataBindingUtil.inflate(mLayoutInflater, R.layout.item_base_goods, parent, false);
        return new BindingViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, final int position) {
        final GoodsModel goods = mDataList.get(position);
        // Rows whose binding is of another type are left unbound.
        if (holder.getBinding() instanceof ItemBaseGoodsBinding) {
            ItemBaseGoodsBinding binding = (ItemBaseGoodsBinding) holder.getBinding();
            binding.setVariable(BR.goodsModel, goods);
            binding.executePendingBindings();
            // The content area inside the swipe menu gets its own listener with the bind-time
            // position, so a tap there reports the data index without the header correction that
            // BaseAdapter's item-view click applies once drag is set up.
            binding.swipeContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null)
                        onItemClickListener.onItemClick(position, v);
                }
            });
            setData(holder, goods, position);
        }
    }

    public abstract void setData(BindingViewHolder holder, GoodsModel goods, int position);
    public interface OnClickListener {
        void onClickDelete(int position, View v);
    }

    public void setOnClickListener(OnClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }

}
