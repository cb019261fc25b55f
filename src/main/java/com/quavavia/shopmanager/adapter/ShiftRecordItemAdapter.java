/*
 * Binds shift records to list rows. The RecyclerView asks onCreateViewHolder for a data-bound row,
 * and onBindViewHolder fills it from the shared mDataList at that position with the user name,
 * start time, end time and amount. getItemCount and getItem treat a null list as empty. getItemId
 * uses the position itself as the id.
 */
package com.quavavia.shopmanager.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.common.lib.utils.DateTools;
import com.common.lib.utils.StringUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.bean.ShiftRecord;
import com.quavavia.shopmanager.databinding.ViewShiftRecordItemBinding;

public class ShiftRecordItemAdapter extends BaseAdapter<ShiftRecord> {
	private LayoutInflater mLayoutInflater;

	public ShiftRecordItemAdapter(Context context) {
		mContext = context;
		mLayoutInflater = LayoutInflater.from(context);
	}

	@Override
	public ShiftRecord getItem(int position) {
		return mDataList == null ? null : mDataList.get(position);
	}
	@Override
	public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		ViewShiftRecordItemBinding binding = DataBindingUtil.inflate(
				mLayoutInflater, R.layout.view_shift_record_item,
				parent, false);
		return new BindingViewHolder<>(binding);
	}


	@Override
	public void onBindViewHolder(BindingViewHolder holder, int position) {
		// A null entry in the list sets no fields on the row.
		ShiftRecord data = mDataList.get(position);
		if (data != null) {
			ViewShiftRecordItemBinding binding = (ViewShiftRecordItemBinding) holder
					.getBinding();
			binding.name.setText(data.user_name);
			binding.onDuty.setText(mContext.getString(R.string.on_duty_lable,
					DateTools.getStrTimeYMDHM(String.valueOf(data.start_time))));
			// Any end_time below 10, for example 0, shows "-" instead of a formatted time. A value
			// of 10 or more is formatted the same way as start_time.
			if (data.end_time < 10) {
				binding.offDuty.setText(mContext.getString(
						R.string.off_duty_lable, "-"));
			} else {
				binding.offDuty.setText(mContext.getString(
						R.string.off_duty_lable, DateTools
								.getStrTimeYMDHM(String.valueOf(data.end_time))));
			}
			binding.money.setText(mContext.getString(R.string.sale_price,
					StringUtils.formatDoubleOrIntString(data.amount)));
		}
	}

	@Override
	public long getItemId(int id) {
		return id;
	}

	@Override
	public int getItemCount() {
		return (mDataList == null) ? 0 : mDataList.size();
	}
}
