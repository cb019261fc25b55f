/*
 * Abstract goods-report screen that combines a search bar, a filter popup that is built on first
 * use, and a paged recycler view fed by mPresenter. createContentView runs init before returning
 * the root, so the date range, the subclass parameters, the presenter, the subclass views and the
 * search bar are all set up while the content view is built. The keyword, the date range and
 * mSortTypeEnum form the query that loadNetData sends along with the list's current page.
 * Subclasses supply the parameters, the presenter, the extra views, the popup content, and the
 * loading and resetting of its choices.
 */
package com.quavavia.shopmanager.activity.report;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.CommonActivity;
import com.quavavia.shopmanager.activity.base.enums.IEnum;
import com.quavavia.shopmanager.activity.report.IView.ISupplierGoodsView;
import com.quavavia.shopmanager.activity.report.enums.DateTypeEnum;
import com.quavavia.shopmanager.activity.report.presenter.BaseReportGoodsPresenter;
import com.quavavia.shopmanager.adapter.BaseAdapter;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.databinding.ActivityBaseReportGoodsBinding;
import com.quavavia.shopmanager.widget.DatePickerView;
import com.quavavia.shopmanager.widget.FilterView;
import com.quavavia.shopmanager.widget.SearchView;
import com.quavavia.shopmanager.widget.ZMRecyclerView;

import java.util.Date;

/**
 * 报表 - 商品管理
 * 
 */
public abstract class BaseReportGoodsActivity extends CommonActivity implements BaseAdapter.OnItemClickListener,
        ZMRecyclerView.OnRefreshListener, ZMRecyclerView.OnLoadMoreListener, SearchView.onClickListener,
        FilterView.onClickListener, ISupplierGoodsView {
    public ActivityBaseReportGoodsBinding mBinding;
    public SearchView mSearchView;
    protected IEnum mSortTypeEnum;
    public PopupWindow mPop;
    public String mKeyword;
    public Date mStartDate;
    public Date mEndDate;
    public IEnum mDateTypeEnum;
    public BaseAdapter mAdapter;
    public BaseReportGoodsPresenter mPresenter;
    public DatePickerView mDatePickerView;

    @Override
    protected View createContentView() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_base_report_goods, null, false);

        // 初始化
        init();

        return mBinding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 初始化
     */
    private void init() {

        // 初始化数据
        initData();

        // 初始化视图
        initView();
    }

    /**
     * Dates come before initParams and the presenter, so subclass setup can read a ready
     * mStartDate and mEndDate.
     */
    private void initData() {

        // 时间
        initDateData();

        // 初始化参数
        initParams();

        // 初始化P层
        iniPresenter();
    }

    private void initDateData() {

        // 初始化时间
        mDateTypeEnum = DateTypeEnum.LAST_MONTH;
        mStartDate = new Date();
        mEndDate = new Date();
        // New Date objects are made on every call, so when onClickReset calls this again it
        // replaces the range instead of reusing the earlier instances.
        DateTypeEnum.setDate(mDateTypeEnum, mStartDate, mEndDate);
    }

    private void initView() {

        // 初始化更多
        initViewMore();

        // 顶部搜索
        mSearchView = new SearchView(this);
        mSearchView.setData(getString(R.string.input_goods_info_hint));
        mSearchView.setRowStyle();
        LinearLayout.LayoutParams sParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        mSearchView.setLayoutParams(sParams);
        // Index 0 puts the search bar above everything else in llv.
        mBinding.llv.addView(mSearchView, 0);
        mSearchView.setOnClickListener(this);

        // 筛选监听
        mSearchView.setOnChoicClickListener(new SearchView.onChoicClickListener() {

            @Override
            public void onChoic() {
                // The first tap builds the popup through initAddPopu, which must assign mPop and
                // mDatePickerView. Later taps reset the picker to the committed date state and
                // call loadChoose, so edits made in a popup that was closed without confirming do
                // not carry over.
                if (mPop == null) {
                    initAddPopu();
                } else {
                    mDatePickerView.setDate(DateTypeEnum.values(), mDateTypeEnum, mStartDate, mEndDate);
                    loadChoose();
                }

                // The same button toggles the popup: it closes the popup if it is showing,
                // otherwise it dims the window and opens it.
                if (mPop.isShowing()) {
                    mPop.dismiss();
                } else {
                    // 背景半透明
                    AppApplication.getInstance().setWindowAlpha(BaseReportGoodsActivity.this, 0.5f);
                    mPop.showAtLocation(mBaseView.getCenterView(), Gravity.TOP, 0, 0);
                }
            }
        });

        mSearchView.setOnSearchStateListener(new SearchView.onSearchStateListener() {

            @Override
            public void onSearchState(boolean isSearch) {
                if (isSearch) {
                    // The adapter and page state are saved when a search starts; cancel later
                    // calls resetData and resetPage on the same objects.
                    mAdapter.setSaveTempData();
                    mBinding.recyclerView.setSaveTempPage();
                }
            }
        });

    }

    protected abstract void initParams();

    protected abstract void iniPresenter();

    protected abstract void initViewMore();

    protected abstract void initAddPopu();

    protected abstract void loadChoose();

    protected abstract void resetChoose();

    @Override
    public void loadNetData() {

        // mSortTypeEnum is dereferenced without a null check, so initParams must set it before any
        // load.
        mPresenter.setIsProp(mBinding.recyclerView.isPrompt());
        // 加载数据
        mPresenter.load(mStartDate, mEndDate, mKeyword, mSortTypeEnum.getValue(), mBinding.recyclerView.mPage);
    }

    @Override
    public void onClickFirm() {
        // loadChoose lets the subclass take over the popup's current selections before the list is
        // asked to refresh.
        mPop.dismiss();

        loadChoose();

        mBinding.recyclerView.onRefresh();
    }

    @Override
    public void onClickReset() {
        // Resetting restores the last-month range, reruns initParams, clears the popup widgets
        // through resetChoose, and then refreshes.
        mPop.dismiss();

        // 初始化时间
        initDateData();

        initParams();

        resetChoose();

        mBinding.recyclerView.onRefresh();
    }

    @Override
    public void onClickClose() {
        mPop.dismiss();
    }

    @Override
    public void onItemClick(int position, View itemView) {

    }

    @Override
    public void onRefresh() {
        loadNetData();
    }

    @Override
    public void onLoadMore() {

        // When no more pages remain, no request is sent and the list only shows its no-more state.
        if (mBinding.recyclerView.hasMore()) {
            loadNetData();
        } else {
            mBinding.recyclerView.setNoMore(true);
        }
    }

    @Override
    public void search(String object) {

        mKeyword = object;
        // The new keyword takes effect on the next loadNetData, which this refresh triggers.
        mBinding.recyclerView.onRefresh(true);
    }

    @Override
    public void cancel() {
        // With the keyword cleared, later loads are unfiltered.
        mKeyword = null;
        mAdapter.resetData();
        mBinding.recyclerView.resetPage();
    }
}
