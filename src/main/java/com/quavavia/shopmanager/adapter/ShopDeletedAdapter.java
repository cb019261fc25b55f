/*
 * Lists deleted shops and lets the user restore one. onBindViewHolder fills a row from mDataList
 * with the logo, name, plan icon and label, end date and monthly figures, and wires the reopen
 * button to reStoreShop. reStoreShop posts the shop_id to shop/recover. On success it hands the
 * matching shop to the OnShopDeleteLinster, removes it from mDataList and refreshes the list. The
 * context given to the constructor must be an Activity.
 */
package com.quavavia.shopmanager.adapter;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.common.lib.net.ErrorOperator;
import com.common.lib.net.RequestBuilder;
import com.common.lib.utils.DateTools;
import com.common.lib.utils.StringUtils;
import com.common.lib.utils.ToastUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.api.ResponseOperator;
import com.quavavia.shopmanager.bean.Shop;
import com.quavavia.shopmanager.databinding.ViewShopDeletedItemBinding;
import com.quavavia.shopmanager.listener.OnShopDeleteLinster;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import java.util.Map;

import org.json.JSONObject;

public class ShopDeletedAdapter extends BaseAdapter<Shop> {
	private LayoutInflater mLayoutInflater;
	private Activity mActivity;
	private OnShopDeleteLinster onShopDeleteLinster;

	public ShopDeletedAdapter(Context context) {
		mContext = context;
		// The cast throws ClassCastException for a context that is not an Activity, such as the
		// application context. The Activity is what the response and error operators are built
		// with.
		mActivity = (Activity) context;
		mLayoutInflater = LayoutInflater.from(context);
	}

	@Override
	public Shop getItem(int position) {
		return mDataList == null ? null : mDataList.get(position);
	}

	@Override
	public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		ViewShopDeletedItemBinding binding = DataBindingUtil.inflate(mLayoutInflater,
				R.layout.view_shop_deleted_item, parent, false);
		return new BindingViewHolder<>(binding);
	}


	@Override
	public void onBindViewHolder(BindingViewHolder holder, final int position) {
		final Shop shop = mDataList.get(position);
		if (shop != null) {
			ViewShopDeletedItemBinding binding = (ViewShopDeletedItemBinding) holder
					.getBinding();
			// The logo URL is stored as the view's tag just before loadLogoImage reads it back, so
			// the load is keyed on this row's shop.
			binding.logo.setTag(shop.shop_logo);
			loadLogoImage(shop.shop_logo, mContext, binding.logo);
			binding.shopName.setText(shop.shop_name);
			binding.endDate.setText(mContext.getString(R.string.shop_use_end_date,
					DateTools.getDateStr(shop.empowe_end_date)));
			// current_version 2 overrides shop_type and shows the buyout icon. Otherwise shop_type
			// 1 shows the gray standard or gray trial icon, depending on isOnTrial. Every other
			// type shows the gray free icon, with "_" replacing the end date set above.
			if (shop.current_version == 2) {
				binding.shopType.setImageResource(R.mipmap.chaoshi_img_buyout);
				binding.version
						.setText(mContext.getString(R.string.user_app_buy_out_lable));
			} else {
				if (shop.shop_type == 1) {
					if (!shop.isOnTrial()) {
						binding.shopType
								.setImageResource(R.mipmap.chaoshi_img_standard_gray);
						binding.version.setText(mContext.getString(
								R.string.user_app_standard_lable, shop.empower));
					} else {
						binding.shopType.setImageResource(R.mipmap.chaoshi_img_trial_gray);
						binding.version.setText(mContext.getString(
								R.string.user_app_standard_tril_lable, shop.empower));
					}
				} else {
					binding.version
							.setText(mContext.getString(R.string.user_app_free_lable));
					binding.shopType.setImageResource(R.mipmap.chaoshi_img_free_gray);
					binding.endDate.setText(mContext.getString(
							R.string.shop_use_end_date, "_"));
				}
			}

			// The success handler removes the row that holds the shop_id when the answer comes.
			binding.reopen.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					reStoreShop(shop);
				}
			});

			binding.totalMoney.setText(mContext.getString(
					R.string.shop_month_sale_money_lable,
					StringUtils.formatDoubleOrIntString(shop.total_amount)));
			binding.profit.setText(mContext.getString(
					R.string.shop_month_sale_profut_lable,
					Shop.getMonthProfit(shop)));
		}
	}

	/**
	 * Picks the image source from the view's tag. When the tag is null, for example for a shop
	 * without a logo, the default background is set directly. Otherwise Volley loads the URL and
	 * shows the default background both while loading and on error.
	 */
	private void loadLogoImage(String logo, Context context, ImageView logoImage) {
		ImageLoader loader = Volley.getImageLoader(context);
		if (logoImage.getTag() != null
				&& logoImage.getTag().toString().equals(logo)) {
			loader.get(logo, ImageLoader.getImageListener(logoImage,
					R.drawable.default_img_bkg, R.drawable.default_img_bkg));
		} else if (logoImage.getTag() != null) {
			loader.get(logoImage.getTag().toString(), ImageLoader.getImageListener(logoImage,
					R.drawable.default_img_bkg, R.drawable.default_img_bkg));
		} else {
			logoImage.setImageResource(R.drawable.default_img_bkg);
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

	/**
	 * 恢复一个超市
	 */
	private void reStoreShop(final Shop shop) {
		ParamsBuilder builder = new ParamsBuilder();
		builder.putDataParams("shop_id", shop.shop_id);
		Map<String, Object> params = builder.create();
		RequestBuilder requestBuilder = new RequestBuilder(mContext,
				"shop/recover", params, mContext.getPackageName(),
				new ResponseOperator(mActivity) {
					@Override
					protected void onSuccess(JSONObject item) {
						ToastUtils.show(item.optString("message"));
						int index = mDataList == null ? -1 : mDataList.indexOf(shop);
						if (index >= 0) {
							// Without a listener, success only shows the message and the shop
							// stays in the list.
							if (onShopDeleteLinster != null) {
								onShopDeleteLinster.onShopRevert(mDataList.get(index));
								mDataList.remove(index);
								// Example: with 5 rows, restoring index 2 leaves 4, so rows 2 and
								// 3 are marked changed. Restoring index 4 also leaves 4, so the
								// range step is skipped. notifyDataSetChanged then rebinds every
								// row.
								if (index != getDataList().size()) { // 如果移除的是最后一个，忽略
									notifyItemRangeChanged(index, getDataList().size() - index);
								}
								notifyDataSetChanged();
							}
						}
					}

					@Override
					protected void onFail(JSONObject item) {
						super.onFail(item);
					}
				})
				.setErrorListener(new ErrorOperator(mActivity) {
					@Override
					public void onErrorResponse(VolleyError error) {
						super.onErrorResponse(error);
					}
				}).setIsRefresh();
		requestBuilder.requestNet();
	}

	public void setOnShopDeleteLinster(OnShopDeleteLinster onShopDeleteLinster) {
		this.onShopDeleteLinster = onShopDeleteLinster;
	}
}
