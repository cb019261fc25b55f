/*
 * Base for line-chart trend report pages that defer their first load until the page is visible.
 * onCreateView runs initMore, where the subclass creates mReportTrendPresenter, then initData and
 * initView. It loads only if the page is visible and nothing has loaded yet. If the page becomes
 * visible later, setUserVisibleHint starts that first load instead. The presenter reports back
 * through loadReportCountTrendListSuccessUpdateUI, which hands drawing to the subclass's updateUI.
 * A date pick reloads for the new range.
 */
package com.quavavia.shopmanager.activity.report.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.lib.utils.DateTools;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.enums.IEnum;
import com.quavavia.shopmanager.activity.main.enums.DateTypeEnum;
import com.quavavia.shopmanager.activity.report.BaseReportTrendActivity;
import com.quavavia.shopmanager.activity.report.IView.IReportCountTrendListView;
import com.quavavia.shopmanager.activity.report.presenter.BaseReportTrendPresenter;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.databinding.FragmentBaseReportTrendBinding;
import com.quavavia.shopmanager.fragment.BaseV4Fragment;
import com.quavavia.shopmanager.utils.ChartUtils;
import com.quavavia.shopmanager.widget.DiyDateView;

import java.util.Date;

public abstract class BaseReportTrendFragment extends BaseV4Fragment implements IReportCountTrendListView, DiyDateView.onDateFirmListener {

    protected FragmentBaseReportTrendBinding mBinding;
    protected DateTypeEnum                   mDateTypeEnum;
    protected Date                           mStartDate;
    protected Date                           mEndDate;
    protected BaseReportTrendPresenter       mReportTrendPresenter;
    private   View                           mView;

    //针对趋势的fragmentview
    private boolean mIsVisibleToUser = true;
    /**
     * mIsVisibleToUser starts true, so a page never given a hint loads in init. mIsFirst turns
     * false on the first loadNetData, after which hints no longer trigger loads.
     */
    private boolean mIsFirst         = true;

    public void setView(View view) {
        mView = view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mIsVisibleToUser = isVisibleToUser;
        // The null check covers hints that arrive before onCreateView, when initMore has not yet
        // made the presenter; in that case init does the first load once the page is visible.
        if (null != mReportTrendPresenter && mIsVisibleToUser && mIsFirst) {
            loadNetData();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(mActivity), R.layout.fragment_base_report_trend, null, false);
        init();
        return mBinding.getRoot();
    }

    private void init() {
        initMore();
        initData();
        initView();

        // Skipped when a hint marked the page hidden; setUserVisibleHint(true) later performs the
        // load.
        if (mIsVisibleToUser && mIsFirst) {
            loadNetData();
        }
    }

    protected abstract void initMore();

    private void initData() {
        // End defaults to now and start to 7 days back (WEEK) via initTimeInterval; the arguments
        // below may replace both.
        mEndDate = new Date();
        initTimeInterval();

        // Both keys must be present. If only one is given, the default range stays.
        if (null != getArguments() && null != getArguments().getSerializable("start_date_key")
                && null != getArguments().getSerializable("end_date_key")) {
            mStartDate = (Date) getArguments().getSerializable("start_date_key");
            mEndDate = (Date) getArguments().getSerializable("end_date_key");
            // The range type is chosen by matching the start day. Today gives NOW_TODAY, the day
            // from getDateBefor(2) gives YESTERDAY, and the day from getDateBefor(3) gives
            // YESTERDAY_YESTERDAY. Any other start keeps WEEK even though the dates come from the
            // arguments.
            if (DateTools.isEqualDay(mStartDate, new Date())) {
                mDateTypeEnum = DateTypeEnum.NOW_TODAY;
            } else if (DateTools.isEqualDay(mStartDate, DateTools.getDateBefor(2))) {
                mDateTypeEnum = DateTypeEnum.YESTERDAY;
            } else if (DateTools.isEqualDay(mStartDate, DateTools.getDateBefor(3))) {
                mDateTypeEnum = DateTypeEnum.YESTERDAY_YESTERDAY;
            }
        }
    }

    /**
     * Being public, it can reset the range from outside, but it neither reloads nor updates the
     * date view.
     */
    public void initTimeInterval() {
        if (AppApplication.getInstance().mUserModel.isHeaderShop()) {
            mDateTypeEnum = DateTypeEnum.WEEK;
            mStartDate = DateTools.getDateBefor(7);
        } else {
            mDateTypeEnum = DateTypeEnum.WEEK;
            mStartDate = DateTools.getDateBefor(7);
        }
    }

    private void initView() {

        // A view passed to setView takes priority. Otherwise the header row of a host
        // BaseReportTrendActivity becomes the anchor the date view drops down under.
        if (mView == null && mActivity instanceof BaseReportTrendActivity) {
            mView = ((BaseReportTrendActivity)mActivity).getViewHeaderBinding().rlvHeader;
        }

        mBinding.dateview.setDate(mDateTypeEnum);
        mBinding.dateview.setShowUnderView(mView);
        mBinding.dateview.setOnDateFirmListener(this);
        // Prepares the empty chart with a no-data message until updateUI draws results.
        ChartUtils.initLineChart(mBinding.chart, R.string.no_data);
    }

    protected void loadNetData() {
        // Cleared before the request so a later visibility hint cannot start a second first load.
        mIsFirst = false;
        mReportTrendPresenter.load(mStartDate, mEndDate);
    }

    @Override
    public void loadReportCountTrendListSuccessUpdateUI() {
        updateUI();
    }

    @Override
    public void loadReportCountTrendListFailUpdateUI() {
    }

    @Override
    public void onItemClcik(Date startDate, Date endDate, IEnum... iEnums) {
        // Date picks always reload, since mIsFirst is not checked here.
        mStartDate = startDate;
        mEndDate = endDate;
        loadNetData();
    }

    protected abstract void updateUI();
}
