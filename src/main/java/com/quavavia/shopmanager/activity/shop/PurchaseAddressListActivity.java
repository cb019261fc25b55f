/*
 * Shows the purchase addresses loaded by ShopAddressListPresenter and either hands a tapped
 * address back to the caller or opens PurchaseAddressManagerActivity to edit it. When the
 * "purchase" extra is true, tapping a row or choosing a default puts that SAddress in the
 * "address" extra, sets RESULT_OK and closes. Adding and editing run through
 * startActivityForResult, and onActivityResult patches the adapter's own list instead of reloading
 * from the presenter. Choosing a default goes through ShopAddressPresenter.modifyAddress, whose
 * callbacks do nothing on this screen.
 */
package com.quavavia.shopmanager.activity.shop;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import com.common.lib.utils.ToastUtils;
import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.CommonActivity;
import com.quavavia.shopmanager.activity.shop.IView.IShopAddressListView;
import com.quavavia.shopmanager.activity.shop.IView.IShopAddressView;
import com.quavavia.shopmanager.activity.shop.presenter.ShopAddressListPresenter;
import com.quavavia.shopmanager.activity.shop.presenter.ShopAddressPresenter;
import com.quavavia.shopmanager.adapter.PurchaseAddressAdapter;
import com.quavavia.shopmanager.app.Constant;
import com.quavavia.shopmanager.bean.SAddress;
import com.quavavia.shopmanager.databinding.ActivityPurchaseAddressListBinding;
import com.quavavia.shopmanager.model.ListModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class PurchaseAddressListActivity extends CommonActivity implements IShopAddressListView,
		IShopAddressView {

	/**
	 * Loads the list; its model's data is read as a ListModel in loadSAddressListSuccessUpdateUI.
	 */
	private ShopAddressListPresenter mShopAddressListPresenter;
	/**
	 * Used here only to send the default-address choice.
	 */
	private ShopAddressPresenter mShopAddressPresenter;
	private ActivityPurchaseAddressListBinding mBinding;
	/**
	 * Holds the rows; onActivityResult edits its data list in place and then refreshes the list
	 * view.
	 */
	private PurchaseAddressAdapter mDataAdapter;
	/**
	 * 是否来自采购单列表
	 */
	private boolean isComeFromPurchase = false;;

	@Override
	protected View createContentView() {
		// 视图绑定
		mBinding = DataBindingUtil.inflate(LayoutInflater.from(this),R.layout.activity_purchase_address_list, null, false);
		return mBinding.getRoot();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A missing extra counts as false, so taps open the editor instead of returning an
		// address.
		isComeFromPurchase = getIntent().getBooleanExtra("purchase", false);
		init();
		mBaseView.setCenterText(getString(R.string.purchase_address_management_title));
	}

	/**
	 * 加载信息
	 */
	private void init() {
		mShopAddressListPresenter = new ShopAddressListPresenter(this, this, TAG);
		mShopAddressPresenter = new ShopAddressPresenter(this, this, TAG);

		mDataAdapter = new PurchaseAddressAdapter(this);

		// 将分割线加入列表...
		DividerDecoration divider = new DividerDecoration.Builder(this).setHeight(R.dimen.ware_record_divider_height).setPadding(0.0F).setColorResource(R.color.bg_main).build();
		mBinding.list.addItemDecoration(divider);
		mBinding.list.setLayoutManager(new LinearLayoutManager(this));
		mBinding.list.setAdapter(mDataAdapter);
		// Paging and pull-to-refresh are off, so rows change only through a load or through the
		// local edits in onActivityResult.
		mBinding.list.setLoadMoreEnabled(false);
		mBinding.list.setPullRefreshEnabled(false);
		mShopAddressListPresenter.load(true);

		// 新增
		mBinding.addAddress.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(PurchaseAddressListActivity.this, PurchaseAddressManagerActivity.class);
				// The new address comes back under REQUEST_ADDR_ADD in onActivityResult.
				startActivityForResult(intent, Constant.REQUEST_ADDR_ADD);
			}
		});

		// 点击item,选择地址
		mDataAdapter.setItemClickListener(new PurchaseAddressAdapter.OnItemClickListener() {

			@Override
			public void OnItemDelete(int position, SAddress info) {

			}

			@Override
			public void OnItemClick(int position) {
				SAddress mAddress = mDataAdapter.getItem(position);
				if (mAddress != null) {
					if (isComeFromPurchase) {
						// 刷新列表
						mDataAdapter.resetDefaultAddress(position);
						if (mAddress != null) {
							// The launching Intent is reused as the result, so the extras the
							// caller sent travel back alongside "address".
							Intent data = getIntent();
							data.putExtra("address", mAddress);
							setResult(RESULT_OK, data);
							finish();
						}

					} else {
						// 跳转到编辑页面
						Intent intent = new Intent(PurchaseAddressListActivity.this, PurchaseAddressManagerActivity.class);
						intent.putExtra("address", mAddress);
						// The edited address comes back under REQUEST_ADDR_EDIT and replaces its
						// row by address_id.
						startActivityForResult(intent, Constant.REQUEST_ADDR_EDIT);
					}
				}
			}
		});

		// 选择默认地址
		mDataAdapter.setOnChooseDefaultListener(new PurchaseAddressAdapter.OnChooseDefaultListener() {

			@Override
			public void onChooseItem(int position) {
				final SAddress info = mDataAdapter.getItem(position);
				// 修改默认地址
				mShopAddressPresenter.modifyAddress(info, false);

				// 选择完默认地址后跳转
				if (isComeFromPurchase) {
					Intent data = getIntent();
					data.putExtra("address", info);
					setResult(RESULT_OK, data);
					finish();
				}
			}
		});

	}

	@Override
	public void loadNetData() {
		if (mShopAddressListPresenter != null) {
			mShopAddressListPresenter.load(true);
		}
	}

	@Override
	public void loadSAddressListSuccessUpdateUI(JSONObject jsonObject) {
		mBinding.list.refreshComplete();
		// The adapter's rows are replaced only by a non-empty ListModel list; for example, a
		// reload that returns 0 addresses leaves the previous rows showing.
		if (mShopAddressListPresenter.getIModel().getData() != null && ((ListModel) mShopAddressListPresenter.getIModel().getData()).list != null && ((ListModel) mShopAddressListPresenter.getIModel().getData()).list.size() > 0) {
			mDataAdapter.setDataList(((ListModel) mShopAddressListPresenter.getIModel().getData()).list);
		}

		mBinding.list.updateUI();
		if (jsonObject != null) {
			ToastUtils.show(jsonObject.optString("message"));
		}
	}

	@Override
	public void loadSAddressListFailUpdateUI(JSONObject jsonObject) {
		// Failure only ends the refresh state and redraws; existing rows stay.
		mBinding.list.refreshComplete();
		mBinding.list.updateUI();
	}

	@Override
	public void shopAddressSuccessUpdateUI(JSONObject jsonObject) {
	}

	@Override
	public void shopAddressFailUpdateUI(JSONObject jsonObject) {

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case Constant.REQUEST_ADDR_EDIT:// 修改地址
			// Only RESULT_ADDR_EDIT is applied; any other result code leaves the list as it is.
			if (resultCode == Constant.RESULT_ADDR_EDIT) {
				SAddress mAddres = (SAddress) data.getSerializableExtra("address");
				if (mAddres != null) {
					List<SAddress> lists = mDataAdapter.getDataList();
					if (lists != null && lists.size() > 0) {
						for (int i = 0; i < lists.size(); i++) {
							SAddress address = lists.get(i);
							// The row with the same address_id is swapped for the edited copy at
							// the same index, so the order holds; if no row matches, nothing is
							// replaced but the view is still redrawn.
							if (address.address_id == mAddres.address_id) {
								lists.remove(i);
								lists.add(i, mAddres);
								break;
							}
						}
					}

					mBinding.list.updateUI();
				}
			}
			break;

		case Constant.REQUEST_ADDR_ADD:// 新增地址
			if (resultCode == Constant.RESULT_ADDR_ADD) {
				SAddress mAddres = (SAddress) data.getSerializableExtra("address");
				if (mAddres != null) {
					List<SAddress> lists = mDataAdapter.getDataList();
					// A new address goes to the top at index 0; when the adapter has no list yet,
					// a new one holding just this address is handed to it.
					if (lists != null) {
						lists.add(0, mAddres);
					} else {
						lists = new ArrayList<>();
						lists.add(mAddres);
						mDataAdapter.setDataList(lists);
					}
					mBinding.list.updateUI();
				}
			}
			break;

		default:
			break;
		}
		// The base class sees the result after this screen has applied it.
		super.onActivityResult(requestCode, resultCode, data);
	}

}
