/*
 * Edits one purchase address, or creates one when no "address" extra arrives, with the SAddress
 * bound to the layout and the inner Handler taking its clicks. The province, city and county tree
 * is read through AreaDbHelper on a background thread into mData and mIndexs; the picker started
 * with request 10003 gets both, and the three indexes it returns choose the names and ids written
 * into the address. Saving validates the fields, then calls the presenter's addAddress or
 * modifyAddress, and on success sends the address back with RESULT_ADDR_ADD or RESULT_ADDR_EDIT.
 */
package com.quavavia.shopmanager.activity.shop;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.common.lib.utils.StringUtils;
import com.common.lib.utils.ToastUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.CommonActivity;
import com.quavavia.shopmanager.activity.base.ViewHandler.TitleHandler;
import com.quavavia.shopmanager.activity.main.BottomPickerActivity;
import com.quavavia.shopmanager.activity.shop.IView.IShopAddressView;
import com.quavavia.shopmanager.activity.shop.presenter.ShopAddressPresenter;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.app.Constant;
import com.quavavia.shopmanager.bean.SAddress;
import com.quavavia.shopmanager.databinding.ActivityPurchaseAddressManagerBinding;
import com.quavavia.shopmanager.db.AreaDbHelper;
import com.quavavia.shopmanager.model.PickerMode;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 采购单地址编辑页面
 */
public class PurchaseAddressManagerActivity extends CommonActivity implements IShopAddressView {
	/**
	 * The form edits this instance, and the same instance is returned to the caller.
	 */
	private SAddress mSAddress;
	private ShopAddressPresenter mShopAddressPresenter;
	private ActivityPurchaseAddressManagerBinding mBinding;
	/**
	 * Province entries whose mObject holds their city list, each city's mObject holding its county
	 * list; empty until the background read finishes.
	 */
	private ArrayList<PickerMode> mData;
	/**
	 * Selected province, city and county indexes.
	 */
	private int[] mIndexs;
	/**
	 * 是否新增地址
	 */
	private boolean isAddAddress = false;

	@Override
	protected View createContentView() {
		// 视图绑定
		mBinding = DataBindingUtil.inflate(LayoutInflater.from(this),R.layout.activity_purchase_address_manager, null, false);
		return mBinding.getRoot();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (getIntent() != null) {
			mSAddress = (SAddress) getIntent().getSerializableExtra("address");
			// No address extra means a new address: an empty SAddress is bound and the add title
			// is shown.
			if (mSAddress == null) {
				isAddAddress = true;
				mSAddress = new SAddress();;
				mBaseView.setCenterText(getString(R.string.purchase_address_add_title));
			} else {
				mBaseView.setCenterText(getString(R.string.purchase_address_edit_title));
				isAddAddress = false;
			}
			init();
		} else {
			finish();
		}

	}

	/**
	 * 初始化
	 */
	private void init() {

		mShopAddressPresenter = new ShopAddressPresenter(this, this, TAG);
		initAreaInfo();
		mBinding.setHandler(new Handler());
		mBinding.setSaddress(mSAddress);
	}

	@Override
	public void loadNetData() {

	}

	/**
	 * 初始化地址信息
	 */
	private void initAreaInfo() {
		// These defaults stay in place unless the query returns a usable result.
		mIndexs = new int[] { 0, 0, 0 };
		mData = new ArrayList<>();

		final String[] areaArr = new String[3];
		// When editing, the current names are passed to the query; when adding, all three entries
		// stay null.
		if (!isAddAddress) {
			areaArr[0] = mSAddress.province;
			areaArr[1] = mSAddress.city;
			areaArr[2] = mSAddress.area;
		}
		// The area table is read off the main thread, and mData and mIndexs are handed over on
		// the UI thread when it ends.
		new Thread(new Runnable() {

			@Override
			public void run() {
				final ArrayList<PickerMode> data = new ArrayList<>();
				AreaDbHelper mAreaDbHelper = new AreaDbHelper(AppApplication.getInstance());
				final int[] indexs = mAreaDbHelper.queryAll(data, areaArr);
				mAreaDbHelper.close();
				// The results are assigned on the UI thread, where selectAdress and
				// onActivityResult read them.
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						mData = data;
						// A first index of -1 leaves mIndexs at {0, 0, 0}.
						if (indexs[0] != -1) {
							mIndexs = indexs;
						}
					}
				});
			}
		}).start();
	}

	public class Handler extends TitleHandler {

		@Override
		public void onClickLeftIv(View v) {
			finish();
		}

		/**
		 * 选择地址
		 * 
		 * @param v
		 */
		public void selectAdress(View v) {
			Intent intent = new Intent(PurchaseAddressManagerActivity.this, BottomPickerActivity.class);
			// mData is still the empty list if the area read has not finished yet.
			intent.putExtra("data", mData);
			intent.putExtra("index", mIndexs);
			startActivityForResult(intent, 10003);
			// 进入动画为从底部推入，退出不设动画
			overridePendingTransition(R.anim.push_bottom_in, 0);

		}

		/**
		 * 保存地址
		 * 
		 * @param v
		 */
		public void save(View v) {
			// Nothing is sent while a check fails; the failing check has already shown its toast.
			if (validate()) {
				if (isAddAddress) {
					mShopAddressPresenter.addAddress(mSAddress, true);
				} else {
					mShopAddressPresenter.modifyAddress(mSAddress, true);
				}
			}
		}

		/**
		 * Checks run in this order and stop at the first failure, so only one message shows: shop
		 * name, contact name, mobile empty, mobile format through StringUtils.isTel, all three
		 * region names, then street address.
		 */
		private boolean validate() {
			if (StringUtils.isEmpty(mSAddress.shipping_shop_name)) {
				ToastUtils.show(getString(R.string.purchase_shipping_name_empty));
				return false;
			}

			if (StringUtils.isEmpty(mSAddress.shipping_name)) {
				ToastUtils.show(R.string.shop_boss_name_is_empty);
				return false;
			}

			if (StringUtils.isEmpty(mSAddress.shipping_mobile)) {
				ToastUtils.show(R.string.shop_phone_is_empty);
				return false;
			}

			if (!StringUtils.isTel(mSAddress.shipping_mobile)) {
				ToastUtils.show(R.string.shop_phone_is_format_error);
				return false;
			}

			if (StringUtils.isEmpty(mSAddress.province) || StringUtils.isEmpty(mSAddress.city) || StringUtils.isEmpty(mSAddress.area)) {
				ToastUtils.show(R.string.shop_area_is_empty);
				return false;
			}

			if (StringUtils.isEmpty(mSAddress.shipping_address)) {
				ToastUtils.show(getString(R.string.shipping_address_empty));
				return false;
			}

			return true;
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		// 设置地区
		case 10003:
			if (resultCode == RESULT_OK) {
				int[] indexs = data.getIntArrayExtra("position");
				// Only a three-index result is applied; for example {2, 0, 1} takes the third
				// province in mData, that province's first city, then that city's second county,
				// with each mKey stored as the name and each mValue as the id.
				if (indexs.length == 3) {
					mIndexs = indexs;
					PickerMode address = mData.get(mIndexs[0]);
					mSAddress.province = address.mKey;
					mSAddress.province_id = address.mValue;

					PickerMode mCity = ((List<PickerMode>) address.mObject).get(mIndexs[1]);
					mSAddress.city = mCity.mKey;
					mSAddress.city_id = mCity.mValue;

					PickerMode mCounty = ((List<PickerMode>) mCity.mObject).get(mIndexs[2]);
					mSAddress.area = mCounty.mKey;
					mSAddress.area_id = mCounty.mValue;

					// Rebinding pushes the new region fields into the layout.
					mBinding.setSaddress(mSAddress);
				}
			}
			break;

		default:
			break;
		}
	}

	@Override
	public void shopAddressSuccessUpdateUI(JSONObject jsonObject) {
		// A null response leaves the screen open with nothing shown.
		if (jsonObject == null) {
			return;
		}
		ToastUtils.show(jsonObject.optString("message"));
		Intent data = getIntent();
		data.putExtra("address", mSAddress);
		if (isAddAddress) {
			// For a new address the "data" object supplies the address_id that the list screen
			// later uses to match this row after an edit.
			JSONObject resultObject = jsonObject.optJSONObject("data");
			mSAddress.address_id = resultObject.optInt("address_id");
			setResult(Constant.RESULT_ADDR_ADD, data);
		} else {
			setResult(Constant.RESULT_ADDR_EDIT, data);
		}

		finish();
	}

	@Override
	public void shopAddressFailUpdateUI(JSONObject jsonObject) {
		// On failure the screen stays open so the form can be corrected.
		if (jsonObject != null) {
			ToastUtils.show(jsonObject.optString("message"));
		}
	}
}
