/*
 * Lists shift records as text rows showing cash register type, on-duty and off-duty times and the
 * amount, each formatted into a labelled string resource. getItem and getItemCount treat an unset
 * list as empty, and onBindViewHolder skips null entries.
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
import com.quavavia.shopmanager.databinding.ViewShiftRecordListAdapterBinding;

public class ShiftRecordAdapter extends BaseAdapter<ShiftRecord> {

	private LayoutInflater mLayoutInflater;

	public ShiftRecordAdapter(Context context) {
		mContext = context;
		mLayoutInflater = LayoutInflater.from(mContext);
	}

	@Override
	public ShiftRecord getItem(int position) {
		return mDataList == null ? null : mDataList.get(position);
	}

	@Override
	public long getItemId(int id) {
		return id;
	}

	@Override
	public int getItemCount() {
		return mDataList == null ? 0 : mDataList.size();
	}

	@Override
	public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		final ViewShiftRecordListAdapterBinding binding = DataBindingUtil.inflate(mLayoutInflater, R.layout.view_shift_record_list_adapter, parent, false);
		return new BindingViewHolder(binding);
	}

	@Override
	public void onBindViewHolder(BindingViewHolder holder, int position) {
		ShiftRecord shiftRecord = mDataList.get(position);

		if (shiftRecord != null) {
			final ViewShiftRecordListAdapterBinding binding = (ViewShiftRecordListAdapterBinding) holder.getBinding();
			// cash_type 1 labels the row as cash by POS and 2 as cash by phone; any other value
			// leaves the text unset by this bind.
			switch (shiftRecord.cash_type) {
			case 1:
				binding.cashType.setText(mContext.getString(R.string.cash_type_lable, mContext.getString(R.string.cash_by_pos)));
				break;
			case 2:
				binding.cashType.setText(mContext.getString(R.string.cash_type_lable, mContext.getString(R.string.cash_by_phone)));
				break;
			default:
				break;
			}
			// start_time is turned into a string and passed to DateTools.getStrTimeYMDHM, and the
			// result fills the on-duty label.
			binding.onDuty.setText(mContext.getString(R.string.on_duty_lable, DateTools.getStrTimeYMDHM(String.valueOf(shiftRecord.start_time))));

			// An end_time below 10, such as 0, shows a dash in the off-duty label; any larger
			// value is formatted the same way as start_time.
			if (shiftRecord.end_time < 10)
				binding.offDuty.setText(mContext.getString(R.string.off_duty_lable, "-"));
			else
				binding.offDuty.setText(mContext.getString(R.string.off_duty_lable, DateTools.getStrTimeYMDHM(String.valueOf(shiftRecord.end_time))));

			// The amount goes through StringUtils.formatDoubleOrIntString before it is placed into
			// the sale_price string; money is filled with setValue, not setText.
			binding.money.setValue(mContext.getString(R.string.sale_price, StringUtils
					.formatDoubleOrIntString(shiftRecord.amount)));
		}
	}
}
