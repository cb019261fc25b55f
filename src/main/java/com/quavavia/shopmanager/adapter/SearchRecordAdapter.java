/*
 * Shows past search records, one text row per SearchRecord holding its record_name. getItem and
 * getItemCount treat a list that was never set as empty, so the count is 0 and no row is bound,
 * while getItem returns null.
 */
package com.quavavia.shopmanager.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.bean.SearchRecord;
import com.quavavia.shopmanager.databinding.ViewSearchRecordsItemBinding;

public class SearchRecordAdapter extends BaseAdapter<SearchRecord> {

    private LayoutInflater mLayoutInflater;

    public SearchRecordAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public SearchRecord getItem(int position) {
        // With a list present, an index outside it still throws IndexOutOfBoundsException from
        // List.get.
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
        final ViewSearchRecordsItemBinding binding = DataBindingUtil.inflate(
                mLayoutInflater, R.layout.view_search_records_item, parent,
                false);
        return new BindingViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        SearchRecord items = mDataList.get(position);

        // Null entries may sit in the list; they are skipped without setting the row's text.
        if (items != null) {
            final ViewSearchRecordsItemBinding binding = (ViewSearchRecordsItemBinding) holder
                    .getBinding();

            binding.records.setText(items.record_name);
        }
    }
}
