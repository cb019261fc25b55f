/*
 * Shows the ranked list of returned goods and lets the user filter it by date range and sort order
 * in a full-screen popup, filling in the hooks of BaseReportGoodsActivity. initParams sets the
 * default sort, and initAddPopu builds the popup with a date picker and a sort grid. loadChoose
 * copies the popup's choices into the date and sort fields, and resetChoose restores only the
 * default sort. The presenter's success callback then fills the list, replacing it for the first
 * page and appending for later pages.
 */
package com.quavavia.shopmanager.activity.report;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.WindowManager;

import com.common.lib.utils.PopupWindowUtils;
import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.report.enums.DateTypeEnum;
import com.quavavia.shopmanager.activity.report.enums.PurchaseGoodsSortEnum;
import com.quavavia.shopmanager.activity.report.presenter.ReportReturnGoodsPresenter;
import com.quavavia.shopmanager.adapter.BaseReportPurchaseGoodsAdapter;
import com.quavavia.shopmanager.databinding.ViewFilterTextBinding;
import com.quavavia.shopmanager.model.ListModel;
import com.quavavia.shopmanager.widget.CustomGridView;
import com.quavavia.shopmanager.widget.FilterView;

/**
 * 退货商品排行详情页面
 */
public class ReportReturnGoodsDetailActivity extends BaseReportGoodsActivity {
    /**
     * Created in initAddPopu, so resetChoose and loadChoose rely on initAddPopu having run first.
     */
    private CustomGridView mSortGridView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBaseView.setCenterText(R.string.goods_return_title);
    }

    @Override
    protected void iniPresenter() {
        mPresenter = new ReportReturnGoodsPresenter(this, this, TAG);
    }

    @Override
    protected void initAddPopu() {
        FilterView filterView = new FilterView(this);
        filterView.setOnClickListener(this);
        // The returned picker is kept so that loadChoose can later read the selected date type and
        // the start and end dates.
        mDatePickerView = filterView.setDateData(DateTypeEnum.values(), mDateTypeEnum, mStartDate, mEndDate);
        // Inflated with no parent and without attaching, so the row is added to the filter view by
        // hand just below.
        ViewFilterTextBinding payWayBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.view_filter_text, null, false);
        payWayBinding.tvContent.setText(R.string.sort_lable);
        filterView.addView(payWayBinding.getRoot());//添加fiterViewText
        mSortGridView = new CustomGridView(this);
        mSortGridView.setGridViewMargin(R.dimen.small_size);
        // Offers every PurchaseGoodsSortEnum value with the current sort marked, laid out in two
        // columns.
        mSortGridView.setDate(PurchaseGoodsSortEnum.values(), mSortTypeEnum);
        mSortGridView.setGridViewolumn(2);
        filterView.addView(mSortGridView);
        // The popup fills the whole window and slides in and out with the rightInOutAnim style.
        mPop = PopupWindowUtils.createPopupWindowNoBg(
                this,
                filterView,
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        mPop.setAnimationStyle(R.style.rightInOutAnim);
    }

    @Override
    protected void resetChoose() {
        // Only the sort goes back to its default; the date choice is left as it was. The grid is
        // redrawn so that its mark matches.
        mSortTypeEnum = PurchaseGoodsSortEnum.PURCHASE_NUM_FH;
        mSortGridView.setDate(PurchaseGoodsSortEnum.values(), mSortTypeEnum);
    }

    @Override
    protected void loadChoose() {
        // Saves the picker and grid choices into the fields. Setting the grid data again keeps the
        // shown selection in step with mSortTypeEnum.
        mDateTypeEnum = mDatePickerView.getSelectedEnum();
        mStartDate = mDatePickerView.getStartDate();
        mEndDate = mDatePickerView.getEndDate();
        mSortTypeEnum = mSortGridView.getSelectDateIEnum();
        mSortGridView.setDate(PurchaseGoodsSortEnum.values(), mSortTypeEnum);
    }

    @Override
    protected void initParams() {
        mSortTypeEnum = PurchaseGoodsSortEnum.PURCHASE_NUM_FH;
    }

    @Override
    protected void initViewMore() {
        mAdapter = new BaseReportPurchaseGoodsAdapter(this, true);
        mAdapter.setOnItemClickListener(this);
        // A vertical list with thin dividers; this activity handles item clicks, pull-to-refresh
        // and load-more.
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.card_default_divider_height)
                .setPadding(0.0f)
                .setColorResource(R.color.bg_main)
                .build();
        mBinding.recyclerView.addItemDecoration(divider);
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.setOnRefreshListener(this);
        mBinding.recyclerView.setOnLoadMoreListener(this);
    }

    @Override
    public void loadSupplierGoodsSuccessUpdateUI() {
        ListModel listModel = mPresenter.getIModel().getData();
        // Load-more stays on only when has_more is true. A null model counts as having no more
        // pages.
        mBinding.recyclerView.refreshComplete(listModel != null && listModel.has_more);
        if (listModel != null) {
            // The first page replaces the adapter's data and later pages are appended to it.
            if (mBinding.recyclerView.isFirstPage()) {
                mAdapter.setDataList(listModel.list);
            } else {
                mAdapter.addAll(listModel.list);
            }
        }
    }

    @Override
    public void loadSupplierGoodsFailUpdateUI() {
        // A failed load only ends the refresh state, and the items already shown stay.
        mBinding.recyclerView.failRefreshComplete();
    }
}
