/*
 * Lists stock orders with paging, a keyword search and a filter popup for date range, type and
 * status, and lets the user create a new order or open an existing one. The filter fields hold the
 * current query. Each refresh or load-more calls loadNetData, which sends them with the recycler
 * view's page to the list presenter. Its success callback replaces or appends adapter data
 * depending on whether the page is the first. The create presenter handles new orders and may then
 * open the goods list for the returned order. Finished orders open the detail screen and others
 * open the goods list, each gated by shop type and role permission.
 */
package com.quavavia.shopmanager.activity.inventory;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.common.lib.utils.DateTools;
import com.common.lib.utils.PopupWindowUtils;
import com.common.lib.utils.ToastUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.CommonActivity;
import com.quavavia.shopmanager.activity.base.enums.AuthOperaEnum;
import com.quavavia.shopmanager.activity.base.enums.IEnum;
import com.quavavia.shopmanager.activity.inventory.IView.IInventoryCardOperaView;
import com.quavavia.shopmanager.activity.inventory.IView.IIventoryCardListView;
import com.quavavia.shopmanager.activity.inventory.enums.InventoryCardOperaEnum;
import com.quavavia.shopmanager.activity.inventory.enums.InventoryCardStatusEnum;
import com.quavavia.shopmanager.activity.inventory.enums.InventoryCardTypeEnum;
import com.quavavia.shopmanager.activity.inventory.presenter.InventoryCardListPresenter;
import com.quavavia.shopmanager.activity.inventory.presenter.InventoryCardOperaPresenter;
import com.quavavia.shopmanager.activity.main.enums.RoleAuthEnum;
import com.quavavia.shopmanager.activity.report.enums.DateTypeEnum;
import com.quavavia.shopmanager.adapter.BaseAdapter;
import com.quavavia.shopmanager.adapter.InventoryCardListAdapter;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.app.Constant;
import com.quavavia.shopmanager.databinding.ViewFilterTextBinding;
import com.quavavia.shopmanager.databinding.ViewZmrecyclerViewBinding;
import com.quavavia.shopmanager.model.ListModel;
import com.quavavia.shopmanager.model.StockOrderModel;
import com.quavavia.shopmanager.utils.GuidePageManager;
import com.quavavia.shopmanager.utils.GuidePageUtils;
import com.quavavia.shopmanager.utils.ResourceUtils;
import com.quavavia.shopmanager.utils.UmengManager;
import com.quavavia.shopmanager.widget.CustomGridView;
import com.quavavia.shopmanager.widget.DatePickerView;
import com.quavavia.shopmanager.widget.FilterView;
import com.quavavia.shopmanager.widget.MyDecoration;
import com.quavavia.shopmanager.widget.SearchView;
import com.quavavia.shopmanager.widget.ZMRecyclerView;

import java.util.Date;

/**
 * @function 盘点单页面
 */
public class InventoryCardActivity extends CommonActivity implements IIventoryCardListView, ZMRecyclerView.OnRefreshListener, ZMRecyclerView.OnLoadMoreListener, FilterView.onClickListener, BaseAdapter.OnItemClickListener,IInventoryCardOperaView,SearchView.onClickListener {

    private ViewZmrecyclerViewBinding mBinding;
    private InventoryCardListAdapter mAdapter;

    /* 搜索关键字*/
    private String mKeyword;

    /**
     * 时间类型
     */
    private IEnum mDateEnum;
    /**
     * 开始时间
     */
    private Date mStartDate;
    /**
     * 结束时间
     */
    private Date mEndDate;
    /**
     * The filter popup is built lazily on the first choice() call and stays null until then. The
     * confirm, reset and close handlers all depend on it having been shown.
     */
    private PopupWindow mPop;
    private DatePickerView mDatePickerView;
    /**
     * 类型
     */
    private CustomGridView mTypeGridView;
    /**
     * 状态
     */
    protected CustomGridView mStatusGridView;

    /**
     * The selected type and status filters. They start at ALL through initParams and are replaced
     * only by grid selections, so they are not null after initData.
     */
    private IEnum mTypeEnum;
    private IEnum mStatusEnum;

    private SearchView mSearchView;

    private InventoryCardListPresenter mPresenter;

    private InventoryCardOperaPresenter mCreatePresenter;

    @Override
    protected View createContentView() {
        // mBinding is assigned here and init builds the presenters and adapter. initTitleHeader
        // later uses mBinding.llv to insert the search row.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.view_zmrecycler_view, null, false);
        init();
        return mBinding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleHeader();
    }

    private void init() {
        initData();
        initView();
    }

    private void initData() {
        mPresenter = new InventoryCardListPresenter(this, this, TAG);
        mCreatePresenter = new InventoryCardOperaPresenter(this, this, TAG);
        mAdapter = new InventoryCardListAdapter(this);
        initParams();
    }

    /**
     * Clears the date filters and puts type and status back to ALL. onClickReset also uses this
     * method. mKeyword is left untouched, so a filter reset keeps an active search.
     */
    private void initParams(){
        mDateEnum = null;
        mStartDate = null;
        mEndDate = null;
        mTypeEnum = InventoryCardTypeEnum.ALL;
        mStatusEnum = InventoryCardStatusEnum.ALL;
    }

    private void initView() {
        mAdapter.setOnItemClickListener(this);
        mBinding.recyclerView.getEmptyText().setText(R.string.no_data_inventory_card);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.addItemDecoration(new MyDecoration(this, 1));
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.setOnRefreshListener(this);
        mBinding.recyclerView.setOnLoadMoreListener(this);
        // Chooses the empty-list text. The inventory-specific message appears only for an empty
        // list with no keyword, no dates and both enums at ALL. Any active filter, for example
        // status set to FINISHED with no results, shows the generic no_data text instead.
        mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                if (mAdapter.getItemCount() <= 0) {
                    if (mKeyword == null && mStartDate == null && null == mEndDate && InventoryCardTypeEnum.ALL.equals(mTypeEnum) && InventoryCardStatusEnum.ALL.equals(mStatusEnum)) {
                        mBinding.recyclerView.getEmptyText().setText(R.string.no_data_inventory_card);
                    } else {
                        mBinding.recyclerView.getEmptyText().setText(R.string.no_data);
                    }
                }
            }
        });
    }

    private void initTitleHeader(){
        mBaseView.setCenterText(R.string.inventory_card_manager);
        mBaseView.setRightIcon(R.drawable.selector_add);
        setAuth();
        // 头部
        mSearchView = new SearchView(this);
        mSearchView.setData(ResourceUtils.getStringAsId(R.string.inventory_car_search_hint));
        mSearchView.setRowStyle();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mSearchView.setLayoutParams(params);
        // Index 1 places the search row second in the container, below its first child.
        mBinding.llv.addView(mSearchView, 1);
        registerListener();
    }

    /**
     * Head shops pass null module and permission, so the add icon is not permission-controlled.
     * Other shops need ADD_STOCK within GOODS_MODULE, in PROMPT mode, for the header's right view.
     */
    private void setAuth(){
        //总店不做权限控制
        if (AppApplication.getInstance().mUserModel.isHeaderShop()) {
            AppApplication.getInstance().authController(null, null, AuthOperaEnum.PROMPT, mBaseView.getRightView());
        } else {
            AppApplication.getInstance().authController(RoleAuthEnum.GOODS_MODULE, RoleAuthEnum.ADD_STOCK, AuthOperaEnum.PROMPT, mBaseView.getRightView());
        }
    }

    private void registerListener(){
        mBaseView.registerRightAreaListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                add();
            }
        });

        mSearchView.setOnClickListener(this);
        mSearchView.setOnChoicClickListener(new SearchView.onChoicClickListener() {
            @Override
            public void onChoic(){
                choice();
            }
        });
        mSearchView.setOnSearchStateListener(new SearchView.onSearchStateListener() {
            @Override
            public void onSearchState(boolean searchState) {
                // When a search starts, the adapter and the recycler view save their current data
                // and page. cancel then resets to that saved state.
                if (searchState) {
                    mAdapter.setSaveTempData();
                    mBinding.recyclerView.setSaveTempPage();
                }
            }
        });
    }

    private void add(){
        event();
        // A null order with NEW_CREATE asks the create presenter for a new order. The outcome
        // arrives in inventoryCardSuccessUpdateUI or inventoryCardFailUpdateUI.
        mCreatePresenter.opeara(null, InventoryCardOperaEnum.NEW_CREATE);
    }

    /**
     * 盘点单新建友盟统计
     */
    private void event() {
        // Only non-head shops record the create event; head-shop creations send nothing.
        if (!AppApplication.getInstance().mUserModel.isHeaderShop())
            UmengManager.getInstance().onEvent(this, UmengManager.EventEnum.DD_BUSINESS_INVENTORY_CREATE);
    }

    // ----- SearchView.onClickListener 搜索相关方法 -----

    @Override
    public void search(String keyword) {
        // Stores the keyword and then triggers the recycler view's refresh. The refresh path
        // reaches loadNetData, which sends the keyword together with the other filters.
        mKeyword = keyword;
        mBinding.recyclerView.onRefresh();
    }

    @Override
    public void cancel() {
        // Clears the keyword without sending a new request. The adapter data and page go back to
        // what was saved when searching began.
        mKeyword = null;
        mAdapter.resetData();
        mBinding.recyclerView.resetPage();
    }

    /**
     * The first call builds the popup from the current filters. Later calls push the stored fields
     * back into the pickers, so changes closed without confirming are dropped. The popup then
     * toggles: if it is showing it is dismissed; otherwise the window dims to 0.5 alpha and the
     * popup shows at the top.
     */
    public void choice(){
        if (mPop == null) {
            // 创建筛选
            initAddPopu();
        } else {
            mDatePickerView.setDate(DateTypeEnum.values(), mDateEnum, mStartDate, mEndDate);
            mTypeGridView.setDate(InventoryCardTypeEnum.values(), mTypeEnum);
            mStatusGridView.setDate(InventoryCardStatusEnum.values(), mStatusEnum);
        }
        // 显示筛选
        if (mPop.isShowing()) {
            mPop.dismiss();
        } else {
            AppApplication.getInstance().setWindowAlpha(this, 0.5f);
            mPop.showAtLocation(mBaseView.getCenterView(), Gravity.TOP, 0, 0);
        }
    }

    /**
     * Builds the filter view in order: the date picker, a titled type grid, then a titled status
     * grid, each preselected from the current fields. The view is wrapped in a full-screen popup.
     * The date picker receives that popup and the header center view for its own display.
     */
    private void initAddPopu() {
        FilterView filterView = new FilterView(this);
        // 设置筛选点击事件
        filterView.setOnClickListener(this);
        // 设置已选择时间数据
        mDatePickerView = filterView.setDateData(DateTypeEnum.values(), mDateEnum, mStartDate, mEndDate);

        // 设置类型选择
        {
            // 创建View
            ViewFilterTextBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.view_filter_text, null, false);
            //设置名字
            binding.tvContent.setText(R.string.bill_type);
            filterView.addView(binding.getRoot());
            mTypeGridView = new CustomGridView(this);
            //设置已选择的单据类型
            mTypeGridView.setDate(InventoryCardTypeEnum.values(), mTypeEnum);
            mTypeGridView.setGridViewMargin(R.dimen.small_size);
            filterView.addView(mTypeGridView);
        }
        {
            // 状态选择
            ViewFilterTextBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.view_filter_text, null, false);
            binding.tvContent.setText(R.string.bill_status);
            filterView.addView(binding.getRoot());
            mStatusGridView = new CustomGridView(this);
            //设置已选择的单据状态
            mStatusGridView.setDate(InventoryCardStatusEnum.values(), mStatusEnum);
            mStatusGridView.setGridViewMargin(R.dimen.small_size);
            filterView.addView(mStatusGridView);
        }
        //创建筛选视图
        mPop = PopupWindowUtils.createPopupWindowNoBg(this, filterView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mPop.setAnimationStyle(R.style.rightInOutAnim);
        mDatePickerView.setPop(mPop);
        mDatePickerView.setView(mBaseView.getCenterView());
    }


    /**
     * Copies every picker's selection into the filter fields before refreshing, so the reload uses
     * the confirmed query.
     */
    @Override
    public void onClickFirm() {
        // 控制显示
        mPop.dismiss();
        // 获取选择的时间类型
        mDateEnum = mDatePickerView.getSelectedEnum();
        mStartDate = mDatePickerView.getStartDate();
        mEndDate = mDatePickerView.getEndDate();
        mTypeEnum = mTypeGridView.getSelectDateIEnum();
        mStatusEnum = mStatusGridView.getSelectDateIEnum();
        // 下拉刷新
        mBinding.recyclerView.onRefresh();
    }

    @Override
    public void onClickReset() {
        // 控制显示
        mPop.dismiss();
        // Only the fields are reset here. The pickers pick up the reset values the next time
        // choice reopens the popup.
        initParams();
        mBinding.recyclerView.onRefresh();
    }

    @Override
    public void onClickClose() {
        // 控制显示
        mPop.dismiss();
    }

    /**
     * Sends the current page and every filter field. isPrompt decides whether the presenter shows
     * a progress indicator.
     */
    @Override
    public void loadNetData() {
        // 设置是否显示进度条
        mPresenter.setIsProp(mBinding.recyclerView.isPrompt());
        mPresenter.load(mBinding.recyclerView.mPage,mTypeEnum, mStatusEnum, mStartDate, mEndDate, mKeyword);
    }

    @Override
    public void onRefresh() {
        loadNetData();
    }

    @Override
    public void onLoadMore() {
        // 请求网络数据
        if (mBinding.recyclerView.hasMore()) {
            loadNetData();
        } else {
            mBinding.recyclerView.setNoMore(true);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void loadIventoryCardListSearchSuccessUpdateUI() {
        ListModel<StockOrderModel> listModel = mPresenter.getIModel().getData();
        // A response without data counts as has_more false, which ends paging.
        mBinding.recyclerView.refreshComplete(listModel == null ? false : listModel.has_more);
        if (listModel != null) {
            // The first page replaces the adapter contents and later pages are appended.
            if (mBinding.recyclerView.isFirstPage()) {
                mAdapter.setDataList(listModel.list);
            } else {
                mAdapter.addAll(listModel.list);
            }
            // 首次载入盘点单列表，如有盘点异常单据，弹窗提醒
            if (GuidePageManager.hasNotShowed(this, InventoryCardActivity.class.getSimpleName() + AppApplication.getInstance().getAppVersion())) {
                StockOrderModel stockOrder = null;
                boolean hasException = false;
                if (null != listModel.list && listModel.list.size() > 0) {
                    // Only the first exception-type order in the loaded page is used for the
                    // reminder's code and creation time.
                    for (StockOrderModel item : listModel.list) {
                        // 是否有盘点异常单据
                        if (InventoryCardTypeEnum.EXCEPTION.value == item.stock_type) {
                            hasException = true;
                            stockOrder = item;
                            break;
                        }
                    }
                }
                // 盘点异常显示一次弹窗提醒即可
                if (hasException) {
                    new GuidePageUtils.Builder(this)
                            .setLayoutId(R.layout.view_inventory_card_guide)
                            .setKnowViewId(R.id.know)
                            .setPageTag(InventoryCardActivity.class.getSimpleName() + AppApplication.getInstance().getAppVersion())
                            .builder()
                            .apply();
                    // The status bar turns dark while the guide is up. The confirm listener
                    // restores the nav color and full window alpha.
                    ResourceUtils.setWindowStatusBarColor(this, R.color.deep_black);
                    View contentView = GuidePageUtils.getInstance().getLayoutView();
                    if (contentView != null) {
                        TextView textView = (TextView) contentView.findViewById(R.id.tv_code);
                        TextView timeView = (TextView) contentView.findViewById(R.id.time);
                        textView.setText(stockOrder.stock_code);
                        timeView.setText(DateTools.getStrTime_ymd_hm(stockOrder.create_time));
                    }
                    GuidePageUtils.getInstance().setOnConfirmClickLinster(new GuidePageUtils.OnConfirmClickLinster() {
                        @Override
                        public void onConfirmClick() {
                            ResourceUtils.setWindowStatusBarColor(InventoryCardActivity.this, R.color.goods_nav_start);
                            AppApplication.getInstance().setWindowAlpha(InventoryCardActivity.this, 1.0f);
                        }
                    });
                }
            }
        }
    }

    @Override
    public void loadIventoryCardListSearchFailUpdateUI() {
        mBinding.recyclerView.failRefreshComplete();
    }

    @Override
    public void inventoryCardSuccessUpdateUI(IEnum status) {
        ToastUtils.show(mCreatePresenter.getIModel().getMsg());
        StockOrderModel stockModel = mCreatePresenter.getIModel().getData();
        if (stockModel != null) {
            validateRedirectStock(stockModel,false);
        }
        //下拉刷新
        mBinding.recyclerView.onRefresh(false);
    }

    /**
     * Started for a result so onActivityResult can refresh the list when the goods screen returns
     * RESULT_OK.
     */
    private void requestInvetoryGoods(StockOrderModel stockModel) {
        Intent intent = new Intent(this, InventoryGoodsListActivity.class);
        intent.putExtra("order", stockModel);
        startActivityForResult(intent, Constant.REQUEST_INVENTORY_GOODS);
    }

    @Override
    public void inventoryCardFailUpdateUI(IEnum status) {

    }

    @Override
    public void onItemClick(int position, View v) {
        StockOrderModel stock = mAdapter.getItem(position);
        // Finished orders go to the detail screen, which needs STOCK_DETAIL for non-head shops.
        // Every other status goes to the goods list through validateRedirectStock, with the denial
        // toast enabled.
        if (InventoryCardStatusEnum.FINISHED.value == stock.stock_status) {
            if (AppApplication.getInstance().mUserModel.isHeaderShop()) {
                redirectInventoryDetail(stock);
            } else {
                if (AppApplication.getInstance().mUserModel
                        .isHasAuth(RoleAuthEnum.GOODS_MODULE, RoleAuthEnum.STOCK_DETAIL)) {
                    redirectInventoryDetail(stock);
                } else {
                    ToastUtils.show(R.string.permission_denied);
                }
            }

        } else {
            validateRedirectStock(stock, true);
        }
    }

    private void redirectInventoryDetail(StockOrderModel stock) {
        // 已完成
        Intent intent = new Intent(this, InventoryCardDetailActivity.class);
        intent.putExtra("order", stock);
        startActivity(intent);
    }

    /**
     * Head shops always continue, while other shops need JOIN_STOCK. isPromp decides whether a
     * denial shows a toast or is skipped silently.
     */
    private void validateRedirectStock(StockOrderModel stock, boolean isPromp) {
        // 未完成的
        if (AppApplication.getInstance().mUserModel.isHeaderShop()) {
            requestInvetoryGoods(stock);
        } else {
            if (AppApplication.getInstance().mUserModel
                    .isHasAuth(RoleAuthEnum.GOODS_MODULE, RoleAuthEnum.JOIN_STOCK)) {
                requestInvetoryGoods(stock);
            } else {
                if (isPromp)
                    ToastUtils.show(R.string.permission_denied);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The date picker exists only once the popup has been built, so the null check guards
        // removing its observer.
        if (mDatePickerView != null) {
            // 移除监听
            mDatePickerView.removeObserver();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the goods list triggers a silent refresh. Other request
        // codes and result codes change nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case Constant.REQUEST_INVENTORY_GOODS:
                    //下拉刷新
                    mBinding.recyclerView.onRefresh(false);
                    break;
            }
        }
    }
}
