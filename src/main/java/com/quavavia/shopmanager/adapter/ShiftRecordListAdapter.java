/*
 * Binds shift records to rows of a second list layout that also shows how the shift took payments.
 * onCreateViewHolder inflates a data-bound row, and onBindViewHolder fills it from mDataList at
 * the given position. The count and item lookups treat a null list as empty, and the row id is the
 * position itself.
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
import com.quavavia.shopmanager.databinding.ViewShiftListItemBinding;

public class ShiftRecordListAdapter extends BaseAdapter<ShiftRecord> {
	private LayoutInflater mLayoutInflater;

	public ShiftRecordListAdapter(Context context) {
		mContext = context;
		mLayoutInflater = LayoutInflater.from(context);
	}

	@Override
	public ShiftRecord getItem(int position) {
		return mDataList == null ? null : mDataList.get(position);
	}
	@Override
	public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		ViewShiftListItemBinding binding = DataBindingUtil.inflate(
				mLayoutInflater, R.layout.view_shift_list_item,
				parent, false);
		return new BindingViewHolder<>(binding);
	}

	@Override
	public void onBindViewHolder(BindingViewHolder holder, int position) {
		ShiftRecord data = mDataList.get(position);
		if (data != null) {
			ViewShiftListItemBinding binding = (ViewShiftListItemBinding) holder
					.getBinding();
			// cash_type 1 picks the cash_by_pos text and 2 picks the cash_by_phone text, each
			// wrapped in the cash_type_lable format. Any other value sets nothing on cashType.
			switch (data.cash_type) {
			case 1:
				binding.cashType
						.setText(mContext.getString(
								R.string.cash_type_lable,
								mContext.getString(R.string.cash_by_pos)));// 收银机收银
				break;
			case 2:
				binding.cashType
						.setText(mContext.getString(
								R.string.cash_type_lable,
								mContext.getString(R.string.cash_by_phone)));// 手机收银
				break;
			}
			binding.onDuty.setText(mContext.getString(R.string.on_duty_lable,
					DateTools.getStrTimeYMDHM(String.valueOf(data.start_time))));
			// An end_time below 10, such as 0, prints "-". Otherwise it is formatted the same way
			// as start_time.
			if (data.end_time < 10) {
				binding.offDuty.setText(mContext.getString(
						R.string.off_duty_lable, "-"));
			} else {
				binding.offDuty.setText(mContext.getString(
						R.string.off_duty_lable, DateTools
								.getStrTimeYMDHM(String.valueOf(data.end_time))));
			}
			binding.money.setValue(mContext.getString(R.string.sale_price,
					StringUtils.formatDoubleOrIntString(data.amount)));
		}
	}

	@Override
	public long getItemId(int id) {
		// Because the id is the position, ids shift when rows are inserted or removed ahead of a
		// row.
		return id;
	}

	@Override
	public int getItemCount() {
		return (mDataList == null) ? 0 : mDataList.size();
	}
}
