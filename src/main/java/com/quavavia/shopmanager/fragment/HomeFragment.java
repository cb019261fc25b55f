/*
 * Builds the home screen of the shop manager: three days of sales totals in a ViewPager of
 * HomeSaleFragment pages, a sales-trend line chart, an income-ratio pie and a row of quick actions
 * gated by role permissions. Loading starts in loadNetData or pull-to-refresh, both calling
 * loadData. loadData asks the presenters for data, and they answer through the *UpdateUI
 * callbacks, which push results into the chart, the pie and the child fragments. Most branches
 * split on whether the user is at headquarters (isHeaderShop) or at a single shop. The date range,
 * selected shops, selected trend types and current page are shared state: the selection screens
 * read and replace them, and a shop switch resets them. Observers are registered in onCreateView
 * and removed in onDestroy.
 */
package com.quavavia.shopmanager.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.lib.utils.AppUtils;
import com.common.lib.utils.DateTools;
import com.common.lib.utils.ToastUtils;
import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.ViewHandler.TitleHandler;
import com.quavavia.shopmanager.activity.base.enums.AuthOperaEnum;
import com.quavavia.shopmanager.activity.base.enums.IEnum;
import com.quavavia.shopmanager.activity.bills.PurchaseSaveActivity;
import com.quavavia.shopmanager.activity.goods.AddGoodsActivity;
import com.quavavia.shopmanager.activity.inventory.IView.IInventoryCardOperaView;
import com.quavavia.shopmanager.activity.inventory.InventoryGoodsListActivity;
import com.quavavia.shopmanager.activity.inventory.enums.InventoryCardOperaEnum;
import com.quavavia.shopmanager.activity.inventory.presenter.InventoryCardOperaPresenter;
import com.quavavia.shopmanager.activity.main.IView.IHomeSaleView;
import com.quavavia.shopmanager.activity.main.IView.IIncomeRatioView;
import com.quavavia.shopmanager.activity.main.IView.ISalesRatioView;
import com.quavavia.shopmanager.activity.main.SelectSalesTrendActivity;
import com.quavavia.shopmanager.activity.main.enums.DateTypeEnum;
import com.quavavia.shopmanager.activity.main.enums.HomeDateTypeEnum;
import com.quavavia.shopmanager.activity.main.enums.RoleAuthEnum;
import com.quavavia.shopmanager.activity.main.enums.SalesTrendTypeEnum;
import com.quavavia.shopmanager.activity.main.presenter.HomeSalesPresenter;
import com.quavavia.shopmanager.activity.main.presenter.IncomeHeadRatioPresenter;
import com.quavavia.shopmanager.activity.main.presenter.IncomeRatioPresenter;
import com.quavavia.shopmanager.activity.main.presenter.SaleRatioPresenter;
import com.quavavia.shopmanager.activity.message.MessageListActivity;
import com.quavavia.shopmanager.activity.pos.CashCaptureActivity;
import com.quavavia.shopmanager.activity.report.ShopIncomeRatioActivity;
import com.quavavia.shopmanager.activity.setting.WebShowActivity;
import com.quavavia.shopmanager.activity.shop.IView.IShopUnionListView;
import com.quavavia.shopmanager.activity.shop.SelectShopHomeActivity;
import com.quavavia.shopmanager.activity.shop.enums.ShopUnionTypeEnum;
import com.quavavia.shopmanager.activity.shop.presenter.ShopUnionListPresenter;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.app.Constant;
import com.quavavia.shopmanager.bean.Shop;
import com.quavavia.shopmanager.databinding.FragmentHomeBinding;
import com.quavavia.shopmanager.databinding.HeaderCommonBinding;
import com.quavavia.shopmanager.model.IncomeRatioModel;
import com.quavavia.shopmanager.model.ListModel;
import com.quavavia.shopmanager.model.StatisticsSalesInfo;
import com.quavavia.shopmanager.model.UserModel;
import com.quavavia.shopmanager.observer.AuthUpdateObserver;
import com.quavavia.shopmanager.observer.PushMessageObserver;
import com.quavavia.shopmanager.observer.SwitchShopResultObserver;
import com.quavavia.shopmanager.observer.SwitchShopResultResolver;
import com.quavavia.shopmanager.utils.ChartUtils;
import com.quavavia.shopmanager.utils.ResourceUtils;
import com.quavavia.shopmanager.utils.UmengManager;
import com.quavavia.shopmanager.widget.BaseView;
import com.quavavia.shopmanager.widget.DiyDateView;
import com.quavavia.shopmanager.widget.LoadNetData;
import com.quavavia.shopmanager.widget.TabFragmentViewPagerAdapter;
import com.quavavia.shopmanager.widget.refresh.LRefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Serves as the view for five presenters and as an observer of shop switches, push messages and
 * permission changes. The callbacks use mBinding and mHeaderCommonBinding, so they depend on
 * onCreateView having built both.
 */
public class HomeFragment extends BaseV4Fragment implements DiyDateView.onDateFirmListener,
        ISalesRatioView,
        IHomeSaleView,
        IIncomeRatioView,
        SwitchShopResultObserver,
        LoadNetData,
        PushMessageObserver, AuthUpdateObserver,
        IShopUnionListView, IInventoryCardOperaView {

    /**
     * Stays true while the fragment is visible and has not yet scrolled. The scroll listener uses
     * it once to cancel the first scroll.
     */
    private boolean mIsShowFirst = true;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the fragment re-arms the one-time scroll correction, and hiding it disarms it.
        this.mIsShowFirst = !hidden;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Content setup relies on the header being created first, because mHandler is only
        // assigned in createHeaderView and createContentView passes it to the content binding.
        BaseView mBaseView = new BaseView(mActivity, this, 7) {

            @Override
            public View createHeaderView() {
                mHeaderCommonBinding = DataBindingUtil.inflate(inflater, R.layout.header_common, container, false);
                setTitle();
                mHeaderCommonBinding.titlebarLeftIv.setImageResource(R.drawable.selector_menu);
                mHeaderCommonBinding.titlebarRightIv1.setVisibility(View.VISIBLE);
                // A single Handler instance serves the click targets of both the header and the
                // content layouts.
                mHandler = new Handler();
                mHeaderCommonBinding.setHandler(mHandler);
                // Permission styling of the message icon needs the header binding, so it runs only
                // after the inflate above.
                updateTitleBarAuth();
                return mHeaderCommonBinding.getRoot();
            }

            @SuppressLint("InflateParams")
            @Override
            public View createContentView(ViewGroup root) {
                // Inflated with attachToRoot false; the returned root is handed back to BaseView
                // to place.
                mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
                mBinding.setHandler(mHandler);
                // init runs only once mBinding exists. initDate inside it also reads
                // mHeaderCommonBinding, which the header step has already set.
                init();
                return mBinding.getRoot();
            }
        };
        //注册切换门店通知
        AppApplication.getInstance().mSwitchShopResolver.addObserver(this);
        // Together with the registration above, these observers are removed one by one in
        // onDestroy, so each add here needs a matching remove there.
        AppApplication.getInstance().mPushMessageResolver.addObserver(this);
        AppApplication.getInstance().mAuthUpdateResolver.addObserver(this);
        return mBaseView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The message icon is refreshed on every resume as well as on pushNotify, so it reflects
        // messages that arrived while the fragment was paused.
        AppApplication.getInstance().setMessageIcon(mHeaderCommonBinding.titlebarRightIv1);
    }

    private void setTitle() {
        // Reads the current shop name from the shared user model. notifyChanged calls it again
        // after a shop switch or profile update.
        mHeaderCommonBinding.titlebarCenterTv.setText(AppApplication.getInstance().mUserModel.mShop.shop_name);
    }

    private FragmentHomeBinding mBinding;
    private Handler mHandler;

    /**
     * @category 加载销售额度FragmentPresenter
     */
    private HomeSalesPresenter mHomeSalePresenter;
    /**
     * @category 今日销售额度fragment
     */
    private HomeSaleFragment mTodayHomeSaleFragment;
    /**
     * @category 昨天销售额度fragment
     */
    private HomeSaleFragment mYesterdayHomeSaleFragment;
    /**
     * @category 昨昨天销售额度fragment
     */
    private HomeSaleFragment mYesYesterdayHomeSaleFragment;

    /**
     * Loads the headquarters shop list; loadShopListSuccessUpdateUI stores the result in the user
     * model for later use by saleRatio.
     */
    private ShopUnionListPresenter mShopHeaderAllPresenter;

    /**
     * @category 请求销售走势Presenter
     */
    private SaleRatioPresenter mSaleRatioPresenter;

    /**
     * @category 请求收入占比Presenter
     */
    private IncomeRatioPresenter mIncomeRatioPresenter;


    /**
     * @category 门店收入占比presenter
     */
    private IncomeHeadRatioPresenter mIncomeHeadRatioPresenter;


    /**
     * @category 销售走势枚举数组
     */
    private ArrayList<IEnum> mIEnumList;
    /**
     * Shops chosen for the headquarters trend chart. Null means none chosen yet: saleRatio then
     * falls back to the user model's header shops. A shop switch resets it to null.
     */
    private ArrayList<Shop> mShops;
    /**
     * Start and end of the sales-trend range. initDate sets both to now, and onItemClcik replaces
     * them with the range picked in the date view.
     */
    private Date mStartDate;
    private Date mEndDate;

    /**
     * Index of the ViewPager page on screen. It picks which day's income data the pie shows.
     */
    private int mPostion;

    /**
     * The order matters: the presenters from initData must exist before the listeners set up in
     * initView can fire, and setContentAuth runs last because it styles views that initView has
     * prepared.
     */
    private void init() {
        initData();
        initPosition();
        initView();
        setContentAuth();
    }

    private void initPosition() {
        // Index 2 is where the today fragment sits in initViewPager (day before yesterday at 0,
        // yesterday at 1, today at 2).
        mPostion = 2;
    }

    /**
     * Each presenter gets this fragment as its view, so every result returns through the matching
     * *UpdateUI method below.
     */
    private void initData() {
        mHomeSalePresenter = new HomeSalesPresenter(this, mActivity, TAG);
        mShopHeaderAllPresenter = new ShopUnionListPresenter(this, mActivity, TAG);
        mSaleRatioPresenter = new SaleRatioPresenter(this, mActivity, TAG);
        mIncomeRatioPresenter = new IncomeRatioPresenter(this, mActivity, TAG);
        mIncomeHeadRatioPresenter = new IncomeHeadRatioPresenter(this, mActivity, TAG);


        mCreateStockPresenter = new InventoryCardOperaPresenter(this, mActivity, TAG);
        // The trend selection starts with today's trend. onItemClcik clears it, and notifyChanged
        // puts this default back when it finds the list empty.
        mIEnumList = new ArrayList<IEnum>();
        mIEnumList.add(SalesTrendTypeEnum.TODAY_TREND);
    }


    /**
     * Applies PROMPT mode to the message icon without a module or sub-permission.
     */
    private void updateTitleBarAuth() {
        if (AppApplication.getInstance().mUserModel.isHeaderShop()) {
            AppApplication.getInstance().authController(null, null, AuthOperaEnum.PROMPT, mHeaderCommonBinding.titlebarRightIv1);
        } else {
            AppApplication.getInstance().authController(null, null, AuthOperaEnum.PROMPT, mHeaderCommonBinding.titlebarRightIv1);
        }
    }

    /**
     * Headquarters checks HEADQUARTERS_REPORT and a single shop checks SALE_LIST_REPORT. The same
     * permission applies MARK and HIDE_SHOW_VIEW to the "no permission" prompt labels and
     * SHOW_HIDE_VIEW to the compare row, the chart frame and the pie.
     */
    private void setContentAuth() {
        View[] noAuthTextViews = new View[]{mBinding.linePrompt.tvPrompt, mBinding.piePrompt.tvPrompt};
        View[] showHideViews = new View[]{mBinding.rlvCompare, mBinding.fltChart, mBinding.llvPie};
        if (AppApplication.getInstance().mUserModel.isHeaderShop()) {
            // The date picker appears only for headquarters; the single-shop branch hides it at
            // the end.
            mBinding.dateview.setVisibility(View.VISIBLE);
            AppApplication.getInstance().authController(RoleAuthEnum.HEADQUARTERS_MODULE, RoleAuthEnum.HEADQUARTERS_REPORT, AuthOperaEnum.MARK, noAuthTextViews);

            AppApplication.getInstance().authController(RoleAuthEnum.HEADQUARTERS_MODULE, RoleAuthEnum.HEADQUARTERS_REPORT, AuthOperaEnum.HIDE_SHOW_VIEW, noAuthTextViews);
            AppApplication.getInstance().authController(RoleAuthEnum.HEADQUARTERS_MODULE, RoleAuthEnum.HEADQUARTERS_REPORT, AuthOperaEnum.SHOW_HIDE_VIEW, showHideViews);
        } else {
            AppApplication.getInstance().authController(RoleAuthEnum.REPORT_MODULE, RoleAuthEnum.SALE_LIST_REPORT, AuthOperaEnum.MARK, noAuthTextViews);

            AppApplication.getInstance().authController(RoleAuthEnum.REPORT_MODULE, RoleAuthEnum.SALE_LIST_REPORT, AuthOperaEnum.HIDE_SHOW_VIEW, noAuthTextViews);
            AppApplication.getInstance().authController(RoleAuthEnum.REPORT_MODULE, RoleAuthEnum.SALE_LIST_REPORT, AuthOperaEnum.SHOW_HIDE_VIEW, showHideViews);
            // Payment-method amounts appear black when the sale report is permitted and extra
            // light silver otherwise.
            if (AppApplication.getInstance().mUserModel.isHasAuth(RoleAuthEnum.REPORT_MODULE, RoleAuthEnum.SALE_LIST_REPORT)) {
                mBinding.tvCashValue.setTextColor(ResourceUtils.getColorAsId(R.color.black));
                mBinding.tvAlipayValue.setTextColor(ResourceUtils.getColorAsId(R.color.black));
                mBinding.tvWxValue.setTextColor(ResourceUtils.getColorAsId(R.color.black));
                mBinding.tvCardValue.setTextColor(ResourceUtils.getColorAsId(R.color.black));
                mBinding.tvOtherValue.setTextColor(ResourceUtils.getColorAsId(R.color.black));
                mBinding.tvZmValue.setTextColor(ResourceUtils.getColorAsId(R.color.black));
            } else {
                mBinding.tvCashValue.setTextColor(ResourceUtils.getColorAsId(R.color.extra_light_silver));
                mBinding.tvAlipayValue.setTextColor(ResourceUtils.getColorAsId(R.color.extra_light_silver));
                mBinding.tvWxValue.setTextColor(ResourceUtils.getColorAsId(R.color.extra_light_silver));
                mBinding.tvCardValue.setTextColor(ResourceUtils.getColorAsId(R.color.extra_light_silver));
                mBinding.tvOtherValue.setTextColor(ResourceUtils.getColorAsId(R.color.extra_light_silver));
                mBinding.tvZmValue.setTextColor(ResourceUtils.getColorAsId(R.color.extra_light_silver));
            }

            // With PROMPT mode, authController's boolean result picks between the enabled icon and
            // colour and the disabled ones. The four quick-action buttons below follow this
            // pattern and are styled only in the single-shop branch.
            if (AppApplication.getInstance().authController(RoleAuthEnum.MOBILE_MODULE, RoleAuthEnum.CASHIER, AuthOperaEnum.PROMPT, mBinding.tvMobileCash)) {
                mBinding.tvMobileCash.setCompoundDrawablesWithIntrinsicBounds(null, ResourceUtils.getDrawableAsId(R.drawable.selecotr_shouye_mobile_cash), null, null);
                mBinding.tvMobileCash.setTextColor(ResourceUtils.getColorAsId(R.color.black));
            } else {
                mBinding.tvMobileCash.setCompoundDrawablesWithIntrinsicBounds(null, ResourceUtils.getDrawableAsId(R.mipmap.shouye_icon_shouyin_disabled), null, null);
                mBinding.tvMobileCash.setTextColor(ResourceUtils.getColorAsId(R.color.extra_light_silver));
            }
            if (AppApplication.getInstance().authController(RoleAuthEnum.GOODS_MODULE, RoleAuthEnum.MODIFY_GOODS, AuthOperaEnum.PROMPT, mBinding.tvAddGoods)) {
                mBinding.tvAddGoods.setCompoundDrawablesWithIntrinsicBounds(null, ResourceUtils.getDrawableAsId(R.drawable.selecotr_shouye_add_goods), null, null);
                mBinding.tvAddGoods.setTextColor(ResourceUtils.getColorAsId(R.color.black));
            } else {
                mBinding.tvAddGoods.setCompoundDrawablesWithIntrinsicBounds(null, ResourceUtils.getDrawableAsId(R.mipmap.shouye_icon_shangpin_disabled), null, null);
                mBinding.tvAddGoods.setTextColor(ResourceUtils.getColorAsId(R.color.extra_light_silver));
            }
            if (AppApplication.getInstance().authController(RoleAuthEnum.PURCHASE_MODULE, RoleAuthEnum.ADD_PURCHASE, AuthOperaEnum.PROMPT, mBinding.tvAddPurchase)) {
                mBinding.tvAddPurchase.setCompoundDrawablesWithIntrinsicBounds(null, ResourceUtils.getDrawableAsId(R.drawable.selecotr_shouye_add_purchase), null, null);
                mBinding.tvAddPurchase.setTextColor(ResourceUtils.getColorAsId(R.color.black));
            } else {
                mBinding.tvAddPurchase.setCompoundDrawablesWithIntrinsicBounds(null, ResourceUtils.getDrawableAsId(R.mipmap.shouye_icon_list_jinhuo_disabled), null, null);
                mBinding.tvAddPurchase.setTextColor(ResourceUtils.getColorAsId(R.color.extra_light_silver));
            }
            if (AppApplication.getInstance().authController(RoleAuthEnum.GOODS_MODULE, RoleAuthEnum.ADD_STOCK, AuthOperaEnum.PROMPT, mBinding.tvAddStock)) {
                mBinding.tvAddStock.setCompoundDrawablesWithIntrinsicBounds(null, ResourceUtils.getDrawableAsId(R.drawable.selecotr_shouye_add_stock), null, null);
                mBinding.tvAddStock.setTextColor(ResourceUtils.getColorAsId(R.color.black));
            } else {
                mBinding.tvAddStock.setCompoundDrawablesWithIntrinsicBounds(null, ResourceUtils.getDrawableAsId(R.mipmap.shouye_icon_list_pandian_disabled), null, null);
                mBinding.tvAddStock.setTextColor(ResourceUtils.getColorAsId(R.color.extra_light_silver));
            }
            mBinding.dateview.setVisibility(View.GONE);
        }
    }

    private void loadData(boolean isPrompt) {
        //请求销售额数据
        Date startDate = DateTools.getDateBefor(3);
        Date endDate = new Date();
        // Requests sales from three days back until now. loadSalesInfoSuccessUpdateUI maps indices
        // 0, 1 and 2 of the result to the three pages.
        mHomeSalePresenter.load(startDate, endDate);

        // Uses the same headquarters or single-shop permission pair as setContentAuth, so data is
        // requested only for the sections that permission lets the user see.
        RoleAuthEnum moduleAuth;
        RoleAuthEnum sonAuth;
        if (AppApplication.getInstance().mUserModel.isHeaderShop()) {
            moduleAuth = RoleAuthEnum.HEADQUARTERS_MODULE;
            sonAuth = RoleAuthEnum.HEADQUARTERS_REPORT;
        } else {
            moduleAuth = RoleAuthEnum.REPORT_MODULE;
            sonAuth = RoleAuthEnum.SALE_LIST_REPORT;
        }
        // Without the report permission, or for a free account, only the three-day totals are
        // requested, and the chart and pie keep their earlier state.
        if (AppApplication.getInstance().mUserModel.isHasAuth(moduleAuth, sonAuth)
                && !AppApplication.getInstance().mUserModel.isFree()) {
            loadSalesRatioData(isPrompt);
            // isPrompt only reaches the trend request. The shop list always loads with false.
            mShopHeaderAllPresenter.load(false, ShopUnionTypeEnum.HEADER);
            //请求门店收入占比或者请求收入占比
            if (AppApplication.getInstance().mUserModel.isHeaderShop()) {
                // Headquarters gets per-shop income lists for each day, which getIncomeData
                // indexes by page. A single shop gets one flat list.
                mIncomeHeadRatioPresenter.load();
            } else {
                mIncomeRatioPresenter.load();
            }
        }
    }

    /**
     * Reads the shared mStartDate, mEndDate, mShops and mIEnumList. It is called after a refresh,
     * a date pick or a selection-screen result. setIsProp is set before each load so the request
     * picks up the prompt flag.
     */
    private void loadSalesRatioData(boolean isPrompt) {
        //请求销售走势数据
        mSaleRatioPresenter.setIsProp(isPrompt);
        if (AppApplication.getInstance().mUserModel.isHeaderShop()) {
            // mShops may still be null here if the user has not opened the shop picker since the
            // last switch.
            mSaleRatioPresenter.loadHeader(mStartDate, mEndDate, mShops);
        } else {
            // Single-shop trend loads are skipped entirely for free accounts.
            if (!AppApplication.getInstance().mUserModel.isFree()) {
                mSaleRatioPresenter.loadSinle(mStartDate, mEndDate, mIEnumList);
            }
        }
    }

    private void initView() {

        // Pull-to-refresh reloads without a prompt. Every success and failure callback below ends
        // the refresh indicator, so it stops whichever request returns first.
        mBinding.refreshLayout.setOnRefreshListener(new LRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(false);
            }
        });
        mBinding.scrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX,
                    int oldScrollY) {
                if (mIsShowFirst) {
                    mIsShowFirst = false;
                    // Cancels only the first scroll after the fragment is shown by scrolling back
                    // by the same delta. For example, a first jump from scrollY 0 to 120 leads to
                    // scrollBy(0, -120), which returns to the top. Later scrolls pass through
                    // because the flag is now false.
                    mBinding.scrollview.scrollBy(0, -(scrollY - oldScrollY));
                }
            }
        });
        mBinding.ivSaleRatio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saleRatio();
            }
        });
        // initDate must follow the ViewPager and binding setup because it anchors the date view
        // under the title and registers this fragment as its listener.
        initViewPager();
        updateViewVisibility();
        initDate();
        ChartUtils.initLineChart(mBinding.chart, R.string.sales_no_data);
    }

    /**
     * @category 初始化内容ViewPager
     */
    private void initViewPager() {
        // The insertion order defines the page indices: 0 is the day before yesterday, 1 is
        // yesterday, 2 is today. initPosition and loadSalesInfoSuccessUpdateUI both rely on this
        // mapping.
        List<Fragment> mFragmetns = new ArrayList<Fragment>();
        mYesYesterdayHomeSaleFragment = new HomeSaleFragment();
        Bundle bundleYesterdayYesterday = new Bundle();
        // The "enum_key" argument tells each HomeSaleFragment which day it represents.
        bundleYesterdayYesterday.putSerializable("enum_key", HomeDateTypeEnum.YESTERDAY_YESTERDAY);
        mYesYesterdayHomeSaleFragment.setArguments(bundleYesterdayYesterday);
        mFragmetns.add(mYesYesterdayHomeSaleFragment);

        mYesterdayHomeSaleFragment = new HomeSaleFragment();
        Bundle bundleYesterday = new Bundle();
        bundleYesterday.putSerializable("enum_key", HomeDateTypeEnum.YESTERDAY);
        mYesterdayHomeSaleFragment.setArguments(bundleYesterday);
        mFragmetns.add(mYesterdayHomeSaleFragment);

        mTodayHomeSaleFragment = new HomeSaleFragment();
        Bundle bundleToday = new Bundle();
        bundleToday.putSerializable("enum_key", HomeDateTypeEnum.NOW_TODAY);
        mTodayHomeSaleFragment.setArguments(bundleToday);
        mFragmetns.add(mTodayHomeSaleFragment);

        TabFragmentViewPagerAdapter tabFragmentAdapter = new TabFragmentViewPagerAdapter(
                getChildFragmentManager(), mFragmetns);
        mBinding.viewPager.setAdapter(tabFragmentAdapter);
        // With three pages and a limit of 2, the ViewPager keeps every page alive. The two
        // off-screen fragments can then be updated directly when sales data arrives.
        mBinding.viewPager.setOffscreenPageLimit(2);
        // The start page is set before the page listener is attached, so this first selection does
        // not fire event() or setIncomePieView.
        initViewPagerUnionContent();
        mBinding.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // The page index is copied into the binding so the layout can react to the
                // selected day.
                mBinding.setValue(position);
                mPostion = position;
                // The pie is redrawn from income data already loaded for the new day; changing
                // pages sends no new request.
                setIncomePieView(mPostion);
                event(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Converts the page index to a HomeDateTypeEnum and logs the analytics event for that day. The
     * ZB_ events apply to headquarters users and the DD_ events to single-shop users. An index
     * with no matching enum logs nothing.
     */
    private void event(int position) {
        IEnum iEnum = HomeDateTypeEnum.getDateTypeEnum(position);
        if (HomeDateTypeEnum.NOW_TODAY.equals(iEnum)) {
            UmengManager.getInstance().onEvent(mActivity, AppApplication.getInstance().mUserModel.isHeaderShop() ? UmengManager.EventEnum.ZB_HOME_SALE_TODAY : UmengManager.EventEnum.DD_HOME_SALE_TODAY);
        } else if (HomeDateTypeEnum.YESTERDAY.equals(iEnum)) {
            UmengManager.getInstance().onEvent(mActivity, AppApplication.getInstance().mUserModel.isHeaderShop() ? UmengManager.EventEnum.ZB_HOME_SALE_YESTERDAY : UmengManager.EventEnum.DD_HOME_SALE_YESTERDAY);
        } else if (HomeDateTypeEnum.YESTERDAY_YESTERDAY.equals(iEnum)) {
            UmengManager.getInstance().onEvent(mActivity, AppApplication.getInstance().mUserModel.isHeaderShop() ? UmengManager.EventEnum.ZB_HOME_SALE_YESTERDAY_PRE : UmengManager.EventEnum.DD_HOME_SALE_YESTERDAY_PRE);
        }
    }

    /**
     * Used both during setup and after a shop switch to bring the pager and its bound value back
     * to today.
     */
    private void initViewPagerUnionContent() {
        mBinding.viewPager.setCurrentItem(HomeDateTypeEnum.NOW_TODAY.value);
        mBinding.setValue(HomeDateTypeEnum.NOW_TODAY.value);
    }

    /**
     * @category 更新层次关系
     */
    private void updateViewVisibility() {
        // Rebinds the current user model and sets the two section titles from it, so a shop switch
        // refreshes which sections and labels appear.
        mBinding.setUserModel(AppApplication.getInstance().mUserModel);
        mBinding.layoutIncomeTrend.tvPrimaryTitle.setText(UserModel.getHomeIncomeRatioInfo(AppApplication.getInstance().mUserModel));
        mBinding.layoutSaleTrend.tvPrimaryTitle.setText(UserModel.getHomeSaleRatioInfo(AppApplication.getInstance().mUserModel));
    }

    /**
     * @category 初始化时间
     */
    private void initDate() {
        if (AppApplication.getInstance().mUserModel.isHeaderShop()) {
            mStartDate = new Date();
        } else {
            mStartDate = new Date();
        }
        mEndDate = new Date();
        // Picks in the date view reach onItemClcik. The view starts at today and opens beneath the
        // title text.
        mBinding.dateview.setOnDateFirmListener(this);
        mBinding.dateview.setDate(DateTypeEnum.NOW_TODAY);
        mBinding.dateview.setShowUnderView(mHeaderCommonBinding.titlebarCenterTv);
    }

    @Override
    public void loadNetData() {
        // The initial load, called through the LoadNetData interface, asks for a prompt, unlike
        // pull-to-refresh.
        loadData(true);
    }

    protected HeaderCommonBinding mHeaderCommonBinding;

    @Override
    public void loadShopListSuccessUpdateUI(IEnum iEnum) {
        // Only the HEADER list is handled. It is stored only when both the model and its list are
        // non-null, and a failure leaves the previously stored shops in place.
        if (ShopUnionTypeEnum.HEADER.equals(iEnum)) {
            ListModel<Shop> shops = mShopHeaderAllPresenter.getIModel()
                    .getData();
            if (shops != null && shops.list != null) {
                AppApplication.getInstance().mUserModel.setHeaderShops((ArrayList<Shop>) shops.list);
            }
        }
    }

    @Override
    public void loadShopListFailUpdateUI(IEnum iEnum) {

    }

    @Override
    public void loadSalesInfoSuccessUpdateUI() {
        mBinding.refreshLayout.setRefreshing(false);
        if (mHomeSalePresenter.getIModel() != null) {
            // The result list is ordered oldest first: index 2 goes to today, 1 to yesterday and 0
            // to the day before yesterday, matching the page order in initViewPager.
            List<StatisticsSalesInfo> statisticsSalesInfos = (List) mHomeSalePresenter.getIModel().getData();
            if (statisticsSalesInfos != null
                    && !statisticsSalesInfos.isEmpty()) {
                mTodayHomeSaleFragment.loadSalesInfoSuccessUpdateUI(statisticsSalesInfos.get(2));
                mYesterdayHomeSaleFragment.loadSalesInfoSuccessUpdateUI(statisticsSalesInfos.get(1));
                mYesYesterdayHomeSaleFragment.loadSalesInfoSuccessUpdateUI(statisticsSalesInfos.get(0));
            }
        }
    }

    @Override
    public void loadSalesInfoFailUpdateUI() {
        mBinding.refreshLayout.setRefreshing(false);
        //暂不处理失败
    }

    @Override
    public void loadSalesRatioSuccessUpdateUI() {
        mBinding.refreshLayout.setRefreshing(false);
        if (mSaleRatioPresenter.getIModel() != null) {
            // The chart shows the sales_no_data text when the data has nothing to plot.
            ChartUtils.setSalesRatioData(mSaleRatioPresenter.getIModel().getData(), mBinding.chart, R.string.sales_no_data);
        }
    }

    @Override
    public void loadSalesRatioFailUpdateUI() {
        mBinding.refreshLayout.setRefreshing(false);
    }

    @Override
    public void loadIncomeRatioSuccessUpdateUI() {
        mBinding.refreshLayout.setRefreshing(false);
        // Draws the pie for the page now on screen. Later page changes redraw it from the same
        // loaded data.
        setIncomePieView(mPostion);
    }

    /**
     * Clears the pie when no income data has loaded. Headquarters gets a per-shop pie for the
     * selected day, showing 3 entries and skipping zeros, with a detail screen that receives the
     * full list. A single shop binds one IncomeRatioModel chosen by page index.
     */
    private void setIncomePieView(int positon) {
        if (!validateIncomeDataNull()) {
            mBinding.llvPie.setAdapterData(null);
            return;
        }
        ArrayList<IncomeRatioModel> incomeRatioModelList = getIncomeData(positon);
        if (incomeRatioModelList != null && !incomeRatioModelList.isEmpty()) {
            if (AppApplication.getInstance().mUserModel.isHeaderShop()) {
                ChartUtils.setHeadIncomeRatioData(incomeRatioModelList, mBinding.llvPie.getPieChart(), R.string.sales_no_data, 0);
                mBinding.llvPie.setVisibleNum(3);
                mBinding.llvPie.setVisibleNotZero(true);
                Intent intent = new Intent(mActivity, ShopIncomeRatioActivity.class);
                intent.putExtra("base_models_key", incomeRatioModelList);
                mBinding.llvPie.setIntent(intent);
                mBinding.llvPie.setAdapterData(IncomeRatioModel.getShopIncomeRatioList(incomeRatioModelList));
            } else {
                // Falls back to an empty model when the list has no entry for this page. For
                // example, page 2 with a two-item list binds a new, empty IncomeRatioModel.
                IncomeRatioModel model = incomeRatioModelList.size() > positon ? incomeRatioModelList.get(positon) : new IncomeRatioModel();
                mBinding.setIncomeRatioModel(model);
            }
            return;
        } else {
            mBinding.llvPie.setAdapterData(null);
        }
    }

    /**
     * Must only be called after validateIncomeDataNull has returned true, because it dereferences
     * the presenter model's data. Headquarters data is a list of per-shop lists indexed by day; an
     * index past its end gives an empty list. Single-shop data comes back as the whole flat list.
     */
    private ArrayList<IncomeRatioModel> getIncomeData(int positon) {
        ArrayList<IncomeRatioModel> incomeRatioModelList;
        if (AppApplication.getInstance().mUserModel.isHeaderShop()) {
            List<ArrayList<IncomeRatioModel>> list = (List) mIncomeHeadRatioPresenter.getIModel().getData();
            incomeRatioModelList = list.size() > positon ? list.get(positon) : new ArrayList<IncomeRatioModel>();
        } else {
            incomeRatioModelList = (ArrayList) mIncomeRatioPresenter.getIModel().getData();
        }
        return incomeRatioModelList;
    }

    /**
     * Despite its name, returns true when income data is present. It returns false when the active
     * presenter's model or its data is null.
     */
    private boolean validateIncomeDataNull() {
        boolean result = true;
        if (AppApplication.getInstance().mUserModel.isHeaderShop()) {
            if (mIncomeHeadRatioPresenter.getIModel() == null || mIncomeHeadRatioPresenter.getIModel().getData() == null) {
                result = false;
                return result;
            }
        } else {
            if (mIncomeRatioPresenter.getIModel() == null || mIncomeRatioPresenter.getIModel().getData() == null) {
                result = false;
                return result;
            }
        }
        return result;
    }

    @Override
    public void loadIncomeRatioFailUpdateUI() {
        // A failed income request clears the pie, so stale data from an earlier shop or day is not
        // left on screen.
        mBinding.refreshLayout.setRefreshing(false);
        mBinding.llvPie.setAdapterData(null);
    }

    /**
     * Created in initData. Only addStock uses it, and its results come back through
     * inventoryCardSuccessUpdateUI.
     */
    private InventoryCardOperaPresenter mCreateStockPresenter;

    @Override
    public void inventoryCardSuccessUpdateUI(IEnum iEnum) {
        // The server message is shown in any case. The inventory goods list opens only with the
        // JOIN_STOCK permission and non-null order data.
        ToastUtils.show(mCreateStockPresenter.getIModel().getMsg());
        if (AppApplication.getInstance().mUserModel.isHasAuth(RoleAuthEnum.GOODS_MODULE, RoleAuthEnum.JOIN_STOCK)) {
            if (mCreateStockPresenter.getIModel().getData() != null) {
                Intent intent = new Intent(getContext(), InventoryGoodsListActivity.class);
                intent.putExtra("order", (Serializable) mCreateStockPresenter.getIModel().getData());
                getContext().startActivity(intent);
            }
        }
    }

    @Override
    public void inventoryCardFailUpdateUI(IEnum iEnum) {

    }

    @Override
    public void onItemClcik(Date startDate, Date endDate, IEnum... iEnums) {
        // The varargs enum argument is not used. Clearing mIEnumList means the next single-shop
        // trend load sends an empty type list until a selection or shop switch fills it again.
        mIEnumList.clear();
        mStartDate = startDate;
        mEndDate = endDate;
        loadSalesRatioData(true);
    }

    @Override
    public void notifyChanged(int type) {
        // 1001: 切换门店结果, 1002: 个人中心更新
        if (type == SwitchShopResultResolver.SWITCH) {
            // A shop switch resets all per-shop state: scroll position, title, permissions,
            // today's page, section titles, dates, page index and shop selection. The default
            // trend type returns if the list is empty, and a full reload with prompt follows.
            // initPosition runs after the pager reset, so mPostion ends at 2 whether or not
            // onPageSelected fired.
            mBinding.scrollview.scrollTo(0, 0);
            setTitle();
            authUpdate();
            initViewPagerUnionContent();
            updateViewVisibility();
            initDate();
            initPosition();
            mShops = null;
            if (mIEnumList.isEmpty()) {
                mIEnumList.add(SalesTrendTypeEnum.TODAY_TREND);
            }
            loadData(true);
        } else if (type == SwitchShopResultResolver.UPDATE) {
            // A profile update only changes the shop name, so only the title is refreshed.
            setTitle();
        }
    }

    /**
     * Reapplies both the title-bar and the content permission styling. It is used after a shop
     * switch and on permission-change notices.
     */
    private void authUpdate() {
        updateTitleBarAuth();
        setContentAuth();
    }

    @Override
    public void notifyAuthChanged() {
        authUpdate();
    }

    /**
     * Does nothing until a trend response has produced a model. Headquarters opens the shop picker
     * with mShops marked to match the shops in the current trend data. A single shop opens the
     * trend-type picker with every type plus the current selection. The result returns to
     * onActivityResult under the matching request code.
     */
    private void saleRatio() {
        if (mSaleRatioPresenter.getIModel() != null) {
            if (AppApplication.getInstance().mUserModel.isHeaderShop()) {
                if (mShops == null) {
                    mShops = AppApplication.getInstance().mUserModel.getHeaderShops();
                }
                Shop.setSelected(mShops, mSaleRatioPresenter.getIModel().getData());
                Intent intent = new Intent(mActivity, SelectShopHomeActivity.class);
                intent.putExtra("ratio", mShops);
                startActivityForResult(intent, Constant.REQUEST_SELECT_SHOPS);
                AppUtils.bottomEnterAnim(mActivity);
            } else {
                Intent intent = new Intent(mActivity, SelectSalesTrendActivity.class);
                intent.putExtra("ratio", SalesTrendTypeEnum.getEnumList());
                intent.putExtra("selected_ratio", mIEnumList);
                startActivityForResult(intent, Constant.REQUEST_SELECT_TREND);
                AppUtils.bottomEnterAnim(mActivity);
            }
        }
    }

    @Override
    public void pushNotify() {
        // Refreshes the message icon when a push message arrives.
        AppApplication.getInstance().setMessageIcon(mHeaderCommonBinding.titlebarRightIv1);
    }

    @Override
    public void onDestroy() {
        // Mirrors the three registrations made in onCreateView so the application-wide resolvers
        // stop calling this fragment.
        super.onDestroy();
        AppApplication.getInstance().mSwitchShopResolver.removeObserver(this);
        AppApplication.getInstance().mPushMessageResolver.removeObserver(this);
        AppApplication.getInstance().mAuthUpdateResolver.removeObserver(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are used. The extras are read under the same keys that saleRatio
        // sent, and the returned lists replace the shared selection before the trend reloads with
        // prompt.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case Constant.REQUEST_SELECT_SHOPS: {
                    mShops = (ArrayList<Shop>) data.getSerializableExtra("ratio");
                    loadSalesRatioData(true);
                }
                break;
                case Constant.REQUEST_SELECT_TREND: {
                    mIEnumList = (ArrayList<IEnum>) data.getSerializableExtra("selected_ratio");
                    loadSalesRatioData(true);
                }
                break;
                default: {
                }
                break;
            }
        }
    }

    /**
     * The click targets bound into both layouts, dispatched from the data-binding click handlers.
     */
    public class Handler extends TitleHandler {

        /**
         * Assumes the host activity is a SlidingFragmentActivity. The cast throws otherwise, and
         * toggle opens or closes the side menu.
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

        /**
         * ViewPager clamps out-of-range indices, so pressing this on the first page keeps the
         * pager there; afterDay behaves the same on the last page.
         */
        public void beforeDay(View view) {
            int position = mBinding.viewPager.getCurrentItem();
            mBinding.viewPager.setCurrentItem(position - 1);
        }

        public void afterDay(View view) {
            int position = mBinding.viewPager.getCurrentItem();
            mBinding.viewPager.setCurrentItem(position + 1);
        }

        /**
         * @category 手机收银
         */
        public void mobileCash(View view) {
            // Free accounts get a web page titled with the mobile-cash string and an analytics
            // event. Other accounts open the cash capture screen.
            Intent intent = new Intent();
            if (AppApplication.getInstance().mUserModel.isFree()) {
                intent.setClass(mActivity, WebShowActivity.class);
                intent.putExtra("title", ResourceUtils.getStringAsId(R.string.mobile_cash));
                // 友盟统计（手机收银）
                UmengManager.getInstance().onEvent(mActivity, UmengManager.EventEnum.DD_CASHIER);
            } else {
                intent.setClass(mActivity, CashCaptureActivity.class);
            }
            startActivity(intent);
        }

        /**
         * @category 添加商品
         */
        public void addGoods(View view) {
            // Opens the add-goods screen and logs the goods-creation analytics event.
            Intent intent = new Intent(mActivity, AddGoodsActivity.class);
            startActivityForResult(intent, Constant.REQUEST_GOODS_ADD);
            // 友盟统计
            UmengManager.getInstance().onEvent(mActivity, UmengManager.EventEnum.DD_CREATE_GOODS_ORDER);
        }

        /**
         * @category 添加进货
         */
        public void addPurchase(View view) {
            // 友盟统计
            UmengManager.getInstance().onEvent(mActivity, UmengManager.EventEnum.DD_CREATE_PURCHASE_ORDER);
            // Starts the purchase screen through the context, without a result code.
            getContext().startActivity(new Intent(getContext(), PurchaseSaveActivity.class));
        }

        /**
         * @category 添加盘点
         */
        public void addStock(View view) {
            // Free accounts see a web page instead. Other accounts ask the presenter to create a
            // new inventory card, and success opens the goods list from
            // inventoryCardSuccessUpdateUI.
            if (AppApplication.getInstance().mUserModel.isFree()) {
                // 友盟统计
                UmengManager.getInstance().onEvent(mActivity, UmengManager.EventEnum.DD_CREATE_INVENTORY_ORDER);
                Intent intent = new Intent();
                intent.setClass(mActivity, WebShowActivity.class);
                intent.putExtra("title", ResourceUtils.getStringAsId(R.string.stock_create));
                startActivity(intent);
            } else {
                mCreateStockPresenter.opeara(null, InventoryCardOperaEnum.NEW_CREATE);
            }
        }
    }
}
