/*
 * Base for pie-chart report screens that show a share breakdown over a date range. onCreateView
 * inflates the layout and runs initMore, where the subclass creates presenters, builds header
 * views and sets the default option in mSelectedEnum. It then runs initData, initView and
 * loadNetData. Ratio results come back through loadReportRatioSuccessUpdateUI, are cached per
 * option in mRatioList, and the subclass draws the selected entry in updateUI. Picking a new date
 * range empties the cache and reloads.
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
import com.quavavia.shopmanager.activity.report.IView.IReportRatioView;
import com.quavavia.shopmanager.activity.report.presenter.BaseReportRatioPresenter;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.databinding.FragmentBaseReportRatioBinding;
import com.quavavia.shopmanager.fragment.BaseV4Fragment;
import com.quavavia.shopmanager.model.ReportRatioModel;
import com.quavavia.shopmanager.utils.ResourceUtils;
import com.quavavia.shopmanager.widget.DiyDateView;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseReportRatioFragment extends BaseV4Fragment implements DiyDateView.onDateFirmListener, IReportRatioView {

    protected FragmentBaseReportRatioBinding mBinding;
    protected DateTypeEnum                   mDateTypeEnum;
    protected Date                           mStartDate;
    protected Date                           mEndDate;
    protected IEnum                          mSelectedEnum;
    protected BaseReportRatioPresenter       mReportRatioPresenter;
    /**
     * Ratio lists keyed by the option they were loaded for. Entries are only valid for the current
     * date range.
     */
    protected Map<IEnum, List<ReportRatioModel>> mRatioList;
    private   View                           mView;
    /**
     * The option in effect when the last ratio request was sent, so a response is filed under it
     * even if the selection has changed since.
     */
    private   IEnum                          mRequestedEnum;

    public void setView(View view) {
        mView = view;
    }

    public BaseReportRatioFragment() {
        super();
        mRatioList = new HashMap<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(mActivity), R.layout.fragment_base_report_ratio, null, false);
        init();
        return mBinding.getRoot();
    }

    /**
     * Order matters: initMore must create mReportRatioPresenter and set mSelectedEnum before
     * loadNetData sends the first request, or the load has no presenter or option.
     */
    private void init() {
        initMore();
        initData();
        initView();
        loadNetData();
    }

    protected abstract void initMore();

    /**
     * Default range runs from 31 days back (via DateTools) to now, shown as LAST_MONTH in the date
     * view.
     */
    protected void initData() {
        if (AppApplication.getInstance().mUserModel.isHeaderShop()) {
            mDateTypeEnum = DateTypeEnum.LAST_MONTH;
            mStartDate = DateTools.getDateBefor(31);
        } else {
            mDateTypeEnum = DateTypeEnum.LAST_MONTH;
            mStartDate = DateTools.getDateBefor(31);
        }
        mEndDate = new Date();
    }

    void initView() {
        mBinding.dateview.setDate(mDateTypeEnum);
        mBinding.dateview.setOnDateFirmListener(this);
        mBinding.pieview.setIsHorizontal(false);
        mBinding.pieview.setText(ResourceUtils.getStringAsId(R.string.detail));
        mBinding.layoutMainBottomDivider.llv.setVisibility(View.GONE);
    }

    /**
     * Subclasses extend this to also load their header counts, so a range change refreshes both
     * parts.
     */
    protected void loadNetData() {
        loadRatioData();
    }

    protected void loadRatioData() {
        mRequestedEnum = mSelectedEnum;
        mReportRatioPresenter.load(mStartDate, mEndDate,null, mSelectedEnum);
    }

    @Override
    public void loadReportRatioSuccessUpdateUI() {
        // The result is stored under the option that was requested. A later click on that option then
        // redraws from the cache without a request.
        mRatioList.put(mRequestedEnum, mReportRatioPresenter.getIModel().getData());
        // A stale response only fills the cache. For example, request AMOUNT, click NUM, and when
        // AMOUNT arrives it is stored but the NUM chart is not overwritten.
        if (mRequestedEnum == mSelectedEnum) {
            updateUI();
        }
    }

    @Override
    public void loadReportRatioFailUpdateUI() {
        // Empties the pie; cached entries for other options stay in place.
        mBinding.pieview.setData(null,null);
    }


    @Override
    public void onItemClcik(Date startDate, Date endDate, IEnum... iEnums) {
        mStartDate = startDate;
        mEndDate = endDate;
        // Cached ratios belong to the old range, so they are dropped before reloading; otherwise a
        // later option click would draw old data.
        mRatioList.clear();
        loadNetData();
    }

    protected abstract void updateUI();

}
