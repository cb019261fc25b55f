/*
 * Binds exchange records into data-bound list rows, and when a row's detail view is tapped it
 * hands that row's goods list to the listener given at construction. The inherited mDataList holds
 * the records. onCreateViewHolder inflates one layout per holder and onBindViewHolder fills it.
 * The shop name is shown only when the user model reports a header shop.
 */
package com.quavavia.shopmanager.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.lib.utils.DateTools;
import com.common.lib.utils.StringUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.bean.ExchangeRecord;
import com.quavavia.shopmanager.bean.Goods;
import com.quavavia.shopmanager.databinding.ViewExchangeRecordItemBinding;
import com.quavavia.shopmanager.utils.ResourceUtils;

import java.util.List;

public class ExchangeRecordAdapter extends BaseAdapter<ExchangeRecord> {
    /**
     * Called on every tap of a row's detail view with no null check, so a non-null listener is
     * needed before rows are clicked.
     */
    private OnItemClickLinster mOnItemClickLinster;
    private LayoutInflater mLayoutInflater;

    public interface OnItemClickLinster {
        void OnRecordItemClick(List<Goods> mlist);
    }

    public ExchangeRecordAdapter(Context context, OnItemClickLinster linster) {
        this.mContext = context;
        this.mOnItemClickLinster = linster;
        this.mLayoutInflater = LayoutInflater.from(this.mContext);
    }

    public ExchangeRecord getItem(int position) {
        // Returns null when no list has been set; otherwise List.get throws for a position outside
        // the list.
        return this.mDataList == null ? null : this.mDataList.get(position);
    }

    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewExchangeRecordItemBinding binding = DataBindingUtil.inflate(this.mLayoutInflater, R.layout.view_exchange_record_item, parent, false);
        return new BindingViewHolder(binding);
    }

    public void onBindViewHolder(BindingViewHolder holder, int position) {
        final ExchangeRecord record = this.mDataList.get(position);
        if (record != null) {
            ViewExchangeRecordItemBinding binding = (ViewExchangeRecordItemBinding) holder.getBinding();
            if (AppApplication.getInstance().mUserModel.isHeaderShop()) {
                binding.shopName.setText(ResourceUtils.getStringAsId(R.string.member_shop, record.shop_name));
                // Visibility 0 is View.VISIBLE and 8 is View.GONE, so for other users the shop
                // line takes no space at all.
                binding.shopName.setVisibility(0);
            } else {
                binding.shopName.setVisibility(8);
            }
            binding.date.setText(DateTools.getStrTimeYMDHM(String.valueOf(record.order_time)));
            binding.useScore.setText(this.mContext.getString(R.string.use_score_lable, new Object[]{StringUtils.formatDoubleOrIntString(record.use_score)}));
            // A fresh listener is set on each bind, so a reused holder reports the record it now
            // shows, captured through the final local.
            binding.detail.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    ExchangeRecordAdapter.this.mOnItemClickLinster.OnRecordItemClick(record.goods_detail_list);
                }
            });
        }
    }

    public long getItemId(int position) {
        return (long) position;
    }

    public int getItemCount() {
        // A list that was never set counts as zero rows.
        return this.mDataList == null ? 0 : this.mDataList.size();
    }
}
