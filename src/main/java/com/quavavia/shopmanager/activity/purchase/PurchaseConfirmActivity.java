/*
 * Confirms a purchase order for the cart goods of the one supplier passed in the intent, then
 * submits it. On create it reads the shared cart, lists that supplier's goods with their total,
 * and asks for the shop's address list. The first address in that list fills the form. If the list
 * is empty or the request fails, the shop's own details are loaded and copied into an address
 * instead. The buy button is enabled only by those two address callbacks. Buying submits directly
 * for an already related supplier; otherwise a relate-save call runs first and its success
 * callback submits. After a successful submit the supplier's goods leave the cart, the order list
 * opens and this screen finishes with RESULT_OK.
 */
package com.quavavia.shopmanager.activity.purchase;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.common.lib.utils.DateTools;
import com.common.lib.utils.PopupWindowUtils;
import com.common.lib.utils.StringUtils;
import com.common.lib.utils.ToastUtils;
import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.CommonActivity;
import com.quavavia.shopmanager.activity.bills.PurchaseOnlineGenerationListActivity;
import com.quavavia.shopmanager.activity.bills.enums.PurchaseTypeEnum;
import com.quavavia.shopmanager.activity.purchase.IView.IRelateSaveView;
import com.quavavia.shopmanager.activity.purchase.IView.ISubmitOrderView;
import com.quavavia.shopmanager.activity.purchase.presenter.PurchaseSubmitOrderPresenter;
import com.quavavia.shopmanager.activity.purchase.presenter.SupplierRelateSavePresenter;
import com.quavavia.shopmanager.activity.shop.AddressSaveActivity;
import com.quavavia.shopmanager.activity.shop.IView.IShopAddressListView;
import com.quavavia.shopmanager.activity.shop.IView.IShopDetailView;
import com.quavavia.shopmanager.activity.shop.presenter.ShopAddressListPresenter;
import com.quavavia.shopmanager.activity.shop.presenter.ShopDetailPresenter;
import com.quavavia.shopmanager.adapter.PurchaseConfirmAdapter;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.bean.OSupplier;
import com.quavavia.shopmanager.bean.SAddress;
import com.quavavia.shopmanager.bean.Shop;
import com.quavavia.shopmanager.databinding.ActivityPurchaseConfirmBinding;
import com.quavavia.shopmanager.databinding.ViewDatePopBinding;
import com.quavavia.shopmanager.model.Cart;
import com.quavavia.shopmanager.model.SGoods;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class PurchaseConfirmActivity extends CommonActivity implements IShopAddressListView, ISubmitOrderView, IShopDetailView, IRelateSaveView {

	private ActivityPurchaseConfirmBinding mBinding;
	private PurchaseConfirmAdapter mPurchaseConfirmAdapter;

	/**
	 * Application-wide cart. It is read in onCreate before init, because init takes the supplier's
	 * goods from it, and the whole cart is handed to the submit call.
	 */
	private Cart mCart;
	private OSupplier mSupplier;
	/**
	 * Holds only the current supplier's goods, copied out of the cart in init; it feeds both the
	 * adapter and the total.
	 */
	private List<SGoods> mShowGoodsList = new ArrayList<SGoods>();

	private ShopAddressListPresenter mShopAddressListPresenter;
	/**
	 * Delivery address sent with both the relate and the submit calls. It comes from the first
	 * list entry, from the shop details, or from the address editor's result, whichever arrived
	 * last.
	 */
	private SAddress mSAdress;

	private ShopDetailPresenter mShopDetailPresenter;

	private PurchaseSubmitOrderPresenter mPurchaseSubmitOrderPresenter;

	/**
	 * Delivery date. It is set in init, replaced by the popup's confirm, and formatted as
	 * yyyy-MM-dd when buying.
	 */
	private Date mStartDate;
	private ViewDatePopBinding mViewBottomDatePickerPopBinding;
	/**
	 * Created lazily on the first date tap by initAddPopu and reused afterwards.
	 */
	private PopupWindow mPop;

	private SupplierRelateSavePresenter mSupplierRelateSavePresenter;// 商家关联接口

	@Override
	protected View createContentView() {
		mBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_purchase_confirm, null, false);
		return mBinding.getRoot();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mCart = AppApplication.getInstance().mCart;
		init();
		mBaseView.setCenterText(getString(R.string.purchase_order_confirm_lable));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	private void init() {
		if (getIntent() != null) {
			// Without an "osupplier" extra the screen finishes at once and none of the presenters
			// or bindings below are set up.
			mSupplier = (OSupplier) getIntent().getSerializableExtra("osupplier");
			if (mSupplier == null) {
				finish();
			} else {
				mStartDate = DateTools.getDateBefor(0);
				mBinding.startDate.setText(DateTools.DateToYMDStr(mStartDate));
				// Kept disabled so no order goes out before a delivery address exists.
				mBinding.buy.setEnabled(false);
				mShopAddressListPresenter = new ShopAddressListPresenter(this, this, TAG);
				// Asynchronous; the outcome arrives in loadSAddressListSuccessUpdateUI or
				// loadSAddressListFailUpdateUI.
				mShopAddressListPresenter.load(true);
				mShopDetailPresenter = new ShopDetailPresenter(this, this, TAG);
				mViewBottomDatePickerPopBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.view_date_pop, null, false);
				// Each binding gets its own Handler instance. The popup layout uses confirm and
				// cancel, and the page uses address, choiceStartDate and doBuy.
				mViewBottomDatePickerPopBinding.setHandler(new Handler());
				mBinding.setHandler(new Handler());
				mBinding.setSupplier(mSupplier);
				mPurchaseConfirmAdapter = new PurchaseConfirmAdapter(this);
				DividerDecoration divider = new DividerDecoration.Builder(this).setHeight(R.dimen.ware_record_divider_height).setPadding(0F).setColorResource(R.color.bg_main).build();
				mBinding.goodsList.addItemDecoration(divider);
				mBinding.goodsList.setLayoutManager(new LinearLayoutManager(this));
				mBinding.goodsList.setAdapter(mPurchaseConfirmAdapter);
				mBinding.goodsList.setPullRefreshEnabled(false);
				mBinding.goodsList.setLoadMoreEnabled(false);
				mBinding.goodsList.setEmptyRefreshEnable(false);
				mShowGoodsList.clear();
				mShowGoodsList.addAll(mCart.getGoodsBySupplier(mSupplier));
				mPurchaseConfirmAdapter.setDataList(mShowGoodsList);
				mBinding.goodsList.refreshComplete();
				mPurchaseSubmitOrderPresenter = new PurchaseSubmitOrderPresenter(this, this, TAG);
				loadOrderAmont(mShowGoodsList);
				mSupplierRelateSavePresenter = new SupplierRelateSavePresenter(this, this, TAG);
			}
		} else {
			finish();
		}
	}

	/**
	 * Sums sale_number times sale_price over the goods, while num is the count of rows, not of
	 * units. For example, rows of 2 at 3.5 and 1 at 4 show 11 and 2. A null or empty list shows 0
	 * for both values.
	 */
	private void loadOrderAmont(List<SGoods> mGoodsList) {
		if (mGoodsList != null && mGoodsList.size() > 0) {
			double amont = 0;
			int num = mGoodsList.size();
			for (SGoods mGood : mGoodsList) {
				amont += mGood.sale_number * mGood.sale_price;
			}
			mBinding.money.setText(getString(R.string.sale_price, StringUtils.formatDoubleOrIntString(amont)));
			mBinding.num.setText(getString(R.string.type_s_lable, StringUtils.formatDoubleOrIntString(num)));
		} else {
			mBinding.money.setText(getString(R.string.sale_price, "0"));
			mBinding.num.setText(getString(R.string.type_s_lable, "0"));
		}
	}

	@Override
	public void loadNetData() {
	}

	@Override
	public void loadSAddressListSuccessUpdateUI(JSONObject json) {
		// Only the first returned address is used. With no usable list, the shop's own details
		// become the fallback.
		if (mShopAddressListPresenter.mIModel.getData() != null && mShopAddressListPresenter.mIModel.getData().list != null && mShopAddressListPresenter.mIModel.getData().list.size() > 0) {
			mSAdress = mShopAddressListPresenter.mIModel.getData().list.get(0);
			mBinding.setAddress(mSAdress);
			mBinding.buy.setEnabled(true);
		} else {
			// The fallback fetch ends in loadShopDetailSuccessUpdateUI, which builds the address;
			// if that fetch fails, the buy button stays disabled.
			Shop mShop = AppApplication.getInstance().mUserModel.mShop;
			mShopDetailPresenter.load(mShop.shop_id);
		}
	}

	@Override
	public void loadSAddressListFailUpdateUI(JSONObject json) {
		Shop mShop = AppApplication.getInstance().mUserModel.mShop;
		mShopDetailPresenter.load(mShop.shop_id);
	}

	@Override
	public void submitOrderSuccessUpdateUI(JSONObject json) {
		// Only here is the model null-checked before its message is shown.
		if (mPurchaseSubmitOrderPresenter.getIModel() != null)
			ToastUtils.show(mPurchaseSubmitOrderPresenter.getIModel().getMsg());
		// Only this supplier's goods are dropped, and only after the server accepted the order, so
		// a failed submit leaves the cart intact.
		AppApplication.getInstance().mCart.deleteGoodsBySupplier(mSupplier);
		Intent intent = new Intent(this, PurchaseOnlineGenerationListActivity.class);
		intent.putExtra("enum_key", PurchaseTypeEnum.ONLINE);
		startActivity(intent);
		// RESULT_OK lets the caller that started this screen react to the completed order.
		setResult(RESULT_OK);
		finish();
	}

	@Override
	public void submitOrderFailUpdateUI(JSONObject json) {
		ToastUtils.show(mPurchaseSubmitOrderPresenter.getIModel().getMsg());
	}

	private void initAddPopu() {
		mPop = PopupWindowUtils.createPopupWindow(this, mViewBottomDatePickerPopBinding.getRoot(), -1, -1, true);
		mPop.setBackgroundDrawable(new ColorDrawable(0));
		mPop.setOnDismissListener(new PopupWindow.OnDismissListener() {

			// Undoes the 0.5 alpha set in choiceStartDate. Confirm, cancel and a second tap all
			// dismiss the popup and pass through here.
			@Override
			public void onDismiss() {
				// 恢复原来颜色
				AppApplication.getInstance().setWindowAlpha(PurchaseConfirmActivity.this, 1f);
			}
		});
		mPop.setAnimationStyle(R.style.popup_window_diydate_style);
	}

	@Override
	public void loadShopDetailSuccessUpdateUI() {
		// Builds an address from the shop record with address_id 0. The contact comes from the
		// shop manager's name and mobile, and the buy button is then enabled.
		if (mShopDetailPresenter.getIModel().getData() != null) {
			Shop mShop = mShopDetailPresenter.getIModel().getData();
			if (mShop != null) {
				mSAdress = new SAddress();
				mSAdress.address = mShop.address;
				mSAdress.address_id = 0;
				mSAdress.province = mShop.province;
				mSAdress.province_id = mShop.province_id;
				mSAdress.area = mShop.area;
				mSAdress.area_id = mShop.area_id;
				mSAdress.city = mShop.city;
				mSAdress.city_id = mShop.city_id;
				mSAdress.contact_name = mShop.manager_name;
				mSAdress.contact_phone = mShop.manager_mobile;
				mBinding.setAddress(mSAdress);
				mBinding.buy.setEnabled(true);
			}
		}
	}

	@Override
	public void loadShopDetailFailUpdateUI() {
	}

	public class Handler {

		public void address(View v) {
			Intent intent = new Intent(PurchaseConfirmActivity.this, AddressSaveActivity.class);
			// Passes the current address, which may still be null. The edited address comes back
			// through onActivityResult under request code 1036.
			intent.putExtra("address_key", mSAdress);
			startActivityForResult(intent, 1036);
		}

		public void choiceStartDate(View v) {
			if (mPop == null) {
				initAddPopu();
			}
			if (mPop.isShowing()) {
				mPop.dismiss();
			} else {
				AppApplication.getInstance().setWindowAlpha(PurchaseConfirmActivity.this, 0.5f);
				// Preloads the picker with the date now shown, so reopening the popup starts from
				// the last choice.
				String date = mBinding.startDate.getText().toString();
				if (!StringUtils.isEmpty(date)) {
					mViewBottomDatePickerPopBinding.date.setTime(date);
				}
				mPop.showAsDropDown(mBinding.location, 0, 0);
			}
		}

		public void confirm(View v) {
			// Joins the picker's year, month and day with dashes and parses that back through
			// DateTools. The label and mStartDate are then rewritten from the same Date, so they
			// stay in step.
			String date = mViewBottomDatePickerPopBinding.date.getYear() + "-" + mViewBottomDatePickerPopBinding.date.getMonth() + "-" + mViewBottomDatePickerPopBinding.date.getDay();
			mStartDate = DateTools.getStrYMDToDate(date);
			mBinding.startDate.setText(DateTools.DateToYMDStr(mStartDate));
			mPop.dismiss();
		}

		public void cancle(View v) {
			mPop.dismiss();
		}

		public void doBuy(View v) {
			String remark = mBinding.remarkEt.getText().toString();
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
			String deliverDate = formatter.format(mStartDate);
			// An is_related value of exactly 1 submits right away. Any other value first relates
			// the supplier, and the submit then continues in relateSaveSuccess.
			if (mSupplier.is_related == 1) {
				mPurchaseSubmitOrderPresenter.submitOrder(mSupplier, mSAdress, mCart, remark, deliverDate, true);
			} else {
				// 必须要进行商家关联
				mSupplierRelateSavePresenter.relateSave(mSupplier.unique_code, mSAdress, false);
			}
		}
	}

	@Override
	public void relateSaveSuccess() {
		// Reads the remark and date again at callback time, repeating doBuy's steps so the submit
		// gets the same arguments as the direct path.
		String remark = mBinding.remarkEt.getText().toString();
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		String deliverDate = formatter.format(mStartDate);
		mPurchaseSubmitOrderPresenter.submitOrder(mSupplier, mSAdress, mCart, remark, deliverDate, true);
	}

	@Override
	public void relateSaveFailed() {
		// Any exception while reading or showing the message is printed rather than allowed to
		// propagate.
		try {
			ToastUtils.show((mSupplierRelateSavePresenter.mIModel.getMsg()));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request 1036 is handled. The address is replaced only on RESULT_OK with a non-null
		// "address_key" extra, and the buy button's state is left as it was.
		switch (requestCode) {
			case 1036:
				if (resultCode == RESULT_OK) {
					if (data.getSerializableExtra("address_key") != null) {
						SAddress mSAddress = (SAddress) data.getSerializableExtra("address_key");
						if (mSAddress != null) {
							mSAdress = mSAddress;
							mBinding.setAddress(mSAddress);
						}
					}

				}
				break;
			default:
				break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

}
