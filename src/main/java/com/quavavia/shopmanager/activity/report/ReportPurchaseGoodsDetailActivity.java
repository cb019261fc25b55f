/*
 * Lists purchased goods with paging and a slide-in filter, filling the hooks that
 * BaseReportGoodsActivity calls. The filter popup holds a date picker and a two-column grid of
 * sort options. loadChoose copies the popup's choices into the shared date and sort fields, and
 * resetChoose restores the default sort. The presenter's result replaces the list on the first
 * page and is appended on later pages.
 */
package com.quavavia.shopmanager.activity.report;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.common.lib.utils.PopupWindowUtils;
import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.report.enums.DateTypeEnum;
import com.quavavia.shopmanager.activity.report.enums.PurchaseGoodsSortEnum;
import com.quavavia.shopmanager.activity.report.presenter.ReportPurchaseGoodsPresenter;
import com.quavavia.shopmanager.adapter.BaseReportPurchaseGoodsAdapter;
import com.quavavia.shopmanager.databinding.ViewFilterTextBinding;
import com.quavavia.shopmanager.model.ListModel;
import com.quavavia.shopmanager.widget.CustomGridView;
import com.quavavia.shopmanager.widget.FilterView;

/**
 * 采购商品明细
 *
 */
public class ReportPurchaseGoodsDetailActivity extends BaseReportGoodsActivity {

    private CustomGridView mSortGridView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBaseView.setCenterText(R.string.goods_purchase_title);
    }

    @Override
    protected void iniPresenter() {
        mPresenter = new ReportPurchaseGoodsPresenter(this, this, TAG);
    }

    @Override
    protected void initAddPopu() {
        FilterView view = new FilterView(this);
        view.setOnClickListener(this);
        //添加时间筛选
        mDatePickerView = view.setDateData(DateTypeEnum.values(), mDateTypeEnum, mStartDate, mEndDate);

        //排序标题
        ViewFilterTextBinding sortBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.view_filter_text, null, false);
        sortBinding.tvContent.setText(R.string.sort_lable);
        view.addView(sortBinding.getRoot());
        //添加排序ENUM
        mSortGridView = new CustomGridView(this);
        mSortGridView.setGridViewMargin(R.dimen.small_size);
        // Passing the current sort marks it as selected in the grid.
        mSortGridView.setDate(PurchaseGoodsSortEnum.values(), mSortTypeEnum);
        mSortGridView.setGridViewolumn(2);
        view.addView(mSortGridView);

        mPop = PopupWindowUtils.createPopupWindowNoBg(this, view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mPop.setAnimationStyle(R.style.rightInOutAnim);
    }

    @Override
    protected void resetChoose() {
        // Same default as initParams, so a reset returns to the initial sort.
        mSortTypeEnum = PurchaseGoodsSortEnum.PURCHASE_NUM_FH;
        mSortGridView.setDate(PurchaseGoodsSortEnum.values(), mSortTypeEnum);
    }

    @Override
    protected void loadChoose() {
        mDateTypeEnum = mDatePickerView.getSelectedEnum();
        mStartDate = mDatePickerView.getStartDate();
        mEndDate = mDatePickerView.getEndDate();
        mSortTypeEnum = mSortGridView.getSelectDateIEnum();
        // Refilling the grid with the confirmed sort keeps its selection in step with what will be
        // queried.
        mSortGridView.setDate(PurchaseGoodsSortEnum.values(), mSortTypeEnum);
    }

    @Override
    protected void initParams() {
        mSortTypeEnum = PurchaseGoodsSortEnum.PURCHASE_NUM_FH;
    }

    @Override
    protected void initViewMore() {
        mAdapter = new BaseReportPurchaseGoodsAdapter(this, false);
        mAdapter.setOnItemClickListener(this);

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        //添加分割线
        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.card_default_divider_height)
                .setPadding(0.0F)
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
        // A null result is treated as having no more pages, which stops further load-more.
        mBinding.recyclerView.refreshComplete(listModel == null ? false : listModel.has_more);
        if (listModel != null) {
            // Page 1 replaces the whole list, so a refresh or new filter drops old rows; later
            // pages are added to the end.
            if (mBinding.recyclerView.isFirstPage()) {
                mAdapter.setDataList(listModel.list);
            } else {
                mAdapter.addAll(listModel.list);
            }
        }
    }

    @Override
    public void loadSupplierGoodsFailUpdateUI() {
        // A failed load ends the refresh or load-more state without changing the list.
        mBinding.recyclerView.failRefreshComplete();
    }

}
