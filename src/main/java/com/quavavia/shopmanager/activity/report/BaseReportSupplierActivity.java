/*
 * Abstract list screen for suppliers or buyers, with a search bar, a filter popup (date picker, a
 * two-column sort grid and subclass extras) and a paged list loaded through mPresenter.
 * createContentView runs init, which sets the default parameters, calls initMore and wires the
 * list. onCreate then adds the title and the search bar and registers the listeners. The keyword,
 * the date range and mSortEnum make up each request. The presenter reports back through
 * loadSupplierSuccessUpdateUI or loadSupplierFailUpdateUI, which either fill the adapter or end
 * the refresh. Confirming the popup copies its selections into the fields, and resetting restores
 * the defaults.
 */
package com.quavavia.shopmanager.activity.report;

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
import com.quavavia.shopmanager.activity.report.IView.IReportSupllierView;
import com.quavavia.shopmanager.activity.report.enums.DateTypeEnum;
import com.quavavia.shopmanager.activity.report.presenter.BaseReportSupplierPresenter;
import com.quavavia.shopmanager.adapter.BaseReportSupplierAdapter;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.databinding.ViewFilterTextBinding;
import com.quavavia.shopmanager.databinding.ViewZmrecyclerViewBinding;
import com.quavavia.shopmanager.model.ListModel;
import com.quavavia.shopmanager.widget.CustomGridView;
import com.quavavia.shopmanager.widget.DatePickerView;
import com.quavavia.shopmanager.widget.FilterView;
import com.quavavia.shopmanager.widget.SearchView;
import com.quavavia.shopmanager.widget.ZMRecyclerView;

import java.util.Date;

/**
 * 首页 - 供货商列表、采购商列表
 * 
 */
public abstract class BaseReportSupplierActivity extends CommonActivity implements IReportSupllierView,
        ZMRecyclerView.OnRefreshListener, ZMRecyclerView.OnLoadMoreListener, SearchView.onClickListener,
        FilterView.onClickListener {
    protected ViewZmrecyclerViewBinding mBinding;
    private SearchView mSearchView;
    protected PopupWindow mPop;
    private DatePickerView mDatePickerView;
    /**
     * Filled by subclasses inside setFilterView; onClickFirm reads the sort choice from it.
     */
    protected CustomGridView mSortGridView;
    protected Date mStartDate;
    protected Date mEndDate;
    /**
     * May stay null; loadNetData then sends a null sort value.
     */
    protected IEnum mSortEnum;
    protected IEnum mDateTypeEnum;
    protected BaseReportSupplierAdapter mAdapter;
    private String mKeyword;
    protected BaseReportSupplierPresenter mPresenter;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent delivered to an existing instance reloads the list with the current
        // filters.
        mBinding.recyclerView.onRefresh(false);
    }

    @Override
    protected View createContentView() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.view_zmrecycler_view, null, false);

        // 初始化
        init();

        return mBinding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initTitleHeader adds a view to mBinding.llv, so it needs the binding that
        // createContentView inflated earlier.
        initTitleHeader();
    }

    /**
     * 初始化
     */
    private void init() {

        // 初始化数据
        initData();

        // 初始化更多
        initMore();

        // 初始化视图
        initView();
    }

    /** 初始化数据 */
    private void initData() {
        initParams();
    }

    /**
     * 初始化参数
     */
    private void initParams() {
        // Both branches pick LAST_MONTH, so header-shop users and other users start with the same
        // default range.
        if (AppApplication.getInstance().mUserModel.isHeaderShop()) {
            mDateTypeEnum = DateTypeEnum.LAST_MONTH;
        } else {
            mDateTypeEnum = DateTypeEnum.LAST_MONTH;
        }
        mStartDate = new Date();
        mEndDate = new Date();
        DateTypeEnum.setDate(mDateTypeEnum, mStartDate, mEndDate);

        // 初始化更多参数
        initMoreParams();
    }

    private void initView() {
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // mAdapter has to be created in initMore, because init calls initMore before initView.
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.setOnRefreshListener(this);
        mBinding.recyclerView.setOnLoadMoreListener(this);
    }

    private void initTitleHeader() {
        // 设置标题
        setTitle();

        // 顶部搜索
        mSearchView = new SearchView(this);
        mSearchView.setData(setSearchHint());
        mSearchView.setRowStyle();
        LinearLayout.LayoutParams sParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        mSearchView.setLayoutParams(sParams);
        // Index 1 places the search bar as the second child of llv, after whatever the layout puts
        // first.
        mBinding.llv.addView(mSearchView, 1);

        // 监听事件
        registerListener();
    }

    /**
     * 监听事件
     */
    private void registerListener() {
        mSearchView.setOnClickListener(this);

        // 筛选监听
        mSearchView.setOnChoicClickListener(new SearchView.onChoicClickListener() {

            @Override
            public void onChoic() {
                choice();
            }
        });

        // 搜索监听
        mSearchView.setOnSearchStateListener(new SearchView.onSearchStateListener() {

            @Override
            public void onSearchState(boolean isSearch) {
                if (isSearch) {
                    mAdapter.setSaveTempData();
                    mBinding.recyclerView.setSaveTempPage();
                }
            }
        });
    }

    @Override
    public void search(String object) {
        mKeyword = object;
        mBinding.recyclerView.onRefresh();
    }

    @Override
    public void cancel() {
        mKeyword = null;
        mAdapter.resetData();
        mBinding.recyclerView.resetPage();
    }

    public void choice() {
        // The popup is built on first use. Later opens reset the picker to the committed dates and
        // call setFilterView(null), so the subclass restores its existing widgets instead of
        // adding new ones.
        if (mPop == null) {
            initAddPopu();
        } else {
            mDatePickerView.setDate(DateTypeEnum.values(), mDateTypeEnum, mStartDate, mEndDate);
            setFilterView(null);
        }

        // The same button toggles the popup: it closes it if it is showing, otherwise it dims the
        // window and shows the popup at the top.
        if (mPop.isShowing()) {
            mPop.dismiss();
        } else {
            // 背景半透明
            AppApplication.getInstance().setWindowAlpha(this, 0.5f);
            mPop.showAtLocation(mBaseView.getCenterView(), Gravity.TOP, 0, 0);
        }
    }

    /**
     * 筛选
     */
    private void initAddPopu() {

        FilterView filterView = new FilterView(this);
        filterView.setOnClickListener(this);

        // 设置时间View
        mDatePickerView = filterView.setDateData(DateTypeEnum.values(), mDateTypeEnum, mStartDate, mEndDate);

        // 排序标题
        ViewFilterTextBinding typeBinding = DataBindingUtil.inflate(LayoutInflater.from(this),
                R.layout.view_filter_text, null, false);
        typeBinding.tvContent.setText(R.string.sort_lable);
        filterView.addView(typeBinding.getRoot());

        mSortGridView = new CustomGridView(this);
        // Two columns, with spacing from small_size; the items are supplied by the subclass.
        mSortGridView.setGridViewolumn(2);
        mSortGridView.setGridViewMargin(R.dimen.small_size);
        filterView.addView(mSortGridView);

        // 绘制更多
        setFilterView(filterView);

        // 初始化PopuWindow
        mPop = PopupWindowUtils.createPopupWindowNoBg(this, filterView, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        mPop.setAnimationStyle(R.style.rightInOutAnim);

        // 设置POP
        mDatePickerView.setPop(mPop);

        // 设置弹出位置的View
        mDatePickerView.setView(mBaseView.getCenterView());
    }

    public abstract void initMore();

    protected abstract void initMoreParams();

    protected abstract void setTitle();

    protected abstract String setSearchHint();

    protected abstract void setFilterView(FilterView filterView);

    @Override
    public void onClickFirm() {
        mPop.dismiss();

        // 时间
        mDateTypeEnum = mDatePickerView.getSelectedEnum();
        mStartDate = mDatePickerView.getStartDate();
        mEndDate = mDatePickerView.getEndDate();

        // 排序
        mSortEnum = mSortGridView.getSelectDateIEnum();

        mBinding.recyclerView.onRefresh();
    }

    @Override
    public void onClickReset() {
        mPop.dismiss();

        // Only the date range and whatever initMoreParams sets are restored; mSortEnum keeps its
        // value unless initMoreParams changes it.
        initParams();

        mBinding.recyclerView.onRefresh();
    }

    @Override
    public void onClickClose() {
        mPop.dismiss();
    }

    @Override
    public void loadNetData() {
        mPresenter.setIsProp(mBinding.recyclerView.isPrompt());
        // 加载数据
        mPresenter.load(mBinding.recyclerView.mPage, mStartDate, mEndDate, mKeyword, mSortEnum == null ? null
                : mSortEnum.getValue());
    }

    @Override
    public void onRefresh() {
        loadNetData();
    }

    @Override
    public void onLoadMore() {
        if (mBinding.recyclerView.hasMore()) {
            loadNetData();
        } else {
            mBinding.recyclerView.setNoMore(true);
        }
    }

    @Override
    public void loadSupplierSuccessUpdateUI() {
        ListModel listModel = mPresenter.getIModel().getData();
        // has_more is false when the model is null. A first page replaces the rows already shown,
        // and each later page is appended after them.
        mBinding.recyclerView.refreshComplete(listModel == null ? false : listModel.has_more);
        if (listModel != null) {
            if (mBinding.recyclerView.isFirstPage()) {
                mAdapter.setDataList(listModel.list);
            } else {
                mAdapter.addAll(listModel.list);
            }
        }
    }

    @Override
    public void loadSupplierFailUpdateUI() {
        // Ends the refresh or load-more spinner without touching the current rows.
        mBinding.recyclerView.failRefreshComplete();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The picker exists only once the popup has been built, hence the null check before
        // removing its observer.
        if (mDatePickerView != null) {
            mDatePickerView.removeObserver();
        }
    }
}
