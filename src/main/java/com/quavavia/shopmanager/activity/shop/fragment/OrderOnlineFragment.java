/*
 * Concrete online order list page: it reads its status from the "order_status" argument and
 * forwards status and keyword loads to the shared presenter. Each result page is merged into both
 * the adapter and mOrderList. Both result callbacks first notify the optional refresh-finish
 * listener, and order state notifications only flag the page for a later refresh.
 */
package com.quavavia.shopmanager.activity.shop.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;

import com.quavavia.shopmanager.activity.shop.IView.IOnRefreshFinishView;
import com.quavavia.shopmanager.model.ListModel;
import com.quavavia.shopmanager.utils.RecycleViewItemManager;

public class OrderOnlineFragment extends BaseOnlineOrderFragment {
    @SuppressLint("ValidFragment")
    public OrderOnlineFragment(IOnRefreshFinishView iOnRefreshFinishView) {
        mIOnRefreshFinishView = iOnRefreshFinishView;
    }

    public OrderOnlineFragment() {
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        Bundle bundle = getArguments();
        // Only an order_status argument that is present overrides the default status 0.
        if (bundle != null && bundle.getSerializable("order_status") != null) {
            mStatus = bundle.getInt("order_status");
        }
    }

    @Override
    public void loadOrdersSuccessUpdateUI() {
        if (mIOnRefreshFinishView != null) {
            mIOnRefreshFinishView.onRefreshFinish();
        }
        ListModel listModel = (ListModel) mShopOnlineOrderListPresenter.getIModel().getData();
        // The model's has_more drives the list's load-more state, and is false when no data came
        // back.
        mBinding.list.refreshComplete(listModel == null ? false : listModel.has_more);
        if (mShopOnlineOrderListPresenter.mIModel.getData() != null && mShopOnlineOrderListPresenter.mIModel.getData().list != null && mShopOnlineOrderListPresenter.mIModel.getData().list.size() > 0) {
            hasMore = mShopOnlineOrderListPresenter.mIModel.getData().has_more;
            // Page 1 replaces both collections and later pages append to both, keeping mOrderList
            // aligned with adapter rows for click lookup.
            if (mBinding.list.isFirstPage()) {
                mOrderList.clear();
                mOrderList.addAll(listModel.list);
                mOnlineOrderAdapter.setDataList(RecycleViewItemManager.getManager().formatOnlineOrderToItemBean(listModel.list));
            } else {
                mOnlineOrderAdapter.addAll(RecycleViewItemManager.getManager().formatOnlineOrderToItemBean(listModel.list));
                mOrderList.addAll(listModel.list);
            }
        } else {
            // An empty first page clears both collections; an empty later page leaves the existing
            // rows.
            if (mBinding.list.isFirstPage()){
                mOrderList.clear();
                mOnlineOrderAdapter.clear();
            }
        }
        mBinding.list.updateUI();
    }


    @Override
    public void loadOrdersFailUpdateUI() {
        if (mIOnRefreshFinishView != null) {
            mIOnRefreshFinishView.onRefreshFinish();
        }
        mBinding.list.refreshComplete();
        mBinding.list.updateUI();
    }

    @Override
    public void loadOrders(int status) {
        mShopOnlineOrderListPresenter.load(mStartDate, mEndDate, status, mBinding.list.mPage, isRefresh);
    }

    @Override
    public void loadOrders(String keywords) {
        // Keyword searches pass false where status loads pass isRefresh, and send no date range.
        mShopOnlineOrderListPresenter.load(keywords,mBinding.list.mPage,false);

    }

    @Override
    public void initMore() {

    }

    @Override
    public void notifyChanged() {
        OnChooseOrTypeChanged(true);
    }

    @Override
    public void notifyIncomeOrderChanged(int type) {
        // The type is ignored; any income order change flags a refresh, as notifyChanged does.
        OnChooseOrTypeChanged(true);
    }
}
