/*
 * Shows a member's purchase records, one row per BuyRecord, with order time, order code, points
 * earned and order amount, plus the shop name when the signed-in user is a header shop. The detail
 * button on each row hands that record's goods list to the listener given in the constructor. The
 * list may be null: getItem then returns null and getItemCount returns 0, so no row is bound.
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
import com.quavavia.shopmanager.bean.BuyRecord;
import com.quavavia.shopmanager.bean.Goods;
import com.quavavia.shopmanager.databinding.ViewBuyRecordItemBinding;
import com.quavavia.shopmanager.utils.ResourceUtils;

import java.util.List;

public class MemberBuyRecordAdapter extends BaseAdapter<BuyRecord> {

    /**
     * Callback for the detail button; it receives the goods_detail_list of the tapped record.
     */
    public interface OnItemClickLinster {
        void OnRecordItemClick(List<Goods> goodsDetail);
    }

    private OnItemClickLinster mOnItemClickLinster;
    private LayoutInflater mLayoutInflater;

    public MemberBuyRecordAdapter(Context context, OnItemClickLinster linster) {
        mContext = context;
        mOnItemClickLinster = linster;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public BuyRecord getItem(int position) {
        return mDataList == null ? null : mDataList.get(position);
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewBuyRecordItemBinding binding = DataBindingUtil.inflate(mLayoutInflater, R.layout.view_buy_record_item, parent, false);
        return new BindingViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        final BuyRecord record = mDataList.get(position);
        if (record != null) {
            ViewBuyRecordItemBinding binding = (ViewBuyRecordItemBinding) holder.getBinding();
            // The shop line appears only for a header shop and is hidden for other users;
            // visibility is set in both cases because rows are recycled.
            if (AppApplication.getInstance().mUserModel.isHeaderShop()) {
                binding.shopName.setText(ResourceUtils.getStringAsId(R.string.member_shop, record.shop_name));
                binding.shopName.setVisibility(View.VISIBLE);
            } else {
                binding.shopName.setVisibility(View.GONE);
            }
            // order_time is turned into a string before formatting, so DateTools receives the raw
            // value as text.
            binding.date.setText(DateTools.getStrTimeYMDHM(String.valueOf(record.order_time)));
            binding.orderCode.setText(mContext.getString(R.string.member_order_lable, record.order_code));//订单号
            // Points and amount go through formatDoubleOrIntString before they fill their label
            // templates.
            binding.getScore.setText(mContext.getString(R.string.get_score_lable, StringUtils.formatDoubleOrIntString(record.get_score)));//获得的积分
            binding.orderAmount.setText(mContext.getString(R.string.order_amount_lable, StringUtils.formatDoubleOrIntString(record.order_amount)));//订单金额
            // A new listener is set on each bind and captures the final record, so a recycled row
            // always reports the record it now shows.
            binding.detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickLinster.OnRecordItemClick(record.goods_detail_list);
                }
            });
        }
    }

    @Override
    public long getItemId(int id) {
        // The item id is just the position, so ids do not stay with a record when the data
        // changes.
        return id;
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }
}
