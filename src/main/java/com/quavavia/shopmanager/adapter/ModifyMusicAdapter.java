/*
 * Lists plain string names and tracks one selected row. Tapping a row stores its position, redraws
 * the whole list so only that row takes the main color, and then forwards the tap to the listener
 * inherited from BaseAdapter.
 */
package com.quavavia.shopmanager.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.databinding.ItemModifyMusicBinding;
import com.quavavia.shopmanager.utils.ResourceUtils;

/**
 * 类描述：修改音乐adapter
 */
public class ModifyMusicAdapter extends BaseAdapter<String> {

    private LayoutInflater mLayoutInflater;
    /**
     * -1 means no row is selected, so every name draws black until a row is tapped or
     * setSelectedIndex is called.
     */
    private int mSelectedIndex = -1;

    public ModifyMusicAdapter(Context context) {
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getSelectedIndex() {
        return mSelectedIndex;
    }

    /**
     * Only stores the index; the caller must refresh the adapter for the colors to change.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.mSelectedIndex = selectedIndex;
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemModifyMusicBinding binding = DataBindingUtil.inflate(mLayoutInflater, R.layout.item_modify_music, parent, false);
        return new BindingViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, final int position) {
        String name = mDataList.get(position);
        ((ItemModifyMusicBinding) holder.getBinding()).tvName.setText(name);
        // Both branches set a color so a reused row never keeps the highlight from another
        // position.
        if (mSelectedIndex == position) {
            ((ItemModifyMusicBinding) holder.getBinding()).tvName.setTextColor(ResourceUtils.getColorAsId(R.color.main_color));
        } else {
            ((ItemModifyMusicBinding) holder.getBinding()).tvName.setTextColor(ResourceUtils.getColorAsId(R.color.black));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This is the position captured when the row was bound; notifyDataSetChanged then
                // rebinds all rows so the previous selection turns black again.
                mSelectedIndex = position;
                notifyDataSetChanged();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, view);
                }
            }
        });
    }
}
