/*
 * Lists plain strings in a popup, one text row each, with a divider line under every row except
 * the last.
 */
package com.quavavia.shopmanager.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.lib.utils.StringUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.databinding.ViewPopItemBinding;

public class PopItemAdapter extends BaseAdapter<String> {
    private LayoutInflater mLayoutInflater;

    public PopItemAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public String getItem(int position) {
        return mDataList == null ? null : mDataList.get(position);
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewPopItemBinding bindingTitle = DataBindingUtil.inflate(mLayoutInflater, R.layout.view_pop_item, parent, false);
        return new BindingViewHolder<ViewPopItemBinding>(bindingTitle);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        String phoneNum = mDataList.get(position);
        // Null or empty strings are shown as blank rows.
        ViewPopItemBinding binding = (ViewPopItemBinding) holder.getBinding();
        // Only the final row hides its divider, so no line is drawn below the last entry.
        // Visibility is set both ways because holders are recycled between positions.
        if (position != getItemCount() - 1) {
            binding.divider.setVisibility(View.VISIBLE);
        } else {
            binding.divider.setVisibility(View.GONE);
        }
        binding.str.setText(StringUtils.isEmpty(phoneNum) ? "" : phoneNum);
    }

    /**
     * The position itself serves as the item id.
     */
    @Override
    public long getItemId(int id) {
        return id;
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }
}
