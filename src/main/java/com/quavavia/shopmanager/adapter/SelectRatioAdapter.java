/*
 * Shows a checklist of IEnum options: each row shows the option's key as its name and ticks its
 * box when the option is in the list given to setSelectedIEnums. The adapter only reads that
 * selection and never changes it, so the caller updates the list and rebinds rows for a change to
 * appear.
 */
package com.quavavia.shopmanager.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.enums.IEnum;
import com.quavavia.shopmanager.databinding.ItemSelectTrendBinding;

import java.util.List;

public class SelectRatioAdapter extends BaseAdapter<IEnum> {

    /**
     * 布局
     */
    private final LayoutInflater mLayoutInflater;

    private List<IEnum> mSelectedIEnums;
    public void setSelectedIEnums(List<IEnum> mSelectedIEnums) {
        this.mSelectedIEnums = mSelectedIEnums;
    }

    public SelectRatioAdapter(Context context) {
        mLayoutInflater = (LayoutInflater) context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ItemSelectTrendBinding binding = DataBindingUtil.inflate
                (mLayoutInflater, R.layout.item_select_trend, parent, false);
        return new BindingViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        final IEnum iEnum = mDataList.get(position);
        final ItemSelectTrendBinding itemSelectTrendBinding = (ItemSelectTrendBinding)holder.getBinding();
        itemSelectTrendBinding.name.setText(iEnum.getKey());
        // A match is decided by List.contains and so by equals on IEnum; with no selection set,
        // every box is unticked.
        itemSelectTrendBinding.check.setChecked(mSelectedIEnums != null ? mSelectedIEnums.contains(iEnum) : false);
    }
}
