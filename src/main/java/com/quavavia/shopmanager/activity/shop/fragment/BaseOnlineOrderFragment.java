/*
 * Base for paged online order list fragments. It builds the list, the adapter, the presenter and
 * the listeners once the view exists, and holds back the first load until the fragment is both
 * initialised and visible. Subclasses supply loadOrders for status and keyword queries and
 * implement the IOnlineOrderListView result callbacks. mOrderList mirrors the adapter rows, so a
 * tapped position can open its order detail. OnChooseOrTypeChanged(true) only defers a full
 * refresh to the next visibility change or resume, and the OrderStateResolver registration made in
 * init is undone in onDestroy.
 */
package com.quavavia.shopmanager.activity.shop.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.shop.IView.IOnRefreshFinishView;
import com.quavavia.shopmanager.activity.shop.IView.IOnlineOrderListView;
import com.quavavia.shopmanager.activity.shop.ShopOnlinOrderDetailActivity;
import com.quavavia.shopmanager.activity.shop.presenter.ShopOnlineOrderListPresenter;
import com.quavavia.shopmanager.adapter.BaseAdapter;
import com.quavavia.shopmanager.adapter.ComponentAdapter;
import com.quavavia.shopmanager.bean.Order;
import com.quavavia.shopmanager.databinding.FragmentBaseOnlineOrderBinding;
import com.quavavia.shopmanager.fragment.BaseV4Fragment;
import com.quavavia.shopmanager.listener.OnOrderStateChangeLinster;
import com.quavavia.shopmanager.model.OrderModel;
import com.quavavia.shopmanager.observer.OrderStateResolver;
import com.quavavia.shopmanager.widget.ZMRecyclerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public abstract class BaseOnlineOrderFragment extends BaseV4Fragment implements IOnlineOrderListView, OnOrderStateChangeLinster {


    public FragmentBaseOnlineOrderBinding mBinding;

    public ComponentAdapter mOnlineOrderAdapter;

    /**
     * Kept in the same order as the adapter rows, so an item click position indexes the matching
     * OrderModel.
     */
    public List<OrderModel> mOrderList = new ArrayList<>();

    /**
     * Status code passed to loadOrders for non-search loads; it stays 0 unless a subclass sets it.
     */
    public int mStatus = 0;

    /**
     * True only for loads started by OnRefresh; every other load path clears it before calling
     * loadOrders.
     */
    public boolean isRefresh = false;

    /**
     * Updated by subclasses from the last non-empty page; the load-more listener asks the list's
     * own hasMore instead.
     */
    public boolean hasMore = false;

    /**
     * Cleared when loadData runs the initial load, so that load happens once per fragment
     * instance.
     */
    private boolean isFirst = true;

    /**
     * Set by init just before its first loadData call; until then loadData does nothing, which
     * covers visibility hints that arrive before onCreateView.
     */
    private boolean isInited = false;

    /**
     * Pending-refresh flag: set through OnChooseOrTypeChanged and consumed by loadData or
     * onResume, which then call OnRefresh.
     */
    public boolean hasChanged = false;

    //搜索时的关键词
    public String mKeyWord="";

    /**
     * When true, pull refresh and load more query by mKeyWord instead of mStatus. loadData and
     * OnRefresh reset it to false, and searchLoad acts only while it is already true.
     */
    public  boolean isSearchMode = false;

    /**
     * 开始日期
     */
    public Date mStartDate;
    /**
     * 结束日期
     */
    public Date mEndDate;
    public ShopOnlineOrderListPresenter mShopOnlineOrderListPresenter;
    /**
     * 订单加载结束后的回调
     */
    public IOnRefreshFinishView mIOnRefreshFinishView;
    /**
     * Mirrors the latest user visible hint; the first load and the onResume refresh run only while
     * it is true.
     */
    protected boolean isVisible;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        mBinding = DataBindingUtil.inflate(LayoutInflater.from(mActivity), R.layout.fragment_base_online_order, null, false);
        // init needs mBinding, and it may start the first load here if the visible hint already
        // arrived.
        init();
        return mBinding.getRoot();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Android may deliver this before onCreateView. loadData then does nothing because
        // isInited is still false, and the first load comes later from init.
        if (getUserVisibleHint()) {
            isVisible = true;
            loadData();
        } else {
            isVisible = false;
        }
    }

    /**
     * Sets up the list and the presenter, marks the fragment initialised and attempts the first
     * load. It then attaches the refresh, load-more and click listeners and registers as an order
     * state observer.
     */
    private void init() {
        mBinding.list.setLayoutManager(new LinearLayoutManager(getActivity()));
        mOnlineOrderAdapter = new ComponentAdapter(getActivity());
        mBinding.list.setAdapter(mOnlineOrderAdapter, true);
        mShopOnlineOrderListPresenter = new ShopOnlineOrderListPresenter(this, getActivity(), TAG);
        mBinding.list.setPullRefreshEnabled(true);
        mBinding.list.setEmptyRefreshEnable(true);
        mBinding.list.getEmptyText().setText(R.string.no_online_order_lable);
        DividerDecoration divider = new DividerDecoration.Builder(getActivity())
                .setHeight(R.dimen.card_default_divider_height)
                .setPadding((float) 0)
                .setColorResource(R.color.bg_main)
                .build();
        mBinding.list.addItemDecoration(divider);
        isInited = true;
        // Cleared so that a change flagged before the view existed does not trigger OnRefresh
        // while the fragment is still hidden.
        hasChanged = false;
        loadData();
        mBinding.list.setOnRefreshListener(new ZMRecyclerView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull refresh does not mark isRefresh, which only OnRefresh sets, and does not
                // reset mPage here.
                isRefresh = false;
                if (!isSearchMode){
                    loadOrders(mStatus);
                }else {
                    loadOrders(mKeyWord);
                }
            }
        });
        mBinding.list.setOnLoadMoreListener(new ZMRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                isRefresh = false;
                // When the list reports no further pages, no request is sent and the list is told
                // there is no more.
                if (mBinding.list.hasMore()) {
                    if (!isSearchMode){
                        loadOrders(mStatus);
                    }else {
                        loadOrders(mKeyWord);
                    }
                } else {
                    mBinding.list.setNoMore(true);
                }
            }
        });
        mOnlineOrderAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // Ignores a click on a row that mOrderList does not hold; e.g. position 5 with 5
                // orders does nothing.
                if (null != mOrderList && mOrderList.size() > 0 && position < mOrderList.size()) {
                    OrderModel order = mOrderList.get(position);
                    if (null != order) {
                        Intent intent = new Intent(getActivity(), ShopOnlinOrderDetailActivity.class);
                        intent.putExtra("order", order);
                        startActivity(intent);
                    }
                }
            }
        });
        // Removed again in onDestroy.
        OrderStateResolver.addObserver(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Runs the one-time first load, at page 1 in status mode, when the fragment is initialised,
     * visible and not yet loaded. Separately, a pending hasChanged triggers OnRefresh. The first
     * branch clears hasChanged, so both never run in the same call.
     */
    private void loadData() {
        if (isInited && isVisible && isFirst) {
            isFirst = false;
            isRefresh = false;
            hasChanged = false;
            isSearchMode = false;
            mBinding.list.mPage = 1;
            loadOrders(mStatus);
        }
        if (hasChanged && isInited) {
            OnRefresh();
        }
    }

    /**
     * Called with mStatus after mPage is set; OrderOnlineFragment forwards the date range, the
     * page and isRefresh.
     */
    public abstract void loadOrders(int status);

    public abstract void loadOrders(String keyWrods);

    /**
     * Full reload: back to page 1 in status mode, marked as a refresh, with any pending change
     * cleared.
     */
    public void OnRefresh() {
        isRefresh = true;
        hasChanged = false;
        isSearchMode = false;
        mBinding.list.mPage = 1;
        loadOrders(mStatus);
    }

    /**
     * Only records the flag; the reload waits for loadData on a visibility change or for onResume.
     */
    public void OnChooseOrTypeChanged(boolean flag){
        hasChanged = flag;
    }

    /**
     * Starts a page-1 keyword search and stores the keyword for later pull refresh and load more.
     */
    public void searchLoad(String keywords){
        if (isSearchMode){
            isRefresh = false;
            hasChanged = false;
            mBinding.list.mPage = 1;
            mKeyWord = keywords;
            loadOrders(keywords);
        }
    }


    public abstract void initMore();

    /**
     * Exchange sort in place into descending order_time, newest first. Each i is swapped with
     * every later j whose time is at least as large, e.g. [3, 9, 5] becomes [9, 3, 5] and then [9,
     * 5, 3]. Equal times are swapped too, so their relative order is not kept, and an empty list
     * skips the loops.
     */
    public void sortOrderByTime(List<Order> orders) {
        for (int i = 0; i < orders.size() - 1; i++) {
            for (int j = i + 1; j < orders.size(); j++) {
                if (orders.get(i).order_time <= orders.get(j).order_time) {
                    Order order = orders.get(i);
                    orders.set(i, orders.get(j));
                    orders.set(j, order);
                }
            }
        }
    }

    /**
     * 根据下单时间（秒）与当前时间的间隔，返回粗略的时间描述
     *
     * @param order
     * @return
     */

    public String getShowTime(Order order) {
        // order_time is in seconds, so the current time is reduced to seconds before taking the
        // age.
        long curTime = System.currentTimeMillis() / 1000;
        long space = curTime - order.order_time;
        String timeDes = null;
        // Buckets the age by days of 86400 s, with upper bounds of 1, 5, 10, 20, 30, 90, 150, 180
        // and 365 days, each labelled by its lower step. E.g. an order 3 days old (259200 s) shows
        // the 1-day label. A future order_time gives a negative age and the today label, and
        // anything past 365 days gets the 1-year label.
        if (space <= 86400) { //今天
            timeDes = "今天";
        } else if (space > 86400 && space <= 432000) { //1天前
            timeDes = "1天前";
        } else if (space > 432000 && space <= 864000) {   //5天前
            timeDes = "5天前";
        } else if (space > 864000 && space <= 1728000) {   //10天前
            timeDes = "10天前";
        } else if (space > 1728000 && space <= 2592000) {   //20天前
            timeDes = "20天前";
        } else if (space > 2592000 && space <= 7776000) {   //1个月前
            timeDes = "1个月前";
        } else if (space > 7776000 && space <= 12960000) {   //3个月前
            timeDes = "3个月前";
        } else if (space > 12960000 && space <= 15552000) {   //5个月前
            timeDes = "5个月前";
        } else if (space > 15552000 && space <= 31536000) {   //半年前
            timeDes = "半年前";
        } else {   //一年前
            timeDes = "1年前";
        }
        return timeDes;
    }

    @Override
    public void onDestroy() {
        // Undoes the registration made in init.
        OrderStateResolver.removeObserver(this);
        super.onDestroy();
    }

    /**
     * Only stores the range; the subclass's next status load reads it, so set it before a refresh
     * for it to apply.
     */
    public void setDate(Date start, Date end) {
        mStartDate = start;
        mEndDate = end;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A change flagged while the fragment was paused is reloaded here, but only if this page
        // is visible; hidden pages wait for setUserVisibleHint.
        if (hasChanged && isInited && isVisible) {
            OnRefresh();
        }
    }
}
