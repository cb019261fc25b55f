/*
 * Drives the report home screen: a title bar with a menu toggle and a message icon, two grids of
 * report and statistics entries from ReportManager, and summary figures filled from two network
 * sources. loadNetData, run from the pull-to-refresh listener, asks StatisticIndexPresenter for
 * sales statistics over a date range fixed at creation and separately posts to member/money-count.
 * The presenter answers through the IStatisticIndexView callbacks, and the request answers through
 * an inline ResponseOperator. Each figure is shown only when the user holds the summary-report
 * permission under the report module; otherwise a styled permission-denied text takes its place.
 * The fragment registers with the application's push and auth resolvers in onCreateView,
 * unregisters in onDestroy, and keeps a scroll offset across hide and show.
 */
package com.quavavia.shopmanager.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.text.Spannable;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.lib.net.RequestBuilder;
import com.common.lib.utils.DateTools;
import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.ViewHandler.TitleHandler;
import com.quavavia.shopmanager.activity.base.enums.AuthOperaEnum;
import com.quavavia.shopmanager.activity.main.enums.RoleAuthEnum;
import com.quavavia.shopmanager.activity.message.MessageListActivity;
import com.quavavia.shopmanager.activity.report.IView.IStatisticIndexView;
import com.quavavia.shopmanager.activity.report.presenter.StatisticIndexPresenter;
import com.quavavia.shopmanager.adapter.ReportAdapter;
import com.quavavia.shopmanager.adapter.StatisticsAdapter;
import com.quavavia.shopmanager.api.ResponseOperator;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.bean.RichText;
import com.quavavia.shopmanager.databinding.FragmentReportNewBinding;
import com.quavavia.shopmanager.databinding.HeaderCommonBinding;
import com.quavavia.shopmanager.model.StatisticsSalesInfo;
import com.quavavia.shopmanager.model.UserModel;
import com.quavavia.shopmanager.observer.AuthUpdateObserver;
import com.quavavia.shopmanager.observer.AuthUpdateResolver;
import com.quavavia.shopmanager.observer.PushMessageObserver;
import com.quavavia.shopmanager.observer.PushMessageResolver;
import com.quavavia.shopmanager.utils.FormatUtils;
import com.quavavia.shopmanager.utils.ParamsBuilder;
import com.quavavia.shopmanager.utils.ReportManager;
import com.quavavia.shopmanager.utils.ResourceUtils;
import com.quavavia.shopmanager.widget.BaseView;
import com.quavavia.shopmanager.widget.LoadNetData;
import com.quavavia.shopmanager.widget.refresh.LRefreshLayout;

import java.util.Date;

import org.json.JSONObject;

public class ReportFragmentNew extends BaseV4Fragment implements LoadNetData, PushMessageObserver, AuthUpdateObserver,
        IStatisticIndexView {

    /**
     * Content binding, null until createContentView runs; initView, both network callbacks and
     * onHiddenChanged all write through it.
     */
    private FragmentReportNewBinding mBinding;
    protected HeaderCommonBinding mHeaderCommonBinding;
    private ReportAdapter mReportAdapter;
    private StatisticsAdapter mStatisticsAdapter;
    /**
     * Set only in initData, so every later load reuses the range fixed when the view was created.
     */
    private Date mStartDate, mEndDate;
    private StatisticIndexPresenter mStatisticIndexPresenter;
    /**
     * Sum of vertical scroll deltas seen while the fragment is hidden; reset to 0 on hide and
     * scrolled back on show.
     */
    private int mScrolledY;
    /**
     * Mirrors the last value given to onHiddenChanged; the scroll listener accumulates only while
     * it is true.
     */
    private boolean mIsHide;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        int displayState = 7;
        // BaseView receives this fragment as its LoadNetData and gets its header and content from
        // the two overrides below, which capture inflater and container.
        BaseView mBaseView = new BaseView(mActivity, this, displayState) {
            @Override
            public View createHeaderView() {
                // Kept in a field because onResume and updateTitleBarAuth reach the right-hand
                // message icon through it.
                mHeaderCommonBinding = DataBindingUtil.inflate(inflater, R.layout.header_common, container, false);
                mHeaderCommonBinding.titlebarCenterTv.setText(R.string.report);
                mHeaderCommonBinding.titlebarRightIv1.setVisibility(View.VISIBLE);
                mHeaderCommonBinding.titlebarLeftIv.setImageResource(R.drawable.selector_menu);
                mHeaderCommonBinding.setHandler(new Handler());
                // Runs after the icon is made visible and the handler is bound, so the auth check
                // acts on a ready header.
                updateTitleBarAuth();
                return mHeaderCommonBinding.getRoot();
            }

            @SuppressLint("InflateParams")
            @Override
            public View createContentView(ViewGroup root) {
                // init() has to follow this inflate, because initView writes into mBinding.
                mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_report_new, container, false);

                mBinding.setHandler(new Handler());
                mBinding.setUserModel(AppApplication.getInstance().mUserModel);
                init();
                return mBinding.getRoot();
            }
        };
        // Registration here pairs with removal in onDestroy, so pushNotify and notifyAuthChanged
        // can arrive for as long as the fragment lives.
        AppApplication.getInstance().mPushMessageResolver.addObserver(this);
        AppApplication.getInstance().mAuthUpdateResolver.addObserver(this);
        return mBaseView;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the message icon on every resume; it relies on the header binding already
        // being created.
        AppApplication.getInstance().setMessageIcon(mHeaderCommonBinding.titlebarRightIv1);
    }

    /**
     * Hands the right-hand message icon to authController in PROMPT mode, with null for the first
     * two arguments.
     */
    private void updateTitleBarAuth() {
        if (AppApplication.getInstance().mUserModel.isHeaderShop()) {
            AppApplication.getInstance().authController(null, null, AuthOperaEnum.PROMPT, mHeaderCommonBinding.titlebarRightIv1);
        } else {
            AppApplication.getInstance().authController(null, null, AuthOperaEnum.PROMPT, mHeaderCommonBinding.titlebarRightIv1);
        }
    }

    /**
     * initData must come first: it creates the presenter and dates that the refresh listener wired
     * in initView will use.
     */
    private void init() {
        initData();
        initView();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        AppApplication.getInstance().mPushMessageResolver.removeObserver(this);
        AppApplication.getInstance().mAuthUpdateResolver.removeObserver(this);
    }

    private void initData() {
        mStatisticIndexPresenter = new StatisticIndexPresenter(this, mActivity, TAG);
        // The range runs from DateTools.getDateBefor(7) to the current time at creation; a refresh
        // does not move it forward.
        mStartDate = DateTools.getDateBefor(7);
        mEndDate = new Date();
    }

    private void initView() {
        mBinding.report.tvPrimaryTitle.setText(R.string.report);
        mBinding.statisticsLayout.tvPrimaryTitle.setText(R.string.statistics_able);
        mReportAdapter = new ReportAdapter(mActivity);
        mReportAdapter.setDataList(ReportManager.getReportItems(mActivity));
        // Four columns for reports here, three for statistics below.
        mBinding.reportList.setLayoutManager(new GridLayoutManager(mActivity, 4));
        mBinding.reportList.setAdapter(mReportAdapter);
        // Nested scrolling is off so the grid scrolls with the outer NestedScrollView instead of
        // on its own.
        mBinding.reportList.setNestedScrollingEnabled(false);

        mStatisticsAdapter = new StatisticsAdapter(mActivity);
        mStatisticsAdapter.setDataList(ReportManager.getStatisticsItems(mActivity));
        mBinding.statisticsList.setLayoutManager(new GridLayoutManager(mActivity, 3));
        mBinding.statisticsList.setAdapter(mStatisticsAdapter);
        mBinding.statisticsList.setNestedScrollingEnabled(false);

        mBinding.refreshLayout.setOnRefreshListener(new LRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Called with false before every pull-to-refresh load.
                mStatisticIndexPresenter.setIsProp(false);
                loadNetData();
            }
        });
        mBinding.valueLayout.setVisibility(View.VISIBLE);

        //记录隐藏期间的滚动距离，重新显示时滚回
        mBinding.scrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (mIsHide) {
                    // Example: hidden at scrollY 100, then moved to 250, so mScrolledY becomes
                    // 150; on show, scrollBy(0, -150) puts the view back at 100.
                    mScrolledY += scrollY - oldScrollY;
                }
            }
        });
    }

    /**
     * Sends two independent requests. The statistics result arrives in
     * loadStatisticIndexSuccessUpdateUI or loadStatisticIndexFailUpdateUI, and the money-count
     * result arrives in onSuccess below. Only the presenter callbacks stop the refresh indicator.
     */
    @Override
    public void loadNetData() {
        //统计指标
        mStatisticIndexPresenter.load(mStartDate, mEndDate);
        // start_date comes from DateTools.getTimeStamp called with both dates, end_date from the
        // end date alone.
        ParamsBuilder params = new ParamsBuilder().putDataParams("start_date",
                DateTools.getTimeStamp(mStartDate, mEndDate)).putDataParams("end_date",
                DateTools.getTimeStamp(mEndDate));
        ResponseOperator operator = new ResponseOperator(getActivity()) {

            @Override
            protected void onSuccess(JSONObject json) {
                JSONObject data = json.optJSONObject("data");
                // org.json's optDouble yields NaN for a missing key, and NaN > 0 is false, so a
                // missing total_give falls through to the plain format.
                double chuzhi = data.optDouble(("total_money"));
                double zengsong = data.optDouble("total_give");
                double xiaofei = data.optDouble("total_cost");
                String chuzhiStr = "";
                // Example: total_money 100 with total_give 20 uses the first pattern, adding the
                // gift part after the amount; with total_give 0 only the amount is shown.
                if (zengsong > 0) {
                    chuzhiStr = String.format("￥%s(送%s)", FormatUtils.getFormat(chuzhi, FormatUtils.DecimalBitEnum.TWO),
                            FormatUtils.getFormat(zengsong, FormatUtils.DecimalBitEnum.TWO));
                } else {
                    chuzhiStr = String.format("￥%s", FormatUtils.getFormat(chuzhi, FormatUtils.DecimalBitEnum.TWO));
                }
                // The placeholder styles only characters 0 to 4 of the permission_denied string,
                // in light silver at the x-large size; it is rebuilt on each response.
                RichText noAuth = new RichText(getString(R.string.permission_denied));
                noAuth.setSpan(new ForegroundColorSpan(ResourceUtils.getColorAsId(R.color.extra_light_silver)),
                        0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                noAuth.setSpan(new AbsoluteSizeSpan((int) ResourceUtils.getDimensAsId(R.dimen.text_size_x_large)),
                        0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                // Both money-count figures use the same report-module and summary-report
                // permission check against the application's current user model.
                mBinding.chuzhi.setValue(UserModel.isHasAuth(RoleAuthEnum.REPORT_MODULE, RoleAuthEnum.SUMMARY_REPORT,
                        AppApplication.getInstance().mUserModel) ? chuzhiStr : noAuth);
                mBinding.chuzhiCost.setValue(UserModel.isHasAuth(RoleAuthEnum.REPORT_MODULE, RoleAuthEnum.SUMMARY_REPORT,
                        AppApplication.getInstance().mUserModel) ? getString(R.string.sale_price, FormatUtils.getFormat(xiaofei, FormatUtils.DecimalBitEnum.TWO)) : noAuth);
            }
        };
        // Posts the request with this fragment's TAG and the operator above.
        new RequestBuilder(getActivity(), "member/money-count", params.create(), TAG, operator).requestNet();
    }

    @Override
    public void pushNotify() {

    }

    /**
     * Only the title bar is re-checked; the figures keep the gating applied at the last load until
     * the next refresh.
     */
    @Override
    public void notifyAuthChanged() {
        updateTitleBarAuth();
    }


    /**
     * Stops the refresh indicator first, then writes the presenter's StatisticsSalesInfo into the
     * layout. When the data is null, nothing else changes.
     */
    @Override
    public void loadStatisticIndexSuccessUpdateUI() {
        mBinding.refreshLayout.setRefreshing(false);
        StatisticsSalesInfo statisticsSalesInfo = mStatisticIndexPresenter.getIModel().getData();
        if (statisticsSalesInfo != null) {
            // Gives the binding the whole info object, then sets the five gated views explicitly
            // below.
            mBinding.setSalesInfo(statisticsSalesInfo);
            RichText noAuth = new RichText(getString(R.string.permission_denied));
            noAuth.setSpan(new ForegroundColorSpan(ResourceUtils.getColorAsId(R.color.extra_light_silver)),
                    0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            noAuth.setSpan(new AbsoluteSizeSpan((int) ResourceUtils.getDimensAsId(R.dimen.text_size_x_large)),
                    0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            mBinding.totalCost.setValue(UserModel.isHasAuth(RoleAuthEnum.REPORT_MODULE, RoleAuthEnum.SUMMARY_REPORT,
                    AppApplication.getInstance().mUserModel) ? getString(R.string.sale_price,
                    FormatUtils.getFormat(statisticsSalesInfo.total_cost_amount, FormatUtils.DecimalBitEnum.TWO)) : noAuth);
            mBinding.totalValue.setValue(UserModel.isHasAuth(RoleAuthEnum.REPORT_MODULE, RoleAuthEnum.SUMMARY_REPORT,
                    AppApplication.getInstance().mUserModel) ? getString(R.string.sale_price,
                    FormatUtils.getFormat(statisticsSalesInfo.total_sale_amount, FormatUtils.DecimalBitEnum.TWO)) : noAuth);

            // The main figures use a second placeholder style: forty-percent alpha white at the
            // permission-enough size over the same four characters.
            RichText noAuthMain = new RichText(getString(R.string.permission_denied));
            noAuthMain.setSpan(new ForegroundColorSpan(ResourceUtils.getColorAsId(R.color.fourty_percent_alpha_white)),
                    0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            noAuthMain.setSpan(new AbsoluteSizeSpan((int) ResourceUtils.getDimensAsId(R.dimen.text_size_permission_enough)),
                    0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            mBinding.tvNum.setText(UserModel.isHasAuth(RoleAuthEnum.REPORT_MODULE, RoleAuthEnum.SUMMARY_REPORT,
                    AppApplication.getInstance().mUserModel) ? StatisticsSalesInfo.getSaleNum(statisticsSalesInfo) : noAuthMain);
            mBinding.tvAmount.setText(UserModel.isHasAuth(RoleAuthEnum.REPORT_MODULE, RoleAuthEnum.SUMMARY_REPORT,
                    AppApplication.getInstance().mUserModel) ? StatisticsSalesInfo.getSaleAmount(statisticsSalesInfo) : noAuthMain);
            // Adds a medium text-size span over the same range before the profit view is set.
            noAuthMain.setSpan(new AbsoluteSizeSpan((int) ResourceUtils.getDimensAsId(R.dimen.text_size_medium)),
                    0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            mBinding.profit.setText(UserModel.isHasAuth(RoleAuthEnum.REPORT_MODULE, RoleAuthEnum.SUMMARY_REPORT,
                    AppApplication.getInstance().mUserModel) ? getString(R.string.sale_profit_lable, StatisticsSalesInfo.getSaleProfit(statisticsSalesInfo)) : noAuthMain);

        }
    }

    /**
     * On failure only the indicator stops; the views keep whatever the last successful load put
     * there.
     */
    @Override
    public void loadStatisticIndexFailUpdateUI() {
        mBinding.refreshLayout.setRefreshing(false);
    }

    /**
     * Click handler bound to both the header and the content bindings.
     */
    public class Handler extends TitleHandler {

        /**
         * The cast requires the host activity to be a SlidingFragmentActivity; any other host
         * throws ClassCastException here.
         */
        @Override
        public void onClickLeftIv(View view) {
            ((SlidingFragmentActivity) mActivity).toggle();
        }

        @Override
        public void onClickRightIv1(View view) {
            Intent intent = new Intent(mActivity, MessageListActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Resets the offset on hide, and on show scrolls back by whatever the listener summed while
     * hidden.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mIsHide = hidden;
        if (mIsHide) {
            mScrolledY = 0;
        } else {
            mBinding.scrollview.scrollBy(0, -mScrolledY);
        }
    }

}
