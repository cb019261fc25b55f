/*
 * Lists report entries with a single layout for all rows. Each row is bound to a
 * ReportManager.ReportItem and then styled by ReportManager. A tap logs the item's analytics event
 * and opens the item's activity, but only when the item names an activity class.
 */
package com.quavavia.shopmanager.adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.databinding.ItemReportViewBinding;
import com.quavavia.shopmanager.utils.ReportManager;
import com.quavavia.shopmanager.utils.UmengManager;

public class ReportAdapter extends BaseAdapter<ReportManager.ReportItem> {
	protected final LayoutInflater mLayoutInflater;
	protected BaseGoodsAdapter.OnClickListener mOnClickListener;

	public void setOnClickListener(BaseGoodsAdapter.OnClickListener onClickListener) {
		mOnClickListener = onClickListener;
	}

	public ReportAdapter(Context context) {
		this.mContext = context;
		mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Every view type inflates the same layout.
		ItemReportViewBinding itemReportViewBinding = DataBindingUtil.inflate(mLayoutInflater, R.layout.item_report_view, parent, false);
		return new BindingViewHolder<>(itemReportViewBinding);
	}

	@Override
	public void onBindViewHolder(BindingViewHolder holder, int position) {
		final ReportManager.ReportItem businessItem = mDataList.get(position);
		ItemReportViewBinding itemReportViewBinding = (ItemReportViewBinding) holder.getBinding();
		itemReportViewBinding.setBusinessItem(businessItem);
		// Applies the bound values now rather than on the next frame, so the ReportManager styling
		// calls that follow act on a view whose binding has already run.
		itemReportViewBinding.executePendingBindings();
		ReportManager.setTextColor(itemReportViewBinding.tvContent, businessItem);
		ReportManager.setDrawable(itemReportViewBinding.tvContent, itemReportViewBinding.llvItem, businessItem, 1);
		// The listener is replaced on each bind, so a recycled row always acts on its current
		// item.
		itemReportViewBinding.llvItem.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Items without an activity class ignore taps and record no event.
				if (businessItem.mClass != null) {
					UmengManager.getInstance().onEvent(mContext, businessItem.eventEnum);
					mContext.startActivity(new Intent(mContext, businessItem.mClass));
				}
			}
		});
	}
}
