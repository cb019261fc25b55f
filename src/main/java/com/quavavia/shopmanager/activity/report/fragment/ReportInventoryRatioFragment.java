/*
 * Shows the inventory report page: a count header filled by ReportInventoryCountPresenter and a
 * pie chart filled by ReportInventoryRatioPresenter. A grid of GoodsInventoryTypeEnum options
 * chooses between the worth and cost breakdowns. The date row is hidden, and the count request
 * carries no dates. Ratios go through the base class's per-option cache, so switching back to a
 * loaded option needs no request.
 */
package com.quavavia.shopmanager.activity.report.fragment;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.enums.IEnum;
import com.quavavia.shopmanager.activity.report.IView.IReportCountView;
import com.quavavia.shopmanager.activity.report.enums.GoodsInventoryTypeEnum;
import com.quavavia.shopmanager.activity.report.enums.PieChartEnum;
import com.quavavia.shopmanager.activity.report.presenter.ReportInventoryCountPresenter;
import com.quavavia.shopmanager.activity.report.presenter.ReportInventoryRatioPresenter;
import com.quavavia.shopmanager.databinding.ViewMainDividerBinding;
import com.quavavia.shopmanager.databinding.ViewRowTitleBinding;
import com.quavavia.shopmanager.model.ReportInventoryTrendModel;
import com.quavavia.shopmanager.widget.CustomGridView;

public class ReportInventoryRatioFragment extends BaseReportRatioFragment implements IReportCountView, CustomGridView.onClickItemListener {

    protected ReportInventoryCountPresenter mReportInventoryPresenter;
    private   ViewRowTitleBinding           mViewCountBinding;

    @Override
    protected void initMore() {
        initMoreView();
        initMoreData();
    }

    private void initMoreView() {
        // Hides the date row, so this page offers no range picker.
        mBinding.llvDate.setVisibility(View.GONE);
        mViewCountBinding = DataBindingUtil.inflate(LayoutInflater.from(mActivity), R.layout.view_row_title, null, false);
        mViewCountBinding.tvPrimaryTitle.setText(R.string.statictis_anylysis);
        // Inserted at index 0, above the views already in llvHeader. The divider, title and grid
        // that follow are appended at the end.
        mBinding.llvHeader.addView(mViewCountBinding.getRoot(), 0);
        // Puts the header in its empty state until the count response arrives.
        mBinding.reportHeaderView.setInventoryData(null);

        ViewMainDividerBinding viewDividerBinding = DataBindingUtil.inflate(LayoutInflater.from(mActivity), R.layout.view_main_divider, null, false);
        mBinding.llvHeader.addView(viewDividerBinding.getRoot());

        ViewRowTitleBinding payView = DataBindingUtil.inflate(LayoutInflater.from(mActivity), R.layout.view_row_title, null, false);
        payView.tvPrimaryTitle.setText(R.string.type_inventory_ratio);
        mBinding.llvHeader.addView(payView.getRoot());

        CustomGridView compareView = new CustomGridView(mActivity);
        compareView.setReportGridViewolumn();
        compareView.setReportGridViewMargin();
        // Set before setDate so the grid highlights it, and before the first load so the initial
        // ratio request is for TOTAL_COST.
        mSelectedEnum = GoodsInventoryTypeEnum.TOTAL_COST;
        compareView.setDate(GoodsInventoryTypeEnum.values(), mSelectedEnum);
        compareView.setOnClickItemListener(this);
        mBinding.llvHeader.addView(compareView);
    }

    @Override
    public void onClickCall(IEnum iEnum) {
        mSelectedEnum = iEnum;
        // A cache hit redraws at once. A miss requests only the ratio for the new option.
        if (mRatioList.containsKey(mSelectedEnum)) {
            updateUI();
        } else {
            loadRatioData();
        }
    }

    private void initMoreData() {
        mStartDate = null;
        mEndDate = null;
        // Both presenters must exist before the base init reaches loadNetData, which uses them.
        mReportInventoryPresenter = new ReportInventoryCountPresenter(this, mActivity, TAG);
        mReportRatioPresenter = new ReportInventoryRatioPresenter(this, mActivity, TAG);
    }

    @Override
    protected void updateUI() {
        // Maps the option to the pie's display mode. Any other option leaves the pie unchanged.
        if (GoodsInventoryTypeEnum.TOTAL_WORTH.equals(mSelectedEnum)) {
            mBinding.pieview.setData(mRatioList.get(mSelectedEnum), PieChartEnum.TOTAL_WORTH);
        } else if (GoodsInventoryTypeEnum.TOTAL_COST.equals(mSelectedEnum)) {
            mBinding.pieview.setData(mRatioList.get(mSelectedEnum), PieChartEnum.TOTAL_COST);
        }

        // The bottom divider is shown only when the pie holds data.
        if (mBinding.pieview.isEmpty()) {
            mBinding.layoutMainBottomDivider.llv.setVisibility(View.GONE);
        } else {
            mBinding.layoutMainBottomDivider.llv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void loadNetData() {
        // Ratio request first, then the count request.
        super.loadNetData();
        loadCount();
    }

    private void loadCount() {
        // Counts are requested with null start and end, independent of mStartDate and mEndDate.
        mReportInventoryPresenter.load(null, null);
    }

    @Override
    public void loadReportCountSuccessUpdateUI() {
        // A missing result is passed on as null, matching the initial setInventoryData(null), so
        // the header shows its empty state.
        ReportInventoryTrendModel model = mReportInventoryPresenter.getIModel().getData() == null ? null : (ReportInventoryTrendModel) mReportInventoryPresenter.getIModel().getData();
        mBinding.reportHeaderView.setInventoryData(model);
    }

    @Override
    public void loadReportCountFailUpdateUI() {

    }
}
