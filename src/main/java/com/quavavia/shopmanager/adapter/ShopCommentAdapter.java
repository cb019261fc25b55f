/*
 * Fills shop-comment rows with the comment text, the nickname and the formatted comment time. Each
 * row also shows the online score as text, the mobile number passed through
 * StringUtils.hideSomeMobile, and a star rating. Rows are data-bound views inflated once per view
 * holder and refilled from mDataList by position; a null list gives zero rows.
 */
package com.quavavia.shopmanager.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.common.lib.utils.DateTools;
import com.common.lib.utils.StringUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.bean.Comment;
import com.quavavia.shopmanager.databinding.ViewShopCommentItemBinding;

public class ShopCommentAdapter extends BaseAdapter<Comment> {
	private LayoutInflater mLayoutInflater;

	public ShopCommentAdapter(Context context) {
		mContext = context;
		mLayoutInflater = LayoutInflater.from(context);
	}

	@Override
	public Comment getItem(int position) {
		return mDataList == null ? null : mDataList.get(position);
	}

	@Override
	public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		ViewShopCommentItemBinding binding = DataBindingUtil.inflate(mLayoutInflater,
				R.layout.view_shop_comment_item, parent, false);
		return new BindingViewHolder<>(binding);
	}

	@Override
	public void onBindViewHolder(BindingViewHolder holder, int position) {
		Comment comment = mDataList.get(position);
		if (comment != null) {
			ViewShopCommentItemBinding binding = (ViewShopCommentItemBinding) holder
					.getBinding();
			binding.content.setText(comment.comment);
			binding.name.setText(comment.nick_name);
			// comment_time is turned into its decimal string before it reaches the formatter.
			binding.time.setText(DateTools.getStrTime_ymd_hm(String
					.valueOf(comment.comment_time)));
			binding.score.setText(mContext.getString(
					R.string.shop_online_score_lable,
					StringUtils.formatDoubleOrIntString(comment.online_score)));
			binding.phone.setText(StringUtils.hideSomeMobile(comment.mobile));
			// The same online_score feeds both the score label and, narrowed from double to float,
			// the rating bar. The text and the stars therefore always come from one value.
			binding.ratingBarScoreSum.setRating((float) comment.online_score);
		}
	}

	@Override
	public long getItemId(int id) {
		return id;
	}

	@Override
	public int getItemCount() {
		return (mDataList == null) ? 0 : mDataList.size();
	}
}
