/*
 * Shows the goods of one purchase order in a refreshable, paged list and lets the user confirm the
 * stock-in. The order and the first batch of goods come from the launching intent, and refresh or
 * load-more fetch pages for that order through PurchaseGoodsListPresenter. The right title action
 * first asks GoodsModel.getNoSalesGoodsPosition for an item to jump to. If there is none and
 * nothing is left to load, it runs two steps in order: PurchaseResetSalesPricePresenter, then, on
 * its success, BillsOperaPresenter with PURCHASE_INPUT. Success of that second step returns
 * RESULT_OK and closes the screen.
 */
package com.quavavia.shopmanager.activity.bills;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import com.common.lib.utils.ToastUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.CommonActivity;
import com.quavavia.shopmanager.activity.base.enums.IEnum;
import com.quavavia.shopmanager.activity.bills.IView.IBillsGoodsListView;
import com.quavavia.shopmanager.activity.bills.IView.IBillsOperaView;
import com.quavavia.shopmanager.activity.bills.IView.IResetSalesPriceView;
import com.quavavia.shopmanager.activity.bills.enums.BillsOperaEnum;
import com.quavavia.shopmanager.activity.bills.presenter.BillsOperaPresenter;
import com.quavavia.shopmanager.activity.bills.presenter.PurchaseGoodsListPresenter;
import com.quavavia.shopmanager.activity.bills.presenter.PurchaseResetSalesPricePresenter;
import com.quavavia.shopmanager.adapter.PurchasePutGoodsAdapter;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.databinding.ViewZmrecyclerViewBinding;
import com.quavavia.shopmanager.model.GoodsModel;
import com.quavavia.shopmanager.model.ListModel;
import com.quavavia.shopmanager.model.OrderModel;
import com.quavavia.shopmanager.widget.ZMRecyclerView;

import java.util.ArrayList;

public class PurchasePutActivity extends CommonActivity implements IBillsGoodsListView, ZMRecyclerView.OnRefreshListener, ZMRecyclerView.OnLoadMoreListener, IBillsOperaView, IResetSalesPriceView {

    private ViewZmrecyclerViewBinding mBinding;
    private PurchaseGoodsListPresenter mPresenter;
    private PurchasePutGoodsAdapter mAdapter;
    private OrderModel mOrderModel;
    private boolean mHasMore;
    private PurchaseResetSalesPricePresenter mResetSalesPricePresenter;
    private BillsOperaPresenter mOperaPresenter;

    @Override
    protected View createContentView() {
        // init() runs here, right after inflation, because initView wires mBinding.recyclerView
        // and needs the binding to exist.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.view_zmrecycler_view, null, false);
        init();
        return mBinding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
    }

    private void init() {
        initData();
        initView();
    }

    private void initData() {
        mOrderModel = (OrderModel) getIntent().getSerializableExtra("order");
        if (mOrderModel == null) {
            finish();
        }
        // Whether the order has goods beyond those passed in; it starts from the intent, with
        // false when absent, and is overwritten by each loaded page.
        mHasMore = getIntent().getBooleanExtra("has_more_key", false);
        mPresenter = new PurchaseGoodsListPresenter(this, this, TAG);
        mResetSalesPricePresenter = new PurchaseResetSalesPricePresenter(this, this, TAG);
        mOperaPresenter = new BillsOperaPresenter(this, this, TAG);
    }

    private void initView() {
        mAdapter = new PurchasePutGoodsAdapter(this);
        // The goods list arrives under the key "googds_key" exactly as spelled; without it the
        // screen closes instead of showing an empty list.
        if (getIntent().getSerializableExtra("googds_key") == null) {
            finish();
        } else {
            mAdapter.setDataList((ArrayList<GoodsModel>) getIntent().getSerializableExtra("googds_key"));
            mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
            mBinding.recyclerView.setAdapter(mAdapter, false);
            mBinding.recyclerView.setOnRefreshListener(this);
            mBinding.recyclerView.setOnLoadMoreListener(this);
            mBinding.recyclerView.setScrolistener();
        }
    }

    private void initTitleBar() {
        mBaseView.setCenterText(R.string.direct_input);
        mBaseView.setRightTitle(R.string.firm_input);
        mBaseView.registerRightAreaListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The keyboard is closed first so a price still being typed does not cover the
                // list while it scrolls or a toast shows.
                AppApplication.getInstance().closeKeyboard(PurchasePutActivity.this, mBaseView.getCenterView());
                Integer position = GoodsModel.getNoSalesGoodsPosition(mAdapter.getDataList());
                if (position == null) {
                    // While more pages remain, the sales-price check above has seen only part of
                    // the order, so confirmation is refused with a toast.
                    if (mHasMore) {
                        ToastUtils.show(R.string.has_no_sales_price_goods);
                    } else {
                        // Only the reset success callback starts the stock-in call, so the sales
                        // prices are sent before the order is confirmed.
                        mResetSalesPricePresenter.reset(mAdapter.getDataList(), mOrderModel.order_id);
                    }
                } else {
                    // Scrolls to the returned item so the user can fill in its missing sales price
                    // before trying again.
                    mBinding.recyclerView.moveToPosition(position);
                }
            }
        });
    }

    /**
     * Left empty because the first page comes from the intent rather than from the network.
     */
    @Override
    public void loadNetData() {
    }

    @Override
    public void onRefresh() {
        loadGoods();
    }

    @Override
    public void onLoadMore() {
        // The recycler tracks whether another page exists; when none does, it is marked as
        // finished instead of making a request.
        if (mBinding.recyclerView.hasMore()) {
            loadGoods();
        } else {
            mBinding.recyclerView.setNoMore(true);
        }
    }

    private void loadGoods() {
        // The recycler's prompt flag and current page number are handed to the presenter, so
        // paging state lives only in the recycler.
        mPresenter.setIsProp(mBinding.recyclerView.isPrompt());
        mPresenter.load(mBinding.recyclerView.mPage, mOrderModel.order_id);
    }

    @Override
    public void loadBillsGoodsListSuccessUpdateUI() {
        // A null result still ends the refresh, with has_more false. Otherwise the first page
        // replaces the list and later pages are appended, so page 1 then page 2 yields both pages'
        // goods.
        ListModel listModel = (ListModel) mPresenter.getIModel().getData();
        mBinding.recyclerView.refreshComplete(listModel == null ? false : listModel.has_more);
        if (listModel != null) {
            // Keeping mHasMore in step with the latest page is what lets confirmation go ahead
            // once the last page has arrived.
            mHasMore = listModel.has_more;
            if (mBinding.recyclerView.isFirstPage()) {
                mAdapter.setDataList(listModel.list);
            } else {
                mAdapter.addAll(listModel.list);
            }
        }
    }

    @Override
    public void loadBillsGoodsListFailUpdateUI() {
        // Only ends the refresh or load-more state; the goods already shown are kept.
        mBinding.recyclerView.failRefreshComplete();
    }

    @Override
    public void resetSalesPriceSuccessUpdateUI() {
        ToastUtils.show(mResetSalesPricePresenter.getIModel().getMsg());
        // Second step of the confirm chain; it starts only after the sales prices were reset.
        mOperaPresenter.opeara(mOrderModel.order_id, BillsOperaEnum.PURCHASE_INPUT);
    }

    @Override
    public void resetSalesPriceFailUpdateUI() {
    }


    @Override
    public void billsOperaSuccessUpdateUI(IEnum opera) {
        ToastUtils.show(mOperaPresenter.getIModel().getMsg());
        // RESULT_OK tells the launching screen that the order's state changed.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void billsOperaFailUpdateUI(IEnum opera) {
    }

}
