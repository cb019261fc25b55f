/*
 * Shows each string in the data list as the text of one view_tel_item row; no click handling is
 * set here.
 */
package com.quavavia.shopmanager.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.databinding.ViewTelItemBinding;

/**
 * A supplier's phone numbers, one per row.
 */
public class TelNumAdapter extends BaseAdapter<String> {

    private final LayoutInflater mLayoutInflater;

    public TelNumAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewTelItemBinding binding = DataBindingUtil.inflate(mLayoutInflater, R.layout.view_tel_item, parent, false);
        return new BindingViewHolder<>(binding);
    }

    /**
     * The string is set as it is, with no formatting; a null entry leaves the text view empty.
     */
    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        ((ViewTelItemBinding) holder.getBinding()).tvTel.setText(mDataList.get(position));
    }
}
