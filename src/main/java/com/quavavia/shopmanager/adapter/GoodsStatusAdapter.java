/*
 * Backs a grid of IEnum options: the constructor finds the starting selection, getView paints each
 * cell by comparing it with mIEnum, and updateUI, setIEnumIndex and setIEnumEmpty change the
 * options or the selection and then call notifyDataSetChanged so the visible cells are redrawn.
 * The highlight comes only from equality with mIEnum, while mSelectedIndex records the matching
 * position for getSelectedIndex.
 */
package com.quavavia.shopmanager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.enums.IEnum;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.utils.ResourceUtils;
import com.quavavia.shopmanager.widget.ZMGridView;

/**
 * Grid of IEnum options where the entry equal to mIEnum is drawn highlighted. mSelectedIndex
 * starts at the position of mIEnum, and -1 means nothing is selected.
 */
public class GoodsStatusAdapter extends android.widget.BaseAdapter {
	private IEnum[] mIEnumList;

	public IEnum mIEnum = null;
	private LayoutInflater mLayoutInflater;

	private int mSelectedIndex = -1;

	public GoodsStatusAdapter(Context context, IEnum[] mIEnums, IEnum mIEnum) {
		this.mIEnumList = mIEnums;
		this.mIEnum = mIEnum;
		// The loop stops at the first equal entry, so with duplicates the earliest index wins. For
		// options {A, B, C} and mIEnum B it becomes 1. A null mIEnum or a null array leaves it at
		// -1.
		for (int i = 0; mIEnum != null && mIEnums != null && i < mIEnums.length; i++) {
			if (mIEnum.equals(mIEnums[i])) {
				mSelectedIndex = i;
				break;
			}
		}
		this.mLayoutInflater = LayoutInflater.from(context);// 得到一个LayoutInfalter对象用来导入布局
	}

	@Override
	public int getCount() {
		// A null array reports zero cells, so getItem and getView are not asked for positions in
		// it.
		return mIEnumList == null ? 0 : mIEnumList.length;
	}

	@Override
	public Object getItem(int position) {
		return mIEnumList == null ? null : mIEnumList[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A recycled cell already carries its ViewHolder in the tag, so findViewById runs only
		// once per inflated view.
		if (convertView == null) {
			convertView = mLayoutInflater.inflate(R.layout.view_type_item, null);
			holder = new ViewHolder();
			holder.typeTv = (TextView) convertView.findViewById(R.id.text_view);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		IEnum iEnum = mIEnumList[position];
		if (iEnum != null) {
			holder.typeTv.setText(iEnum.getKey());
			// Both branches set background and text colour, so a recycled cell that was
			// highlighted is reset. A null entry keeps whatever the recycled view last showed.
			if (mIEnum != null && mIEnum.equals(iEnum)) {
				holder.typeTv.setBackgroundResource(R.drawable.shape_blue_corner_frame);
				holder.typeTv.setTextColor(ResourceUtils.getColorAsId(R.color.white));
			} else {
				holder.typeTv.setBackgroundResource(R.drawable.shape_gray_light_circle_frame);
				holder.typeTv.setTextColor(ResourceUtils.getColorAsId(R.color.black));
			}
		}

		return convertView;
	}

	public void updateUI(IEnum[] mIEnumList, ZMGridView girdView) {
		// Only the option array is replaced; mIEnum and mSelectedIndex keep their old values, so
		// the highlight follows the same option wherever it now sits.
		this.mIEnumList = mIEnumList;
		notifyDataSetChanged();
		AppApplication.setListViewHeight(girdView);
	}

	public void setIEnumIndex(int position) {
		// position must be inside mIEnumList. Option and index are changed together so the
		// highlight and getSelectedIndex agree.
		mIEnum = mIEnumList[position];
		mSelectedIndex = position;
		notifyDataSetChanged();
	}

	public void setIEnumEmpty() {
		// Clears option and index together, so no cell is highlighted and getSelectedIndex returns
		// -1.
		mIEnum = null;
		mSelectedIndex = -1;
		notifyDataSetChanged();
	}

	public int getSelectedIndex() {
		return mSelectedIndex;
	}

	class ViewHolder {
		TextView typeTv;
	}
}
