/*
 * Shows the current shop's online orders in five tabs, one OrderOnlineFragment per order status,
 * or a prompt to enable the online shop when the shop's is_online is not 1. init builds the search
 * row, the five fragments and the pager, then the search view drives each tab's search mode and a
 * FilterView popup sets a date range shared by all five fragments. Search, cancel, filter and
 * order-change handling all pick a fragment by the selected tab position, which must match the
 * order in which fragments were added to mOrderFragments. The activity listens to
 * OrderStateResolver only between onResume and onPause.
 */
package com.quavavia.shopmanager.activity.shop;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.common.lib.utils.PopupWindowUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.CommonFragmentActivity;
import com.quavavia.shopmanager.activity.base.enums.IEnum;
import com.quavavia.shopmanager.activity.report.enums.DateTypeEnum;
import com.quavavia.shopmanager.activity.shop.IView.IOnRefreshFinishView;
import com.quavavia.shopmanager.activity.shop.enums.OnlineOrderStatusEnum;
import com.quavavia.shopmanager.activity.shop.enums.OrderTypeEnums;
import com.quavavia.shopmanager.activity.shop.fragment.OrderOnlineFragment;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.app.Constant;
import com.quavavia.shopmanager.bean.Shop;
import com.quavavia.shopmanager.databinding.ActivityShopOnlineOrderListBinding;
import com.quavavia.shopmanager.listener.OnOrderStateChangeLinster;
import com.quavavia.shopmanager.observer.OrderStateResolver;
import com.quavavia.shopmanager.widget.DatePickerView;
import com.quavavia.shopmanager.widget.FilterView;
import com.quavavia.shopmanager.widget.SearchView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 *  店铺 - 线上销售
 */
public class ShopOnlineOrderListActivity extends CommonFragmentActivity implements IOnRefreshFinishView, SearchView.onClickListener, FilterView.onClickListener,OnOrderStateChangeLinster {

    /**
     * Set in createContentView; init reads its views, so it must be set before onCreate calls
     * init.
     */
    private ActivityShopOnlineOrderListBinding mBinding;

    private SearchView mSearchView;

    /**
     * Tab titles indexed by pager position; getPageTitle returns an empty title while this is
     * still null.
     */
    private IEnum[] iEnumList = null;

    /**
     * Pages in tab order: pending, sending, completed, cancelled, rejected. A page's index here is
     * the tab position that every switch in this class relies on.
     */
    private List<Fragment> mOrderFragments;

    private OrderFragemntAdapter mOrderFragemntAdapter;

    /**
     * Taken from the application's user model on first init if not already set; a null shop closes
     * the activity.
     */
    private Shop mShop;

    /**
     * Kept as separate fields as well as in mOrderFragments so the switches can reach each
     * fragment's adapter, list and isSearchMode directly.
     */
    private OrderOnlineFragment mOrderPendingFragment;  //=0
    private OrderOnlineFragment mOrderSendingFragment;  //=1
    private OrderOnlineFragment mOrderCompletedFragment;//=2
    private OrderOnlineFragment mOrderCancelledFragment;//=3
    private OrderOnlineFragment mOrderRejectedFragment; //=4

    //筛选
    protected PopupWindow mPop;
    /**
     * Created together with mPop in initAddPopu, so both stay null until the filter button is
     * first pressed.
     */
    private DatePickerView mDatePickerView;
    /**
     * Last confirmed filter; initDate sets last month, onClickFirm copies the picker's choice, and
     * loadDatas passes the dates to every fragment.
     */
    private IEnum mDateTypeEnum;
    private Date mStartDate;
    private Date mEndDate;


    @Override
    protected View createContentView() {
        // Inflated without a parent; the root is returned as the content view for the base class.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_shop_online_order_list, null, false);
        return mBinding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        mBaseView.setCenterText(R.string.online_shop);
    }

    private void init() {
        if (mShop == null) {
            mShop = AppApplication.getInstance().mUserModel.mShop;
        }
        // With no shop the activity finishes before any views, fragments or listeners are built.
        if (mShop == null) {
            finish();
            return;
        }
        if (mShop.is_online == 1) {  //已开通线上店铺则显示订单列表
            mBinding.shopNotExist.setVisibility(View.GONE);
            mBinding.llv.setVisibility(View.VISIBLE);
        } else {
            mBinding.shopNotExist.setVisibility(View.VISIBLE);
            mBinding.llv.setVisibility(View.GONE);
        }

        // Runs before the search row and popup exist, so the filter fields are set before anything
        // reads them.
        initDate();

        mSearchView = new SearchView(this);
        mSearchView.setData(getString(R.string.search_order_lable_hint));
        mSearchView.setRowStyle();
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mSearchView.setLayoutParams(params2);
        // Inserted at index 0 so the search row sits above the tabs inside llv and is hidden with
        // them when the shop is not online.
        mBinding.llv.addView(mSearchView, 0);
        mSearchView.setOnClickListener(this);
        mSearchView.setOnChoicClickListener(new SearchView.onChoicClickListener() {
            @Override
            public void onChoic() {
                // The popup is built on first use; on later opens the picker is reset to the last
                // confirmed filter, so edits left in a closed popup are dropped.
                if (mPop == null) {
                    initAddPopu();
                } else {
                    mDatePickerView.setDate(DateTypeEnum.values(), mDateTypeEnum, mStartDate, mEndDate);
                }
                // The same button toggles the popup; showing it also dims the window to half
                // alpha.
                if (mPop.isShowing()) {
                    mPop.dismiss();
                } else {
                    AppApplication.getInstance().setWindowAlpha(ShopOnlineOrderListActivity.this, 0.5f);
                    mPop.showAtLocation(mBaseView.getCenterView(), Gravity.TOP, 0, 0);
                }
            }
        });

        mSearchView.setOnSearchStateListener(new SearchView.onSearchStateListener() {
            @Override
            public void onSearchState(boolean searchState) {
                // Only entering search is handled here; leaving it goes through cancel. Tabs are
                // hidden so the page cannot change mid-search, and the selected fragment stashes
                // its rows and page so cancel can restore them with resetData and resetPage.
                if (searchState) {
                    mBinding.tablayout.setVisibility(View.GONE);
                    //搜索保留数据才重新请求
                    int position = mBinding.tablayout.getSelectedTabPosition();
                    switch (position) {
                        case 0:
                            mOrderPendingFragment.mOnlineOrderAdapter.setSaveTempData();
                            mOrderPendingFragment.mBinding.list.setSaveTempPage();
                            mOrderPendingFragment.isSearchMode=true;
                            break;
                        case 1:
                            mOrderSendingFragment.mOnlineOrderAdapter.setSaveTempData();
                            mOrderSendingFragment.mBinding.list.setSaveTempPage();
                            mOrderSendingFragment.isSearchMode=true;
                            break;
                        case 2:
                            mOrderCompletedFragment.mOnlineOrderAdapter.setSaveTempData();
                            mOrderCompletedFragment.mBinding.list.setSaveTempPage();
                            mOrderCompletedFragment.isSearchMode=true;
                            break;
                        case 3:
                            mOrderCancelledFragment.mOnlineOrderAdapter.setSaveTempData();
                            mOrderCancelledFragment.mBinding.list.setSaveTempPage();
                            mOrderCancelledFragment.isSearchMode=true;
                            break;
                        case 4:
                            mOrderRejectedFragment.mOnlineOrderAdapter.setSaveTempData();
                            mOrderRejectedFragment.mBinding.list.setSaveTempPage();
                            mOrderRejectedFragment.isSearchMode=true;
                            break;
                    }
                }
            }
        });

        // Its order must match the fragment order below, e.g. position 2 shows the title at
        // OrderTypeEnums.values()[2] over the completed fragment.
        iEnumList = OrderTypeEnums.values();

        mOrderFragments = new ArrayList<>();
        // The status value under the "order_status" key is the only argument that differs between
        // the five pages.
        mOrderPendingFragment = new OrderOnlineFragment(this);
        Bundle args1 = new Bundle();
        args1.putSerializable("order_status", OnlineOrderStatusEnum.PENDING.value);
        mOrderPendingFragment.setArguments(args1);
        mOrderFragments.add(mOrderPendingFragment);

        mOrderSendingFragment = new OrderOnlineFragment(this);
        Bundle args2 = new Bundle();
        args2.putSerializable("order_status", OnlineOrderStatusEnum.SENDING.value);
        mOrderSendingFragment.setArguments(args2);
        mOrderFragments.add(mOrderSendingFragment);
        mOrderCompletedFragment = new OrderOnlineFragment(this);
        Bundle args3 = new Bundle();
        args3.putSerializable("order_status", OnlineOrderStatusEnum.COMPLETED.value);
        mOrderCompletedFragment.setArguments(args3);
        mOrderFragments.add(mOrderCompletedFragment);
        mOrderCancelledFragment = new OrderOnlineFragment(this);
        Bundle args4 = new Bundle();
        args4.putSerializable("order_status", OnlineOrderStatusEnum.CANCLELLED.value);
        mOrderCancelledFragment.setArguments(args4);
        mOrderFragments.add(mOrderCancelledFragment);
        mOrderRejectedFragment = new OrderOnlineFragment(this);
        Bundle args5 = new Bundle();
        args5.putSerializable("order_status", OnlineOrderStatusEnum.REJECTED.value);
        mOrderRejectedFragment.setArguments(args5);
        mOrderFragments.add(mOrderRejectedFragment);

        // setupWithViewPager makes one tab per page, titled by getPageTitle, so tab positions
        // equal indices in mOrderFragments.
        mOrderFragemntAdapter = new OrderFragemntAdapter(getSupportFragmentManager());
        mBinding.viewpager.setAdapter(mOrderFragemntAdapter);
        mBinding.tablayout.setupWithViewPager(mBinding.viewpager);

        // The enable screen's result returns through onActivityResult under
        // REQUEST_ENABLE_NETSHOP.
        mBinding.enableBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到开通线上书店，完善资料
                Intent intent = new Intent(ShopOnlineOrderListActivity.this,ModifyOnLineInfoActivity.class);
                startActivityForResult(intent,Constant.REQUEST_ENABLE_NETSHOP);
            }
        });
    }

    /**
     * 加载弹出层布局
     */
    private void initAddPopu() {
        // The activity receives the filter view's confirm, reset and close clicks.
        FilterView view = new FilterView(this);
        view.setOnClickListener(this);
        // The picker is seeded with the current filter, so the first open shows the default
        // last-month range.
        mDatePickerView = view.setDateData(DateTypeEnum.values(), mDateTypeEnum, mStartDate, mEndDate);
        // The popup fills the whole window and slides in with the rightInOutAnim style.
        mPop = PopupWindowUtils.createPopupWindowNoBg(this, view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mPop.setAnimationStyle(R.style.rightInOutAnim);
        mDatePickerView.setPop(mPop);
        mDatePickerView.setView(mBaseView.getCenterView());
    }

    /**
     * 初始化筛选日期
     */
    private void initDate() {
        // DateTypeEnum.setDate fills two new Date objects with the range for LAST_MONTH;
        // onClickReset reuses this to restore the default filter.
        mDateTypeEnum = DateTypeEnum.LAST_MONTH;
        mStartDate = new Date();
        mEndDate = new Date();
        DateTypeEnum.setDate(mDateTypeEnum, mStartDate, mEndDate);
    }

    /**
     * Loading is done by the fragments; the activity does nothing here.
     */
    @Override
    public void loadNetData() {

    }

    @Override
    public void onRefreshFinish() {

    }

    @Override
    public void search(String keyword) {
        // Only the visible tab's fragment searches; the other four keep their current lists.
        int position = mBinding.tablayout.getSelectedTabPosition();
        switch (position) {
            case 0:
                mOrderPendingFragment.searchLoad(keyword);
                break;
            case 1:
                mOrderSendingFragment.searchLoad(keyword);
                break;
            case 2:
                mOrderCompletedFragment.searchLoad(keyword);
                break;
            case 3:
                mOrderCancelledFragment.searchLoad(keyword);
                break;
            case 4:
                mOrderRejectedFragment.searchLoad(keyword);
                break;
        }
    }


    /**
     * Serves the prebuilt fragments by index; the count and titles follow mOrderFragments and
     * iEnumList.
     */
    public class OrderFragemntAdapter extends FragmentPagerAdapter {
        public OrderFragemntAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mOrderFragments.get(position);
        }

        /**
         * With an empty body the superclass never detaches a page's fragment, so pages scrolled
         * out of range keep their fragment attached.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }

        @Override
        public int getCount() {
            return mOrderFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Assumes iEnumList has at least as many entries as there are fragments.
            return iEnumList != null ? iEnumList[position].getKey() : "";
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with addObserver in onResume, so order-change notifications reach this activity
        // only while it is in the foreground.
        OrderStateResolver.removeObserver(this);
    }

    /**
     * Reverses the search setup: tabs are shown again, and the selected fragment restores its
     * stashed rows and page and leaves search mode. Because tabs were hidden during search, the
     * selected tab is still the one that stashed its data.
     */
    @Override
    public void cancel() {
        mBinding.tablayout.setVisibility(View.VISIBLE);
        int position = mBinding.tablayout.getSelectedTabPosition();
        switch (position) {
            case 0:
                mOrderPendingFragment.mOnlineOrderAdapter.resetData();
                mOrderPendingFragment.mBinding.list.resetPage();
                mOrderPendingFragment.isSearchMode=false;
                break;
            case 1:
                mOrderSendingFragment.mOnlineOrderAdapter.resetData();
                mOrderSendingFragment.mBinding.list.resetPage();
                mOrderSendingFragment.isSearchMode=false;
                break;
            case 2:
                mOrderCompletedFragment.mOnlineOrderAdapter.resetData();
                mOrderCompletedFragment.mBinding.list.resetPage();
                mOrderCompletedFragment.isSearchMode=false;
                break;
            case 3:
                mOrderCancelledFragment.mOnlineOrderAdapter.resetData();
                mOrderCancelledFragment.mBinding.list.resetPage();
                mOrderCancelledFragment.isSearchMode=false;
                break;
            case 4:
                mOrderRejectedFragment.mOnlineOrderAdapter.resetData();
                mOrderRejectedFragment.mBinding.list.resetPage();
                mOrderRejectedFragment.isSearchMode=false;
                break;
        }
    }


    @Override
    public void onClickFirm() {
        // The picker's selection becomes the active filter before every tab is updated.
        mPop.dismiss();
        mDateTypeEnum = mDatePickerView.getSelectedEnum();
        mStartDate = mDatePickerView.getStartDate();
        mEndDate = mDatePickerView.getEndDate();
        loadDatas();
    }

    @Override
    public void onClickReset() {
        // Restores the last-month default and reloads, so every tab drops the custom range.
        mPop.dismiss();
        initDate();
        loadDatas();
    }

    @Override
    public void onClickClose() {
        // Closing keeps the old filter; the next open reseeds the picker from the saved fields.
        mPop.dismiss();
    }

    /**
     * Every fragment gets the new range, but only the selected one reloads now with OnRefresh; the
     * other four receive OnChooseOrTypeChanged(true) instead. For example, with tab 2 selected the
     * completed fragment refreshes while pending, sending, cancelled and rejected only get the
     * flag.
     */
    private void loadDatas() {
        int position = mBinding.tablayout.getSelectedTabPosition();
        mOrderPendingFragment.setDate(mStartDate, mEndDate);
        mOrderSendingFragment.setDate(mStartDate, mEndDate);
        mOrderCompletedFragment.setDate(mStartDate, mEndDate);
        mOrderCancelledFragment.setDate(mStartDate, mEndDate);
        mOrderRejectedFragment.setDate(mStartDate, mEndDate);
        switch (position) {
            case 0:
                mOrderPendingFragment.OnRefresh();
                mOrderSendingFragment.OnChooseOrTypeChanged(true);
                mOrderCompletedFragment.OnChooseOrTypeChanged(true);
                mOrderCancelledFragment.OnChooseOrTypeChanged(true);
                mOrderRejectedFragment.OnChooseOrTypeChanged(true);
                break;
            case 1:
                mOrderPendingFragment.OnChooseOrTypeChanged(true);
                mOrderSendingFragment.OnRefresh();
                mOrderCompletedFragment.OnChooseOrTypeChanged(true);
                mOrderCancelledFragment.OnChooseOrTypeChanged(true);
                mOrderRejectedFragment.OnChooseOrTypeChanged(true);

                break;
            case 2:
                mOrderPendingFragment.OnChooseOrTypeChanged(true);
                mOrderSendingFragment.OnChooseOrTypeChanged(true);
                mOrderCompletedFragment.OnRefresh();
                mOrderCancelledFragment.OnChooseOrTypeChanged(true);
                mOrderRejectedFragment.OnChooseOrTypeChanged(true);

                break;
            case 3:
                mOrderPendingFragment.OnChooseOrTypeChanged(true);
                mOrderSendingFragment.OnChooseOrTypeChanged(true);
                mOrderCompletedFragment.OnChooseOrTypeChanged(true);
                mOrderCancelledFragment.OnRefresh();
                mOrderRejectedFragment.OnChooseOrTypeChanged(true);

                break;
            case 4:
                mOrderPendingFragment.OnChooseOrTypeChanged(true);
                mOrderSendingFragment.OnChooseOrTypeChanged(true);
                mOrderCompletedFragment.OnChooseOrTypeChanged(true);
                mOrderCancelledFragment.OnChooseOrTypeChanged(true);
                mOrderRejectedFragment.OnRefresh();
                break;
        }

    }

    /**
     * Nothing to do for a general change; only notifyIncomeOrderChanged reacts.
     */
    @Override
    public void notifyChanged() {

    }

    @Override
    public void notifyIncomeOrderChanged(int type) {

        // Only a visible tab is refreshed: type 4 refreshes pending when tab 0 is selected, type 5
        // pending or sending when tab 0 or 1 is selected, and type 401 cancelled or pending when
        // tab 3 or 0 is selected. Any other type or selected tab does nothing.
        int position = mBinding.tablayout.getSelectedTabPosition();
        switch (type) {
            case 4:
                if (position == 0 && mOrderPendingFragment != null) {
                    mOrderPendingFragment.OnRefresh();
                }
                break;
            case 5:
                if (position == 0 && mOrderPendingFragment != null) {
                    mOrderPendingFragment.OnRefresh();
                }

                if (position == 1 && mOrderSendingFragment != null) {
                    mOrderSendingFragment.OnRefresh();
                }
                break;
            case 401:
                if (position == 3 && mOrderCancelledFragment != null) {
                    mOrderCancelledFragment.OnRefresh();
                }

                if (position == 0 && mOrderPendingFragment != null) {
                    mOrderPendingFragment.OnRefresh();
                }

                break;
        }

    }



    /**
     * 接受开通线上书店Activity回传确认
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only a successful result from the enable screen swaps the prompt for the order list;
        // mShop.is_online itself is not changed here.
        if(requestCode==Constant.REQUEST_ENABLE_NETSHOP && RESULT_OK ==resultCode)
        {
            //开通成功后显示订单列表
            mBinding.shopNotExist.setVisibility(View.GONE);
            mBinding.llv.setVisibility(View.VISIBLE);
        }

        // The superclass still receives every result, including ones this activity handled.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered on each resume; onPause removes it, so the observer is added at most once per
        // foreground period.
        OrderStateResolver.addObserver(this);
    }
}
