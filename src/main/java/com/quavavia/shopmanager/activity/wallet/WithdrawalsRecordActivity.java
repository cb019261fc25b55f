/*
 * Shows a paged list of withdrawal records filtered by status and date range, with a popup filter
 * panel. createContentView inflates the recycler layout, sets the default filter and wires the
 * adapter, listeners and presenter. Pull-to-refresh and load-more both go through loadNetData,
 * which sends the current filter and the recycler's page to the presenter. The presenter reports
 * back through loadCashListSuccess or loadCashListFailed; on success the activity reads the
 * presenter's model and either replaces or extends the list. The filter fields are shared state
 * that the popup changes only on confirm or reset, and each of those then refreshes the list.
 */
package com.quavavia.shopmanager.activity.wallet;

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
import com.quavavia.shopmanager.activity.report.enums.DateTypeEnum;
import com.quavavia.shopmanager.activity.wallet.IView.ICashListView;
import com.quavavia.shopmanager.activity.wallet.enums.CashStatusEnum;
import com.quavavia.shopmanager.activity.wallet.presenter.WalletCashListPresenter;
import com.quavavia.shopmanager.adapter.BaseAdapter;
import com.quavavia.shopmanager.adapter.WRecordAdapter;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.bean.Withdraw;
import com.quavavia.shopmanager.databinding.ViewFilterTextBinding;
import com.quavavia.shopmanager.databinding.ViewZmrecyclerViewBinding;
import com.quavavia.shopmanager.model.ListModel;
import com.quavavia.shopmanager.widget.CustomGridView;
import com.quavavia.shopmanager.widget.DatePickerView;
import com.quavavia.shopmanager.widget.FilterView;
import com.quavavia.shopmanager.widget.MyDecoration;
import com.quavavia.shopmanager.widget.ZMRecyclerView;

import java.util.Date;

/**
 * 提现记录
 */
public class WithdrawalsRecordActivity extends CommonActivity implements FilterView.onClickListener, ICashListView, BaseAdapter.OnItemClickListener, ZMRecyclerView.OnRefreshListener, ZMRecyclerView.OnLoadMoreListener {
    private ViewZmrecyclerViewBinding mBinding;
    private WRecordAdapter mAdapter;
    /**
     * Built lazily on the first filter tap and null before that; the confirm, reset and close
     * handlers dereference it but can only fire from the popup's own panel.
     */
    protected PopupWindow mPop;
    /**
     * Created together with mPop in initAddPopu, as is mCashStatusGridView, so both are non-null
     * whenever mPop is.
     */
    private DatePickerView mDatePickerView;
    private CustomGridView mCashStatusGridView;
    private IEnum mDateTypeEnum;// 搜索的时间类型
    private IEnum mCashStatusEnum;// 搜索的状态类型
    private Date mStartDate;  // 起始日期
    private Date mEndDate;// 终止日期
    private WalletCashListPresenter mWalletCashListPresenter;

    @Override
    public void loadNetData() {
        mWalletCashListPresenter.setIsProp(mBinding.recyclerView.isPrompt());
        // The page number comes from the recycler view, so the same call serves both a first-page
        // refresh and a next-page load.
        mWalletCashListPresenter.loadCashList(mCashStatusEnum, mBinding.recyclerView.mPage, mStartDate, mEndDate);
    }

    @Override
    protected View createContentView() {
        // The binding must exist before init runs, because initView configures
        // mBinding.recyclerView.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.view_zmrecycler_view, null, false);
        init();
        return mBinding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 根据状态筛选
        mBaseView.setRightTitle(R.string.type_filter);
        // Tapping the right title area toggles the filter popup.
        mBaseView.registerRightAreaListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                choose();
            }
        });
        mBaseView.setCenterText(getString(R.string.withdraw_record_title));
    }

    private void init() {
        initParams();
        initView();
    }

    private void initParams() {
        // Defaults are the last month and all statuses; onClickReset also calls this method, so a
        // reset restores exactly these values.
        mDateTypeEnum = DateTypeEnum.LAST_MONTH;
        mStartDate = new Date();
        mEndDate = new Date();
        // Fresh Date objects are passed to DateTypeEnum.setDate together with the type each time
        // this runs.
        DateTypeEnum.setDate(mDateTypeEnum, mStartDate, mEndDate);
        mCashStatusEnum = CashStatusEnum.ALL;// 给个默认值
    }

    private void initView() {
        mAdapter = new WRecordAdapter(this);
        mAdapter.setOnItemClickListener(this);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.addItemDecoration(new MyDecoration(this, LinearLayoutManager.VERTICAL));
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.setOnRefreshListener(this);
        mBinding.recyclerView.setOnLoadMoreListener(this);
        // The activity serves as both the context and the ICashListView callback target.
        mWalletCashListPresenter = new WalletCashListPresenter(this, this, this.TAG);
    }

    /**
     * 选择
     */
    private void choose() {
        // The first tap builds the popup from the current filter; later taps re-sync the picker
        // and grid to the committed fields, so selections abandoned through close are discarded.
        if (mPop == null) {
            initAddPopu();
        } else {
            mDatePickerView.setDate(DateTypeEnum.values(), mDateTypeEnum, mStartDate, mEndDate);
            mCashStatusGridView.setDate(CashStatusEnum.values(), mCashStatusEnum);
        }
        if (mPop.isShowing()) {
            mPop.dismiss();
        } else {
            // The window is dimmed to half opacity only when the popup is being shown, not when it
            // is dismissed.
            AppApplication.getInstance().setWindowAlpha(this, 0.5f);
            mPop.showAtLocation(mBaseView.getCenterView(), Gravity.TOP, 0, 0);
        }
    }

    /**
     * 初始化popupwindow布局
     */
    private void initAddPopu() {
        // The panel is assembled top to bottom: date picker section, status heading, then the
        // status grid.
        FilterView filterView = new FilterView(this);
        filterView.setOnClickListener(this);
        mDatePickerView = filterView.setDateData(DateTypeEnum.values(), mDateTypeEnum, mStartDate, mEndDate);
        ViewFilterTextBinding cashierTypeBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.view_filter_text, null, false);
        cashierTypeBinding.tvContent.setText(R.string.cash_status_lable);
        filterView.addView(cashierTypeBinding.getRoot());// 提现状态头部标题
        mCashStatusGridView = new CustomGridView(this);
        mCashStatusGridView.setGridViewMargin(R.dimen.small_size);
        mCashStatusGridView.setDate(CashStatusEnum.values(), mCashStatusEnum);
        filterView.addView(mCashStatusGridView);
        mPop = PopupWindowUtils.createPopupWindowNoBg(this, filterView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mPop.setAnimationStyle(R.style.rightInOutAnim);
        // The picker receives the popup and the title's center view as an anchor.
        mDatePickerView.setPop(mPop);
        mDatePickerView.setView(mBaseView.getCenterView());
    }

    @Override
    public void onClickFirm() {
        mPop.dismiss();
        // Copies the popup's selections into the shared filter fields, then refreshes so the next
        // request uses them.
        mCashStatusEnum = mCashStatusGridView.getSelectDateIEnum();
        mDateTypeEnum = mDatePickerView.getSelectedEnum();
        mStartDate = mDatePickerView.getStartDate();
        mEndDate = mDatePickerView.getEndDate();
        mBinding.recyclerView.onRefresh();
    }

    @Override
    public void onClickReset() {
        mPop.dismiss();
        // The popup widgets are not updated here; choose re-syncs them to these defaults the next
        // time the popup opens.
        initParams();
        mBinding.recyclerView.onRefresh();
    }

    @Override
    public void onClickClose() {
        mPop.dismiss();
    }


    //---------------- 处理presenter层回调 ----------

    @Override
    public void loadCashListSuccess() {
        // The result is read from the presenter's model rather than passed to the callback.
        ListModel<Withdraw> listModel = mWalletCashListPresenter.getIModel().getData();
        // A null model is reported as having no more pages, and the list is left unchanged.
        mBinding.recyclerView.refreshComplete(listModel == null ? false : listModel.has_more);
        if (listModel != null) {
            // The first page replaces the rows and later pages append; e.g. two pages of 10 rows
            // show 20.
            if (mBinding.recyclerView.isFirstPage()) {
                mAdapter.setDataList(listModel.list);
            } else {
                mAdapter.addAll(listModel.list);
            }
        }
    }

    @Override
    public void loadCashListFailed() {
        // Only ends the refresh state; rows already shown stay.
        mBinding.recyclerView.failRefreshComplete();
    }

    @Override
    public void onItemClick(int position, View view) {
        Withdraw withdraw = mAdapter.getItem(position);
        // The detail screen opens only when the adapter returns a record, which is sent under
        // "withdraw_key".
        if (withdraw != null) {
            Intent intent = new Intent(this, WithdrawDetailActivity.class);
            intent.putExtra("withdraw_key", withdraw);
            startActivity(intent);
        }
    }

    @Override
    public void onRefresh() {
        loadNetData();
    }

    @Override
    public void onLoadMore() {
        // The presenter is called only while more pages remain; otherwise the recycler is just
        // marked as exhausted.
        if (mBinding.recyclerView.hasMore()) {
            loadNetData();
        } else {
            mBinding.recyclerView.setNoMore(true);
        }
    }
}
