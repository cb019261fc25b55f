/*
 * Shows one purchase order as a screen: a header of order fields, a paged goods list and a bottom
 * button bar that subclasses fill in. The order arrives as the "order" intent extra; if it is
 * absent the screen finishes, and no presenters or adapter are created. Three presenters call back
 * into this class: the detail presenter replaces mOrder and redraws the header, the goods
 * presenter fills or extends the list, and the operation presenter's success marks the result OK
 * and reloads only the detail. Refresh and load-more both go through loadNetData, which reloads
 * the detail as well as the current goods page.
 */
package com.quavavia.shopmanager.activity.bills;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.CommonActivity;
import com.quavavia.shopmanager.activity.base.enums.IEnum;
import com.quavavia.shopmanager.activity.bills.IView.IOnlineGenerationDetailView;
import com.quavavia.shopmanager.activity.bills.IView.IOnlineGenerationGoodsView;
import com.quavavia.shopmanager.activity.bills.IView.IOnlineGenerationOperaView;
import com.quavavia.shopmanager.activity.bills.presenter.PurchaseOnlineGenerationDetailPresenter;
import com.quavavia.shopmanager.activity.bills.presenter.PurchaseOnlineGenerationGoodsPresenter;
import com.quavavia.shopmanager.activity.bills.presenter.PurchaseOnlineGenerationOperaPresenter;
import com.quavavia.shopmanager.adapter.CardAdapter;
import com.quavavia.shopmanager.databinding.ViewMediumButtonBinding;
import com.quavavia.shopmanager.databinding.ViewSupplierOrderDetailHeaderBinding;
import com.quavavia.shopmanager.databinding.ViewZmrecyclerViewBinding;
import com.quavavia.shopmanager.model.ListModel;
import com.quavavia.shopmanager.model.OrderModel;
import com.quavavia.shopmanager.utils.CardViewManager;
import com.quavavia.shopmanager.utils.ResourceUtils;
import com.quavavia.shopmanager.widget.BaseView;
import com.quavavia.shopmanager.widget.CommonDialog;
import com.quavavia.shopmanager.widget.ZMRecyclerView;
import com.quavavia.shopmanager.widget.ZmDividerDecoration;

public abstract class BasePurchaseOnlineGenerationActivity extends CommonActivity implements IOnlineGenerationGoodsView, IOnlineGenerationDetailView, IOnlineGenerationOperaView, ZMRecyclerView.OnRefreshListener, ZMRecyclerView.OnLoadMoreListener {

    protected OrderModel mOrder;
    protected ViewZmrecyclerViewBinding mBinding;
    private CardAdapter mAdapter;
    private IEnum mIEnum;
    private ViewSupplierOrderDetailHeaderBinding mHeaderBinding;
    protected ViewMediumButtonBinding mBillsButtomBinding;
    private PurchaseOnlineGenerationGoodsPresenter mGoodsPresenter;
    private PurchaseOnlineGenerationDetailPresenter mPresenter;
    protected PurchaseOnlineGenerationOperaPresenter mOperaPresenter;
    protected CommonDialog mCommonDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This is set ahead of super.onCreate, so it is in place before any base-class setup that
        // runs there.
        setDisplayState(BaseView.DEFAULT_HAS_CACHE);
        super.onCreate(savedInstanceState);
        // mBaseView is only touched after super.onCreate has run.
        mBaseView.setCenterText(R.string.order_detail);
    }

    @Override
    protected View createContentView() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.view_zmrecycler_view, null, false);
        init();
        return mBinding.getRoot();
    }

    private void init() {
        initData();
        // Without an order the screen is closing, and initView has no adapter to attach.
        if (null != mOrder) {
            initView();
        }
    }


    private void initData() {
        mIEnum = (IEnum) getIntent().getSerializableExtra("enum_key");
        if (getIntent().getSerializableExtra("order") != null) {
            mOrder = (OrderModel) getIntent().getSerializableExtra("order");
        }
        // finish() does not stop this method. The else branch is skipped, so the presenters and
        // adapter stay null, and loadNetData's null check on mOrder keeps them from being used.
        if (null == mOrder) {
            finish();
        } else {
            mPresenter = new PurchaseOnlineGenerationDetailPresenter(this, this, TAG);
            mGoodsPresenter = new PurchaseOnlineGenerationGoodsPresenter(this, this, TAG);
            mOperaPresenter = new PurchaseOnlineGenerationOperaPresenter(this, this, TAG);
            mAdapter = new CardAdapter(this);
        }
    }


    private void initView() {
        // Each goods request asks for 50 rows; the widget's page counter, mPage, is what gets sent
        // to the goods presenter.
        mBinding.recyclerView.setPageSize(50);
        mBinding.recyclerView.getEmptyIcon().setImageResource(R.mipmap.default_page_img_shangpin);
        mBinding.recyclerView.getEmptyText().setText(R.string.no_data_goods);

        mBinding.recyclerView.addItemDecoration(ZmDividerDecoration.getDividerDecoration(this));
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.setOnRefreshListener(this);
        mBinding.recyclerView.setOnLoadMoreListener(this);

        // The header is inflated with no parent, so its root layout params are set by hand to full
        // width and wrap-content height before it becomes the list header.
        mHeaderBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.view_supplier_order_detail_header, null, false);
        mHeaderBinding.getRoot().setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        mBinding.recyclerView.addHeaderView(mHeaderBinding.getRoot());

        mBillsButtomBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.view_medium_button, null, false);
        mBillsButtomBinding.getRoot().setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // The bottom bar goes into the outer linear layout, below the list, and is protected so
        // subclasses can set its buttons.
        mBinding.llv.addView(mBillsButtomBinding.getRoot());

        updateView();
    }

    /**
     * This is called once from initView and again after every successful detail load. It rewrites
     * every header field from the current mOrder, so a reloaded order fully replaces what was
     * shown.
     */
    protected void updateView() {
        mHeaderBinding.orderProgress.setData(mOrder);
        mHeaderBinding.setOrder(mOrder);
        mHeaderBinding.kvOrderCode.setValue(mOrder.order_code);
        mHeaderBinding.kvShippingMan.setValue(mOrder.shipping_name);
        mHeaderBinding.kvShippingContactMan.setValue(mOrder.shipping_phone);
        // The address is the only multi-line value: it gets extra line spacing, wraps, and is
        // top-aligned so a long address grows downward.
        mHeaderBinding.kvShippingShippingAddress.getValueView().setLineSpacing(ResourceUtils.getDimensAsId(R.dimen.miniest_size), 1f);
        mHeaderBinding.kvShippingShippingAddress.getValueView().setSingleLine(false);
        mHeaderBinding.kvShippingShippingAddress.setGravity(Gravity.TOP);
        mHeaderBinding.kvShippingShippingAddress.setValue(mOrder.shipping_address);
        mHeaderBinding.kvCanDistribution.setValue(mOrder.shipping_expect_date);
    }


    @Override
    public void loadNetData() {
        if (null == mOrder) {
            return;
        }
        loadDetail();
        // The goods are requested for the widget's current page and the same order id the detail
        // uses.
        mGoodsPresenter.load(mBinding.recyclerView.mPage, mOrder.order_id);
    }

    private void loadDetail() {
        mPresenter.load(mOrder.order_id);
    }

    @Override
    public void onRefresh() {
        loadNetData();
    }

    @Override
    public void onLoadMore() {
        // has_more comes from the last goods response held by the presenter's model. Before any
        // response has arrived it is null, and the list is marked as having no more.
        if (mGoodsPresenter.getIModel().getData() != null && mGoodsPresenter.getIModel().getData().has_more)
            loadNetData();
        else
            mBinding.recyclerView.setNoMore(true);
    }


    @Override
    public void loadOnlineGenerationDetailSuccessUpdateUI() {
        if (mPresenter.getIModel().getData() != null) {
            mOrder = mPresenter.getIModel().getData();
            updateView();
        }

    }

    @Override
    public void loadOnlineGenerationDetailFailUpdateUI() {

    }

    @Override
    public void loadOnlineGenerationGoodsSuccessUpdateUI() {
        ListModel dataList = mGoodsPresenter.getIModel().getData();
        // A null response ends the refresh with has_more false, so load-more stops.
        mBinding.recyclerView.refreshComplete(dataList == null ? false : dataList.has_more);

        if (dataList != null) {
            // Page one replaces the adapter contents, and later pages are appended. Both are first
            // converted to card beans by CardViewManager.
            if (mBinding.recyclerView.isFirstPage())
                mAdapter.setDataList(CardViewManager.getManager().formatPurchaseGoodsToCardBean(dataList.list));
            else
                mAdapter.addAll(CardViewManager.getManager().formatPurchaseGoodsToCardBean(dataList.list));
        }

    }

    @Override
    public void loadOnlineGenerationGoodsFailUpdateUI() {
        mBinding.recyclerView.failRefreshComplete();
    }

    @Override
    public void onlineGenerationOperaSuccessUpdateUI(IEnum iEnum) {
        // RESULT_OK tells the calling screen the order changed. Only the detail is reloaded, and
        // its success callback redraws the header from the new order.
        setResult(Activity.RESULT_OK);
        loadDetail();
    }

    @Override
    public void onlineGenerationOperaFailUpdateUI(IEnum iEnum) {

    }
}
