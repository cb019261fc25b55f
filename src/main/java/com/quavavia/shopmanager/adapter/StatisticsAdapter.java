package com.quavavia.shopmanager.adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.databinding.ItemStatisticsBinding;
import com.quavavia.shopmanager.utils.ReportManager;
import com.quavavia.shopmanager.utils.UmengManager;

/**
 * Grid of statistics entries on the report tab, the twin of ReportAdapter with the item_statistics
 * row: the icon sits above the title, and a tap opens the statistics screen the entry names.
 */
public class StatisticsAdapter extends ReportAdapter {

	public StatisticsAdapter(Context context) {
		super(context);
	}

	@Override
	public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		ItemStatisticsBinding binding = DataBindingUtil.inflate(mLayoutInflater, R.layout.item_statistics, parent, false);
		return new BindingViewHolder<>(binding);
	}

	@Override
	public void onBindViewHolder(BindingViewHolder holder, int position) {
		final ReportManager.ReportItem item = mDataList.get(position);
		ItemStatisticsBinding binding = (ItemStatisticsBinding) holder.getBinding();
		binding.setBusinessItem(item);
		binding.executePendingBindings();
		ReportManager.setTextColor(binding.tvContent, item);
		ReportManager.setDrawable(binding.tvContent, binding.llvItem, item, 1);
		binding.llvItem.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (item.mClass != null) {
					UmengManager.getInstance().onEvent(mContext, item.eventEnum);
					mContext.startActivity(new Intent(mContext, item.mClass));
				}
			}
		});
	}
}
