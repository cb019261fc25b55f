/*
 * Paged funds-record list with a slide-in filter panel for date range, transaction type and shop.
 * The applied filter lives in mDateTypeEnum, mStartDate, mEndDate, mTransactionTypeEnum and mShop.
 * loadNetData sends these fields, together with the recycler view's current page, to the
 * presenter. loadFundsListSuccess replaces the adapter data on the first page and appends it on
 * later pages. The panel's pickers hold their own selection, which is copied into the fields only
 * on confirm; reset restores the defaults, and both actions then refresh the list.
 */
package com.quavavia.shopmanager.activity.wallet;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.common.lib.utils.PopupWindowUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.CommonActivity;
import com.quavavia.shopmanager.activity.base.enums.IEnum;
import com.quavavia.shopmanager.activity.report.enums.DateTypeEnum;
import com.quavavia.shopmanager.activity.wallet.IView.IFundsListView;
import com.quavavia.shopmanager.activity.wallet.enums.TransactionTypeEnum;
import com.quavavia.shopmanager.activity.wallet.presenter.FundsListPresenter;
import com.quavavia.shopmanager.adapter.BaseAdapter;
import com.quavavia.shopmanager.adapter.FundsItemAdapter;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.bean.Funds;
import com.quavavia.shopmanager.bean.Shop;
import com.quavavia.shopmanager.databinding.ViewFilterTextBinding;
import com.quavavia.shopmanager.databinding.ViewZmrecyclerViewBinding;
import com.quavavia.shopmanager.model.ListModel;
import com.quavavia.shopmanager.widget.BottomPickerView;
import com.quavavia.shopmanager.widget.CustomGridView;
import com.quavavia.shopmanager.widget.DatePickerView;
import com.quavavia.shopmanager.widget.FilterView;
import com.quavavia.shopmanager.widget.MyDecoration;
import com.quavavia.shopmanager.widget.ZMRecyclerView;

import java.util.ArrayList;
import java.util.Date;

/**
 * 钱包--资金记录表
 */
public class FundsRecordActivity extends CommonActivity implements BaseAdapter.OnItemClickListener, ZMRecyclerView.OnRefreshListener, ZMRecyclerView.OnLoadMoreListener, FilterView.onClickListener, IFundsListView, BottomPickerView.onClickListener {

    private ViewZmrecyclerViewBinding mBinding;
    private FundsItemAdapter mAdapter;
    private FundsListPresenter mFundsListPresenter;
    /**
     * Applied date preset. Together with mStartDate and mEndDate it forms the date filter actually
     * sent with each request.
     */
    private IEnum mDateTypeEnum;
    private DatePickerView mDatePickerView;
    private CustomGridView mTransactionTypeGridView;
    private BottomPickerView mBottomPickerView;
    /**
     * Applied transaction type; initParams sets it to T_ALL.
     */
    private IEnum mTransactionTypeEnum;
    private Date mStartDate;
    private Date mEndDate;
    protected PopupWindow mPop;
    private Shop mShop;
    /**
     * Shop choices for the filter: a synthetic "all" entry with shop_id 0 comes first, followed by
     * the user's header shops.
     */
    private ArrayList<Shop> mShopList = new ArrayList<>();

    @Override
    public void loadNetData() {
        // Each request uses the applied fields, not whatever is currently selected in an open
        // panel, plus the recycler view's page counter.
        mFundsListPresenter.loadFundsList(mShop.shop_id, mTransactionTypeEnum, mBinding.recyclerView.mPage, mStartDate, mEndDate);
    }

    @Override
    protected View createContentView() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(this),
                R.layout.view_zmrecycler_view, null, false);
        init();
        return mBinding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBaseView.setRightTitle(R.string.type_filter);
        mBaseView.registerRightAreaListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choose();
            }
        });
        mBaseView.setCenterText(getString(R.string.funds_record_title));
    }

    private void init() {
        initParams();
        initView();
    }

    private void initView() {
        mAdapter = new FundsItemAdapter(this);
        mAdapter.setOnItemClickListener(this);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.addItemDecoration(new MyDecoration(this, LinearLayoutManager.VERTICAL));
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.setOnRefreshListener(this);
        mBinding.recyclerView.setOnLoadMoreListener(this);
        mFundsListPresenter = new FundsListPresenter(this, this, TAG);
    }

    /**
     * Restores every filter to its default: last month's range, written by DateTypeEnum.setDate
     * into freshly created Date objects; all transaction types; and the "all" shop. The list is
     * cleared before it is rebuilt, so repeated resets do not add a second "all" entry or
     * duplicate shops.
     */
    private void initParams() {
        mDateTypeEnum = DateTypeEnum.LAST_MONTH;
        mStartDate = new Date();
        mEndDate = new Date();
        DateTypeEnum.setDate(mDateTypeEnum, mStartDate, mEndDate);
        mTransactionTypeEnum = TransactionTypeEnum.T_ALL;
        Shop shop = new Shop();
        shop.shop_id = 0;
        shop.shop_name = getString(R.string.all);
        mShopList.clear();
        mShopList.add(shop);
        mShopList.addAll(AppApplication.getInstance().mUserModel.getHeaderShops());
        // Index 0 is always the synthetic "all" shop added just above.
        mShop = mShopList.get(0);
    }

    private void choose() {
        // The first call builds the popup. Later calls reset the date, type and shop pickers to the
        // applied values, which drops selections that were never confirmed.
        if (mPop == null) {
            initAddPopu();
        } else {
            mDatePickerView.setDate(DateTypeEnum.values(), mDateTypeEnum, mStartDate, mEndDate);
            mTransactionTypeGridView.setDate(TransactionTypeEnum.values(), mTransactionTypeEnum);
            setShopData();
        }
        // A second tap closes an open panel. Otherwise the window is dimmed to half alpha and the
        // panel is shown at the top, anchored on the centre title view.
        if (mPop.isShowing()) {
            mPop.dismiss();
        } else {
            AppApplication.getInstance().setWindowAlpha(this, 0.5f);
            mPop.showAtLocation(mBaseView.getCenterView(), Gravity.TOP, 0, 0);
        }
    }

    /**
     * Builds the filter panel once, stacking in order the date picker, a label with the
     * transaction-type grid, and a label with the shop picker, then wraps it in a full-screen
     * popup. The date picker receives the popup only after it exists, so mPop must be created
     * before setPop is called.
     */
    private void initAddPopu() {
        FilterView filterView = new FilterView(this);
        filterView.setOnClickListener(this);
        mDatePickerView = filterView.setDateData(DateTypeEnum.values(), mDateTypeEnum, mStartDate, mEndDate);
        ViewFilterTextBinding viewFilterTextBinding = DataBindingUtil.inflate(LayoutInflater.from(this),
                R.layout.view_filter_text, null, false);
        viewFilterTextBinding.tvContent.setText(R.string.funds_type_lable);
        filterView.addView(viewFilterTextBinding.getRoot());
        mTransactionTypeGridView = new CustomGridView(this);
        mTransactionTypeGridView.setGridViewMargin(R.dimen.small_size);
        mTransactionTypeGridView.setDate(TransactionTypeEnum.values(), mTransactionTypeEnum);
        filterView.addView(mTransactionTypeGridView);
        ViewFilterTextBinding shopBinding = DataBindingUtil.inflate(LayoutInflater.from(this),
                R.layout.view_filter_text, null, false);
        shopBinding.tvContent.setText(R.string.shop_from_lable);
        filterView.addView(shopBinding.getRoot());
        mBottomPickerView = new BottomPickerView(this);
        mBottomPickerView.setOnClickListener(this);
        mBottomPickerView.setView(mBaseView.getCenterView());
        setShopData();
        filterView.addView(mBottomPickerView);
        mPop = PopupWindowUtils.createPopupWindowNoBg(this, filterView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mPop.setAnimationStyle(R.style.rightInOutAnim);
        mDatePickerView.setPop(mPop);
        mDatePickerView.setView(mBaseView.getCenterView());
    }

    /**
     * Loads the shop list into the picker with the applied shop preselected.
     */
    private void setShopData() {
        mBottomPickerView.setShopData(mShop, mShopList, getString(R.string.shoose_shop_lable), false);
    }


    @Override
    public void onTouchOutside() {

    }

    @Override
    public void onItemClick(int position, View view) {

    }

    @Override
    public void onRefresh() {
        loadNetData();
    }

    /**
     * Requests another page only when the list reports more data; otherwise it marks the list as
     * ended.
     */
    @Override
    public void onLoadMore() {
        if (mBinding.recyclerView.hasMore()) {
            loadNetData();
        } else {
            mBinding.recyclerView.setNoMore(true);
        }
    }

    @Override
    public void onClickFirm() {
        mPop.dismiss();
        mTransactionTypeEnum = mTransactionTypeGridView.getSelectDateIEnum();
        mDateTypeEnum = mDatePickerView.getSelectedEnum();
        mStartDate = mDatePickerView.getStartDate();
        mEndDate = mDatePickerView.getEndDate();
        mShop = (Shop) mBottomPickerView.getmIkeyModel();
        mBinding.recyclerView.onRefresh();
    }

    @Override
    public void onClickReset() {
        // Reset changes only the applied fields. The pickers are brought back in line the next
        // time choose runs.
        mPop.dismiss();
        initParams();
        mBinding.recyclerView.onRefresh();
    }

    @Override
    public void onClickClose() {
        mPop.dismiss();
    }

    @Override
    public void loadFundsListSuccess() {
        // refreshComplete runs even when no list came back, passing has_more as false, so the
        // loading state ends before the null check returns.
        ListModel<Funds> listModel = mFundsListPresenter.getIModel().getData();
        mBinding.recyclerView.refreshComplete(listModel != null ? listModel.has_more : false);
        if (listModel == null)
            return;
        // The first page replaces the adapter's data; later pages are appended to it.
        if (mBinding.recyclerView.isFirstPage()) {
            mAdapter.setDataList(listModel.list);
        } else {
            mAdapter.addAll(listModel.list);
        }
    }

    @Override
    public void loadFundsListFailed() {
        mBinding.recyclerView.failRefreshComplete();
    }
}
