/*
 * Binds income-ratio models to rows through data-binding variables and then colors each row. The
 * model and its position go into the layout's incomeRatioModel and position variables. The color
 * comes from ColorUtils using the list size and the position.
 */
package com.quavavia.shopmanager.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.quavavia.shopmanager.BR;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.databinding.ItemShopIncomeRatioBinding;
import com.quavavia.shopmanager.model.IncomeRatioModel;
import com.quavavia.shopmanager.utils.ColorUtils;

public class ShopIncomeRatio2Adapter extends BaseAdapter<IncomeRatioModel> {
	private final LayoutInflater mLayoutInflater;

	public ShopIncomeRatio2Adapter(Context context) {
		mLayoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		ItemShopIncomeRatioBinding binding = DataBindingUtil.inflate(
				mLayoutInflater, R.layout.item_shop_income_ratio, parent, false);
		return new BindingViewHolder<>(binding);
	}

	@Override
	public void onBindViewHolder(BindingViewHolder holder, int position) {
		IncomeRatioModel incomeRatioModel = mDataList.get(position);
		holder.getBinding().setVariable(BR.incomeRatioModel, incomeRatioModel);
		holder.getBinding().setVariable(BR.position, position);
		// Pending bindings run now, so the layout's bound values are applied before the manual
		// coloring below rather than after it.
		holder.getBinding().executePendingBindings();
		
		// SRC_OVER draws this color over the tvColor background, and tvRatio's text takes the same
		// color.
		int color = ColorUtils.getColor(mDataList.size(), position);
		((ItemShopIncomeRatioBinding) holder.getBinding()).tvColor.getBackground()
				.setColorFilter(color, PorterDuff.Mode.SRC_OVER);
		((ItemShopIncomeRatioBinding) holder.getBinding()).tvRatio.setTextColor(color);
	}

}
