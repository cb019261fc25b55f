/*
 * Binds each IncomeRatioModel into an item_shop_income row through data binding variables for the
 * model and its position. The row's colour swatch and ratio text are then tinted with a colour
 * ColorUtils picks from the list size and the row's position.
 */
package com.quavavia.shopmanager.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.quavavia.shopmanager.BR;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.databinding.ItemShopIncomeBinding;
import com.quavavia.shopmanager.model.IncomeRatioModel;
import com.quavavia.shopmanager.utils.ColorUtils;

/**
 * Income ratio legend rows under the shop income pie (item_shop_income). Like ShopIncomeRatio2Adapter,
 * each row takes the colour of its pie slice.
 */
public class ShopIncomeRatioAdapter extends BaseAdapter<IncomeRatioModel> {
	private final LayoutInflater mLayoutInflater;

	public ShopIncomeRatioAdapter(Context context) {
		mContext = context;
		mLayoutInflater = LayoutInflater.from(context);
	}

	@Override
	public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		ItemShopIncomeBinding binding = DataBindingUtil.inflate(mLayoutInflater, R.layout.item_shop_income, parent, false);
		return new BindingViewHolder<>(binding);
	}

	@Override
	public void onBindViewHolder(BindingViewHolder holder, int position) {
		ItemShopIncomeBinding binding = (ItemShopIncomeBinding) holder.getBinding();
		binding.setVariable(BR.incomeRatioModel, mDataList.get(position));
		binding.setVariable(BR.position, position);
		// Runs the bindings now, so the row is filled before it is tinted instead of on a later
		// frame.
		binding.executePendingBindings();
		// The colour depends on both the row count and the position, so a change in the number of
		// rows can change every row's colour once the rows are bound again.
		int color = ColorUtils.getColor(mDataList.size(), position);
		// The background drawable is colour-filtered rather than replaced, so its shape stays.
		binding.tvColor.getBackground().setColorFilter(color, PorterDuff.Mode.SRC_OVER);
		binding.tvRatio.setTextColor(color);
	}
}
