/*
 * Shows each IKeyModel's key as the text of one bottom tab, using item_bottom_text. Keys that
 * contain font markup are rendered as HTML, and other keys are shown as plain text.
 */
package com.quavavia.shopmanager.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.common.lib.utils.StringUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.databinding.ItemBottomTextBinding;
import com.quavavia.shopmanager.model.IKeyModel;

/**
 * 供销存模块 底部的 tab的 adapter
 */
public class BottomAdapter extends BaseAdapter<IKeyModel> {

    private final LayoutInflater mLayoutInflater;

    public BottomAdapter(Context context) {
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemBottomTextBinding binding = DataBindingUtil.inflate(mLayoutInflater, R.layout.item_bottom_text, parent, false);
        return new BindingViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        IKeyModel IKeyModel = mDataList.get(position);
        String text = IKeyModel.getKey();
        // Only keys containing "<font" go through StringUtils.fromHtml, so coloured labels keep
        // their styling while ordinary keys skip HTML parsing and keep any literal angle brackets.
        if (text.contains("<font")) {
            ((ItemBottomTextBinding) holder.getBinding()).tvKey.setText(StringUtils.fromHtml(text));
        } else {
            ((ItemBottomTextBinding) holder.getBinding()).tvKey.setText(text);
        }


    }
}
