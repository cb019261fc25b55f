/*
 * Lists shops in use and lets the user remove free shops and turn online business on or off.
 * onBindViewHolder fills a row from mDataList and wires two actions. The delete button calls
 * deleteShop, which posts to shop/remove and, on success, gives the shop to the
 * OnShopDeleteLinster and drops it from the list. The online switch calls switchOnlineBs, which
 * posts the new status to shop/switch-business and then either saves it into the matching shops or
 * puts the switch back. The constructor's context must be an Activity.
 */
package com.quavavia.shopmanager.adapter;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.common.lib.net.ErrorOperator;
import com.common.lib.net.RequestBuilder;
import com.common.lib.utils.DateTools;
import com.common.lib.utils.StringUtils;
import com.common.lib.utils.ToastUtils;
import com.kyleduo.switchbutton.SwitchButton;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.api.ResponseOperator;
import com.quavavia.shopmanager.bean.Shop;
import com.quavavia.shopmanager.databinding.ViewShopInuseItemBinding;
import com.quavavia.shopmanager.listener.OnShopDeleteLinster;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import java.util.Map;

import org.json.JSONObject;

public class ShopInUseAdapter extends BaseAdapter<Shop> {
	private LayoutInflater mLayoutInflater;
	private Activity mActivity;
	private OnShopDeleteLinster onShopDeleteLinster;

	public ShopInUseAdapter(Context context) {
		mContext = context;
		mActivity = (Activity) context;
		mLayoutInflater = LayoutInflater.from(context);
	}

	@Override
	public Shop getItem(int position) {
		return mDataList == null ? null : mDataList.get(position);
	}

	@Override
	public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		ViewShopInuseItemBinding binding = DataBindingUtil.inflate(mLayoutInflater,
				R.layout.view_shop_inuse_item, parent, false);
		return new BindingViewHolder<>(binding);
	}


	@Override
	public void onBindViewHolder(BindingViewHolder holder, final int position) {
		final Shop shop = mDataList.get(position);
		if (shop != null) {
			final ViewShopInuseItemBinding binding = (ViewShopInuseItemBinding) holder
					.getBinding();
			binding.logo.setTag(shop.shop_logo);
			loadLogoImage(shop.shop_logo, mContext, binding.logo);
			binding.shopName.setText(shop.shop_name);
			binding.endDate.setText(mContext.getString(R.string.shop_use_end_date,
					DateTools.getDateStr(shop.empowe_end_date)));
			// The delete button is shown only when current_version is not 2 and shop_type is not
			// 1, so buyout, standard and trial shops hide it. Icons here are the colored variants,
			// and free shops show "_" in place of the end date.
			if (shop.current_version == 2) {
				binding.delete.setVisibility(View.GONE);
				binding.shopType.setImageResource(R.mipmap.chaoshi_img_buyout);
				binding.version
						.setText(mContext.getString(R.string.user_app_buy_out_lable));
			} else {
				if (shop.shop_type == 1) {
					binding.delete.setVisibility(View.GONE);
					if (!shop.isOnTrial()) {
						binding.shopType
								.setImageResource(R.mipmap.chaoshi_img_standard);
						binding.version.setText(mContext.getString(
								R.string.user_app_standard_lable, shop.empower));
					} else {
						binding.shopType.setImageResource(R.mipmap.chaoshi_img_trial);
						binding.version.setText(mContext.getString(
								R.string.user_app_standard_tril_lable, shop.empower));
					}
				} else {
					binding.version
							.setText(mContext.getString(R.string.user_app_free_lable));
					binding.delete.setVisibility(View.VISIBLE);
					binding.shopType.setImageResource(R.mipmap.chaoshi_img_free);
					binding.endDate.setText(mContext.getString(
							R.string.shop_use_end_date, "_"));
				}
			}
			// The listener is cleared before setChecked because this row view may be recycled.
			// Otherwise its old listener would fire and send a switch request for the shop
			// previously bound to it.
			binding.onlineSwitch.setOnCheckedChangeListener(null);
			// online_status 0 shows the switch off. Any other value, not only 1, shows it on.
			if (shop.online_status == 0) { // 停用
				binding.onlineSwitch.setChecked(false);
			} else {
				binding.onlineSwitch.setChecked(true);
			}
			binding.delete.setTag(position);
			binding.delete.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					deleteShop(shop);
				}
			});
			binding.totalMoney.setText(mContext.getString(
					R.string.shop_month_sale_money_lable,
					StringUtils.formatDoubleOrIntString(shop.total_amount)));
			binding.profit.setText(mContext.getString(
					R.string.shop_month_sale_profut_lable,
					Shop.getMonthProfit(shop)));

			binding.onlineSwitch.setTag(position);
			binding.onlineSwitch
					.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
						@Override
						public void onCheckedChanged(
								CompoundButton compoundButton, boolean isChecked) {
							// The status sent follows the new checked state: turning on sends 1,
							// turning off sends 0.
							if (isChecked) {
								switchOnlineBs(shop.shop_id,
										1,
										binding.onlineSwitch);
							} else {
								switchOnlineBs(shop.shop_id,
										0,
										binding.onlineSwitch);
							}
						}
					});
		}
	}

	/**
	 * A null tag sets the default background. Any other tag is loaded through Volley, with the
	 * default background as both placeholder and error image.
	 */
	private void loadLogoImage(String logo, Context context, ImageView logoImage) {
		ImageLoader loader = Volley.getImageLoader(context);
		if (logoImage.getTag() == null) {
			logoImage.setImageResource(R.drawable.default_img_bkg);
		} else if (logoImage.getTag().toString().equals(logo)) {
			loader.get(logo, ImageLoader.getImageListener(logoImage,
					R.drawable.default_img_bkg, R.drawable.default_img_bkg));
		} else {
			loader.get(logoImage.getTag().toString(), ImageLoader.getImageListener(logoImage,
					R.drawable.default_img_bkg, R.drawable.default_img_bkg));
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

	private void deleteShop(final Shop shop) {
		ParamsBuilder builder = new ParamsBuilder();
		builder.putDataParams("shop_id", shop.shop_id);
		Map<String, Object> params = builder.create();
		RequestBuilder requestBuilder = new RequestBuilder(mContext,
				"shop/remove", params, mContext.getPackageName(),
				new ResponseOperator(mActivity) {
					@Override
					protected void onSuccess(JSONObject item) {
						ToastUtils.show(item.optString("message"));
						// Removal happens only when a listener is set and a row still holds the
						// shop_id; that row is removed, wherever it is now.
						int index = mDataList == null ? -1 : mDataList.indexOf(shop);
						if (index >= 0) {
							if (onShopDeleteLinster != null) {
								onShopDeleteLinster.onShopDelete(mDataList.get(index));
								mDataList.remove(index);
								// With 3 rows, removing index 0 leaves 2, so rows 0 and 1 are
								// marked changed. Removing index 2 also leaves 2, so the range
								// call is skipped. notifyDataSetChanged then rebinds all rows.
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

	/**
	 * 切换是否开启线上经营
	 */
	private void switchOnlineBs(final int shopId, final int status, final SwitchButton switchButton) {
		// Sends status 1 or 0 for shopId. mDataList changes only on success, so after a failure it
		// still holds the old status.
		ParamsBuilder builder = new ParamsBuilder()
				.putDataParams("shop_id", shopId)
				.putDataParams("is_online_business", status);
		Map<String, Object> params = builder.create();
		RequestBuilder requestBuilder = new RequestBuilder(mContext,
				"shop/switch-business", params, mContext.getPackageName(),
				new ResponseOperator(mActivity) {
					@Override
					protected void onSuccess(JSONObject item) {
						// On success the switch already shows the new state, so the message is
						// shown and the stored status is updated.
						ToastUtils.show(item.optString("message"));
						if (mDataList != null) {
							// Every shop with the same shop_id gets the new status, not just the
							// tapped row's object.
							for (Shop s : mDataList) {
								if (s != null && s.shop_id == shopId) {
									s.online_status = status;
								}
							}
						}
					}

					@Override
					protected void onFail(JSONObject item) {
						super.onFail(item);
						// On failure the listener is cleared before the switch is flipped back, so
						// the revert does not send another request. For example, a failed turn-on
						// (status 1) sets the switch off again. notifyDataSetChanged then rebinds,
						// which reattaches listeners from the unchanged online_status.
						switchButton.setOnCheckedChangeListener(null);
						if (status == 1) {
							switchButton.setChecked(false);
						} else {
							switchButton.setChecked(true);
						}
						notifyDataSetChanged();
					}
				})
				.setErrorListener(new ErrorOperator(mActivity) {

					@Override
					public void onErrorResponse(VolleyError error) {
						super.onErrorResponse(error);
						// A network error reverts the switch the same way a failed response does.
						switchButton.setOnCheckedChangeListener(null);
						if (status == 1) {
							switchButton.setChecked(false);
						} else {
							switchButton.setChecked(true);
						}
						notifyDataSetChanged();
					}
				}).setIsRefresh();
		requestBuilder.requestNet();
	}

	public void setOnShopDeleteLinster(OnShopDeleteLinster onShopDeleteLinster) {
		this.onShopDeleteLinster = onShopDeleteLinster;
	}
}
