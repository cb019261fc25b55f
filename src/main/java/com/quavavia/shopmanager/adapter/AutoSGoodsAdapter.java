/*
 * Single-layout suggestion list for SGoods: each row shows goods_name in view_auto_search_item.
 * Click and long click are forwarded, with the row's current layout position, to an optional
 * listener. That listener is typed with AutoGoodsSearchAdapter's callback interface.
 */
package com.quavavia.shopmanager.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.databinding.ViewAutoSearchItemBinding;
import com.quavavia.shopmanager.model.SGoods;

public class AutoSGoodsAdapter extends BaseAdapter<SGoods> {
    private LayoutInflater mLayoutInflater;

    public AutoSGoodsAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public SGoods getItem(int position) {
        return mDataList == null ? null : mDataList.get(position);
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout; viewType is not consulted.
        ViewAutoSearchItemBinding bindingLocal = DataBindingUtil.inflate(mLayoutInflater, R.layout.view_auto_search_item, parent, false);
        return new BindingViewHolder(bindingLocal);
    }

    @Override
    public void onBindViewHolder(final BindingViewHolder holder, int position) {
        SGoods goods = mDataList.get(position);
        // A null entry keeps whatever the holder showed from its last binding.
        if (goods == null) {
            return;
        }

        ViewAutoSearchItemBinding binding = (ViewAutoSearchItemBinding) holder.getBinding();
        binding.goodsName.setText(goods.goods_name);
        // Listeners are attached only if a listener is already set when the row is bound.
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so it matches the current layout.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, pos);
                }
            });

            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemLongClick(holder.itemView, pos);
                    // The long press is not consumed, so a click can still follow on release.
                    return false;
                }
            });
        }
    }



    @Override
    public long getItemId(int id) {
        // The position doubles as the id, so ids change when the list changes.
        return id;
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    /**
     * The field and setter take AutoGoodsSearchAdapter's listener type, so a callback written for
     * that adapter can be reused here.
     */
    private AutoGoodsSearchAdapter.OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(AutoGoodsSearchAdapter.OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    /**
     * define interface
     */
    public interface OnItemClickLitener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }
}
