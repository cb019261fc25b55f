/*
 * Runs a two-page warehouse screen. Page 0 lists goods with stock totals and a
 * status/type/category filter; page 1 lists purchase-price change records for a date range.
 * BaseView's createContentView calls init, which builds both pages and both popups, and initData
 * then creates the presenters and starts the first loads, so every binding exists before a
 * presenter callback can arrive. Each list has its own page counter, refresh flag and has-more
 * flag: the listeners write them before a load, and the success and fail callbacks read them to
 * replace, append or clear adapter data. Popup buttons, picker, scan and edit results return
 * through click handlers and onActivityResult, which update the shared query fields and reload
 * from page 1.
 */
package com.quavavia.shopmanager.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.common.lib.utils.DateTools;
import com.common.lib.utils.PopupWindowUtils;
import com.common.lib.utils.StringUtils;
import com.common.lib.utils.ToastUtils;
import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.ViewHandler.TitleHandler;
import com.quavavia.shopmanager.activity.base.enums.AuthOperaEnum;
import com.quavavia.shopmanager.activity.base.enums.IEnum;
import com.quavavia.shopmanager.activity.goods.AddGoodsActivity;
import com.quavavia.shopmanager.activity.goods.IView.IGoodsCountView;
import com.quavavia.shopmanager.activity.goods.IView.IGoodsDetailsView;
import com.quavavia.shopmanager.activity.goods.IView.IGoodsListView;
import com.quavavia.shopmanager.activity.goods.IView.IGoodsTypeView;
import com.quavavia.shopmanager.activity.goods.enums.GoodsStatusEnum;
import com.quavavia.shopmanager.activity.goods.enums.GoodsTypeEnum;
import com.quavavia.shopmanager.activity.goods.presenter.GoodsDetailsPresenter;
import com.quavavia.shopmanager.activity.goods.presenter.GoodsListPresenter;
import com.quavavia.shopmanager.activity.goods.presenter.GoodsTypePresenter;
import com.quavavia.shopmanager.activity.main.BottomDatePickerActivity;
import com.quavavia.shopmanager.activity.main.BottomPickerActivity;
import com.quavavia.shopmanager.activity.main.CaptureNomalActivity;
import com.quavavia.shopmanager.activity.message.MessageListActivity;
import com.quavavia.shopmanager.activity.warehouse.BidGoodsSearchActivity;
import com.quavavia.shopmanager.activity.warehouse.GoodsInventoryDetailActivity;
import com.quavavia.shopmanager.activity.warehouse.IView.IGoodsBidView;
import com.quavavia.shopmanager.activity.warehouse.PurchasePriceChangeActivity;
import com.quavavia.shopmanager.activity.warehouse.WareHouseGoodsSearchActivity;
import com.quavavia.shopmanager.activity.warehouse.enums.DateTypeEnum;
import com.quavavia.shopmanager.activity.warehouse.presenter.GoodsBidPresenter;
import com.quavavia.shopmanager.activity.warehouse.presenter.GoodsWareHousePresenter;
import com.quavavia.shopmanager.adapter.BaseAdapter;
import com.quavavia.shopmanager.adapter.GoodsStatusAdapter;
import com.quavavia.shopmanager.adapter.GoodsWareHouseAdapter;
import com.quavavia.shopmanager.adapter.GoodsWareHouseBidAdapter;
import com.quavavia.shopmanager.adapter.ViewPagerAdapter;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.app.Constant;
import com.quavavia.shopmanager.bean.Goods;
import com.quavavia.shopmanager.bean.GoodsCate;
import com.quavavia.shopmanager.databinding.FragmentWarehouseBinding;
import com.quavavia.shopmanager.databinding.ViewBidChangeBinding;
import com.quavavia.shopmanager.databinding.ViewGoodsStatusBinding;
import com.quavavia.shopmanager.databinding.ViewStockManagerBinding;
import com.quavavia.shopmanager.databinding.ViewWareHouseDateSelectorBinding;
import com.quavavia.shopmanager.databinding.ViewWareHouseHeaderBinding;
import com.quavavia.shopmanager.model.PickerMode;
import com.quavavia.shopmanager.model.SGoods;
import com.quavavia.shopmanager.observer.AuthUpdateObserver;
import com.quavavia.shopmanager.observer.AuthUpdateResolver;
import com.quavavia.shopmanager.observer.PushMessageObserver;
import com.quavavia.shopmanager.observer.PushMessageResolver;
import com.quavavia.shopmanager.utils.UmengManager;
import com.quavavia.shopmanager.widget.BaseView;
import com.quavavia.shopmanager.widget.LoadNetData;
import com.quavavia.shopmanager.widget.PopuView;
import com.quavavia.shopmanager.widget.ZMGridView;
import com.quavavia.shopmanager.widget.ZMRecyclerView;
import com.quavavia.shopmanager.widget.refresh.LRefreshLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONObject;

/**
 * @description 仓库管理
 */
public class WarehouseFragment extends BaseV4Fragment implements LoadNetData, RadioGroup.OnCheckedChangeListener, IGoodsListView, IGoodsTypeView, PopuView.PopuItemListener, IGoodsCountView, IGoodsBidView, IGoodsDetailsView, PushMessageObserver, AuthUpdateObserver, AppBarLayout.OnOffsetChangedListener {
    /**
     * Click target bound through setHandler to the header, both page layouts and the date popup.
     * Each binding gets its own instance, but every method reaches the fragment through
     * WarehouseFragment.this, so all instances read and write the same fields.
     */
    public class Handler extends TitleHandler {
        /**
         * The left icon opens or closes the sliding menu, so the hosting activity must be a
         * SlidingFragmentActivity or this cast throws.
         */
        @Override
        public void onClickLeftIv(View view) {
            ((SlidingFragmentActivity) WarehouseFragment.this.mActivity).toggle();
        }

        /**
         * Logs an analytics event through UmengManager, then opens the add-goods screen under
         * Constant.REQUEST_GOODS_ADD. onActivityResult has no branch for that code, so the result
         * only reaches super.
         */
        @Override
        public void onClickRightIv1(View view) {
            UmengManager.getInstance().onEvent(WarehouseFragment.this.getActivity(), UmengManager.EventEnum.DD_GOODS_CREATE);
            Intent intent = new Intent(WarehouseFragment.this.mActivity, AddGoodsActivity.class);
            WarehouseFragment.this.startActivityForResult(intent, Constant.REQUEST_GOODS_ADD);
        }

        /**
         * Opens the message list without waiting for a result. The unread marker on this icon is
         * refreshed in onResume when the user comes back, and in pushNotify.
         */
        @Override
        public void onClickRightIv2(View view) {
            Intent intent = new Intent(WarehouseFragment.this.mActivity, MessageListActivity.class);
            WarehouseFragment.this.startActivity(intent);
        }

        // 选择类目
        public void goodsType(View view) {
            // Opens the bottom category picker only after loadTypeSuccessUpdateUI has filled
            // mTypeMap; while it is empty, only a toast is shown.
            Intent intent = new Intent(WarehouseFragment.this.getActivity(), BottomPickerActivity.class);
            if (WarehouseFragment.this.mTypeMap.size() > 0) {
                intent.putExtra("data", WarehouseFragment.this.mTypeMap);
                // The saved pair is reused only while the parent index still fits the list.
                // Example: mParentIndex is 4 and a reload cuts mTypeMap to 3 rows, so 4 <= 2 is
                // false and the picker opens at {0, 0}.
                if (WarehouseFragment.this.mParentIndex <= WarehouseFragment.this.mTypeMap.size() - 1) {
                    intent.putExtra("index", new int[]{WarehouseFragment.this.mParentIndex, WarehouseFragment.this.mSonIndex});
                } else {
                    intent.putExtra("index", new int[]{0, 0});
                }
                WarehouseFragment.this.startActivityForResult(intent, Constant.REQUEST_SELECT_PICKER);
                // Plays the slide-up animation for the picker; 0 means the fragment's activity
                // plays no exit animation.
                WarehouseFragment.this.getActivity().overridePendingTransition(R.anim.push_bottom_in, 0);
            } else {
                ToastUtils.show(R.string.shop_no_types_tips);
            }
        }

        /**
         * Dims the window to half alpha and opens the status/type filter popup at the header's
         * bottom line. The popup's background, reset and confirm handlers in initView are the ways
         * it is dismissed.
         */
        public void chooseStatus(View view) {
            AppApplication.getInstance().setWindowAlpha(WarehouseFragment.this.mActivity, 0.5f);
            WarehouseFragment.this.mPopupWindow.showAtLocation(WarehouseFragment.this.mViewWareHouseHeaderBinding.headerButtomLine, Gravity.TOP, 0, 0);
        }

        /**
         * Same as chooseStatus, but for the date popup built in initPopuDateWindow.
         */
        public void chooseDate(View view) {
            AppApplication.getInstance().setWindowAlpha(WarehouseFragment.this.mActivity, 0.5f);
            WarehouseFragment.this.mDatePop.showAtLocation(WarehouseFragment.this.mViewWareHouseHeaderBinding.headerButtomLine, Gravity.TOP, 0, 0);
        }

        /**
         * Closes the date popup and opens the custom range picker. It is seeded with the confirmed
         * range and with today as the latest allowed date. The result returns under 1010, and
         * onActivityResult reopens the popup with the picked dates.
         */
        public void dateSelect(View view) {
            WarehouseFragment.this.mDatePop.dismiss();
            Intent _intent = new Intent(WarehouseFragment.this.mActivity, BottomDatePickerActivity.class);
            _intent.putExtra("start", DateTools.DateToYMDStr(WarehouseFragment.this.mStartDate));
            _intent.putExtra("end", DateTools.DateToYMDStr(WarehouseFragment.this.mEndDate));
            _intent.putExtra("mMaxDate", DateTools.DateToYMDStr(new Date()));
            WarehouseFragment.this.startActivityForResult(_intent, 1010);
            WarehouseFragment.this.mActivity.overridePendingTransition(R.anim.push_bottom_in, 0);
        }

        /**
         * The scanned code returns under REQUEST_SCAN_STOCKING_MANAGE and is used to look up goods
         * details by barcode.
         */
        public void stockingBarCodeScan(View view) {
            Intent intent = new Intent(WarehouseFragment.this.getActivity(), CaptureNomalActivity.class);
            WarehouseFragment.this.startActivityForResult(intent, Constant.REQUEST_SCAN_STOCKING_MANAGE);
        }

        /**
         * The scanned code returns under REQUEST_SCAN_BID_CHANGE and is used to look up one price
         * change record by barcode.
         */
        public void bidBarCodeScan(View view) {
            Intent intent = new Intent(WarehouseFragment.this.getActivity(), CaptureNomalActivity.class);
            WarehouseFragment.this.startActivityForResult(intent, Constant.REQUEST_SCAN_BID_CHANGE);
        }

        /**
         * Opens the warehouse goods search with the "frommanager" flag. It shares request code
         * 1004 with search(), and onActivityResult has no branch for 1004.
         */
        public void searchFromManager(View view) {
            Intent intent = new Intent(WarehouseFragment.this.getActivity(), WareHouseGoodsSearchActivity.class);
            intent.putExtra("frommanager", true);
            WarehouseFragment.this.startActivityForResult(intent, 1004);
        }

        /**
         * Opens the purchase-price record search under request code 1004, the same code
         * searchFromManager uses.
         */
        public void search(View view) {
            Intent intent = new Intent(WarehouseFragment.this.getActivity(), BidGoodsSearchActivity.class);
            WarehouseFragment.this.startActivityForResult(intent, 1004);
        }
    }

    private static final int REQUEST_COUNT = 10;
    /**
     * Page positions inside mViewPager. They match the order in which initView adds the two page
     * roots to tabViews.
     */
    private static final int STOCK_MANAGE = 0;
    private static final int BID_CHANGE = 1;

    /**
     * Bindings for the two pages, the header, the date popup and the filter popup. Each one is
     * assigned once, during onCreateView's factory callbacks.
     */
    private ViewStockManagerBinding mViewStockManagerBinding;
    private ViewBidChangeBinding mViewBidChangeBinding;
    private ViewWareHouseHeaderBinding mViewWareHouseHeaderBinding;
    private ViewWareHouseDateSelectorBinding mViewWareHouseDateSelectorBinding;
    private ViewGoodsStatusBinding mViewGoodsStatusBinding;
    private GoodsStatusAdapter mGoodsStatusAdapter;
    private GoodsStatusAdapter mGoodsTypeAdapter;
    private FragmentWarehouseBinding mFragmentWarehouseBinding;

    /**
     * mPopupWindow holds the status/type filter; mDatePop holds the date range picker. Both are
     * full-screen and anchored to the header's bottom line.
     */
    private PopupWindow mPopupWindow;
    private PopupWindow mDatePop;

    private ViewPager mViewPager;
    private ViewPagerAdapter mViewPagerAdapter;

    private ZMGridView mGoodsStatusGridView;
    private ZMGridView mGoodsTypeGridView;
    private ZMGridView mDateGridView;
    private TextView mResetTv;
    private TextView mConfirmTv;
    /**
     * Adapter for the date grid. Its selection is only tentative until the popup's confirm button
     * copies it into mDateIndex.
     */
    private GoodsStatusAdapter mDatesAdapter;
    private IEnum[] mDateIEnumList;
    /**
     * Confirmed index into mDateIEnumList, 3 by default. The background tap restores it; confirm
     * and reset overwrite it.
     */
    private int mDateIndex;
    private IEnum[] mGoodsStatusIEnumList;
    private IEnum[] mGoodsTypeIEnumList;
    /**
     * Default entries (index 0) of the status and type enum lists. They are passed to the grid
     * adapters as the initial selection.
     */
    private IEnum mGoodsStatusEnum;
    private IEnum mGoodsTypeEnum;
    /**
     * Presenters created in initData. Each one calls back into this fragment through one of the
     * implemented view interfaces.
     */
    private GoodsWareHousePresenter mGoodsCountPresenter;
    private GoodsBidPresenter mGoodsBidPresenter;
    private GoodsTypePresenter mGoodsTypePresenter;
    private GoodsListPresenter mPresenter;
    private GoodsDetailsPresenter mGoodsDetailsPresenter;
    /**
     * When true, the next goods result replaces the adapter list; when false, it is appended.
     * Callers set it before each load, and loadGoodsSuccessUpdateUI and loadGoodsFailUpdateUI read
     * it. isBidRefresh plays the same role for the bid list.
     */
    private boolean isRefresh = true;
    private boolean isBidRefresh = true;
    /**
     * Query values for loadGoodsList. mGoodsStatus and mGoodsType are parsed from the selected
     * enum values whenever the filter is confirmed or reset.
     */
    private int mDiscountType = 0;
    private int mGoodsStatus = 0;
    private int mGoodsType = 0;
    /**
     * Confirmed grid positions of the filter popup. Tapping the background restores them, which
     * drops any unconfirmed selection.
     */
    private int mStatusIndex;
    private int mTypeIndex;
    /**
     * Copied from has_more of the latest successful page. The load-more listeners check it before
     * asking for the next page.
     */
    private boolean hasMore = false;
    private boolean hasBidMore = false;
    /**
     * Last parent and child positions returned by the category picker. goodsType passes them back
     * to the picker as its starting selection.
     */
    private int mParentIndex = 0;
    private int mSonIndex = 0;
    /**
     * Picker rows built from mCates in loadTypeSuccessUpdateUI. goodsType only opens the picker
     * while this list has entries.
     */
    LinkedList<PickerMode> mTypeMap = new LinkedList<>();
    /**
     * Category tree from the latest successful type load. onActivityResult indexes it with the
     * picker's parent position to resolve mCurParentType and mCurSonType.
     */
    List<GoodsCate> mCates = new ArrayList<>();
    GoodsCate mCurParentType, mCurSonType;
    // 进货价仓库
    GoodsWareHouseAdapter mDataAdapter;
    // 进价变动仓库
    GoodsWareHouseBidAdapter mBidDataAdapter;
    /**
     * Confirmed date range for the bid list. initData sets it to 31 days back through today; the
     * date popup and the custom range result replace it.
     */
    protected Date mStartDate;
    protected Date mEndDate;
    /**
     * Passed unchanged to every loadGoodsCateList call.
     */
    private int mNumSource = 2;
    /**
     * Category filter sent to both the goods list and the goods count loads, so the list and its
     * totals describe the same category. It stays null until the picker resolves an id.
     */
    private Integer mGoodsTypeId = null;
    /**
     * One-based page numbers for the bid list and the goods list. Each refresh or filter change
     * resets its counter to 1.
     */
    private int mBidPage = 1;
    private int mPage = 1;
    /**
     * Set by the two scan branches of onActivityResult to record which kind of lookup the last
     * scan started.
     */
    private boolean isScanBidRecord = false;
    private Integer mPriceType = null;
    /**
     * Written by mOnPageChangeListener with STOCK_MANAGE or BID_CHANGE.
     */
    private int mCurrentPage;

    /**
     * Builds the screen through BaseView, whose anonymous subclass inflates the header and the
     * content. It also registers this fragment with the push message and auth update resolvers;
     * onDestroy removes both, so the two calls must stay paired.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        final BaseView mBaseView = new BaseView(mActivity, this, 7) {

            @Override
            public View createHeaderView() {
                // Inflated against container but not attached; the returned root is handed to
                // BaseView.
                mViewWareHouseHeaderBinding = DataBindingUtil.inflate(inflater, R.layout.view_ware_house_header, container, false);
                mViewWareHouseHeaderBinding.titlebarLeftIv.setImageResource(R.drawable.selector_menu);
                mViewWareHouseHeaderBinding.setHandler(new Handler());
                // Must come after the binding is assigned, because updateTitleBarAuth reads
                // titlebarRightIv2 from it.
                updateTitleBarAuth();
                return mViewWareHouseHeaderBinding.getRoot();
            }

            @SuppressLint("InflateParams")
            @Override
            public View createContentView(ViewGroup root) {
                // init reads mFragmentWarehouseBinding.viewPager and the header's radio group, so
                // the header binding must already exist when this runs.
                mFragmentWarehouseBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_warehouse, container, false);
                init();
                return mFragmentWarehouseBinding.getRoot();
            }
        };

        // 注册通知
        AppApplication.getInstance().mPushMessageResolver.addObserver(this);
        // 注册权限更新通知
        AppApplication.getInstance().mAuthUpdateResolver.addObserver(this);
        
        return mBaseView;
    }

    /**
     * Refreshes the unread-message marker each time the fragment resumes, for example after
     * returning from MessageListActivity.
     */
    @Override
    public void onResume() {
        super.onResume();
        // 更新新消息提示
        AppApplication.getInstance().setMessageIcon(mViewWareHouseHeaderBinding.titlebarRightIv2);
    }

    /**
     * Passes the message icon to authController with PROMPT. It runs when the header is created
     * and again whenever notifyAuthChanged reports new permissions.
     */
    private void updateTitleBarAuth() {
        // 判断当前店铺是否是总公司
        if (AppApplication.getInstance().mUserModel.isHeaderShop()) {
            AppApplication.getInstance().authController(null, null, AuthOperaEnum.PROMPT, mViewWareHouseHeaderBinding.titlebarRightIv2);
        } else {
            AppApplication.getInstance().authController(null, null, AuthOperaEnum.PROMPT, mViewWareHouseHeaderBinding.titlebarRightIv2);
        }
    }

    /**
     * Views must be built first: initData writes to the date selector binding, and the presenter
     * callbacks it triggers write to the list bindings.
     */
    private void init() {
        initView();
        initData();
    }

    /**
     * Creates the presenters and starts the first goods list, category, goods count and bid list
     * loads.
     */
    private void initData() {
        mPresenter = new GoodsListPresenter((IGoodsListView) this, getActivity(), this.TAG);
        mGoodsDetailsPresenter = new GoodsDetailsPresenter((IGoodsDetailsView) this, getActivity(), this.TAG);
        isRefresh = true;
        isBidRefresh = true;
        mPage = 1;
        // Both refresh flags are true and the page is 1, so the first result replaces any adapter
        // contents.
        mPresenter.loadGoodsList(mDiscountType, mGoodsStatus, mGoodsType, mPriceType, mGoodsTypeId, mPage, isRefresh);
        mGoodsTypePresenter = new GoodsTypePresenter(this, getActivity(), this.TAG);
        // When it succeeds, this fills mCates and mTypeMap, which the category picker needs.
        mGoodsTypePresenter.loadGoodsCateList(mNumSource);
        mGoodsCountPresenter = new GoodsWareHousePresenter((IGoodsCountView) this, getActivity(), this.TAG);
        mGoodsCountPresenter.loadGoodsCount(mGoodsTypeId);
        mGoodsBidPresenter = new GoodsBidPresenter((IGoodsBidView) this, getActivity(), this.TAG);
        // Default range is 31 days back through today. This matches mDateIndex 3, which
        // initPopuDateWindow sets as the date grid's preselected entry.
        mStartDate = DateTools.getDateBefor(31);
        mEndDate = new Date();
        // isBidRefresh is already true, so loadGoodsBidSuccessUpdateUI replaces the bid list with
        // this first page.
        mGoodsBidPresenter.loadGoodsBidList(mStartDate, mEndDate, "", mBidPage, false);
        // Shows the default range on the date popup's label, for example "start to end" through
        // the time_range format.
        mViewWareHouseDateSelectorBinding.cbDate.setText(getString(R.string.time_range, DateTools.DateToYMDStr(mStartDate), DateTools.DateToYMDStr(mEndDate)));
    }

    /**
     * Builds the two ViewPager pages, the filter popup and the date popup. The stock page is added
     * to tabViews before the bid page, which gives them positions 0 and 1 as used by
     * onCheckedChanged and the page listener.
     */
    private void initView() {
        mViewPager = mFragmentWarehouseBinding.viewPager;
        // Checking a radio button in the header switches pages through onCheckedChanged.
        mViewWareHouseHeaderBinding.rpMy.setOnCheckedChangeListener(this);

        final List<View> tabViews = new ArrayList<View>();

        // 初始化库存管理界面
        mViewStockManagerBinding = DataBindingUtil.inflate(LayoutInflater.from(mActivity), R.layout.view_stock_manager, null, false);

        // 初始化商品仓库列表
        mDataAdapter = new GoodsWareHouseAdapter(getActivity());
        // The list's built-in empty view is turned off; this screen shows its own empty view
        // through the binding's empty view.
        mViewStockManagerBinding.goodsList.setAdapter(mDataAdapter, false);
        mViewStockManagerBinding.goodsList.setEmptyEnable(false);
        // onOffsetChanged allows pull-to-refresh only while the app bar is fully expanded.
        mViewStockManagerBinding.appBar.addOnOffsetChangedListener(this);
        // This divider is built once and also added to the bid list.
        DividerDecoration mLinearDivider = new DividerDecoration.Builder(getActivity())
                .setHeight(R.dimen.card_default_divider_height)
                .setPadding(0f)
                .setColorResource(R.color.bg_main).build();
        mViewStockManagerBinding.goodsList.addItemDecoration(mLinearDivider);
        mViewStockManagerBinding.goodsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mViewStockManagerBinding.goodsList.setRefreshProgressStyle(22);
        mViewStockManagerBinding.goodsList.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        // The list's own pull gesture is off; the surrounding LRefreshLayout catches the pull and
        // hands it to goodsList.onRefresh(false).
        mViewStockManagerBinding.goodsList.setPullRefreshEnabled(false);
        // A refresh restarts at page 1 and reloads the totals, the first page and the categories,
        // so a stale category tree is replaced too.
        mViewStockManagerBinding.goodsList.setOnRefreshListener(new ZMRecyclerView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                mPage = 1;
                mGoodsCountPresenter.loadGoodsCount(mGoodsTypeId);
                mPresenter.loadGoodsList(mDiscountType, mGoodsStatus, mGoodsType, mPriceType, mGoodsTypeId, mPage, false);
                mGoodsTypePresenter.loadGoodsCateList(mNumSource);
            }
        });
        mViewStockManagerBinding.goodsList.setEmptyEnable(false);
        // Clears isRefresh before checking hasMore so that a new page is appended. Example: page 1
        // returned has_more true, so mPage becomes 2 and page 2 is requested; if that request
        // fails, loadGoodsFailUpdateUI moves mPage back to 1.
        mViewStockManagerBinding.goodsList.setOnLoadMoreListener(new ZMRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                isRefresh = false;
                if (hasMore) {
                    mPage ++;
                    mPresenter.loadGoodsList(mDiscountType, mGoodsStatus, mGoodsType, mPriceType, mGoodsTypeId, mPage, isRefresh);
                } else {
                    mViewStockManagerBinding.goodsList.setNoMore(true);
                }
            }
        });
        // A pull on the outer layout is forwarded to the list's refresh path.
        mViewStockManagerBinding.refresh.setOnRefreshListener(new LRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mViewStockManagerBinding.goodsList.onRefresh(false);
            }
        });
        // Opens the inventory detail for the tapped goods. Negative positions and null items are
        // ignored.
        mDataAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(int position, View view) {
                if (position >= 0) {
                    Goods goods = mDataAdapter.getItem(position);
                    if (goods != null) {
                        Intent intent = new Intent(getActivity(), GoodsInventoryDetailActivity.class);
                        intent.putExtra("goods", goods);
                        startActivityForResult(intent, 1005);
                    }
                }
            }
        });

        mViewStockManagerBinding.setHandler(new Handler());
        tabViews.add(mViewStockManagerBinding.getRoot());

        // 初始化进价变动界面
        mViewBidChangeBinding = DataBindingUtil.inflate(LayoutInflater.from(mActivity), R.layout.view_bid_change, null, false);
        // 进价变动仓库列表
        mBidDataAdapter = new GoodsWareHouseBidAdapter(getActivity());
        // Uses the same divider instance as the goods list.
        mViewBidChangeBinding.bidList.addItemDecoration(mLinearDivider);
        mViewBidChangeBinding.setHandler(new Handler());
        mViewBidChangeBinding.bidList.setAdapter(mBidDataAdapter, false);
        mViewBidChangeBinding.bidList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mViewBidChangeBinding.bidList.setRefreshProgressStyle(22);
        mViewBidChangeBinding.bidList.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        mViewBidChangeBinding.bidList.setEmptyEnable(false);
        mViewBidChangeBinding.bidList.setPullRefreshEnabled(false);
        // Enables the outer refresh only while the first visible row's top is at or below the
        // list's top edge. Example: after scrolling 40 px the top is -40, so pulling down scrolls
        // the list instead of refreshing. An empty list keeps the value 0, so refresh stays
        // enabled.
        mViewBidChangeBinding.bidList.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // 获取recycleView的子view
                int firstChildTop = 0;
                if (recyclerView != null && recyclerView.getChildCount() != 0) {
                    firstChildTop = recyclerView.getChildAt(0).getTop();
                }
                boolean enable = firstChildTop >= 0;
                mViewBidChangeBinding.refresh.setEnabled(enable);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        // A pull on the outer layout is forwarded to the bid list's refresh path.
        mViewBidChangeBinding.refresh.setOnRefreshListener(new LRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mViewBidChangeBinding.bidList.onRefresh(false);
            }
        });
        // Restarts the bid list at page 1 for the confirmed date range and also reloads the goods
        // totals.
        mViewBidChangeBinding.bidList.setOnRefreshListener(new ZMRecyclerView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isBidRefresh = true;
                mBidPage = 1;
                mGoodsBidPresenter.loadGoodsBidList(mStartDate, mEndDate, "", mBidPage, false);
                mGoodsCountPresenter.loadGoodsCount(mGoodsTypeId);
            }
        });
        // Same scheme as the goods list: clear the refresh flag, then request mBidPage + 1 only
        // while hasBidMore is true; otherwise show the no-more footer.
        mViewBidChangeBinding.bidList.setOnLoadMoreListener(new ZMRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                isBidRefresh = false;
                if (hasBidMore) {
                    mBidPage ++;
                    mGoodsBidPresenter.loadGoodsBidList(mStartDate, mEndDate, "", mBidPage, isBidRefresh);
                } else {
                    mViewBidChangeBinding.bidList.setNoMore(true);
                }
            }
        });
        // Opens the price change screen for the tapped record. Its result under REQUEST_BID_CHANGE
        // replaces that row in onActivityResult.
        mBidDataAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(int position, View view) {
                if (position >= 0) {
                    SGoods goods = mBidDataAdapter.getItem(position);
                    if (goods != null) {
                        Intent intent = new Intent(getActivity(), PurchasePriceChangeActivity.class);
                        intent.putExtra("goods", goods);
                        startActivityForResult(intent, Constant.REQUEST_BID_CHANGE);
                    }
                }
            }
        });


        tabViews.add(mViewBidChangeBinding.getRoot());

        // The adapter receives the page views in the order they were added: stock first, bid
        // change second.
        mViewPagerAdapter = new ViewPagerAdapter(tabViews);
        mViewPager.setAdapter(mViewPagerAdapter);
        // Keeps the header radio buttons in step with swipes between pages.
        mViewPager.setOnPageChangeListener(mOnPageChangeListener);

        mViewGoodsStatusBinding = DataBindingUtil.inflate(LayoutInflater.from(mActivity), R.layout.view_goods_status, null, false);

        View popuView = mViewGoodsStatusBinding.getRoot();

        // 初始化商品状态
        // 默认为所有状态
        mGoodsStatusIEnumList = GoodsStatusEnum.getGoodsStatusFreeEnums();
        // Index 0 is the default status; reset also returns to index 0.
        mGoodsStatusEnum = mGoodsStatusIEnumList[0];

        mGoodsStatusGridView = (ZMGridView) popuView.findViewById(R.id.goods_status_view);
        mGoodsStatusAdapter = new GoodsStatusAdapter(getActivity(), mGoodsStatusIEnumList, mGoodsStatusEnum);
        mGoodsStatusGridView.setAdapter(mGoodsStatusAdapter);

        // Grid taps only move the adapter's pending selection. Nothing is queried until confirm or
        // reset.
        mGoodsStatusGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mGoodsStatusAdapter.setIEnumIndex(position);
            }
        });

        // 隐藏活动，价格管理，供应商业务
        mViewGoodsStatusBinding.actLayout.setVisibility(View.GONE);
        // Only the status and type sections of the shared filter layout are used on this screen.
        mViewGoodsStatusBinding.priceLayout.setVisibility(View.GONE);
        mViewGoodsStatusBinding.supplierLayout.setVisibility(View.GONE);

        // 商品状态
        mViewGoodsStatusBinding.goodsStatus.setText(R.string.goods_status_lable1);

        // 初始化商品类型
        // 默认为所有类型
        mViewGoodsStatusBinding.goodsType.setText(R.string.goods_type_lable1);

        // Every GoodsTypeEnum value is offered; the first one is the default selection.
        mGoodsTypeIEnumList = GoodsTypeEnum.values();
        mGoodsTypeEnum = mGoodsTypeIEnumList[0];

        mGoodsTypeGridView = (ZMGridView) popuView.findViewById(R.id.goods_type_view);

        mGoodsTypeAdapter = new GoodsStatusAdapter(getActivity(), mGoodsTypeIEnumList, mGoodsTypeEnum);
        mGoodsTypeGridView.setAdapter(mGoodsTypeAdapter);

        mGoodsTypeGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A pending choice, like the status grid; it is applied by confirm.
                mGoodsTypeAdapter.setIEnumIndex(position);
            }
        });

        // Tapping outside the panel cancels the filter: both grids go back to the last confirmed
        // positions, and nothing is reloaded.
        TextView tvBg = (TextView) popuView.findViewById(R.id.bg);
        tvBg.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 恢复已确认的类型及状态选择
                mGoodsTypeAdapter.setIEnumIndex(mTypeIndex);
                mGoodsStatusAdapter.setIEnumIndex(mStatusIndex);
                mPopupWindow.dismiss();
            }
        });

        mResetTv = (TextView) popuView.findViewById(R.id.reset);
        // Resets both grids to index 0, stores those positions as confirmed and reloads page 1.
        // getValue must return an integer string, or parseInt throws NumberFormatException.
        mResetTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 重置为默认的类型及状态
                mGoodsTypeAdapter.setIEnumIndex(0);
                mGoodsStatusAdapter.setIEnumIndex(0);
                mTypeIndex = mGoodsTypeAdapter.getSelectedIndex();
                mStatusIndex = mGoodsStatusAdapter.getSelectedIndex();
                mGoodsType = Integer.parseInt(mGoodsTypeAdapter.mIEnum.getValue());
                mGoodsStatus = Integer.parseInt(mGoodsStatusAdapter.mIEnum.getValue());
                isRefresh = true;
                mPage = 1;
                mPresenter.loadGoodsList(mDiscountType, mGoodsStatus, mGoodsType, mPriceType, mGoodsTypeId, mPage, isRefresh);
                mGoodsCountPresenter.loadGoodsCount(mGoodsTypeId);
                mPopupWindow.dismiss();
            }
        });

        mConfirmTv = (TextView) popuView.findViewById(R.id.commit);
        // Copies the pending grid positions and their parsed values into the query fields, then
        // reloads the goods list from page 1 together with its totals.
        mConfirmTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 保存当前选择的类型及状态
                mTypeIndex = mGoodsTypeAdapter.getSelectedIndex();
                mStatusIndex = mGoodsStatusAdapter.getSelectedIndex();
                mGoodsType = Integer.parseInt(mGoodsTypeAdapter.mIEnum.getValue());
                mGoodsStatus = Integer.parseInt(mGoodsStatusAdapter.mIEnum.getValue());
                isRefresh = true;
                mPage = 1;
                mPresenter.loadGoodsList(mDiscountType, mGoodsStatus, mGoodsType, mPriceType, mGoodsTypeId, mPage, isRefresh);
                mGoodsCountPresenter.loadGoodsCount(mGoodsTypeId);
                mPopupWindow.dismiss();
            }
        });
        // Full-screen so the translucent background view can catch taps outside the panel.
        mPopupWindow = PopupWindowUtils.createPopupWindowNoBg(mActivity, popuView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setAnimationStyle(R.style.popup_window_style);

        // Must run before initData, which writes to mViewWareHouseDateSelectorBinding.
        initPopuDateWindow();

        // Starts on the stock page.
        mViewPager.setCurrentItem(0);
    }

    /**
     * Builds the date popup. Grid taps only preview a range on its label; confirm or reset stores
     * the range and reloads the bid list; a background tap restores the confirmed range.
     */
    private void initPopuDateWindow() {
        mViewWareHouseDateSelectorBinding = DataBindingUtil.inflate(LayoutInflater.from(mActivity), R.layout.view_ware_house_date_selector, null, false);

        View popuView = mViewWareHouseDateSelectorBinding.getRoot();

        mViewWareHouseDateSelectorBinding.setHandler(new Handler());
        // The six grid positions map to ranges in the switch statements below: 0 today, 1 the day
        // from getDateBefor(2), 2 seven days, 3 thirty-one days, 4 183 days and 5 365 days back
        // through today.
        mDateIEnumList = DateTypeEnum.values();
        // 默认近31天
        mDateIndex = 3;

        // The adapter starts with entry 3 selected, matching the 31-day range set in initData.
        mDateGridView = (ZMGridView) popuView.findViewById(R.id.date_view);
        mDatesAdapter = new GoodsStatusAdapter(getActivity(), mDateIEnumList, mDateIEnumList[3]);
        mDateGridView.setAdapter(mDatesAdapter);

        // Computes a tentative range in local variables and updates only the label; mStartDate and
        // mEndDate stay unchanged. Example: position 2 gives getDateBefor(7) through now. Any
        // position without a case keeps the confirmed range.
        mDateGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mDatesAdapter.setIEnumIndex(position);
                Date start = mStartDate;
                Date end = mEndDate;
                switch (position) {
                    case 0:
                        start = new Date();
                        end = start;
                        break;
                    case 1:
                        start = DateTools.getDateBefor(2);
                        end = DateTools.getDateBefor(2);
                        break;
                    case 2:
                        start = DateTools.getDateBefor(7);
                        end = new Date();
                        break;
                    case 3:
                        start = DateTools.getDateBefor(31);
                        end = new Date();
                        break;
                    case 4:
                        start = DateTools.getDateBefor(183);
                        end = new Date();
                        break;
                    case 5:
                        start = DateTools.getDateBefor(365);
                        end = new Date();
                        break;
                }
                // A single date is shown when start and end compare equal. In case 0 this always
                // holds, because both refer to the same Date object.
                if (start.equals(end)) {
                    mViewWareHouseDateSelectorBinding.cbDate.setText(DateTools.DateToYMDStr(start));
                } else {
                    mViewWareHouseDateSelectorBinding.cbDate.setText(getString(R.string.time_range, DateTools.DateToYMDStr(start), DateTools.DateToYMDStr(end)));
                }
            }
        });

        TextView tvBg = (TextView) popuView.findViewById(R.id.bg);
        // Cancels the preview by restoring the confirmed grid position and redrawing the label
        // from the confirmed range.
        tvBg.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 恢复已确认的日期选择
                mDatesAdapter.setIEnumIndex(mDateIndex);
                if (mStartDate.equals(mEndDate)) {
                    mViewWareHouseDateSelectorBinding.cbDate.setText(DateTools.DateToYMDStr(mStartDate));
                } else {
                    mViewWareHouseDateSelectorBinding.cbDate.setText(getString(R.string.time_range, DateTools.DateToYMDStr(mStartDate), DateTools.DateToYMDStr(mEndDate)));
                }
                mDatePop.dismiss();
            }
        });

        mResetTv = (TextView) popuView.findViewById(R.id.reset);
        // Always returns to index 3, so the switch takes the 31-day branch. Then the bid list is
        // reloaded from page 1.
        mResetTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 重置为默认的日期区间
                mDateIndex = 3;
                mDatesAdapter.setIEnumIndex(mDateIndex);
                switch (mDateIndex) {
                    case 0:
                        mStartDate = new Date();
                        mEndDate = mStartDate;
                        break;
                    case 1:
                        mStartDate = DateTools.getDateBefor(2);
                        mEndDate = DateTools.getDateBefor(2);
                        break;
                    case 2:
                        mStartDate = DateTools.getDateBefor(7);
                        mEndDate = new Date();
                        break;
                    case 3:
                        mStartDate = DateTools.getDateBefor(31);
                        mEndDate = new Date();
                        break;
                    case 4:
                        mStartDate = DateTools.getDateBefor(183);
                        mEndDate = new Date();
                        break;
                    case 5:
                        mStartDate = DateTools.getDateBefor(365);
                        mEndDate = new Date();
                        break;
                }
                if (mStartDate.equals(mEndDate)) {
                    mViewWareHouseDateSelectorBinding.cbDate.setText(DateTools.DateToYMDStr(mStartDate));
                } else {
                    mViewWareHouseDateSelectorBinding.cbDate.setText(getString(R.string.time_range, DateTools.DateToYMDStr(mStartDate), DateTools.DateToYMDStr(mEndDate)));
                }

                isBidRefresh = true;
                mBidPage = 1;
                mGoodsBidPresenter.loadGoodsBidList(mStartDate, mEndDate, "", mBidPage, isBidRefresh);
                mDatePop.dismiss();
            }
        });

        mConfirmTv = (TextView) popuView.findViewById(R.id.commit);
        // Stores the grid selection as the confirmed range and reloads the bid list from page 1.
        // If getSelectedIndex returns a position with no case, the switch leaves mStartDate and
        // mEndDate as they were, for example the range set by a custom date result.
        mConfirmTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 保存当前选择的日期区间
                mDateIndex = mDatesAdapter.getSelectedIndex();
                switch (mDateIndex) {
                    case 0:
                        mStartDate = new Date();
                        mEndDate = mStartDate;
                        break;
                    case 1:
                        mStartDate = DateTools.getDateBefor(2);
                        mEndDate = DateTools.getDateBefor(2);
                        break;
                    case 2:
                        mStartDate = DateTools.getDateBefor(7);
                        mEndDate = new Date();
                        break;
                    case 3:
                        mStartDate = DateTools.getDateBefor(31);
                        mEndDate = new Date();
                        break;
                    case 4:
                        mStartDate = DateTools.getDateBefor(183);
                        mEndDate = new Date();
                        break;
                    case 5:
                        mStartDate = DateTools.getDateBefor(365);
                        mEndDate = new Date();
                        break;
                }
                if (mStartDate.equals(mEndDate)) {
                    mViewWareHouseDateSelectorBinding.cbDate.setText(DateTools.DateToYMDStr(mStartDate));
                } else {
                    mViewWareHouseDateSelectorBinding.cbDate.setText(getString(R.string.time_range, DateTools.DateToYMDStr(mStartDate), DateTools.DateToYMDStr(mEndDate)));
                }

                isBidRefresh = true;
                mBidPage = 1;
                mGoodsBidPresenter.loadGoodsBidList(mStartDate, mEndDate, "", mBidPage, isBidRefresh);
                mDatePop.dismiss();
            }
        });
        mDatePop = PopupWindowUtils.createPopupWindowNoBg(mActivity, popuView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Returning false lets touches reach the popup content, so taps on its background view can
        // dismiss it.
        mDatePop.setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 这里如果返回true的话，touch事件将被拦截，点击外面的区域时，如果有效区域设置的是WRAP_CONTENT就导致点击外面区域时无法dismiss
                return false;
            }
        });
        // Uses the same enter and exit animation as the filter popup.
        mDatePop.setAnimationStyle(R.style.popup_window_style);
    }

    /**
     * Marks the header button of the page shown and bolds it. setChecked fires onCheckedChanged,
     * which calls setCurrentItem for the page already shown.
     */
    private ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            switch (position) {
                case 0:
                    mCurrentPage = STOCK_MANAGE;
                    mViewWareHouseHeaderBinding.stockManage.setChecked(true);
                    mViewWareHouseHeaderBinding.stockManage.getPaint().setFakeBoldText(true);
                    mViewWareHouseHeaderBinding.bidChange.getPaint().setFakeBoldText(false);
                    break;
                case 1:
                    mCurrentPage = BID_CHANGE;
                    mViewWareHouseHeaderBinding.bidChange.setChecked(true);
                    mViewWareHouseHeaderBinding.bidChange.getPaint().setFakeBoldText(true);
                    mViewWareHouseHeaderBinding.stockManage.getPaint().setFakeBoldText(false);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    /**
     * The LoadNetData hook does nothing here; loading starts in initData and in the listeners.
     */
    @Override
    public void loadNetData() {
    }

    /**
     * Any checked id other than stock_manage selects page 1.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.stock_manage) {
            mViewPager.setCurrentItem(0);
        } else {
            mViewPager.setCurrentItem(1);
        }
    }

    /**
     * Fills the three totals on the stock page. The response must contain a "data" object; a
     * missing numeric key gives NaN from optDouble, which is then formatted.
     */
    @Override
    public void loadGoodsCountSuccessUpdateUI(JSONObject json) {

        JSONObject dataObj = json.optJSONObject("data");
        double amount = dataObj.optDouble("amount");
        double totalCostPrice = dataObj.optDouble("total_price_cost");
        double totalInventory = dataObj.optDouble("total_goods_inventory");
        mViewStockManagerBinding.totalPurchasePrice.setValue(StringUtils.formatDoubleOrIntString(totalCostPrice));
        mViewStockManagerBinding.totalValue.setValue(StringUtils.formatDoubleOrIntString(amount));
        mViewStockManagerBinding.totalInventory.setText(StringUtils.formatDoubleOrIntString(totalInventory));
    }

    /**
     * Shows the server message only when a response body was provided.
     */
    @Override
    public void loadGoodsCountFailUpdateUI(JSONObject json) {
        if (json != null) {
            ToastUtils.show(json.optString("message"));
        }
    }

    /**
     * Stops both refresh indicators, then updates hasMore and the total count. With rows, it
     * replaces the list when isRefresh is true and appends otherwise. Without rows, a refresh
     * clears the list and shows the empty view, while an empty load-more page keeps the existing
     * rows.
     */
    @Override
    public void loadGoodsSuccessUpdateUI() {
        mViewStockManagerBinding.refresh.setRefreshing(false);
        mViewStockManagerBinding.goodsList.refreshComplete();
        if (mPresenter.mIModel.getData() != null) {
            hasMore = mPresenter.mIModel.getData().has_more;
            int num = mPresenter.mIModel.getData().total_num;
            mViewStockManagerBinding.goodsNum.setText(getString(R.string.goods_cate_num2, num));
        }

        if (mPresenter.mIModel.getData() != null && mPresenter.mIModel.getData().list != null && mPresenter.mIModel.getData().list.size() > 0) {
            mViewStockManagerBinding.empty.setVisibility(View.GONE);
            if (isRefresh) {
                mDataAdapter.setDataList(mPresenter.mIModel.getData().list);
            } else {
                mDataAdapter.addAll(mPresenter.mIModel.getData().list);
            }
        } else {
            // 没有数据时
            if (isRefresh) {
                mDataAdapter.clear();
                mDataAdapter.notifyDataSetChanged();
                mViewStockManagerBinding.empty.setVisibility(View.VISIBLE);
            } else {
                mViewStockManagerBinding.empty.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A failed refresh shows the empty view. A failed load-more rolls the page back so the next
     * attempt asks for the same page. Example: mPage 3 fails, becomes 2, and the next load-more
     * requests 3 again.
     */
    @Override
    public void loadGoodsFailUpdateUI() {
        mViewStockManagerBinding.refresh.setRefreshing(false);
        mViewStockManagerBinding.goodsList.failRefreshComplete();
        // 没有数据时
        if (isRefresh) {
            mViewStockManagerBinding.empty.setVisibility(View.VISIBLE);
        } else {
            mViewStockManagerBinding.empty.setVisibility(View.GONE);
            if (mPage > 1) {
                mPage--;
            }
        }
    }

    /**
     * Replaces mCates and the app-wide category list, then rebuilds the picker rows. The app-wide
     * list is filled from the presenter's mGoodsCates, not from getData. mTypeMap is cleared even
     * when getNormalTypeData returns nothing, which makes goodsType show its toast.
     */
    @Override
    public void loadTypeSuccessUpdateUI() {
        if (mGoodsTypePresenter.mIModel.getData() != null) {
            mCates.clear();
            mCates.addAll(mGoodsTypePresenter.mIModel.getData());
            // 类目有更新，全局变量保存起来
            AppApplication.getInstance().mGoodsCates.clear();
            AppApplication.getInstance().mGoodsCates.addAll(mGoodsTypePresenter.mGoodsCates);
            mTypeMap.clear();
            LinkedList<PickerMode> data = GoodsCate.getNormalTypeData(mCates);
            if (data != null && data.size() > 0) {
                mTypeMap.addAll(data);
            }
        }
    }

    /**
     * Only a toast; mCates and mTypeMap keep their previous contents.
     */
    @Override
    public void loadTypeFailUpdateUI() {
        ToastUtils.show(getString(R.string.load_goods_cate_failed));
    }

    /**
     * The PopuView item callback does nothing on this screen.
     */
    @Override
    public void onItemClcik(IEnum iEnum) {

    }

    /**
     * Called by the auth resolver this fragment registered with in onCreateView.
     */
    @Override
    public void notifyAuthChanged() {
        updateTitleBarAuth();
    }

    /**
     * Same replace, append or clear logic as loadGoodsSuccessUpdateUI, applied to the bid list
     * with isBidRefresh and hasBidMore.
     */
    @Override
    public void loadGoodsBidSuccessUpdateUI() {
        mViewBidChangeBinding.refresh.setRefreshing(false);
        mViewBidChangeBinding.bidList.refreshComplete();
        if (mGoodsBidPresenter.mIModel.getData() != null) {
            hasBidMore = mGoodsBidPresenter.mIModel.getData().has_more;
        }
        if (mGoodsBidPresenter.mIModel.getData() != null && mGoodsBidPresenter.mIModel.getData().list != null && mGoodsBidPresenter.mIModel.getData().list.size() > 0) {
            mViewBidChangeBinding.empty.setVisibility(View.GONE);
            if (isBidRefresh) {
                mBidDataAdapter.setDataList(mGoodsBidPresenter.mIModel.getData().list);
            } else {
                mBidDataAdapter.addAll(mGoodsBidPresenter.mIModel.getData().list);
            }
        } else {
            // 没有数据时
            if (isBidRefresh) {
                mBidDataAdapter.clear();
                mViewBidChangeBinding.empty.setVisibility(View.VISIBLE);
            } else {
                mViewBidChangeBinding.empty.setVisibility(View.GONE);
            }

        }

    }

    /**
     * Handles a barcode scan started from the bid page: it opens the price change screen for the
     * first record returned, or shows a toast when there is none.
     */
    @Override
    public void loadGoodsBidOneSuccessUpdateUI() {
        if (mGoodsBidPresenter.mIModel.getData() != null && mGoodsBidPresenter.mIModel.getData().list != null && mGoodsBidPresenter.mIModel.getData().list.size() > 0) {
            SGoods goods = mGoodsBidPresenter.mIModel.getData().list.get(0);
            if (goods != null) {
                Intent intent = new Intent(getActivity(), PurchasePriceChangeActivity.class);
                intent.putExtra("goods", goods);
                startActivityForResult(intent, Constant.REQUEST_BID_CHANGE);
            }
        } else {
            ToastUtils.show(getString(R.string.no_bid_goods_in_ware_house));
        }

    }

    /**
     * No action is taken for this callback on this screen.
     */
    @Override
    public void loadGoodsBidAutoSuccessUpdateUI() {
    }

    /**
     * Stops the indicators and shows the empty view only when the failed load was a refresh.
     */
    @Override
    public void loadGoodsBidFailUpdateUI() {
        mViewBidChangeBinding.refresh.setRefreshing(false);
        mViewBidChangeBinding.bidList.refreshComplete();
        // 没有数据时
        if (isBidRefresh) {
            mViewBidChangeBinding.empty.setVisibility(View.VISIBLE);
        } else {
            mViewBidChangeBinding.empty.setVisibility(View.GONE);
        }
    }

    /**
     * Handles a stock barcode scan. The found goods opens in the inventory detail screen without a
     * result code; a null result shows a toast instead.
     */
    @Override
    public void loadGoodsDetailSuccessUpdateUI() {
        if (mGoodsDetailsPresenter.mIModel.getData() != null) {
            Goods goods = mGoodsDetailsPresenter.mIModel.getData();
            if (goods != null) {
                Intent intent = new Intent(getActivity(), GoodsInventoryDetailActivity.class);
                intent.putExtra("goods", goods);
                startActivity(intent);
            }
        } else {
            ToastUtils.show(getString(R.string.no_that_goods_in_ware_house));
        }
    }

    /**
     * Any lookup failure is reported as the goods not being in the warehouse.
     */
    @Override
    public void loadGoodsDetailFailUpdateUI() {
        ToastUtils.show(getString(R.string.no_that_goods_in_ware_house));
    }

    /**
     * Called by the push resolver to refresh the unread marker while the fragment is alive.
     */
    @Override
    public void pushNotify() {
        // 更新新消息提示
        AppApplication.getInstance().setMessageIcon(mViewWareHouseHeaderBinding.titlebarRightIv2);
    }

    /**
     * Unregisters from both resolvers registered in onCreateView, so they stop calling into a
     * destroyed fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // 取消通知监听
        AppApplication.getInstance().mPushMessageResolver.removeObserver(this);
        // 反注册权限更新通知
        AppApplication.getInstance().mAuthUpdateResolver.removeObserver(this);
    }

    /**
     * An offset of 0 means the app bar is fully expanded. Any collapse disables the outer refresh
     * so the pull gesture can scroll the content.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (verticalOffset == 0) {
            mViewStockManagerBinding.refresh.setEnabled(true);
        } else {
            mViewStockManagerBinding.refresh.setEnabled(false);
        }
    }

    /**
     * Handles returns from the screens this fragment starts. super is called last so the base
     * class sees every result too.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Custom range result: the date popup is shown again, dimmed, so the picked range can
            // be confirmed or reset. Dates are parsed as yyyy/MM/dd; a parse failure keeps the
            // previous date for that end. The grid selection is cleared, and the bid list is not
            // reloaded here.
            case 1010:
                if (resultCode == Activity.RESULT_OK) {
                    AppApplication.getInstance().setWindowAlpha(mActivity, 0.5f);
                    mDatePop.showAtLocation(mViewWareHouseHeaderBinding.headerButtomLine, Gravity.TOP, 0, 0);
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
                    String startStr = data.getExtras().getString("start");
                    String endStr = data.getExtras().getString("end");
                    try {
                        Date date = sdf.parse(startStr);
                        mStartDate = date;
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    try {
                        Date dateEnd = sdf.parse(endStr);
                        mEndDate = dateEnd;
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // No preset stays highlighted, because the range no longer matches any grid
                    // entry.
                    mDatesAdapter.setIEnumEmpty();
                    if (mStartDate.equals(mEndDate)) {
                        mViewWareHouseDateSelectorBinding.cbDate.setText(DateTools.DateToYMDStr(mStartDate));
                    } else {
                        mViewWareHouseDateSelectorBinding.cbDate.setText(getString(R.string.time_range, DateTools.DateToYMDStr(mStartDate), DateTools.DateToYMDStr(mEndDate)));
                    }
                }
                break;
            // Replaces the row whose goods_id matches the edited record, keeping its position, and
            // reloads the totals when a match is found. Only the first match is replaced because
            // of the break.
            case Constant.REQUEST_BID_CHANGE:
                if (resultCode == Activity.RESULT_OK) {
                    SGoods goods = (SGoods) data.getSerializableExtra("goods");
                    if (goods != null) {
                        List<SGoods> goodsList = mBidDataAdapter.getDataList();
                        if (goods != null && goodsList != null) {
                            for (int i = 0; i < goodsList.size(); i++) {
                                SGoods gs = goodsList.get(i);
                                if (gs.goods_id.equals(goods.goods_id)) {
                                    goodsList.remove(i);
                                    goodsList.add(i, goods);
                                    mGoodsCountPresenter.loadGoodsCount(mGoodsTypeId);
                                    break;
                                }
                            }
                        }
                        mBidDataAdapter.notifyDataSetChanged();
                    }
                }
                break;
            // Resolves the category filter from the picker's parent and child positions. The
            // child's id is used when present; the parent's id is used when the child's id is null
            // or the parent has no children; null is used when both ids are null. Example: parent
            // id 12 with a child whose id is null gives 12.
            case Constant.REQUEST_SELECT_PICKER:
                if (resultCode == Activity.RESULT_OK) {
                    int[] position = data.getIntArrayExtra("position");
                    if (position != null) {
                        mParentIndex = position[0];
                        mSonIndex = position[1];
                        mCurParentType = mCates.get(mParentIndex);
                        mCurSonType = null;
                        if (mCurParentType != null && mCurParentType.soncates.size() > 0) {
                            mCurSonType = mCurParentType.soncates.get(mSonIndex);
                        }
                        // 选择类目时
                        if (mCurParentType == null) {
                            mGoodsTypeId = null;
                        } else if (mCurParentType != null && mCurSonType != null) {
                            if (mCurParentType.category_id == null && mCurSonType.category_id == null) {
                                mGoodsTypeId = null;
                            } else if (mCurParentType.category_id != null && mCurSonType.category_id == null) {
                                mGoodsTypeId = mCurParentType.category_id;
                            } else {
                                mGoodsTypeId = mCurSonType.category_id;
                            }
                        } else {
                            mGoodsTypeId = mCurParentType.category_id;
                        }
                        // A new category restarts the goods list at page 1 and reloads the totals
                        // for that category.
                        isRefresh = true;
                        mPage = 1;
                        mPresenter.loadGoodsList(mDiscountType, mGoodsStatus, mGoodsType, mPriceType, mGoodsTypeId, mPage, isRefresh);
                        mGoodsCountPresenter.loadGoodsCount(mGoodsTypeId);
                    }
                }
                break;
            // A non-empty scan result looks up goods by barcode; loadGoodsDetailSuccessUpdateUI or
            // loadGoodsDetailFailUpdateUI handles the answer.
            case Constant.REQUEST_SCAN_STOCKING_MANAGE:
                if (resultCode == Activity.RESULT_OK) {
                    String result = data.getExtras().getString("result");
                    if (!TextUtils.isEmpty(result)) {
                        isScanBidRecord = false;
                        mGoodsDetailsPresenter.loadGoodsDetailsByBarCode(result, true);
                    }
                }
                break;
            // A non-empty scan result looks up one price change record by barcode;
            // loadGoodsBidOneSuccessUpdateUI handles the answer.
            case Constant.REQUEST_SCAN_BID_CHANGE:
                if (resultCode == Activity.RESULT_OK) {
                    String result = data.getExtras().getString("result");
                    if (!TextUtils.isEmpty(result)) {
                        isScanBidRecord = true;
                        mGoodsBidPresenter.loadGoodsBidOne(null, null, result, true);
                    }
                }
                break;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }
}
