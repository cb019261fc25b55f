/*
 * Lists IEnum values as single text rows, one per item. onCreateViewHolder inflates the enum row
 * layout, and onBindViewHolder writes the key of the item at that position.
 */
package com.quavavia.shopmanager.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.enums.IEnum;
import com.quavavia.shopmanager.databinding.ItemEnumBinding;

/**
 * 枚举列表 适配器
 */
public class ItemEnumAdapter extends BaseAdapter<IEnum> {
    private final LayoutInflater mLayoutInflater;

    public ItemEnumAdapter(Context context) {
        // The inflater is fetched once from the context here and reused for every row created.
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemEnumBinding inflate = DataBindingUtil.inflate(mLayoutInflater, R.layout.item_enum, parent, false);
        return new BindingViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        IEnum iEnum = mDataList.get(position);
        ItemEnumBinding binding = (ItemEnumBinding) holder.getBinding();
        binding.tvItemPopu.setText(iEnum.getKey());
    }
}
