/*
 * Shows a paged list of sales orders filtered by date range, order type, cashier type, pay way,
 * transaction type, pay status, cashier staff and search keyword. The current filter values live
 * in this activity's fields. The filter popup is built on the first tap, refilled from those
 * fields on later taps, and copies its selections back only on confirm before asking the list to
 * refresh. Refresh and load-more go through loadNetData to SalesOrderPresenter, whose callbacks
 * fill or extend the adapter. A separate StaffListPresenter pages cashier staff into the bottom
 * picker, with an "all" placeholder kept first.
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

import com.common.lib.utils.DateTools;
import com.common.lib.utils.PopupWindowUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.CommonActivity;
import com.quavavia.shopmanager.activity.base.enums.IEnum;
import com.quavavia.shopmanager.activity.report.IView.ISalesOrderView;
import com.quavavia.shopmanager.activity.report.enums.CashierTypeEnum;
import com.quavavia.shopmanager.activity.report.enums.DateTypeEnum;
import com.quavavia.shopmanager.activity.report.enums.PayStatusEnum;
import com.quavavia.shopmanager.activity.report.enums.PayWaysEnum;
import com.quavavia.shopmanager.activity.report.enums.SalesOrderTypeEnum;
import com.quavavia.shopmanager.activity.report.enums.TransactionTypeEnum;
import com.quavavia.shopmanager.activity.report.presenter.SalesOrderPresenter;
import com.quavavia.shopmanager.activity.staff.IView.IStaffListView;
import com.quavavia.shopmanager.activity.staff.presenter.StaffListPresenter;
import com.quavavia.shopmanager.adapter.BaseAdapter;
import com.quavavia.shopmanager.adapter.SalesOrderAdapter;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.bean.Staff;
import com.quavavia.shopmanager.databinding.ViewFilterTextBinding;
import com.quavavia.shopmanager.databinding.ViewZmrecyclerViewBinding;
import com.quavavia.shopmanager.model.ListModel;
import com.quavavia.shopmanager.model.ListReportModel;
import com.quavavia.shopmanager.model.OrderModel;
import com.quavavia.shopmanager.utils.ResourceUtils;
import com.quavavia.shopmanager.widget.BottomPickerView;
import com.quavavia.shopmanager.widget.CustomGridView;
import com.quavavia.shopmanager.widget.DatePickerView;
import com.quavavia.shopmanager.widget.FilterView;
import com.quavavia.shopmanager.widget.MyDecoration;
import com.quavavia.shopmanager.widget.SearchView;
import com.quavavia.shopmanager.widget.ZMRecyclerView;

import java.util.ArrayList;
import java.util.Date;

/**
 * Title: ReportSaleOrderActivity  </p>
 * Description: 销售订单界面</p>
 */
public class ReportSaleOrderActivity extends CommonActivity implements ISalesOrderView, BaseAdapter.OnItemClickListener,
        IStaffListView, FilterView.onClickListener, ZMRecyclerView.OnRefreshListener, ZMRecyclerView.OnLoadMoreListener, BottomPickerView.onClickListener, SearchView.onClickListener {

    private ViewZmrecyclerViewBinding mBinding;
    private SalesOrderAdapter mAdapter;
    private SalesOrderPresenter mPresenter;
    private StaffListPresenter mStaffPresenter;
    /**
     * Null when the dates from the intent match neither the today check nor the yesterday check,
     * so the date picker gets no preset.
     */
    private IEnum mDateTypeEnum;
    private IEnum mSaleOrderTypeEnum;

    /**
     * The range sent with every order request, set by initParams or taken from the date picker on
     * confirm.
     */
    private Date mStartDate, mEndDate;
    /**
     * Stays null until the filter button is first tapped; onTouchOutside, onClickFirm,
     * onClickReset and onClickClose dismiss it, so they assume it exists.
     */
    protected PopupWindow mPop;
    private DatePickerView mDatePickerView;
    /**
     * Created only in initAddPopu, so they are null until the popup has been built once.
     */
    private CustomGridView mSaleTypeGridView, mCashierWayGridView, mPayWayGridView, mTransactionTypeView, mPayStatusView;
    private BottomPickerView mBottomPickerView;
    /**
     * Null means no keyword filter; set by search() and cleared by cancel().
     */
    private String mKeyword;
    /**
     * Null until the first staff page loads. After that it holds the first page with the
     * placeholder inserted at index 0, and later pages are appended.
     */
    private ArrayList<Staff> mStaffs;
    /**
     * The selected cashier, whose user_id goes into each order request. By default it is a
     * placeholder Staff with only user_name set to the "all" string.
     */
    private Staff mStaff;
    private IEnum mCashierTypeEnum;
    private PayWaysEnum mPayWaysEnum;
    private IEnum mTransactionTypeEnum;
    private IEnum mPayStatusEnum;
    private SearchView mSearchView;

    @Override
    protected View createContentView() {
        // Inflated with no parent and not attached, because the root is returned for the base
        // activity to place.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.view_zmrecycler_view, null, false);
        init();
        return mBinding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Builds the staff picker and starts the first staff load, which needs mStaffPresenter
        // from initData to exist already.
        setTitleBar();
    }

    private void init() {
        initData();
        initView();
    }

    private void initData() {
        initParams();
        // Both presenters get this activity as their view, so results come back through the
        // load…UpdateUI callbacks below.
        mPresenter = new SalesOrderPresenter(this, this, TAG);
        mStaffPresenter = new StaffListPresenter(this, this, TAG);
    }

    private void initParams() {
        // The default range is the LAST_MONTH preset, computed by DateTypeEnum.setDate on two
        // fresh Date objects.
        mDateTypeEnum = DateTypeEnum.LAST_MONTH;
        mStartDate = new Date();
        mEndDate = new Date();
        DateTypeEnum.setDate(mDateTypeEnum, mStartDate, mEndDate);
        // Intent dates replace the default only when both extras are present. Only the start date
        // is used to pick a preset: the same day as now gives NOW_TODAY, and the same day as
        // DateTools.getDateBefor(2) gives YESTERDAY.
        if (getIntent().getSerializableExtra("start_date_key") != null && getIntent().getSerializableExtra("end_date_key") != null) {
            mStartDate = (Date) getIntent().getSerializableExtra("start_date_key");
            mEndDate = (Date) getIntent().getSerializableExtra("end_date_key");
            if (DateTools.isEqualDay(mStartDate, new Date())) {
                mDateTypeEnum = DateTypeEnum.NOW_TODAY;
            } else if (DateTools.isEqualDay(mStartDate, DateTools.getDateBefor(2))) {
                mDateTypeEnum = DateTypeEnum.YESTERDAY;
            } else {
                mDateTypeEnum = null;
            }
        }
        // Every category filter starts at ALL. Because onClickReset calls this again, a reset also
        // goes back to the intent's dates when they were supplied.
        mSaleOrderTypeEnum = SalesOrderTypeEnum.ALL;
        mCashierTypeEnum = CashierTypeEnum.ALL;
        mPayWaysEnum = PayWaysEnum.ALL;
        mTransactionTypeEnum = TransactionTypeEnum.ALL;
        mPayStatusEnum = PayStatusEnum.ALL;

        // A new placeholder is made on each call, so after a reset mStaff is a different object
        // from the one stored at index 0 of mStaffs.
        mStaff = new Staff();
        mStaff.user_name = ResourceUtils.getStringAsId(R.string.all);
    }

    private void initView() {
        mAdapter = new SalesOrderAdapter(this);
        mAdapter.setOnItemClickListener(this);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.addItemDecoration(new MyDecoration(this, LinearLayoutManager.VERTICAL));
        mBinding.recyclerView.setAdapter(mAdapter);
        // This activity handles both pull-to-refresh and load-more for the order list.
        mBinding.recyclerView.setOnRefreshListener(this);
        mBinding.recyclerView.setOnLoadMoreListener(this);

        mSearchView = new SearchView(this);
        mSearchView.setData(getString(R.string.member_order_lable_hint));
        mSearchView.setRowStyle();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mSearchView.setLayoutParams(params);
        // Inserted as the second child of llv.
        mBinding.llv.addView(mSearchView, 1);
        mSearchView.setOnClickListener(this);
        mSearchView.setOnChoicClickListener(new SearchView.onChoicClickListener() {

            @Override
            public void onChoic() {
                // Later taps push the confirmed field values back into every widget, so choices
                // that were dismissed without confirming are undone.
                if (mPop == null) {
                    initAddPopu();
                } else {
                    mDatePickerView.setDate(DateTypeEnum.values(), mDateTypeEnum, mStartDate, mEndDate);
                    mSaleTypeGridView.setDate(SalesOrderTypeEnum.values(), mSaleOrderTypeEnum);
                    mCashierWayGridView.setDate(CashierTypeEnum.values(), mCashierTypeEnum);
                    mPayWayGridView.setDate(PayWaysEnum.values(), mPayWaysEnum);
                    mTransactionTypeView.setDate(TransactionTypeEnum.values(), mTransactionTypeEnum);
                    mPayStatusView.setDate(PayStatusEnum.values(), mPayStatusEnum);
                    setCashierStaffData();
                }
                // The same button both opens and closes the panel. The window is dimmed to 0.5
                // alpha before the panel is shown below the title bar's center view.
                if (mPop.isShowing()) {
                    mPop.dismiss();
                } else {
                    AppApplication.getInstance().setWindowAlpha(ReportSaleOrderActivity.this, 0.5f);
                    mPop.showAtLocation(mBaseView.getCenterView(), Gravity.TOP, 0, 0);
                }
            }
        });

        mSearchView.setOnSearchStateListener(new SearchView.onSearchStateListener() {
            @Override
            public void onSearchState(boolean searchState) {
                // When search starts, the adapter data and page are saved with setSaveTempData and
                // setSaveTempPage; cancel() later calls resetData and resetPage.
                if (searchState) {
                    mAdapter.setSaveTempData();
                    mBinding.recyclerView.setSaveTempPage();
                }
            }
        });
    }

    private void setTitleBar() {
        mBaseView.setCenterText(R.string.sales_order_list);
        initCashierView();
        loadStaff();
    }

    private void setCashierStaffData() {
        // Passes the current selection and list, which is null before the first staff page
        // arrives.
        mBottomPickerView.setData(mStaff, mStaffs, ResourceUtils.getStringAsId(R.string.cashier_staff), true);
    }

    /**
     * Panel order is: date picker, five labelled option grids, then the staff picker. Each grid is
     * preselected from its field.
     */
    private void initAddPopu() {
        FilterView filterView = new FilterView(this);
        filterView.setOnClickListener(this);
        mDatePickerView = filterView.setDateData(DateTypeEnum.values(), mDateTypeEnum, mStartDate, mEndDate);
        ViewFilterTextBinding typeBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.view_filter_text, null, false);
        typeBinding.tvContent.setText(R.string.sale_order_type);
        filterView.addView(typeBinding.getRoot());
        mSaleTypeGridView = new CustomGridView(this);
        mSaleTypeGridView.setGridViewMargin(R.dimen.small_size);
        mSaleTypeGridView.setDate(SalesOrderTypeEnum.values(), mSaleOrderTypeEnum);
        filterView.addView(mSaleTypeGridView);

        ViewFilterTextBinding cashierTypeBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.view_filter_text, null, false);
        cashierTypeBinding.tvContent.setText(R.string.cashier_type);
        filterView.addView(cashierTypeBinding.getRoot());
        mCashierWayGridView = new CustomGridView(this);
        mCashierWayGridView.setGridViewMargin(R.dimen.small_size);
        mCashierWayGridView.setDate(CashierTypeEnum.values(), mCashierTypeEnum);
        filterView.addView(mCashierWayGridView);

        ViewFilterTextBinding payWayBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.view_filter_text, null, false);
        payWayBinding.tvContent.setText(R.string.pay_way_type);
        filterView.addView(payWayBinding.getRoot());
        mPayWayGridView = new CustomGridView(this);
        mPayWayGridView.setGridViewMargin(R.dimen.small_size);
        mPayWayGridView.setDate(PayWaysEnum.values(), mPayWaysEnum);
        filterView.addView(mPayWayGridView);

        ViewFilterTextBinding tWayBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.view_filter_text, null, false);
        tWayBinding.tvContent.setText(R.string.transaction_lable);
        filterView.addView(tWayBinding.getRoot());
        mTransactionTypeView = new CustomGridView(this);
        mTransactionTypeView.setGridViewMargin(R.dimen.small_size);
        mTransactionTypeView.setDate(TransactionTypeEnum.values(), mTransactionTypeEnum);
        filterView.addView(mTransactionTypeView);

        ViewFilterTextBinding tPayStatusBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.view_filter_text, null, false);
        tPayStatusBinding.tvContent.setText("支付状态");
        filterView.addView(tPayStatusBinding.getRoot());
        mPayStatusView = new CustomGridView(this);
        mPayStatusView.setGridViewMargin(R.dimen.small_size);
        mPayStatusView.setDate(PayStatusEnum.values(), mPayStatusEnum);
        filterView.addView(mPayStatusView);

        ViewFilterTextBinding statffBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.view_filter_text, null, false);
        statffBinding.tvContent.setText(R.string.cashier_staff);
        filterView.addView(statffBinding.getRoot());

        // Reuses the picker created in initCashierView from setTitleBar, so this needs setTitleBar
        // to have run first.
        filterView.addView(mBottomPickerView);

        // The popup fills the screen. The date picker is then given the popup and the title view
        // as its anchor.
        mPop = PopupWindowUtils.createPopupWindowNoBg(this, filterView,
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mPop.setAnimationStyle(R.style.rightInOutAnim);
        mDatePickerView.setPop(mPop);
        mDatePickerView.setView(mBaseView.getCenterView());
    }

    private void initCashierView() {
        mBottomPickerView = new BottomPickerView(this);
        mBottomPickerView.setOnClickListener(this);
        mBottomPickerView.setView(mBaseView.getCenterView());
        setCashierStaffData();

        // The staff picker pages its own list; each load-more requests the page held by the
        // picker's recycler.
        mBottomPickerView.getmKeyView().getRecyclerView().setOnLoadMoreListener(new ZMRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadStaff();
            }
        });
    }

    @Override
    public void onTouchOutside() {
        mPop.dismiss();
    }

    /**
     * Only confirm copies widget selections into the fields. Outside touch and close discard them.
     */
    @Override
    public void onClickFirm() {
        mPop.dismiss();
        mSaleOrderTypeEnum = mSaleTypeGridView.getSelectDateIEnum();
        mCashierTypeEnum = mCashierWayGridView.getSelectDateIEnum();
        // The cast matches the field's narrower PayWaysEnum type and relies on the pay-way grid
        // holding PayWaysEnum values.
        mPayWaysEnum = (PayWaysEnum) mPayWayGridView.getSelectDateIEnum();
        mTransactionTypeEnum = mTransactionTypeView.getSelectDateIEnum();
        mPayStatusEnum = mPayStatusView.getSelectDateIEnum();


        mDateTypeEnum = mDatePickerView.getSelectedEnum();
        mStartDate = mDatePickerView.getStartDate();
        mEndDate = mDatePickerView.getEndDate();

        // The picker's options come from mStaffs, so the chosen model is cast back to Staff.
        mStaff = (Staff) mBottomPickerView.getmIkeyModel();
        // 重新加载数据
        mBinding.recyclerView.onRefresh();
    }

    @Override
    public void onClickReset() {
        mPop.dismiss();
        initParams();
        mBinding.recyclerView.onRefresh();
    }

    @Override
    public void onClickClose() {
        mPop.dismiss();
    }

    private void loadStaff() {
        // Staff loads always pass false to setIsProp, while order loads take the flag from the
        // list's isPrompt().
        mStaffPresenter.setIsProp(false);
        mStaffPresenter.load(mBottomPickerView.getmKeyView().getRecyclerView().mPage);
    }

    @Override
    public void onItemClick(int position, View view) {
        OrderModel orderModel = mAdapter.getItem(position);
        Intent intent = new Intent(this, ReportSalesOrderDetailActivity.class);
        // The detail screen receives the clicked OrderModel under the key "order".
        intent.putExtra("order", orderModel);
        startActivity(intent);
    }

    @Override
    public void loadNetData() {
        mPresenter.setIsProp(mBinding.recyclerView.isPrompt());
        // Every filter plus the list's current page goes into one request. With the placeholder
        // selected, user_id is whatever a new Staff holds.
        mPresenter.load(mKeyword, mCashierTypeEnum, mSaleOrderTypeEnum, mTransactionTypeEnum, mPayStatusEnum, mPayWaysEnum, mBinding.recyclerView.mPage, mStaff.user_id, mStartDate, mEndDate);
    }

    @Override
    public void onRefresh() {
        loadNetData();
    }

    @Override
    public void onLoadMore() {
        // When the last response said there is no more, no request is made and the list is only
        // marked as finished.
        if (mBinding.recyclerView.hasMore()) {
            loadNetData();
        } else {
            mBinding.recyclerView.setNoMore(true);
        }
    }

    @Override
    public void loadSalesOrderSuccessUpdateUI() {

        ListReportModel<OrderModel> listReportModel = mPresenter.getIModel().getData();

        // A null payload counts as has_more false, which stops further paging.
        mBinding.recyclerView.refreshComplete(listReportModel == null ? false : listReportModel.has_more);
        if (listReportModel != null) {
            updateHeaderUI(listReportModel);
            // The first page replaces the adapter contents, and later pages are appended.
            if (mBinding.recyclerView.isFirstPage()) {
                mAdapter.setDataList(listReportModel.list);
            } else {
                mAdapter.addAll(listReportModel.list);
            }
        }
    }

    private void updateHeaderUI(ListReportModel<OrderModel> listReportModel) {

    }

    @Override
    public void loadSalesOrderFailUpdateUI() {
        // Ends the refresh or load-more state without touching the adapter data.
        mBinding.recyclerView.failRefreshComplete();
    }

    @Override
    public void loadStaffListSuccessUpdateUI() {
        // The loading state is ended before the payload is checked, so a null payload still stops
        // the spinner.
        mBottomPickerView.getmKeyView().getRecyclerView().refreshComplete();
        ListModel<Staff> listModel = mStaffPresenter.getIModel().getData();
        if (listModel != null) {
            if (mBottomPickerView.getmKeyView().getRecyclerView().isFirstPage()) {
                // The list is cast to ArrayList and must be one. The placeholder goes at index 0
                // so "all" is always the first choice.
                mStaffs = (ArrayList<Staff>) listModel.list;
                mStaffs.add(0, mStaff);
            } else {
                mStaffs.addAll(listModel.list);
            }
            setCashierStaffData();


            // Load-more on the staff picker follows has_more from the latest page.
            if (!listModel.has_more) {
                mBottomPickerView.getmKeyView().getRecyclerView().setLoadMoreEnabled(false);
            } else {
                mBottomPickerView.getmKeyView().getRecyclerView().setLoadMoreEnabled(true);
            }
        }


    }

    @Override
    public void loadStaffListFailUpdateUI() {
        mBottomPickerView.getmKeyView().getRecyclerView().failRefreshComplete();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The date picker only exists if the popup was opened, hence the null check before
        // removing its observer.
        if (mDatePickerView != null) {
            mDatePickerView.removeObserver();
        }
    }

    @Override
    public void search(String keyword) {
        mKeyword = keyword;
        // Passes true to onRefresh on the list to start a reload with the new keyword.
        mBinding.recyclerView.onRefresh(true);
    }

    @Override
    public void cancel() {
        // Clears the keyword and resets the adapter and page but does not issue a new request
        // here.
        mKeyword = null;
        mAdapter.resetData();
        mBinding.recyclerView.resetPage();
    }

}
