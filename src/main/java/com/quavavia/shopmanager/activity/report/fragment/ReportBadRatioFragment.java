/*
 * Shows the bad report page: a count header filled by ReportBadCountPresenter and a pie chart
 * filled by ReportBadRatioPresenter. A grid of BadSingleRatioTypeEnum options chooses which ratio
 * the pie shows. Every loadNetData sends both requests for the current range. A grid click redraws
 * from the base class's cache or requests only the missing ratio.
 */
package com.quavavia.shopmanager.activity.report.fragment;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.enums.IEnum;
import com.quavavia.shopmanager.activity.report.IView.IReportCountView;
import com.quavavia.shopmanager.activity.report.ReportBadRatioActivity;
import com.quavavia.shopmanager.activity.report.enums.BadSingleRatioTypeEnum;
import com.quavavia.shopmanager.activity.report.enums.PieChartEnum;
import com.quavavia.shopmanager.activity.report.presenter.ReportBadCountPresenter;
import com.quavavia.shopmanager.activity.report.presenter.ReportBadRatioPresenter;
import com.quavavia.shopmanager.databinding.ViewMainDividerBinding;
import com.quavavia.shopmanager.databinding.ViewRowTitleBinding;
import com.quavavia.shopmanager.model.ReportBadTrendModel;
import com.quavavia.shopmanager.widget.CustomGridView;

public class ReportBadRatioFragment extends BaseReportRatioFragment implements IReportCountView, CustomGridView.onClickItemListener {

    protected ReportBadCountPresenter mReportCountPresenter;
    private   ViewRowTitleBinding     mViewCountBinding;

    @Override
    protected void initMore() {
        initMoreView();
        initMoreData();
    }

    private void initMoreView() {
        // Casts the host to ReportBadRatioActivity, so this fragment only works inside that
        // activity; the date view drops down under the view it supplies.
        mBinding.dateview.setShowUnderView(((ReportBadRatioActivity)mActivity).getView());
        mViewCountBinding = DataBindingUtil.inflate(LayoutInflater.from(mActivity), R.layout.view_row_title, null, false);
        mViewCountBinding.tvPrimaryTitle.setText(R.string.statictis_anylysis);
        // Inserted at index 0. The divider below is also inserted at 0, so the header begins with
        // that divider, then this title, then the views already in llvHeader.
        mBinding.llvHeader.addView(mViewCountBinding.getRoot(), 0);

        ViewMainDividerBinding viewDateDividerBinding = DataBindingUtil.inflate(LayoutInflater.from(mActivity), R.layout.view_main_divider, null, false);
        mBinding.llvHeader.addView(viewDateDividerBinding.getRoot(), 0);
        // Puts the header in its empty state until the count response arrives.
        mBinding.reportHeaderView.setBadData(null);

        ViewMainDividerBinding viewDividerBinding = DataBindingUtil.inflate(LayoutInflater.from(mActivity), R.layout.view_main_divider, null, false);
        // Views from here on are appended after the existing header content, ending with the
        // option grid.
        mBinding.llvHeader.addView(viewDividerBinding.getRoot());

        ViewRowTitleBinding payView = DataBindingUtil.inflate(LayoutInflater.from(mActivity), R.layout.view_row_title, null, false);
        payView.tvPrimaryTitle.setText(R.string.type_bad_ratio);
        mBinding.llvHeader.addView(payView.getRoot());

        CustomGridView compareView = new CustomGridView(mActivity);
        compareView.setReportGridViewolumn();
        compareView.setReportGridViewMargin();
        // Set before setDate so the grid highlights it, and before initData and loadNetData run,
        // so the first ratio request is for AMOUNT_RATIO.
        mSelectedEnum = BadSingleRatioTypeEnum.AMOUNT_RATIO;

        compareView.setDate(BadSingleRatioTypeEnum.values(), mSelectedEnum);
        compareView.setOnClickItemListener(this);
        mBinding.llvHeader.addView(compareView);
    }

    @Override
    public void onClickCall(IEnum iEnum) {
        mSelectedEnum = iEnum;
        // A cache hit redraws at once. A miss requests only the ratio, not the counts, since those
        // do not depend on the option.
        if (mRatioList.containsKey(mSelectedEnum)) {
            updateUI();
        } else {
            loadRatioData();
        }
    }

    private void initMoreData() {
        mReportCountPresenter = new ReportBadCountPresenter(this, mActivity, TAG);
        mReportRatioPresenter = new ReportBadRatioPresenter(this, mActivity, TAG);
    }

    @Override
    protected void updateUI() {
        // Maps the option to the pie's display mode. An option matching neither branch leaves the
        // pie as it was.
        if (BadSingleRatioTypeEnum.AMOUNT_RATIO.equals(mSelectedEnum)) {
            mBinding.pieview.setData(mRatioList.get(mSelectedEnum), PieChartEnum.AMOUNT);
        } else if (BadSingleRatioTypeEnum.NUM_RATIO.equals(mSelectedEnum)) {
            mBinding.pieview.setData(mRatioList.get(mSelectedEnum), PieChartEnum.NUM);
        }
        // The bottom divider shows only when the pie has data, so an empty chart has no trailing
        // divider.
        if (mBinding.pieview.isEmpty()) {
            mBinding.layoutMainBottomDivider.llv.setVisibility(View.GONE);
        } else {
            mBinding.layoutMainBottomDivider.llv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void loadNetData() {
        // Sends the ratio request first, then the count request, both for the same mStartDate and
        // mEndDate.
        super.loadNetData();
        loadCount();
    }

    private void loadCount() {
        mReportCountPresenter.load(mStartDate, mEndDate);
    }

    @Override
    public void loadReportCountSuccessUpdateUI() {
        // A missing result is passed on as null, the same value setBadData gets at start, so the
        // header falls back to its empty state.
        ReportBadTrendModel model = mReportCountPresenter.getIModel().getData() == null ? null : (ReportBadTrendModel) mReportCountPresenter.getIModel().getData();
        mBinding.reportHeaderView.setBadData(model);
    }

    @Override
    public void loadReportCountFailUpdateUI() {

    }
}
