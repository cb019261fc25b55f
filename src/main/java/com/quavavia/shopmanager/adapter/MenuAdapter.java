/*
 * Fills a grid menu in which each item is a map holding two resource ids: "id" for the icon
 * drawable and "content" for the label string.
 */
package com.quavavia.shopmanager.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.databinding.ViewMenuItemBinding;

import java.util.HashMap;

/**
 * 九宫格adapter
 *
 * @ClassName MenuAdapter
 */
public class MenuAdapter extends BaseAdapter<HashMap<String, Integer>> {
    private LayoutInflater mLayoutInflater;

    public MenuAdapter(Context context) {
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewMenuItemBinding inflate = DataBindingUtil.inflate(mLayoutInflater, R.layout.view_menu_item, parent, false);
        return new BindingViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        HashMap<String, Integer> map = mDataList.get(position);
        ViewMenuItemBinding binding = (ViewMenuItemBinding) holder.getBinding();
        // Both keys must be present, because map.get returns an Integer and a missing key would
        // unbox null and throw.
        binding.menuImageView.setBackgroundResource(map.get("id"));
        // The Integer unboxes to int, so setText treats it as a string resource id rather than as
        // text.
        binding.menuContent.setText(map.get("content"));
        // Pending bindings are flushed now so the row shows its content in this pass instead of on
        // the next frame.
        holder.getBinding().executePendingBindings();
    }
}
