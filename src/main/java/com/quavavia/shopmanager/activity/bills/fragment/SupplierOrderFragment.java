/*
 * Shows a paged, pull-to-refresh list of orders filtered by the IEnum passed as "enum_key".
 * onCreateView inflates the recycler layout and then runs initData, initView and loadNetData in
 * that order. The presenter answers through loadOrderListSuccessUpdateUI or
 * loadOrderListFailUpdateUI. On success, rows are replaced or appended depending on whether the
 * recycler is on its first page. Tapping an order row opens a detail screen chosen by order kind,
 * and an OK result from that screen refreshes the list.
 */
package com.quavavia.shopmanager.activity.bills.fragment;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.enums.IEnum;
import com.quavavia.shopmanager.activity.bills.GenerationOrderDetailActivity;
import com.quavavia.shopmanager.activity.bills.IView.IOrderListView;
import com.quavavia.shopmanager.activity.bills.OnlineOrderDetailActivity;
import com.quavavia.shopmanager.activity.bills.presenter.OrderListPresenter;
import com.quavavia.shopmanager.adapter.BaseAdapter;
import com.quavavia.shopmanager.adapter.OrderListAdapter;
import com.quavavia.shopmanager.databinding.ViewZmrecyclerViewBinding;
import com.quavavia.shopmanager.fragment.BaseV4Fragment;
import com.quavavia.shopmanager.model.ListModel;
import com.quavavia.shopmanager.model.OrderListModel;
import com.quavavia.shopmanager.model.OrderModel;
import com.quavavia.shopmanager.widget.ZMRecyclerView;

/**
 * 供应商
 */
public class SupplierOrderFragment extends BaseV4Fragment implements IOrderListView, ZMRecyclerView.OnRefreshListener,
        ZMRecyclerView.OnLoadMoreListener,BaseAdapter.OnItemClickListener {
	
	private ViewZmrecyclerViewBinding mBinding;
	private OrderListAdapter mAdapter;
	private OrderListPresenter mPresenter;
	private IEnum mIEnum;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated with a null parent and not attached, so the container argument is not used.
		this.mBinding = DataBindingUtil.inflate(LayoutInflater.from(mActivity), R.layout.view_zmrecycler_view, null,
				false);
		init();
        return mBinding.getRoot();
    }

	/**
	 * Order matters: initView hands mAdapter to the recycler, so initData must run first.
	 * loadNetData needs both mPresenter and mIEnum.
	 */
	private void init() {
		this.initData();
		this.initView();
		this.loadNetData();
	}

	private void initData() {
        this.mPresenter = new OrderListPresenter(mActivity, this, TAG);
		this.mAdapter = new OrderListAdapter(mActivity);
        // Precondition: "enum_key" must hold a Serializable that implements IEnum. It serves as
        // the list filter for every load and is forwarded to the detail screens.
        mIEnum = (IEnum) getArguments().getSerializable("enum_key");
	}

	/** 初始视图 */
	private void initView() {
        this.mAdapter.setOnItemClickListener(this);
		this.mBinding.recyclerView.getEmptyText().setText(R.string.no_order_data);
		this.mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
		this.mBinding.recyclerView.setAdapter(mAdapter);
		this.mBinding.recyclerView.setOnRefreshListener(this);
		this.mBinding.recyclerView.setOnLoadMoreListener(this);
	}
	@Override
	public void onItemClick(int position, View view) {
		OrderListModel orderListModel =  mAdapter.getItem(position);
        // Only rows of type ITEM navigate; taps on any other row type do nothing.
        if (OrderListModel.ItemTypeEnum.ITEM.equals(orderListModel.mIEnum)) {
            // 订单类型 生成订单 跳转  生成订单
            Intent intent;
            // Generated orders open GenerationOrderDetailActivity; every other order opens the
            // online order detail screen.
            if (OrderModel.isGeneration(orderListModel.order)) {
                intent = new Intent(mActivity, GenerationOrderDetailActivity.class);
            } else {
                //联网订单
                intent = new Intent(mActivity, OnlineOrderDetailActivity.class);
            }
            intent.putExtra("enum_key", mIEnum);
            intent.putExtra("order", orderListModel.order);
            // Request code 0x7e8 is the one onActivityResult checks before refreshing.
            startActivityForResult(intent, 0x7e8);
        }
	}

	/** 重新加载数据 */
	public void loadNetData() {
		// 設置加載狀態
		this.mPresenter.setIsProp(this.mBinding.recyclerView.isPrompt());
        // The page to request comes from the recycler's mPage, so paging state lives in the
        // recycler, and the filter enum is sent with it.
        this.mPresenter.load(this.mBinding.recyclerView.mPage, mIEnum,null);
	}

	/** 下拉刷新处理 */
	@Override
	public void onRefresh() {
		this.loadNetData();
	}

	/** 加载数据 */
	@Override
	public void onLoadMore() {
		// When the recycler reports no further pages, no request is sent and the list is only
		// marked as finished.
		if (this.mBinding.recyclerView.hasMore()) {
			this.loadNetData();
		} else {
			this.mBinding.recyclerView.setNoMore(true);
		}
	}



	@Override
	public void loadOrderListSuccessUpdateUI() {

		ListModel<OrderListModel> listModel = this.mPresenter.getIModel().getData();

		// A null data model counts as has_more false, so paging stops. The recycler is told the
		// load finished before the rows are applied.
		mBinding.recyclerView.refreshComplete(listModel == null ? false : listModel.has_more);
		
		if(listModel != null){
			// On the first page, for example after pull-to-refresh, the adapter contents are
			// replaced; later pages are appended.
			if (this.mBinding.recyclerView.isFirstPage()) {
				this.mAdapter.setDataList(listModel.list);
			} else {
				this.mAdapter.addAll(listModel.list);
			}
		}
	}

	@Override
	public void loadOrderListFailUpdateUI() {
		this.mBinding.recyclerView.failRefreshComplete();
	}

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result refreshes, so a cancelled detail screen leaves the list as it was.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 0x7e8:
                    //  刷新数据
                    mBinding.recyclerView.onRefresh();
                    break;
            }
        }
    }
}
