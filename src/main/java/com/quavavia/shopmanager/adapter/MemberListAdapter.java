/*
 * Shows the member list. Each row has the name and mobile, member code, points, balance, total
 * spent and last purchase time, plus the member's source shop when the signed-in user is a header
 * shop. getItem and getItemCount both accept a null list, returning null and 0.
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
import com.quavavia.shopmanager.bean.Member;
import com.quavavia.shopmanager.databinding.ViewMemberListItemBinding;

public class MemberListAdapter extends BaseAdapter<Member> {
    private LayoutInflater mLayoutInflater;

    public MemberListAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }


    @Override
    public Member getItem(int position) {
        return mDataList == null ? null : mDataList.get(position);
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewMemberListItemBinding binding = DataBindingUtil.inflate(mLayoutInflater, R.layout.view_member_list_item, parent, false);
        return new BindingViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        Member member = mDataList.get(position);
        if (member != null) {
            ViewMemberListItemBinding binding = (ViewMemberListItemBinding) holder.getBinding();
            // Name and mobile are joined with one space; String.format prints a null field as the
            // text null.
            binding.title.setText(String.format("%s %s", member.truename, member.mobile));
            // The shop line is shown or hidden on every bind so that recycled rows do not keep the
            // previous setting.
            if (AppApplication.getInstance().mUserModel.isHeaderShop()) {
                binding.shopName.setVisibility(View.VISIBLE);
                binding.shopName.setText(mContext.getString(R.string.member_shop, member.from_shop_name));
            } else {
                binding.shopName.setVisibility(View.GONE);
            }
            // last_buytime is formatted as the date plus hours and minutes before it goes into the
            // label.
            binding.lastBuytime.setText(mContext.getString(R.string.member_last_buytime, DateTools.getStrTime_ymd_hm(member.last_buytime)));
            binding.memberCode.setText(member.member_code);
            binding.memberScore.setText(StringUtils.formatDoubleOrIntString(member.score));
            // Balance and total spent share the price template, and each is first passed through
            // formatDoubleOrIntString.
            binding.memberBalance.setText(mContext.getString(R.string.price, StringUtils.formatDoubleOrIntString(member.money)));
            binding.cost.setText(mContext.getString(R.string.price, StringUtils.formatDoubleOrIntString(member.total_money)));
        }
    }

    @Override
    public long getItemId(int id) {
        // The item id equals the position.
        return id;
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }
}
