/*
 * Lists report menu entries, each a HashMap holding an icon resource and a caption, in a single
 * row layout. Every row hides its secondary text, and the next arrow is shown or hidden for all
 * rows alike from the app-wide user model.
 */
package com.quavavia.shopmanager.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.databinding.ItemReportIndexBinding;

import java.util.HashMap;

public class ReportIndexAdapter extends BaseAdapter<HashMap<String, Object>> {

    private LayoutInflater mLayoutInflater;

    public ReportIndexAdapter(Context context) {
        super();
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemReportIndexBinding binding = DataBindingUtil.inflate(mLayoutInflater, R.layout.item_report_index, parent, false);
        return new BindingViewHolder<ItemReportIndexBinding>(binding);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        // Each map must hold an Integer drawable id under "id" and a String under "content";
        // values of other types fail the casts.
        HashMap<String, Object> map = mDataList.get(position);
        ItemReportIndexBinding binding = (ItemReportIndexBinding) holder.getBinding();
        binding.menuImageView.setBackgroundResource((Integer) map.get("id"));
        binding.content.setText((String) map.get("content"));
        binding.secondary.setVisibility(View.GONE);
        // Forces the binding's pending expressions to run now, so the row carries its new values
        // before it is drawn.
        holder.getBinding().executePendingBindings();
        // The arrow depends only on the current user's isFree() state, not on the row, and is read
        // again on every bind.
        if (AppApplication.getInstance().mUserModel.isFree()) {
            binding.ivNext.setVisibility(View.GONE);
        } else {
            binding.ivNext.setVisibility(View.VISIBLE);
        }
    }
}
