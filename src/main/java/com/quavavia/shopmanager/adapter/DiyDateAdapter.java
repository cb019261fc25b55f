package com.quavavia.shopmanager.adapter;

import android.content.Context;

import com.quavavia.shopmanager.activity.base.enums.IEnum;

/**
 * Grid of date presets for DiyDateView, drawn like GoodsStatusAdapter with the chosen preset
 * highlighted. setIEnum(null) clears the highlight once a date is picked by hand.
 */
public class DiyDateAdapter extends GoodsStatusAdapter {

	public DiyDateAdapter(Context context, IEnum[] iEnums, IEnum selected) {
		super(context, iEnums, selected);
	}

	public void setIEnum(IEnum iEnum) {
		mIEnum = iEnum;
		notifyDataSetChanged();
	}
}
