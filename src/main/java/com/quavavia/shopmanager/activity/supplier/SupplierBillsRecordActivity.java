/*
 * Shows a paged list of one supplier's orders, filtered by a date range, a bill-type tab and an
 * optional keyword search. The screen is built in createContentView through init(), and the title
 * bar is set up afterwards in onCreate. Each filter change stores its value in a field and asks
 * the recycler view to refresh. This activity is that recycler's refresh listener, and its
 * onRefresh calls loadNetData, which sends every current filter, the page and the supplier id to
 * the presenter. The presenter answers through the success or fail callbacks, and the success
 * callback either replaces the adapter's list or appends to it.
 */
package com.quavavia.shopmanager.activity.supplier;

import android.content.Intent;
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
import com.quavavia.shopmanager.activity.bills.PurchaseDefineDetailActivity;
import com.quavavia.shopmanager.activity.bills.PurchaseGenerationDetailActivity;
import com.quavavia.shopmanager.activity.bills.PurchaseOnlineDetailActivity;
import com.quavavia.shopmanager.activity.bills.RefundDetailActivity;
import com.quavavia.shopmanager.activity.report.enums.DateTypeEnum;
import com.quavavia.shopmanager.activity.supplier.IView.ISupplierBillsRecordView;
import com.quavavia.shopmanager.activity.supplier.enums.SupplierBillsTypeEnum;
import com.quavavia.shopmanager.activity.supplier.enums.SupplierSearchBillsTypeEnum;
import com.quavavia.shopmanager.activity.supplier.presenter.SupplierBillsRecordPresenter;
import com.quavavia.shopmanager.adapter.BaseAdapter;
import com.quavavia.shopmanager.adapter.SupplierBillsRecordAdapter;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.databinding.ViewZmrecyclerViewBinding;
import com.quavavia.shopmanager.model.ListModel;
import com.quavavia.shopmanager.model.OrderModel;
import com.quavavia.shopmanager.model.SupplierModel;
import com.quavavia.shopmanager.utils.ResourceUtils;
import com.quavavia.shopmanager.widget.DatePickerView;
import com.quavavia.shopmanager.widget.FilterView;
import com.quavavia.shopmanager.widget.SearchView;
import com.quavavia.shopmanager.widget.TypeView;
import com.quavavia.shopmanager.widget.ZMRecyclerView;

import java.util.Date;

/**
 * <p/>
 * 供应商交易流水
 */
public class SupplierBillsRecordActivity extends CommonActivity implements ISupplierBillsRecordView,
        BaseAdapter.OnItemClickListener, FilterView.onClickListener, TypeView.OnItemClickListener,
        ZMRecyclerView.OnRefreshListener, ZMRecyclerView.OnLoadMoreListener, SearchView.onClickListener,
        SearchView.onSearchRangeListener {
    protected ViewZmrecyclerViewBinding mBinding;
    protected SupplierBillsRecordPresenter mPresenter;
    protected SupplierBillsRecordAdapter mAdapter;
    /**
     * Search keyword sent with every load; null when no search is active, and cancel() puts it
     * back to null.
     */
    protected String mKeyword;
    /**
     * Selected bill-type tab, set to ONLINE in initData and replaced by onItemClickListener; it is
     * sent with every load.
     */
    protected IEnum mBillsTypeEnum;

    /**
     * Created only when the filter popup is first opened, so it stays null until then; onDestroy
     * checks for that.
     */
    private DatePickerView mDatePickerView;
    /**
     * The date filter that has been applied, which only changes on confirm or reset, not while the
     * user edits the picker.
     */
    public IEnum mDateTypeEnum;
    protected TypeView mTypeEnumView;
    /**
     * Start and end of the applied range; initDateParams creates both Date objects and passes them
     * to DateTypeEnum.setDate for the default range.
     */
    public Date mStartDate;
    public Date mEndDate;
    /**
     * Supplier from the intent extra "supplier_model"; loadNetData reads its supplier_id, so the
     * extra must be present.
     */
    private SupplierModel mSupplierModel;
    //筛选弹出页面
    private PopupWindow mPop;
    private SearchView mSearchView;
    /**
     * Search range chosen in the search view; ALL at start and again after cancel().
     */
    protected IEnum mSearchTypeEnum;

    @Override
    protected View createContentView() {
        mBinding = DataBindingUtil
                .inflate(LayoutInflater.from(this), R.layout.view_zmrecycler_view,
                        null, false);
        // init() must run here because initTitleBar, called from onCreate, uses mTypeEnumView and
        // mBillsTypeEnum, which init() creates.
        init();
        return mBinding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
    }

    private void initTitleBar() {
        mBaseView.setCenterText(R.string.trade_record);
        mBaseView.setRightTitle(R.string.choice);
        mBaseView.registerRightAreaListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choice();
            }
        });
        mBaseView.getHeaderView().getRight2ImageView().setVisibility(View.VISIBLE);
        mBaseView.getHeaderView().getRight2ImageView().setImageResource(R.mipmap.tab_icon_search);
        mBaseView.getHeaderView().getRight2ImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchData();
            }
        });
        // The tab view gets every SupplierBillsTypeEnum value plus the current selection, so the
        // ONLINE default from initData is shown as selected.
        mTypeEnumView.setData(SupplierBillsTypeEnum.values(), mBillsTypeEnum, mBaseView.getHeaderView());
    }

    protected void init() {
        // The order matters: the dates and defaults exist before the views are built, and initView
        // creates the tab view that initTitleBar later fills.
        initDateParams();
        initData();
        initView();
    }

    /**
     * 初始化年月日相关参数
     */
    private void initDateParams() {
        if (AppApplication.getInstance().mUserModel.isHeaderShop()) {
            mDateTypeEnum = DateTypeEnum.LAST_MONTH;
        } else {
            mDateTypeEnum = DateTypeEnum.LAST_MONTH;
        }
        // New Date objects on every call, so a reset does not change the Date instances the picker
        // was handed earlier.
        mStartDate = new Date();
        mEndDate = new Date();
        DateTypeEnum.setDate(mDateTypeEnum, mStartDate, mEndDate);// 设置默认的开始时间和结束时间
    }

    private void initData() {
        mSupplierModel = (SupplierModel) getIntent().getSerializableExtra("supplier_model");
        mPresenter = new SupplierBillsRecordPresenter(this, this, TAG);
        mSearchTypeEnum = SupplierSearchBillsTypeEnum.ALL;
        mBillsTypeEnum=SupplierBillsTypeEnum.ONLINE;
    }

    private void initView() {
        initTypeView();
        mAdapter = new SupplierBillsRecordAdapter(this);
        mAdapter.setOnItemClickListener(this);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.setOnRefreshListener(this);
        mBinding.recyclerView.setOnLoadMoreListener(this);
    }

    /**
     * 初始化日期弹窗
     */
    private void choice() {
        // The popup is built once. Later opens only reload the picker with the applied values, so
        // edits the user never confirmed are not shown again.
        if (mPop == null) {
            initAddPopu();
        } else {
            // 获取初始的时间范围
            mDatePickerView.setDate(DateTypeEnum.values(), mDateTypeEnum, mStartDate, mEndDate);
        }
        // The same title action both opens and closes the popup. Opening also dims the window to
        // half alpha.
        if (mPop.isShowing()) {
            mPop.dismiss();
        } else {
            AppApplication.getInstance().setWindowAlpha(this, 0.5f);
            mPop.showAtLocation(mBaseView.getHeaderView(), Gravity.TOP, 0, 0);
        }
    }

    /**
     * 初始化popuwindowd的视图对象
     */
    private void initAddPopu() {
        FilterView filterView = new FilterView(this);
        filterView.setOnClickListener(this);

        // setDateData returns the date picker inside the filter view; it is kept so that
        // onClickFirm can read the user's choice.
        mDatePickerView = filterView.setDateData(DateTypeEnum.values(), mDateTypeEnum,
                mStartDate, mEndDate);

        mPop = PopupWindowUtils.createPopupWindowNoBg(this, filterView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mPop.setAnimationStyle(R.style.rightInOutAnim);
        mDatePickerView.setPop(mPop);
        mDatePickerView.setView(mBaseView.getCenterView());
    }

    @Override
    public void onClickFirm() {
        // The picker's choice becomes the applied filter only here, and the list then reloads with
        // it.
        mPop.dismiss();
        mDateTypeEnum = mDatePickerView.getSelectedEnum();
        mStartDate = mDatePickerView.getStartDate();
        mEndDate = mDatePickerView.getEndDate();
        mBinding.recyclerView.onRefresh();
    }

    @Override
    public void onClickReset() {
        mPop.dismiss();
        // Goes back to the LAST_MONTH default range and reloads; the picker shows that range the
        // next time choice() opens the popup.
        initDateParams();
        mBinding.recyclerView.onRefresh();
    }

    @Override
    public void onClickClose() {
        mPop.dismiss();
    }

    @Override
    public void onItemClick(int position, View view) {
        // Picks the detail screen from the order's type. For example, an order_type equal to
        // SupplierBillsTypeEnum.REFUND.value opens RefundDetailActivity with the order as the
        // "order" extra. A type that matches none of the four values opens nothing.
        OrderModel orderModel = mAdapter.getItem(position);
        Intent intent = new Intent();
        if (SupplierBillsTypeEnum.ONLINE.value == orderModel.order_type) {
            intent.setClass(this, PurchaseOnlineDetailActivity.class);
        }else if (SupplierBillsTypeEnum.DEFINE.value == orderModel.order_type) {
            intent.setClass(this, PurchaseDefineDetailActivity.class);
        } else if (SupplierBillsTypeEnum.GENERATION.value == orderModel.order_type) {
            intent.setClass(this, PurchaseGenerationDetailActivity.class);
        } else if (SupplierBillsTypeEnum.REFUND.value == orderModel.order_type) {
            intent.setClass(this, RefundDetailActivity.class);
        } else {
            return;
        }
        intent.putExtra("order", orderModel);
        startActivity(intent);
    }

    protected void initTypeView() {
        mTypeEnumView = new TypeView(this);
        // A bottom padding of the card divider height separates the tabs from the list, and index
        // 1 places them after the first child of llv.
        mTypeEnumView.getBinding().llv.setPadding(0, 0, 0, (int) ResourceUtils.getDimensAsId(R.dimen.card_default_divider_height));
        mBinding.llv.addView(mTypeEnumView, 1);
        mTypeEnumView.setOnItemClickListener(this);
    }

    /**
     * 切换类型
     */
    @Override
    public void onItemClickListener(IEnum iEnum) {
        // A tab change keeps the date range and the keyword and reloads the list.
        mBillsTypeEnum = iEnum;
        mBinding.recyclerView.onRefresh();
    }

    /**执行搜索*/
    private void searchData() {
        // The adapter's data and the recycler's page are saved before a search starts; cancel()
        // later calls resetData and resetPage on the same objects.
        mAdapter.setSaveTempData();
        mBinding.recyclerView.setSaveTempPage();

        // The search view is built once. It offers all SupplierSearchBillsTypeEnum values with ALL
        // preselected and is linked to the tab view through setUnionViews.
        if (mSearchView == null) {
            mSearchView = new SearchView(this);
            mSearchView.setOnClickListener(this);
            mSearchView.setData(ResourceUtils.getStringAsId(R.string.input_code), mBaseView.getHeaderView().getView());
            mSearchView.setSearchRange(SupplierSearchBillsTypeEnum.values(), SupplierSearchBillsTypeEnum.ALL);
            mSearchView.setUnionViews(mTypeEnumView);
            mSearchView.setOnSearchRangeListener(this);
        }
        mSearchView.show();
    }

    @Override
    public void searchRange(IEnum type) {
        // Choosing a range only stores it; nothing loads until search() is called.
        mSearchTypeEnum = type;
    }

    @Override
    public void search(String search) {
        // A keyword search goes through the same refresh path, so the date range and the bill type
        // still apply.
        mKeyword = search;
        mBinding.recyclerView.onRefresh();
    }

    @Override
    public void cancel() {
        // Cancelling clears the range and the keyword and resets the adapter and the page, without
        // making a network call.
        mSearchTypeEnum = SupplierSearchBillsTypeEnum.ALL;
        mKeyword = null;
        mAdapter.resetData();
        mBinding.recyclerView.resetPage();
    }

    /**获取供应商交易流水*/
    @Override
    public void loadNetData() {
        // The recycler's isPrompt value is passed on to the presenter before each load. The page
        // number is read from the recycler's mPage.
        mPresenter.setIsProp(mBinding.recyclerView.isPrompt());
        mPresenter.load(mKeyword, mBinding.recyclerView.mPage, mSearchTypeEnum
                ,mBillsTypeEnum,mSupplierModel.supplier_id,mStartDate,mEndDate);
    }

    @Override
    public void onRefresh() {
        loadNetData();
    }

    @Override
    public void onLoadMore() {
        // A new page is requested only while the recycler reports more data; otherwise the
        // recycler is switched to its no-more state.
        if (mBinding.recyclerView.hasMore()) {
            loadNetData();
        } else {
            mBinding.recyclerView.setNoMore(true);
        }
    }

    @Override
    public void loadSupplierBillsRecordSuccessUpdateUI() {
        // A null result ends the refresh with has_more false and leaves the list unchanged. On the
        // first page model.list replaces the list, and later pages are appended to it;
        // model.has_more decides whether load-more can continue.
        ListModel model = (ListModel) mPresenter.getIModel().getData();
        mBinding.recyclerView.refreshComplete(model == null ? false : model.has_more);
        if (model != null) {
            if (mBinding.recyclerView.isFirstPage()) {
                mAdapter.setDataList(model.list);
            } else {
                mAdapter.addAll(model.list);
            }
        }
    }

    /**加载数据失败 取消加载动画*/
    @Override
    public void loadSupplierBillsRecordFailUpdateUI() {
        mBinding.recyclerView.failRefreshComplete();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The picker exists only if the filter popup was opened, so its observer is removed only
        // in that case.
        if (mDatePickerView != null) {
            mDatePickerView.removeObserver();
        }
    }
}
