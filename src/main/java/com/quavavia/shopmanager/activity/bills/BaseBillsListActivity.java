/*
 * Template for bill list screens: a paged, pull-to-refresh list with a search bar and a
 * full-screen filter popup for date range and bill status. createContentView inflates the list and
 * runs the default parameters, then the subclass's initMore, then initView. initView uses
 * mAdapter, so initMore must create it. Refresh and load-more both go through loadNetData, which
 * passes the page, keyword, status and dates to mPresenter. The presenter answers through
 * loadBillsListSuccessUpdateUI or loadBillsListFailUpdateUI. Confirming or resetting the filter
 * rewrites those shared fields, pushes them to the presenter through setPresenterParams, and
 * reloads.
 */
package com.quavavia.shopmanager.activity.bills;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.common.lib.utils.PopupWindowUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.CommonActivity;
import com.quavavia.shopmanager.activity.base.enums.IEnum;
import com.quavavia.shopmanager.activity.bills.IView.IBillsListView;
import com.quavavia.shopmanager.activity.bills.presenter.BaseBillsListPresenter;
import com.quavavia.shopmanager.activity.report.enums.DateTypeEnum;
import com.quavavia.shopmanager.adapter.BaseAdapter;
import com.quavavia.shopmanager.adapter.BaseBillListAdapter;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.app.Constant;
import com.quavavia.shopmanager.databinding.ViewFilterTextBinding;
import com.quavavia.shopmanager.databinding.ViewZmrecyclerViewBinding;
import com.quavavia.shopmanager.model.ListModel;
import com.quavavia.shopmanager.model.OrderModel;
import com.quavavia.shopmanager.widget.CustomGridView;
import com.quavavia.shopmanager.widget.DatePickerView;
import com.quavavia.shopmanager.widget.FilterView;
import com.quavavia.shopmanager.widget.SearchView;
import com.quavavia.shopmanager.widget.ZMRecyclerView;

import java.util.Date;

public abstract class BaseBillsListActivity extends CommonActivity implements IBillsListView, ZMRecyclerView.OnRefreshListener, ZMRecyclerView.OnLoadMoreListener, SearchView.onClickListener, BaseAdapter.OnItemClickListener, FilterView.onClickListener {

    protected ViewZmrecyclerViewBinding mBinding;

    protected BaseBillsListPresenter mPresenter;
    protected BaseBillListAdapter mAdapter;

    private SearchView mSearchView;
    protected PopupWindow mPop;
    private DatePickerView mDatePickerView;
    protected CustomGridView mStatusGridView;

    protected IEnum mDateTypeEnum;
    protected Date mStartDate;
    protected Date mEndDate;
    private String mKeyword;
    protected IEnum mStatusEnum;
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Reloads the list when an existing instance of this activity receives a new intent.
        mBinding.recyclerView.onRefresh(false);
    }

    @Override
    protected View createContentView() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.view_zmrecycler_view, null, false);
        init();
        return mBinding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initTitleHeader adds views into mBinding.llv, so it must run after super.onCreate has
        // produced the binding.
        super.onCreate(savedInstanceState);

        initTitleHeader();
    }

    /**
     * 初始化
     */
    private void init() {
        initData();
        initMore();
        initView();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        initParams();
    }

    private void initParams() {
        // Both kinds of user start with LAST_MONTH as the default range.
        if (AppApplication.getInstance().mUserModel.isHeaderShop()) {
            mDateTypeEnum = DateTypeEnum.LAST_MONTH;
        } else {
            mDateTypeEnum = DateTypeEnum.LAST_MONTH;
        }
        // New Date objects are made on every call, so a reset computes the range from the current
        // time. DateTypeEnum.setDate then receives them with the chosen type.
        mStartDate = new Date();
        mEndDate = new Date();
        DateTypeEnum.setDate(mDateTypeEnum, mStartDate, mEndDate);

        // Subclass defaults are applied here, so they are restored on reset as well as at start.
        initMoreParams();
    }

    public abstract void initMore();

    protected abstract void initMoreParams();

    private void initView() {
        // mAdapter is expected to exist by now, created in the subclass's initMore.
        mAdapter.setOnItemClickListener(this);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.setOnRefreshListener(this);
        mBinding.recyclerView.setOnLoadMoreListener(this);
    }

    private void initTitleHeader() {
        mBaseView.setRightIcon(R.drawable.selector_add);

        setTitle();

        // 搜索
        mSearchView = new SearchView(this);
        mSearchView.setData(setSearchHint());
        mSearchView.setRowStyle();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mSearchView.setLayoutParams(params);
        // Index 1 places the search bar as the second child of the container.
        mBinding.llv.addView(mSearchView, 1);
        registerListener();
    }

    protected abstract String setSearchHint();

    protected abstract void setTitle();

    private void registerListener() {
        mBaseView.registerRightAreaListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                add();
            }
        });

        mSearchView.setOnClickListener(this);
        mSearchView.setOnChoicClickListener(new SearchView.onChoicClickListener() {

            @Override
            public void onChoic() {
                choice();
            }
        });
        mSearchView.setOnSearchStateListener(new SearchView.onSearchStateListener() {

            @Override
            public void onSearchState(boolean searchState) {
                // When searching starts, the adapter and the list keep a copy of the current data
                // and page, so cancel can bring them back without a reload.
                if (searchState) {
                    mAdapter.setSaveTempData();
                    mBinding.recyclerView.setSaveTempPage();
                }
            }
        });
    }

    protected abstract void add();

    @Override
    public void onItemClick(int position, View view) {
        Intent intent = new Intent();
        OrderModel orderModel = mAdapter.getItem(position);
        intent.putExtra("order", orderModel);
        setRedirectIntent(intent);
        // A RESULT_OK answer to REQUEST_BILL_LIST makes onActivityResult reload the list.
        startActivityForResult(intent, Constant.REQUEST_BILL_LIST);
    }

    protected abstract void setRedirectIntent(Intent intent);

    @Override
    public void search(String keyword) {
        // The keyword is kept in a field so later pages from load-more stay filtered by it.
        mKeyword = keyword;
        mBinding.recyclerView.onRefresh();
    }

    @Override
    public void cancel() {
        // A null keyword makes later loads unfiltered again.
        mKeyword = null;
        // 恢复temp里面的数据到ListData，显示
        mAdapter.resetData();
        // 恢复temp里面的page
        mBinding.recyclerView.resetPage();
    }

    public void choice() {
        // The first open builds the popup from the current filter. Later opens reset the date
        // picker to the stored values, so choices left unconfirmed last time are dropped.
        // setFilterView(null) lets the subclass refresh its own parts without a new view.
        if (mPop == null) {
            initAddPopu();
        } else {
            mDatePickerView
                    .setDate(DateTypeEnum.values(), mDateTypeEnum, mStartDate, mEndDate);
            setFilterView(null);
        }

        if (mPop.isShowing()) {
            mPop.dismiss();
        } else {
            // Dims the window to half opacity while the filter is shown.
            AppApplication.getInstance().setWindowAlpha(this, 0.5f);
            mPop.showAtLocation(mBaseView.getCenterView(), Gravity.TOP, 0, 0);
        }
    }

    /**
     * 初始化添加操作拖拽菜单
     */
    private void initAddPopu() {
        FilterView filterView = new FilterView(this);
        filterView.setOnClickListener(this);

        mDatePickerView = filterView.setDateData(
                DateTypeEnum.values(), mDateTypeEnum, mStartDate, mEndDate);

        ViewFilterTextBinding typeBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.view_filter_text, null, false);
        typeBinding.tvContent.setText(R.string.bill_status);
        filterView.addView(typeBinding.getRoot());

        mStatusGridView = new CustomGridView(this);
        mStatusGridView.setGridViewMargin(R.dimen.small_size);
        filterView.addView(mStatusGridView);

        setFilterView(filterView);

        // The popup covers the whole screen, has no background, and slides in with the right-side
        // animation.
        mPop = PopupWindowUtils.createPopupWindowNoBg(this, filterView,
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mPop.setAnimationStyle(R.style.rightInOutAnim);

        // The date picker is given the popup and the title's center view to work with.
        mDatePickerView.setPop(mPop);
        mDatePickerView.setView(mBaseView.getCenterView());
    }

    protected abstract void setFilterView(FilterView filterView);

    @Override
    public void onClickFirm() {
        mPop.dismiss();
        // Only a confirm copies the picker and status grid choices into the shared fields; close
        // leaves them as they were.
        mDateTypeEnum = mDatePickerView.getSelectedEnum();
        mStartDate = mDatePickerView.getStartDate();
        mEndDate = mDatePickerView.getEndDate();
        mStatusEnum = mStatusGridView.getSelectDateIEnum();

        setFirmData();

        setPresenterParams();

        mBinding.recyclerView.onRefresh();
    }

    @Override
    public void onClickReset() {
        mPop.dismiss();

        // A reset recomputes the default range and subclass defaults instead of reading the
        // picker.
        initParams();

        setPresenterParams();

        mBinding.recyclerView.onRefresh();
    }

    @Override
    public void onClickClose() {
        mPop.dismiss();
    }

    protected abstract void setFirmData();

    protected abstract void setPresenterParams();

    @Override
    public void loadNetData() {
        // 是否显示进度
        mPresenter.setIsProp(mBinding.recyclerView.isPrompt());
        // The page number is owned by the recycler view, which advances or resets it between
        // refresh and load-more.
        mPresenter.load(mBinding.recyclerView.mPage, mKeyword, mStatusEnum,
                mStartDate, mEndDate);
    }

    @Override
    public void onRefresh() {
        loadNetData();
    }

    @Override
    public void onLoadMore() {
        // When the last answer said there is no more data, no request is sent and the list shows
        // its end state.
        if (mBinding.recyclerView.hasMore()) {
            loadNetData();
        } else {
            mBinding.recyclerView.setNoMore(true);
        }
    }

    @Override
    public void loadBillsListSuccessUpdateUI() {
        ListModel listModel = (ListModel) mPresenter.getIModel().getData();
        // A null result counts as having no more pages.
        mBinding.recyclerView.refreshComplete(listModel == null ? false : listModel.has_more);
        if (listModel != null) {
            // Page one replaces the adapter's data, and each later page is appended to it.
            if (mBinding.recyclerView.isFirstPage()) {
                mAdapter.setDataList(listModel.list);
            } else {
                mAdapter.addAll(listModel.list);
            }
        }
    }

    @Override
    public void loadBillsListFailUpdateUI() {
        mBinding.recyclerView.failRefreshComplete();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The picker exists only if the filter popup was opened at least once, so it is detached
        // only then.
        if (mDatePickerView != null) {
            mDatePickerView.removeObserver();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from a bill opened by onItemClick reloads the list.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case Constant.REQUEST_BILL_LIST:
                    mBinding.recyclerView.onRefresh(false);
                    break;
            }
        }
    }
}
