/*
 * Shows a searchable, paged list of suppliers and opens a supplier's goods screen on tap.
 * SupplierListsPresenter loads pages for mKeyWords and the list view's mPage, and
 * loadSupplierSuccessUpdateUI replaces the adapter data on the first page and appends it
 * otherwise. When a search starts, the search view's state listener saves the current adapter data
 * and page. search() then reloads from page 1 with the keyword, and cancel() calls resetData and
 * resetPage, the counterparts of those save calls. The title bar's right area opens the online
 * order list.
 */
package com.quavavia.shopmanager.activity.purchase;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.CommonActivity;
import com.quavavia.shopmanager.activity.bills.PurchaseOnlineGenerationListActivity;
import com.quavavia.shopmanager.activity.purchase.IView.ISupplierListsView;
import com.quavavia.shopmanager.activity.purchase.presenter.SupplierListsPresenter;
import com.quavavia.shopmanager.adapter.BaseAdapter;
import com.quavavia.shopmanager.adapter.SupplierListAdapter;
import com.quavavia.shopmanager.bean.OSupplier;
import com.quavavia.shopmanager.databinding.ActivityPurchaseOnlineBinding;
import com.quavavia.shopmanager.model.ListModel;
import com.quavavia.shopmanager.widget.SearchView;
import com.quavavia.shopmanager.widget.ZMRecyclerView;

public class PurchaseOnlineActivity extends CommonActivity implements ISupplierListsView, SearchView.onClickListener {

	private SupplierListsPresenter mSupplierListsPresenter;
	private SearchView mSearchView;
	/**
	 * Starts empty and is sent with every load; search sets it, and cancel sets it to null.
	 */
	private String mKeyWords = "";
	private SupplierListAdapter mSupplierListAdapter;
	private ActivityPurchaseOnlineBinding mBinding;

	@Override
	protected View createContentView() {
		mBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_purchase_online, null, false);
		return mBinding.getRoot();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		init();
		mBaseView.setCenterText(R.string.purchase_online_title);
		mBaseView.setRightTitle(R.string.shop_online_order_manage_lable);
		mBaseView.registerRightAreaListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(PurchaseOnlineActivity.this, PurchaseOnlineGenerationListActivity.class);
				startActivity(intent);
			}
		});
	}

	private void init() {

		mSearchView = new SearchView(this);
		mSearchView.setData(getString(R.string.supplier_search_hint));
		mSearchView.setRowStyle();
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		mSearchView.setLayoutParams(params);
		// Inserted at index 0 so the search view sits above the list inside llv.
		mBinding.llv.addView(mSearchView, 0);
		mSearchView.setOnClickListener(this);
		mSearchView.getBinding().choic.setVisibility(View.GONE);
		mSearchView.setOnSearchStateListener(new SearchView.onSearchStateListener() {
			@Override
			public void onSearchState(boolean isSearch) {
				// Saves only when a search begins, before results overwrite the list, so cancel
				// has data and a page to reset to.
				if (isSearch) {
					// 保存模型数据
					mSupplierListAdapter.setSaveTempData();
					// 保存上次页码
					mBinding.supplierList.setSaveTempPage();
				}
			}
		});
		mSupplierListsPresenter = new SupplierListsPresenter(this, this, TAG);

		mBinding.supplierList.setLayoutManager(new LinearLayoutManager(this));
		DividerDecoration divider = new DividerDecoration.Builder(this).setHeight(R.dimen.card_default_divider_height).setPadding(0f).setColorResource(R.color.bg_main).build();
		mBinding.supplierList.addItemDecoration(divider);
		mBinding.supplierList.getEmptyIcon().setImageResource(R.mipmap.default_page_img_person);
		mSupplierListAdapter = new SupplierListAdapter(this, mBinding.supplierList);
		mBinding.supplierList.setAdapter(mSupplierListAdapter);
		// The initial load passes the list's prompt flag, while pull-to-refresh below always
		// passes false.
		mSupplierListsPresenter.load(mKeyWords, mBinding.supplierList.mPage, mBinding.supplierList.isPrompt());
		mBinding.supplierList.setOnRefreshListener(new ZMRecyclerView.OnRefreshListener() {

			@Override
			public void onRefresh() {
				mSupplierListsPresenter.load(mKeyWords, mBinding.supplierList.mPage, false);
			}
		});
		mBinding.supplierList.setOnLoadMoreListener(new ZMRecyclerView.OnLoadMoreListener() {

			@Override
			public void onLoadMore() {
				// Loads the next page only while the last response reported has_more; otherwise
				// the list is marked as having no more.
				if (mBinding.supplierList.hasMore()) {
					loadNetData();
				} else {
					mBinding.supplierList.setNoMore(true);
				}
			}
		});

		mSupplierListAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {

			@Override
			public void onItemClick(int position, View view) {
				OSupplier mSupplier = mSupplierListAdapter.getItem(position);
				// Taps on a missing supplier or one whose is_delivery is 0 do nothing, so the
				// goods screen never opens for them.
				if (mSupplier == null || mSupplier.is_delivery == 0) {// 无货源不能进入。
					return;
				}

				Intent intent = new Intent(PurchaseOnlineActivity.this, SupplierGoodsActivity.class);
				// SupplierGoodsActivity receives the supplier under the same "osupplier" key that
				// the confirm screen reads.
				intent.putExtra("osupplier", mSupplier);
				startActivity(intent);
			}
		});
		mBinding.supplierList.getEmptyText().setText(R.string.no_supplier_tips);
	}

	@Override
	public void loadNetData() {
		if (mSupplierListsPresenter != null) {
			mSupplierListsPresenter.load(mKeyWords, mBinding.supplierList.mPage, mBinding.supplierList.isPrompt());
		}
	}

	@Override
	public void loadSupplierSuccessUpdateUI() {
		ListModel<OSupplier> listModel = mSupplierListsPresenter.getIModel().getData();
		// A null page counts as has_more false, which stops further load-more requests.
		mBinding.supplierList.refreshComplete(listModel == null ? false : listModel.has_more);
		if (listModel != null) {
			// Page position decides the update: the first page replaces the adapter data, and
			// later pages append to it.
			if (mBinding.supplierList.isFirstPage()) {
				mSupplierListAdapter.setDataList(listModel.list);
			} else {
				mSupplierListAdapter.addAll(listModel.list);
			}
		}
		mBinding.supplierList.updateUI();
	}

	@Override
	public void loadSupplierFailUpdateUI() {
		mBinding.supplierList.failRefreshComplete();
		mBinding.supplierList.updateUI();
	}

	@Override
	public void search(String keyword) {
		mKeyWords = keyword;
		// A new keyword always restarts from page 1, so the success callback treats the result as
		// a first page and replaces the list.
		mBinding.supplierList.mPage = 1;
		if (mSupplierListsPresenter != null) {
			mSupplierListsPresenter.load(mKeyWords, mBinding.supplierList.mPage, false);
		}
	}

	@Override
	public void cancel() {
		mKeyWords = null;
		// Hides choic again and sets the adapter and paging back through their reset calls,
		// without a new network load.
		mSearchView.getBinding().choic.setVisibility(View.GONE);
		// 重置数据
		mSupplierListAdapter.resetData();
		mBinding.supplierList.resetPage();
	}
}
