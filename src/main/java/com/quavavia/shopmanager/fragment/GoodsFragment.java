/*
 * Shows a paged goods list under a collapsing header, with a filter popup, a category picker, a
 * supplier picker, stock totals and shortcuts to scan, search, add, sync and print. Every user
 * action writes the shared filter fields (month sale, status, inventory, goods type, price type,
 * category id, supplier), sets mPage and isRefresh, and then calls
 * GoodsListPresenter.loadGoodsList. The presenter answers through loadGoodsSuccessUpdateUI or
 * loadGoodsFailUpdateUI, which use isRefresh to replace or append rows. The header binding must be
 * inflated before the content, because initView hands the header's left icon to the supplier
 * picker. initView must also run before initData, which uses the popup binding and the picker that
 * initView creates.
 */
package com.quavavia.shopmanager.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.common.lib.utils.DensityUtils;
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
import com.quavavia.shopmanager.activity.goods.BatchPrintActivity;
import com.quavavia.shopmanager.activity.goods.GoodsDetailsActivity;
import com.quavavia.shopmanager.activity.goods.GoodsSyncToShopActivity;
import com.quavavia.shopmanager.activity.goods.IView.IGoodsCountView;
import com.quavavia.shopmanager.activity.goods.IView.IGoodsDetailsView;
import com.quavavia.shopmanager.activity.goods.IView.IGoodsListView;
import com.quavavia.shopmanager.activity.goods.IView.IGoodsTypeView;
import com.quavavia.shopmanager.activity.goods.NormalGoodsSearchActivity;
import com.quavavia.shopmanager.activity.goods.ZiXuanPrintActivity;
import com.quavavia.shopmanager.activity.goods.enums.GoodsOptEnum;
import com.quavavia.shopmanager.activity.goods.enums.GoodsSaleStatusEnum;
import com.quavavia.shopmanager.activity.goods.enums.GoodsTypeEnum;
import com.quavavia.shopmanager.activity.goods.enums.InventoryStatusEnum;
import com.quavavia.shopmanager.activity.goods.enums.MonthSaleEnum;
import com.quavavia.shopmanager.activity.goods.enums.PriceTypeEnum;
import com.quavavia.shopmanager.activity.goods.presenter.GoodsCountPresenter;
import com.quavavia.shopmanager.activity.goods.presenter.GoodsDetailsPresenter;
import com.quavavia.shopmanager.activity.goods.presenter.GoodsListPresenter;
import com.quavavia.shopmanager.activity.goods.presenter.GoodsTypePresenter;
import com.quavavia.shopmanager.activity.main.BottomPickerActivity;
import com.quavavia.shopmanager.activity.main.CaptureNomalActivity;
import com.quavavia.shopmanager.activity.main.HomeActivity;
import com.quavavia.shopmanager.activity.main.enums.RoleAuthEnum;
import com.quavavia.shopmanager.activity.message.MessageListActivity;
import com.quavavia.shopmanager.activity.supplier.IView.ISupplierListView;
import com.quavavia.shopmanager.activity.supplier.presenter.SupplierListPresenter;
import com.quavavia.shopmanager.adapter.BaseAdapter;
import com.quavavia.shopmanager.adapter.GoodsNormalAdapter;
import com.quavavia.shopmanager.adapter.GoodsStatusAdapter;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.app.Constant;
import com.quavavia.shopmanager.bean.Goods;
import com.quavavia.shopmanager.bean.GoodsCate;
import com.quavavia.shopmanager.databinding.FragmentGoodsBinding;
import com.quavavia.shopmanager.databinding.ViewGoodsStatusBinding;
import com.quavavia.shopmanager.databinding.ViewHeaderMainGoodsBinding;
import com.quavavia.shopmanager.model.ListModel;
import com.quavavia.shopmanager.model.PickerMode;
import com.quavavia.shopmanager.model.SupplierModel;
import com.quavavia.shopmanager.observer.AuthUpdateObserver;
import com.quavavia.shopmanager.observer.AuthUpdateResolver;
import com.quavavia.shopmanager.observer.PushMessageObserver;
import com.quavavia.shopmanager.observer.PushMessageResolver;
import com.quavavia.shopmanager.utils.GuidePageUtils;
import com.quavavia.shopmanager.utils.ResourceUtils;
import com.quavavia.shopmanager.utils.UmengManager;
import com.quavavia.shopmanager.widget.BaseView;
import com.quavavia.shopmanager.widget.BottomPickerView;
import com.quavavia.shopmanager.widget.LoadNetData;
import com.quavavia.shopmanager.widget.PopuView;
import com.quavavia.shopmanager.widget.ZMGridView;
import com.quavavia.shopmanager.widget.ZMRecyclerView;
import com.quavavia.shopmanager.widget.refresh.LRefreshLayout;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONObject;

/**
 * Receives callbacks from five presenters (goods list, categories, counts, barcode details,
 * suppliers), from the app bar offset, from the push and auth resolvers, and from two popup views.
 * It keeps all filter and paging state in its own fields, so each callback reads the latest
 * values.
 */
public class GoodsFragment extends BaseV4Fragment implements LoadNetData, IGoodsListView, IGoodsTypeView,
        PopuView.PopuItemListener, IGoodsCountView, AppBarLayout.OnOffsetChangedListener, PushMessageObserver,
        AuthUpdateObserver,IGoodsDetailsView, ISupplierListView,
        BottomPickerView.onClickListener {
    private static final int REQUEST_COUNT = 10;

    /**
     * Content binding. It is created in createContentView and used by almost every method after
     * that, so no callback can run before the view exists.
     */
    private FragmentGoodsBinding mFragmentGoodsBinding;
    /**
     * Header binding. It must be set before initView runs, because initView reads titlebarLeftIv
     * from it.
     */
    protected ViewHeaderMainGoodsBinding mHeaderCommonBinding;
    private GoodsListPresenter mPresenter;
    private GoodsTypePresenter mGoodsTypePresenter;
    /**
     * Tells the next list callback whether to replace the rows (true) or append them (false).
     * Every caller sets it just before loadGoodsList, so the callback reads the value for the
     * request that is in flight.
     */
    private boolean isRefresh = true;
    private GoodsNormalAdapter mDataAdapter;
    /**
     * Confirmed sale-status filter. It stays null, and is passed as null, until reset or confirm
     * runs in the filter popup.
     */
    private String mGoodsStatus = null;
    /**
     * Confirmed price-type filter. A parsed value of -1 is stored as null, so -1 from the enum and
     * "never chosen" reach the presenter the same way.
     */
    private Integer mPriceType = null;
    private GoodsCountPresenter mGoodsCountPresenter;
    /**
     * Taken from the last non-empty page and cleared by any empty page. Load-more sends a request
     * only while it is true.
     */
    private boolean hasMore = false;
    /**
     * Dropdown of GoodsOptEnum actions. It opens from the right title button only for header
     * shops, and its taps arrive in onItemClcik.
     */
    private PopupWindow mDatePop;
    /**
     * 品类管理界面 返回的数据
     */
    private int mParentIndex = 0;
    /**
     * Together with mParentIndex, this is the [parent, child] position that the category picker
     * last returned. It is sent back as the picker's starting "index".
     */
    private int mSonIndex = 0;
    /**
     * 筛选
     */
    private IEnum mmInventoryStatusEnum;
    /**
     * Default choices for the filter grids: the first entry of each enum list, set in initView.
     */
    private IEnum mMonthSaleEnum;
    private IEnum mGoodsSaleStatusEnum;
    private IEnum mPriceTypeEnum;
    private IEnum mGoodsTypeEnum;
    /**
     * Category tree in picker form, built from mCates. If it is empty, goodsType shows a toast
     * instead of opening the picker.
     */
    private LinkedList<PickerMode> mTypeMap = new LinkedList<>();
    /**
     * Categories from the last successful load. Its order must match mTypeMap, because the
     * picker's parent index is used directly as an index into this list.
     */
    private List<GoodsCate> mCates = new ArrayList<>();
    private GoodsCate mCurParentType;
    private GoodsCate mCurSonType;
    /**
     * Category filter sent with every list and count request. Null means no category; the value is
     * set only from the picker result.
     */
    private Integer mGoodsTypeId = null;
    private PopupWindow mPopupWindow;
    private ZMGridView mGoodsStatusGridView;
    private GoodsStatusAdapter mGoodsStatusAdapter;
    /**
     * Grid for the MonthSaleEnum choices, despite the "act" in its name.
     */
    private ZMGridView mGoodsActGridView;
    private GoodsStatusAdapter mMonthSaleAdapter;
    /**
     * Grid for InventoryStatusEnum choices. Its layout id is goods_type_view.
     */
    private ZMGridView mGoodsTypeGridView;
    private GoodsStatusAdapter mInventoryStatusAdapter;
    /**
     * Grid for GoodsTypeEnum choices. Its selection becomes mGoodsType.
     */
    private ZMGridView mGoodsCateGridView;
    private GoodsStatusAdapter mGoodsCateAdapter;
    private ZMGridView mPriceTypeGridView;
    private IEnum[] mGoodsStatusIEnumList;
    private IEnum[] mMonthSaleIEnumList;
    private IEnum[] mInventoryStatusIEnumList;
    private IEnum[] mGoodsPriceIEnumList;
    private IEnum[] mGoodsTypeEnumList;
    private GoodsStatusAdapter mGoodsPriceTypeAdapter;
    private TextView mResetTv;
    private TextView mConfirmTv;
    private ViewGoodsStatusBinding mViewGoodsStatusBinding;
    /**
     * One Handler shared by both bindings and by the manual click listeners. It is created by
     * whichever of createHeaderView and createContentView runs first.
     */
    private Handler mHandler;
    /**
     * Passed unchanged to every loadGoodsCateList call.
     */
    private int mNumSource = 1;
    private String mMonthSale;
    private String mInventoryStatus;
    /**
     * Goods-type filter parsed from the GoodsTypeEnum grid on reset or confirm. It is 0 until
     * then.
     */
    private int mGoodsType = 0;
    /**
     * One-based page number. It goes back to 1 on every refresh-style load, up by one on
     * load-more, and down by one when a load-more fails.
     */
    private int mPage = 1;
    /**
     * Selected supplier. The list request adds a supplier id only when this is non-null with a
     * non-zero supplier_id; otherwise it uses the overload without one.
     */
    private SupplierModel mSupplier;
    private GoodsDetailsPresenter mGoodsDetailsPresenter;
    /**
     * Rows for the supplier picker. On the first page, the supplier that is current at that moment
     * is inserted at index 0, and resetSupplier picks that entry.
     */
    private ArrayList<SupplierModel> mSuppliers;
    private SupplierListPresenter mSupplierPresenter;
    private LinearLayout mSupplierView;
    private BottomPickerView mBottomPickerView;
    /**
     * This index and the four below are the grid positions from the last reset or confirm. A tap
     * on the popup background restores them to drop unconfirmed picks.
     */
    private int mActIndex;
    private int mTypeIndex;
    private int mStatusIndex;
    private int mPriceIndex;
    private int mGoodsCateIndex;
    /**
     * Sku value of the first loaded category. It is sent as "sku" to the sync screen.
     */
    private int mAllSkuNum=0;
    /**
     * Last scanned barcode. When the scan finds no goods, it is pre-filled as bar_code in the
     * add-goods screen.
     */
    private String mBarCode="";

    /**
     * Returns a BaseView whose anonymous subclass supplies the header and the content. The display
     * state 7 is passed on as is.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        int displayState = 7;
        BaseView mBaseView = new BaseView(mActivity, this, displayState) {

            /**
             * 需要在此方法中设置titleBar的内容
             */
            @Override
            public View createHeaderView() {
                // Inflated without attaching, because BaseView places the returned root itself.
                mHeaderCommonBinding = DataBindingUtil.inflate(inflater, R.layout.view_header_main_goods, container, false);
                // Must follow inflation, because it sets the icon and permission on
                // titlebarRightIv2 of this binding.
                setAddGoodsAuth();
                mHeaderCommonBinding.titlebarLeftIv.setImageResource(R.drawable.selector_menu);
                mHeaderCommonBinding.titlebarRightIv1.setVisibility(View.VISIBLE);
                mHeaderCommonBinding.titlebarRightIv2.setVisibility(View.VISIBLE);
                mHeaderCommonBinding.titlebarCenterTv.setText(R.string.goods);

                // Same lazy creation as in createContentView, so both bindings end up with the
                // same Handler whichever is built first.
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                mHeaderCommonBinding.setHandler(mHandler);
                // Search and scan are wired by hand to the shared Handler, in addition to the
                // binding that receives it through setHandler.
                mHeaderCommonBinding.search.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mHandler.search(view);
                    }
                });
                //扫描

                mHeaderCommonBinding.scan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mHandler.barCodeScan(view);

                    }
                });
                // Applies the message-button permission once at creation. notifyAuthChanged
                // applies it again later.
                updateTitleBarAuth();
                return mHeaderCommonBinding.getRoot();
            }

            @SuppressLint("InflateParams")
            @Override
            public View createContentView(ViewGroup root) {
                // Inflated the same way as the header. init() runs right after, so all content
                // views exist before listeners and presenters are attached.
                mFragmentGoodsBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_goods, container, false);

                if (mHandler == null) {
                    mHandler = new Handler();
                }
                // Set before init(), so click bindings in the layout already point at mHandler
                // when the first data arrives.
                mFragmentGoodsBinding.setHandler(mHandler);

                init();
                return mFragmentGoodsBinding.getRoot();
            }
        };

        return mBaseView;
    }

    /**
     * 设置 "+"号按钮 图标样式
     */
    private void setAddGoodsAuth() {
        // Header shops get the "more" icon, and the button then opens mDatePop. Other shops get
        // the add icon, which is passed to authsController with GOODS_MODULE as module and
        // MODIFY_GOODS as permission in PROMPT mode.
        if (AppApplication.getInstance().mUserModel.isHeaderShop()) {
            mHeaderCommonBinding.titlebarRightIv2.setImageResource(R.mipmap.tab_icon_more);
        } else {
            mHeaderCommonBinding.titlebarRightIv2.setImageResource(R.drawable.selector_add);
            RoleAuthEnum[] authp = {RoleAuthEnum.GOODS_MODULE};
            RoleAuthEnum[] auth = {RoleAuthEnum.MODIFY_GOODS};
            AppApplication.getInstance().authsController(authp, auth, AuthOperaEnum.PROMPT, mHeaderCommonBinding.titlebarRightIv2);
        }
    }

    /**
     * 更新titlebar右上角按钮权限
     */
    private void updateTitleBarAuth() {
        // Passes the message button to authController with no module or permission in PROMPT mode.
        // It is called at header creation and again from notifyAuthChanged.
        if (AppApplication.getInstance().mUserModel.isHeaderShop()) {
            AppApplication.getInstance().authController(null, null, AuthOperaEnum.PROMPT, mHeaderCommonBinding.titlebarRightIv1);
        } else {
            AppApplication.getInstance().authController(null, null, AuthOperaEnum.PROMPT, mHeaderCommonBinding.titlebarRightIv1);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers for push and auth-change notices. onDestroy removes both, so pushNotify and
        // notifyAuthChanged only reach a live fragment.
        PushMessageResolver.addObserver(this);
        AuthUpdateResolver.addObserver(this);
    }

    /**
     * 初始化
     */
    private void init() {
        // initView must come first: initData uses mViewGoodsStatusBinding and mBottomPickerView,
        // which initView creates.
        initView();
        initData();
    }

    /**
     * 初始化窗口
     */
    private void initPopuWindow() {
        // The popup lists every GoodsOptEnum value at 200dp wide, converted to pixels, with
        // wrap-content height. The fragment is its item listener, so taps arrive in onItemClcik.
        mDatePop = PopupWindowUtils.createPopupWindow(mActivity, new PopuView(this, mActivity, GoodsOptEnum.values()), DensityUtils.dip2px(mActivity, 200f), LinearLayout.LayoutParams.WRAP_CONTENT);
        // The background drawable is a fully transparent color.
        mDatePop.setBackgroundDrawable(new ColorDrawable(0x0000000));
        mDatePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });

    }

    /**
     * Starts the first page load, the category load, the totals load when the role needs them, and
     * the supplier load. Each answers through its own callback.
     */
    private void initData() {
        mPresenter = new GoodsListPresenter(this, getActivity(), TAG);
        mGoodsDetailsPresenter = new GoodsDetailsPresenter(this, getActivity(), TAG);
        isRefresh = true;
        // On first creation mSupplier is still null here, so the first request goes without a
        // supplier id.
        if (mSupplier != null && mSupplier.supplier_id != 0) {
            mPresenter.loadGoodsList(mMonthSale, mGoodsStatus, mInventoryStatus, mGoodsType, mPriceType, mGoodsTypeId, mSupplier.supplier_id, mPage, isRefresh);
        } else {
            mPresenter.loadGoodsList(mMonthSale, mGoodsStatus, mInventoryStatus, mGoodsType, mPriceType, mGoodsTypeId, mPage, isRefresh);
        }
        // Category results arrive in loadTypeSuccessUpdateUI, which fills mCates and mTypeMap for
        // the picker.
        mGoodsTypePresenter = new GoodsTypePresenter(this, getActivity(), TAG);
        mGoodsTypePresenter.loadGoodsCateList(mNumSource);
        mGoodsCountPresenter = new GoodsCountPresenter(this, getActivity(), TAG);
        // The role decides the layout. Header shops hide totals and the sale-status section. Free
        // users hide totals and the month-sale section. All other users see both sections, and
        // only they request the totals.
        if (AppApplication.getInstance().mUserModel.isHeaderShop()) {
            mFragmentGoodsBinding.totalLayout.setVisibility(View.GONE);
            mViewGoodsStatusBinding.statusLayout.setVisibility(View.GONE);
            mViewGoodsStatusBinding.actLayout.setVisibility(View.VISIBLE);
        } else if (AppApplication.getInstance().mUserModel.isFree()) {
            mFragmentGoodsBinding.totalLayout.setVisibility(View.GONE);
            mViewGoodsStatusBinding.statusLayout.setVisibility(View.VISIBLE);
            mViewGoodsStatusBinding.actLayout.setVisibility(View.GONE);
        } else {
            mViewGoodsStatusBinding.statusLayout.setVisibility(View.VISIBLE);
            mViewGoodsStatusBinding.actLayout.setVisibility(View.VISIBLE);
            mGoodsCountPresenter.loadGoodsCount(mGoodsTypeId);
        }
        //供应商相关
        mSupplierPresenter = new SupplierListPresenter(this, getActivity(), TAG);
        // Placeholder supplier labeled with the "all" string. It is set before loadSupplier, so
        // the first supplier page puts it at index 0.
        mSupplier = new SupplierModel();
        mSupplier.supplier_name = ResourceUtils.getStringAsId(R.string.all);
        setSupplierData();

        mBottomPickerView.getmKeyView().getRecyclerView().setOnLoadMoreListener(new ZMRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
            }
        });
        loadSupplier();
    }

    /**
     * 加载全部供应商
     */
    private void loadSupplier() {
        // Loads every supplier. Results go to loadSupplierListSuccessUpdateUI or
        // loadSupplierListFailUpdateUI.
        mSupplierPresenter.loadAll();
    }

    @Override
    public void loadNetData() {

    }

    /**
     * Builds the list and its refresh and paging hooks, the filter popup with its five grids and
     * supplier picker, the action dropdown, the back-to-top button and the print button check.
     */
    private void initView() {
        mFragmentGoodsBinding.appBar.addOnOffsetChangedListener(this);
        mDataAdapter = new GoodsNormalAdapter(getActivity());
        mFragmentGoodsBinding.goodsList.setAdapter(mDataAdapter, false);
        mFragmentGoodsBinding.goodsList.setEmptyRefreshEnable(false);
        mFragmentGoodsBinding.goodsList.getEmptyText().setText(R.string.no_goods_tips);
        mFragmentGoodsBinding.goodsList.getEmptyIcon().setImageResource(R.mipmap.default_page_img_shangpin);
        if (AppApplication.getInstance().mUserModel.isHeaderShop()) {
            // Row layout type: 0 for header shops and 1 for all others.
            mDataAdapter.setType(0);

        } else {
            mDataAdapter.setType(1);
        }
        mFragmentGoodsBinding.goodsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mFragmentGoodsBinding.goodsList.setRefreshProgressStyle(22);
        mFragmentGoodsBinding.goodsList.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        // Pull gestures on the list itself are off. The outer LRefreshLayout starts refreshes by
        // calling the list's onRefresh(false).
        mFragmentGoodsBinding.goodsList.setPullRefreshEnabled(false);
        // Shows a count of 0 until the first non-empty page supplies total_num.
        mFragmentGoodsBinding.goodsNum.setText(getString(R.string.goods_cate_num2, 0));
        DividerDecoration divider = new DividerDecoration.Builder(getActivity())
                .setHeight(R.dimen.card_default_divider_height)
                .setPadding(0f)
                .setColorResource(R.color.bg_main)
                .build();
        mFragmentGoodsBinding.goodsList.addItemDecoration(divider);
        // The refresh path reloads page 1 and then reloads totals and categories. It passes false
        // as the presenter's last argument, while isRefresh stays true so the callback still
        // replaces the rows.
        mFragmentGoodsBinding.goodsList.setOnRefreshListener(new ZMRecyclerView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                mPage = 1;
                if (mSupplier != null && mSupplier.supplier_id != 0) {
                    mPresenter.loadGoodsList(mMonthSale, mGoodsStatus, mInventoryStatus, mGoodsType, mPriceType, mGoodsTypeId, mSupplier.supplier_id, mPage, false);
                } else {
                    mPresenter.loadGoodsList(mMonthSale, mGoodsStatus, mInventoryStatus, mGoodsType, mPriceType, mGoodsTypeId, mPage, false);
                }
                mGoodsCountPresenter.loadGoodsCount(mGoodsTypeId);
                mGoodsTypePresenter.loadGoodsCateList(mNumSource);
            }
        });
        // A pull on the outer layout runs the list refresh above and reloads suppliers. The
        // spinner stops in the list callbacks.
        mFragmentGoodsBinding.refresh.setOnRefreshListener(new LRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mFragmentGoodsBinding.goodsList.onRefresh(false);
               loadSupplier();
            }
        });
        // isRefresh is cleared before the check so an appended page is added, not swapped in. With
        // hasMore false, no request is sent and mPage stays as it is. For example, after page 2
        // returns has_more false, the next scroll to the end only marks the list as finished.
        mFragmentGoodsBinding.goodsList.setOnLoadMoreListener(new ZMRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                isRefresh = false;
                if (hasMore) {
                    mPage++;
                    if (mSupplier != null && mSupplier.supplier_id != 0) {
                        mPresenter.loadGoodsList(mMonthSale, mGoodsStatus, mInventoryStatus, mGoodsType, mPriceType, mGoodsTypeId, mSupplier.supplier_id, mPage, isRefresh);
                    } else {
                        mPresenter.loadGoodsList(mMonthSale, mGoodsStatus, mInventoryStatus, mGoodsType, mPriceType, mGoodsTypeId, mPage, isRefresh);
                    }
                } else {
                    mFragmentGoodsBinding.goodsList.setNoMore(true);
                }
            }
        });
        // Negative positions are ignored. The detail screen is opened for a result, and
        // onActivityResult handles its edit, add and delete codes.
        mDataAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                if (position >= 0) {
                    Goods goods = mDataAdapter.getItem(position);
                    if (goods != null) {
                        UmengManager.getInstance().onEvent(getActivity(), UmengManager.EventEnum.DD_GOODS_DETAIL);
                        Intent intent = new Intent(getActivity(), GoodsDetailsActivity.class);
                        intent.putExtra("goods", goods);
                        startActivityForResult(intent, Constant.REQUEST_GOODS_DETAIL);
                    }
                }
            }
        });
        // The filter popup content is inflated with no parent, because it is shown only inside
        // mPopupWindow.
        mViewGoodsStatusBinding = DataBindingUtil.inflate(LayoutInflater.from(mActivity), R.layout.view_goods_status, null, false);
        View popupWindowView = mViewGoodsStatusBinding.getRoot();

        // Free users get a shorter sale-status list. In both cases index 0 is the default that
        // reset returns to.
        if (AppApplication.getInstance().mUserModel.isFree()) {
            mGoodsStatusIEnumList = GoodsSaleStatusEnum.getGoodsStatusFreeEnums();
        } else {
            mGoodsStatusIEnumList = GoodsSaleStatusEnum.values();
        }
        mGoodsSaleStatusEnum = mGoodsStatusIEnumList[0];

        // A tap only moves the grid's selection. Nothing reaches the filter fields until reset or
        // confirm reads the adapters.
        mGoodsStatusGridView = (ZMGridView)popupWindowView.findViewById(R.id.goods_status_view);
        mGoodsStatusAdapter = new GoodsStatusAdapter(getActivity(), mGoodsStatusIEnumList, mGoodsSaleStatusEnum);
        mGoodsStatusGridView.setAdapter(mGoodsStatusAdapter);
        mGoodsStatusGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                mGoodsStatusAdapter.setIEnumIndex(position);
            }
        });


        // Month-sale choices, shown in mGoodsActGridView.
        mMonthSaleIEnumList = MonthSaleEnum.values();
        mMonthSaleEnum = mMonthSaleIEnumList[0];

        mGoodsActGridView = (ZMGridView)popupWindowView.findViewById(R.id.goods_act_view);
        mMonthSaleAdapter = new GoodsStatusAdapter(getActivity(), mMonthSaleIEnumList, mMonthSaleEnum);
        mGoodsActGridView.setAdapter(mMonthSaleAdapter);
        mGoodsActGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                mMonthSaleAdapter.setIEnumIndex(position);
            }
        });
        // Inventory-status choices, shown in the grid with id goods_type_view.
        mInventoryStatusIEnumList = InventoryStatusEnum.values();
        mmInventoryStatusEnum = mInventoryStatusIEnumList[0];

        mGoodsTypeGridView = (ZMGridView)popupWindowView.findViewById(R.id.goods_type_view);
        mInventoryStatusAdapter = new GoodsStatusAdapter(getActivity(), mInventoryStatusIEnumList, mmInventoryStatusEnum);
        mGoodsTypeGridView.setAdapter(mInventoryStatusAdapter);
        mGoodsTypeGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                mInventoryStatusAdapter.setIEnumIndex(position);
            }
        });
        // GoodsTypeEnum choices, shown in the grid with id goods_cate_view. Their values are
        // parsed as integers into mGoodsType.
        mGoodsTypeEnumList = GoodsTypeEnum.values();
        mGoodsTypeEnum = mGoodsTypeEnumList[0];
        mGoodsCateGridView = (ZMGridView)popupWindowView.findViewById(R.id.goods_cate_view);
        mGoodsCateAdapter = new GoodsStatusAdapter(getActivity(), mGoodsTypeEnumList, mGoodsTypeEnum);
        mGoodsCateGridView.setAdapter(mGoodsCateAdapter);
        mGoodsCateGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                mGoodsCateAdapter.setIEnumIndex(position);
            }
        });

        // Price-type choices. Their values are parsed as integers, and -1 becomes a null price
        // filter.
        mGoodsPriceIEnumList = PriceTypeEnum.values();
        mPriceTypeEnum = mGoodsPriceIEnumList[0];
        mPriceTypeGridView = (ZMGridView)popupWindowView.findViewById(R.id.price_type_view);
        mGoodsPriceTypeAdapter = new GoodsStatusAdapter(getActivity(), mGoodsPriceIEnumList, mPriceTypeEnum);
        mPriceTypeGridView.setAdapter(mGoodsPriceTypeAdapter);
        mPriceTypeGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                mGoodsPriceTypeAdapter.setIEnumIndex(position);
            }
        });

        // The supplier picker lives inside the popup's supplier_layout. The fragment receives its
        // clicks, and it is also given the header's left icon view.
        mBottomPickerView = new BottomPickerView(getActivity());
        mBottomPickerView.setOnClickListener(this);
        mSupplierView = (LinearLayout)popupWindowView.findViewById(R.id.supplier_layout);
        mBottomPickerView.setView(mHeaderCommonBinding.titlebarLeftIv);
        mSupplierView.addView(mBottomPickerView);



        // A tap on the dimmed background cancels. Each grid returns to its last confirmed index
        // before the popup closes. For example, if month sale was confirmed at 0, a tap on 2
        // followed by the background goes back to 0.
        TextView tvBg = (TextView)popupWindowView.findViewById(R.id.bg);
        tvBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMonthSaleAdapter.setIEnumIndex(mActIndex);
                mInventoryStatusAdapter.setIEnumIndex(mTypeIndex);
                mGoodsStatusAdapter.setIEnumIndex(mStatusIndex);
                mGoodsPriceTypeAdapter.setIEnumIndex(mPriceIndex);
                mGoodsCateAdapter.setIEnumIndex(mGoodsCateIndex);
               mPopupWindow.dismiss();
            }
        });

        // Reset sets every grid to index 0, selects supplier 0, then commits and reloads exactly
        // as confirm does. The category chosen through goodsType (mGoodsTypeId) is kept.
        mResetTv = (TextView)popupWindowView.findViewById(R.id.reset);
        mResetTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMonthSaleAdapter.setIEnumIndex(0);
                mInventoryStatusAdapter.setIEnumIndex(0);
                mGoodsStatusAdapter.setIEnumIndex(0);
                mGoodsPriceTypeAdapter.setIEnumIndex(0);
                mGoodsCateAdapter.setIEnumIndex(0);
                resetSupplier();
                mActIndex = mMonthSaleAdapter.getSelectedIndex();
                mTypeIndex = mInventoryStatusAdapter.getSelectedIndex();
                mStatusIndex = mGoodsStatusAdapter.getSelectedIndex();
                mPriceIndex = mGoodsPriceTypeAdapter.getSelectedIndex();
                mGoodsCateIndex = mGoodsCateAdapter.getSelectedIndex();
                // Reads the value of each adapter's current mIEnum. This works only because
                // setIEnumIndex above moved each selection to index 0.
                mMonthSale = mMonthSaleAdapter.mIEnum.getValue();
                mInventoryStatus = mInventoryStatusAdapter.mIEnum.getValue();
                mGoodsStatus = mGoodsStatusAdapter.mIEnum.getValue();
                // Price-type and goods-type enum values must be integer strings, because parseInt
                // throws NumberFormatException on anything else.
                mPriceType = Integer.parseInt(mGoodsPriceTypeAdapter.mIEnum.getValue());
                mGoodsType = Integer.parseInt(mGoodsCateAdapter.mIEnum.getValue());
                // The picker's current model becomes the supplier filter. After resetSupplier that
                // is element 0 of mSuppliers.
                mSupplier = (SupplierModel)mBottomPickerView.getmIkeyModel();
                // parseInt never yields null here, so the unboxing compare is safe to evaluate. A
                // value of -1 becomes null.
                if (mPriceType == -1) {
                    mPriceType = null;
                }
                isRefresh = true;
                mPage = 1;
                if (mSupplier != null && mSupplier.supplier_id != 0) {
                    mPresenter.loadGoodsList(mMonthSale, mGoodsStatus, mInventoryStatus, mGoodsType, mPriceType, mGoodsTypeId,mSupplier.supplier_id, mPage, isRefresh);
                } else {
                    mPresenter.loadGoodsList(mMonthSale, mGoodsStatus, mInventoryStatus, mGoodsType, mPriceType, mGoodsTypeId, mPage, isRefresh);
                }

                mGoodsCountPresenter.loadGoodsCount(mGoodsTypeId);
                mPopupWindow.dismiss();
            }
        });

        // Confirm first saves each grid index so a later background tap can restore them. It then
        // reads the chosen values and the supplier, reloads page 1 with refresh, and reloads the
        // totals for the current category.
        mConfirmTv = (TextView)popupWindowView.findViewById(R.id.commit);
        mConfirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mActIndex = mMonthSaleAdapter.getSelectedIndex();
                mTypeIndex = mInventoryStatusAdapter.getSelectedIndex();
                mStatusIndex = mGoodsStatusAdapter.getSelectedIndex();
                mPriceIndex = mGoodsPriceTypeAdapter.getSelectedIndex();
                mGoodsCateIndex = mGoodsCateAdapter.getSelectedIndex();
                mMonthSale = mMonthSaleAdapter.mIEnum.getValue();
                mInventoryStatus = mInventoryStatusAdapter.mIEnum.getValue();
                mGoodsStatus = mGoodsStatusAdapter.mIEnum.getValue();
                mPriceType = Integer.parseInt(mGoodsPriceTypeAdapter.mIEnum.getValue());
                mGoodsType = Integer.parseInt(mGoodsCateAdapter.mIEnum.getValue());
                mSupplier = (SupplierModel)mBottomPickerView.getmIkeyModel();
                if (mPriceType == -1) {
                    mPriceType = null;
                }
                isRefresh = true;
                mPage = 1;
                if (mSupplier != null && mSupplier.supplier_id != 0) {
                    mPresenter.loadGoodsList(mMonthSale, mGoodsStatus, mInventoryStatus, mGoodsType, mPriceType, mGoodsTypeId, mSupplier.supplier_id, mPage, isRefresh);
                } else {
                    mPresenter.loadGoodsList(mMonthSale, mGoodsStatus, mInventoryStatus, mGoodsType, mPriceType, mGoodsTypeId, mPage, isRefresh);
                }

                mGoodsCountPresenter.loadGoodsCount(mGoodsTypeId);
                mPopupWindow.dismiss();
            }
        });

        // The filter popup covers the whole window with no background drawable of its own.
        // chooseStatus shows it below the header line.
        mPopupWindow = PopupWindowUtils.createPopupWindowNoBg(mActivity, popupWindowView, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        mPopupWindow.setAnimationStyle(R.style.popup_window_style);

        // Runs last, after the filter popup exists, to build the separate action dropdown.
        initPopuWindow();


        // Visibility changes only when the scroll state changes, not on every pixel. For example,
        // a first visible position of 0 or 1 hides the button and 5 shows it.
        mFragmentGoodsBinding.goodsList.setOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(final RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                        if (linearManager.findFirstVisibleItemPosition() <= 1) {
                            mFragmentGoodsBinding.backTop.setVisibility(View.GONE);
                        } else {
                            mFragmentGoodsBinding.backTop.setVisibility(View.VISIBLE);
                        }
                    }
            }
        });
        // Scrolls smoothly to the top and hides the button at once, without waiting for the next
        // scroll-state change.
        mFragmentGoodsBinding.backTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mFragmentGoodsBinding.goodsList.smoothScrollToPosition(0);
                mFragmentGoodsBinding.backTop.setVisibility(View.GONE);
            }
        });


        //打印标签权限控制
        AppApplication.getInstance().authController(RoleAuthEnum.MOBILE_MODULE, RoleAuthEnum.PRICE_TAG, new AppApplication.hasAuthCallBack() {
            @Override
            public void doPass() {
                mFragmentGoodsBinding.print.setVisibility(View.VISIBLE);
            }

            @Override
            public void doNotPass() {
                mFragmentGoodsBinding.print.setVisibility(View.GONE);
            }
        });
    }








    /**
     * Closes the filter popup only. The action dropdown is closed in onItemClcik.
     */
    @Override
    public void onTouchOutside() {
        mPopupWindow.dismiss();
    }


    private void setWorthAuth() {

    }

    /**
     * Called after loadGoodsList succeeds. It reads the page from the presenter's model, so
     * isRefresh must still hold the value set by the caller.
     */
    @Override
    public void loadGoodsSuccessUpdateUI() {

        // Stops the outer spinner first, whatever the page holds.
        mFragmentGoodsBinding.refresh.setRefreshing(false);
        // hasMore and the total count are taken from a page that has items; an empty page clears
        // hasMore. An empty refresh clears the list, while an empty load-more page leaves it as it
        // was.
        if (mPresenter.mIModel.getData() != null && mPresenter.mIModel.getData().list != null && mPresenter.mIModel.getData().list.size() > 0) {
            hasMore = mPresenter.mIModel.getData().has_more;
            int num = mPresenter.mIModel.getData().total_num;
            // total_num fills the count label. For example, 35 gives goods_cate_num2 formatted
            // with 35. Empty pages leave the last count showing.
            mFragmentGoodsBinding.goodsNum.setText(getString(R.string.goods_cate_num2, num));
            mFragmentGoodsBinding.contentLayout.setVisibility(View.VISIBLE);
            if (isRefresh) {
                mDataAdapter.setDataList(mPresenter.mIModel.getData().list);
            } else {
                mDataAdapter.addAll(mPresenter.mIModel.getData().list);
            }
        } else if (isRefresh) {
            hasMore = false;
            mDataAdapter.clear();
            mFragmentGoodsBinding.contentLayout.setVisibility(View.VISIBLE);
        } else {
            hasMore = false;
            mFragmentGoodsBinding.contentLayout.setVisibility(View.VISIBLE);
        }
        // Both calls run on every outcome, so the list leaves its loading state and can show its
        // empty view.
        mFragmentGoodsBinding.goodsList.refreshComplete();
        mFragmentGoodsBinding.goodsList.updateUI();
    }

    /**
     * Called when loadGoodsList fails. It keeps the current rows and stops both refresh
     * indicators.
     */
    @Override
    public void loadGoodsFailUpdateUI() {

        mFragmentGoodsBinding.refresh.setRefreshing(false);
        if (isRefresh) {
            mFragmentGoodsBinding.contentLayout.setVisibility(View.VISIBLE);
        } else {
            mFragmentGoodsBinding.contentLayout.setVisibility(View.VISIBLE);
            // Undoes the increment from load-more so the same page is asked for again. For
            // example, if page 3 fails, mPage goes back to 2 and the next load-more asks for 3
            // again. A failed refresh keeps page 1.
            if (mPage > 1) {
                mPage--;
            }
        }
        mFragmentGoodsBinding.goodsList.refreshComplete();
        mFragmentGoodsBinding.goodsList.updateUI();
    }


    /**
     * Called when categories load. It copies them into mCates, copies the presenter's mGoodsCates
     * into the app-wide list and rebuilds mTypeMap. The data must hold at least one entry, because
     * entry 0's sku is read as the total.
     */
    @Override
    public void loadTypeSuccessUpdateUI() {
        if (mGoodsTypePresenter.mIModel.getData() != null) {
            mCates.clear();
            mCates.addAll(mGoodsTypePresenter.mIModel.getData());
            mAllSkuNum = mCates.get(0).sku;
            AppApplication.getInstance().mGoodsCates.clear();
            AppApplication.getInstance().mGoodsCates.addAll(mGoodsTypePresenter.mGoodsCates);
            mTypeMap.clear();

            // If the converted tree is null or empty, mTypeMap stays cleared, and goodsType then
            // shows the no-types toast.
            LinkedList<PickerMode> data = GoodsCate.getNormalTypeData(mCates);
            if (data != null && data.size() > 0) {
                mTypeMap.addAll(data);

            }
        }

    }

    /**
     * Shows a toast only. mCates and mTypeMap keep the last good load.
     */
    @Override
    public void loadTypeFailUpdateUI() {
        ToastUtils.show(getString(R.string.load_goods_cate_failed));

    }


    /**
     * Only GoodsOptEnum taps are handled. Value "1" opens add-goods after an ADD_GOODS permission
     * check. Any other value opens the sync screen with show_type true and the total sku count.
     */
    @Override
    public void onItemClcik(IEnum iEnum) {
        if (iEnum instanceof GoodsOptEnum) {
            mDatePop.dismiss();
            GoodsOptEnum goodsOptEnum = (GoodsOptEnum)iEnum;
            if (goodsOptEnum.getValue().equals("1")) {
                RoleAuthEnum[] authp = {RoleAuthEnum.GOODS_MODULE};
                RoleAuthEnum[] auth = {RoleAuthEnum.ADD_GOODS};
                AppApplication.getInstance().authsController(authp, auth, new AppApplication.hasAuthCallBack() {
                    @Override
                    public void doPass() {
                        UmengManager.getInstance().onEvent(getActivity(), UmengManager.EventEnum.DD_GOODS_CREATE);
                        Intent intent = new Intent(mActivity, AddGoodsActivity.class);
                        startActivityForResult(intent, Constant.REQUEST_GOODS_ADD);
                    }

                    @Override
                    public void doNotPass() {
                        ToastUtils.show(R.string.permission_denied);
                    }
                });
            } else {
                Intent intent = new Intent(mActivity, GoodsSyncToShopActivity.class);
                intent.putExtra("show_type",true);
                intent.putExtra("sku", mAllSkuNum);
                startActivity(intent);
            }
        }
    }



    /**
     * Applies the header button permissions again after an auth update.
     */
    @Override
    public void notifyAuthChanged() {
        //更新主页上的状态
        updateTitleBarAuth();
        setAddGoodsAuth();

    }

    /**
     * Reads amount, total_cost_price and total_inventory from the "data" object with optDouble,
     * which gives NaN for a missing or non-numeric key. Cost and value are always shown. The
     * inventory figure is shown only when SHOW_INVENTORY passes; otherwise the permission-denied
     * text appears.
     */
    @Override
    public void loadGoodsCountSuccessUpdateUI(JSONObject json) {
        JSONObject dataObj = json.optJSONObject("data");
        final double amount = dataObj.optDouble("amount");
        final double totalCostPrice = dataObj.optDouble("total_cost_price");
        final double totalInventory = dataObj.optDouble("total_inventory");
        mFragmentGoodsBinding.totalPurchasePrice.setValue(StringUtils.formatDoubleOrIntString(totalCostPrice));
        mFragmentGoodsBinding.totalValue.setValue(StringUtils.formatDoubleOrIntString(amount));
        AppApplication.getInstance().authController(RoleAuthEnum.GOODS_MODULE, RoleAuthEnum.SHOW_INVENTORY, new AppApplication.hasAuthCallBack() {
            @Override
            public void doPass() {
                mFragmentGoodsBinding.totalInventory.setText(StringUtils.formatDoubleOrIntString(totalInventory));
            }

            @Override
            public void doNotPass() {
                mFragmentGoodsBinding.totalInventory.setText(getString(R.string.permission_denied));
            }
        });
    }

    /**
     * The server message is shown only when a JSON body came back. Otherwise the failure is
     * silent.
     */
    @Override
    public void loadGoodsCountFailUpdateUI(JSONObject json) {
        if (json != null) {
            ToastUtils.show(json.optString("message"));
        }
    }

    /**
     * An offset of 0 means the bar is fully expanded: scan and search hide, pull-to-refresh is
     * allowed and the title is opaque. Any collapse disables refresh and fades between title and
     * icons by the share scrolled. For example, an offset of -60 with a range of 120 gives 0.5, so
     * the icons are half visible and the title is half faded.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (verticalOffset == 0) {//显示主titilebar
            mHeaderCommonBinding.scan.setVisibility(View.GONE);
            mHeaderCommonBinding.search.setVisibility(View.GONE);
            mFragmentGoodsBinding.refresh.setEnabled(true);
            mHeaderCommonBinding.titlebarCenterTv.setAlpha(1);
        } else {
            mFragmentGoodsBinding.refresh.setEnabled(false);
            int maxScroll = appBarLayout.getTotalScrollRange();
            float percentage = (float)Math.abs(verticalOffset) / (float)maxScroll;
            mHeaderCommonBinding.scan.setAlpha(percentage);
            mHeaderCommonBinding.search.setAlpha(percentage);
            mHeaderCommonBinding.titlebarCenterTv.setAlpha(1 - percentage);
            mHeaderCommonBinding.scan.setVisibility(View.VISIBLE);
            mHeaderCommonBinding.search.setVisibility(View.VISIBLE);
        }
    }





    /**
     * On a push message, refreshes the message icon on the right title button.
     */
    @Override
    public void pushNotify() {
        AppApplication.getInstance().setMessageIcon(mHeaderCommonBinding.titlebarRightIv1);
    }

    /**
     * Click target shared by both bindings. The TitleHandler overrides serve the title bar
     * buttons, and the other public methods serve the scan, search, category, filter and print
     * actions.
     */
    public class Handler extends TitleHandler {

        /**
         * Needs a host activity that is a SlidingFragmentActivity. The cast throws for any other
         * host.
         */
        @Override
        public void onClickLeftIv(View view) {

            ((SlidingFragmentActivity)mActivity).toggle();
        }

        @Override
        public void onClickRightIv1(View view) {
            Intent intent = new Intent(mActivity, MessageListActivity.class);
            startActivity(intent);
        }

        /**
         * Header shops open the action dropdown under the button. Other users go straight to
         * add-goods; the permission was attached to the button in setAddGoodsAuth.
         */
        @Override
        public void onClickRightIv2(View view) {
            if (AppApplication.getInstance().mUserModel.isHeaderShop()) {
                mDatePop.showAsDropDown(view);
                return;
            }
            Intent intent = new Intent(mActivity, AddGoodsActivity.class);
            startActivityForResult(intent, Constant.REQUEST_GOODS_ADD);
        }

        //分类管理
        public void goodsType(View view) {
            Intent intent = new Intent(getActivity(), BottomPickerActivity.class);
            if (mTypeMap.size() > 0) {
                intent.putExtra("data", mTypeMap);
                if (mParentIndex <= mTypeMap.size() - 1) {
                    intent.putExtra("index", new int[]{mParentIndex, mSonIndex});
                } else {
                    intent.putExtra("index", new int[]{0, 0});
                }
                startActivityForResult(intent, Constant.REQUEST_SELECT_PICKER);
                getActivity().overridePendingTransition(R.anim.push_bottom_in, 0);
                mFragmentGoodsBinding.goodsTypeLabel.setChecked(true);
                Drawable drawable = mFragmentGoodsBinding.goodsTypeLabel.getCompoundDrawables()[0];
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                mFragmentGoodsBinding.goodsTypeLabel.setCompoundDrawables(drawable, null, null, null);
            } else {
                ToastUtils.show(R.string.shop_no_types_tips);
                mFragmentGoodsBinding.goodsTypeLabel.setChecked(false);
                Drawable drawable = mFragmentGoodsBinding.goodsTypeLabel.getCompoundDrawables()[0];
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                mFragmentGoodsBinding.goodsTypeLabel.setCompoundDrawables(drawable, null, null, null);
            }
        }

        //筛选
        public void chooseStatus(View view) {
            AppApplication.getInstance().setWindowAlpha(mActivity, 0.5f);
            mBottomPickerView.setSupplierData(mSupplier, mSuppliers, ResourceUtils.getStringAsId(R.string.supplier), true);
            mPopupWindow.showAtLocation(mHeaderCommonBinding.headerButtomLine, Gravity.TOP, 0, 0);
        }

        //商品管理扫条码
        public void barCodeScan(View view) {
            Intent intent = new Intent(getActivity(), CaptureNomalActivity.class);
            startActivityForResult(intent, Constant.SCAN_BARCODE_CODE);
        }

        //搜索
        public void search(View view) {
            Intent intent = new Intent(getActivity(), NormalGoodsSearchActivity.class);
            startActivityForResult(intent, Constant.REQUEST_GOODS_DETAIL);
        }

        public void print(View view) {
            showPrintTag();
        }
    }


    /**
     * Unregisters both observers that onCreate added, so the resolvers drop this fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        PushMessageResolver.removeObserver(this);
        AuthUpdateResolver.removeObserver(this);
    }


    /**
     * Called after a barcode lookup. A found goods record opens its detail screen. Otherwise
     * add-goods opens, pre-filled with mBarCode when it is not empty.
     */
    @Override
    public void loadGoodsDetailSuccessUpdateUI() {
        if (mGoodsDetailsPresenter.mIModel.getData() != null) {
            Goods goods = mGoodsDetailsPresenter.mIModel.getData();
            if (goods != null) {
                Intent data = new Intent(getActivity(), GoodsDetailsActivity.class);
                data.putExtra("goods", goods);
                startActivityForResult(data, Constant.REQUEST_GOODS_DETAIL);
            }else{
                //商品为空，直接跳转去添加商品
                Intent intent = new Intent(mActivity, AddGoodsActivity.class);
                if (!StringUtils.isEmpty(mBarCode)) {
                    Goods goodsAdd=new Goods();
                    goodsAdd.bar_code=mBarCode;
                    intent.putExtra("goods",goodsAdd);
                }
                startActivityForResult(intent, Constant.REQUEST_GOODS_ADD);
            }
        } else {
            Intent intent = new Intent(mActivity, AddGoodsActivity.class);
            if (!StringUtils.isEmpty(mBarCode)) {
                Goods goodsAdd=new Goods();
                goodsAdd.bar_code=mBarCode;
                intent.putExtra("goods",goodsAdd);
            }
            startActivityForResult(intent, Constant.REQUEST_GOODS_ADD);
        }

    }

    /**
     * A mark of 400 from the lookup also leads to add-goods with the scanned code. Any other
     * failure only shows a toast.
     */
    @Override
    public void loadGoodsDetailFailUpdateUI() {
        if (mGoodsDetailsPresenter.mIModel != null && mGoodsDetailsPresenter.mIModel.getMark() == 400) {
            Intent intent = new Intent(mActivity, AddGoodsActivity.class);
            if (!StringUtils.isEmpty(mBarCode)) {
                Goods goodsAdd=new Goods();
                goodsAdd.bar_code=mBarCode;
                intent.putExtra("goods",goodsAdd);
            }
            startActivityForResult(intent, Constant.REQUEST_GOODS_ADD);
        } else {
            ToastUtils.show(getString(R.string.check_barcode_failed));
        }
    }

    /**
     * 设置供应商选择数据
     *
     */
    private void setSupplierData(){
        // Pushes the current supplier and list into the picker, titled with the supplier string.
        mBottomPickerView.setSupplierData(mSupplier, mSuppliers, ResourceUtils.getStringAsId(R.string.supplier), true);}


    /**
     * Handles results by request code and then calls super. In every branch, the result intent is
     * read only after the result code matches, so a cancelled screen with no data is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        switch (requestCode) {
            case Constant.SCAN_BARCODE_CODE:
                // The scanned text is saved to mBarCode before the lookup, so the detail callbacks
                // can pre-fill it. Empty results are dropped.
                if (Activity.RESULT_OK == resultCode) {
                    String result = intent.getExtras().getString("result");
                    if (!TextUtils.isEmpty(result)) {
                        mBarCode = result;
                        mGoodsDetailsPresenter.loadGoodsDetailsByBarCode(result,true);
                    }
                }
                break;
            case Constant.REQUEST_GOODS_DETAIL:
                // Result 1020 or RESULT_GOODS_ADD_OK with a goods record reloads categories, page
                // 1 of the list and the totals, keeping every current filter.
                if (resultCode == 1020) {
                    Goods goods = (Goods)intent.getSerializableExtra("goods");
                    if (goods != null) {
                        mGoodsTypePresenter.loadGoodsCateList(mNumSource);
                        mPage = 1;
                        isRefresh = true;
                        if (mSupplier != null && mSupplier.supplier_id != 0) {
                            mPresenter.loadGoodsList(mMonthSale, mGoodsStatus, mInventoryStatus, mGoodsType, mPriceType, mGoodsTypeId, mSupplier.supplier_id, mPage, isRefresh);
                        } else {
                            mPresenter.loadGoodsList(mMonthSale, mGoodsStatus, mInventoryStatus, mGoodsType, mPriceType, mGoodsTypeId, mPage, isRefresh);
                        }
                        mGoodsCountPresenter.loadGoodsCount(mGoodsTypeId);
                    }
                } else if (resultCode==Constant.RESULT_GOODS_ADD_OK) {
                    Goods goods = (Goods)intent.getSerializableExtra("goods");
                    if (goods != null) {
                        mGoodsTypePresenter.loadGoodsCateList(mNumSource);
                        mPage = 1;
                        isRefresh = true;
                        if (mSupplier != null && mSupplier.supplier_id != 0) {
                            mPresenter.loadGoodsList(mMonthSale, mGoodsStatus, mInventoryStatus, mGoodsType, mPriceType, mGoodsTypeId, mSupplier.supplier_id, mPage, isRefresh);
                        } else {
                            mPresenter.loadGoodsList(mMonthSale, mGoodsStatus, mInventoryStatus, mGoodsType, mPriceType, mGoodsTypeId, mPage, isRefresh);
                        }
                        mGoodsCountPresenter.loadGoodsCount(mGoodsTypeId);
                    }
                } else if (resultCode == Constant.RESULT_GOODS_DELETE) {
                    Goods goods = (Goods)intent.getSerializableExtra("goods");
                    if (goods != null) {

                        List<Goods> goodsList = mDataAdapter.getDataList();
                        if (goods != null && goodsList != null) {
                            for (int i = 0; i < goodsList.size(); i++) {
                                Goods gs = goodsList.get(i);
                                if (gs.goods_id.equals(goods.goods_id)) {
                                    goodsList.remove(i);
                                    mGoodsTypePresenter.loadGoodsCateList(mNumSource);
                                    mGoodsCountPresenter.loadGoodsCount(mGoodsTypeId);
                                    break;
                                }
                            }
                        }
                        mDataAdapter.notifyDataSetChanged();
                    }
                }
                break;
            case Constant.REQUEST_GOODS_ADD:
                // Any RESULT_OK from add-goods reloads categories, page 1 and totals, whether it
                // came from the menu, the title button or a barcode miss.
                if (resultCode == Activity.RESULT_OK) {
                    mGoodsTypePresenter.loadGoodsCateList(mNumSource);
                    mPage = 1;
                    isRefresh = true;
                    if (mSupplier != null && mSupplier.supplier_id != 0) {
                        mPresenter.loadGoodsList(mMonthSale, mGoodsStatus, mInventoryStatus, mGoodsType, mPriceType, mGoodsTypeId, mSupplier.supplier_id, mPage, isRefresh);
                    } else {
                        mPresenter.loadGoodsList(mMonthSale, mGoodsStatus, mInventoryStatus, mGoodsType, mPriceType, mGoodsTypeId, mPage, isRefresh);
                    }
                    mGoodsCountPresenter.loadGoodsCount(mGoodsTypeId);
                }
                break;
            case Constant.REQUEST_SELECT_PICKER:
                // The category label is unchecked on every return from the picker, including
                // cancel.
                mFragmentGoodsBinding.goodsTypeLabel.setChecked(false);
                Drawable drawable = mFragmentGoodsBinding.goodsTypeLabel.getCompoundDrawables()[0];
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                mFragmentGoodsBinding.goodsTypeLabel.setCompoundDrawables(drawable, null, null, null);

                if (resultCode == Activity.RESULT_OK) {
                    int[] position = intent.getIntArrayExtra("position");
                    if (position != null) {
                        mParentIndex = position[0];
                        mSonIndex = position[1];

                        // The picker's parent index is used as an index into mCates, so both must
                        // list parents in the same order.
                        mCurParentType = mCates.get(mParentIndex);

                        // 子分类只对应当前选中的父分类
                        mCurSonType = null;
                        if (mCurParentType != null && mCurParentType.soncates.size() > 0) {
                            mCurSonType = mCurParentType.soncates.get(mSonIndex);
                        }
                        // Category id choice, in order: no parent gives null. Parent and child
                        // both without an id gives null. Parent with an id and child without one
                        // gives the parent's id. Otherwise the child's id is used. With no
                        // children, the parent's id is used. For example, parent 5 with child null
                        // gives 5, and parent 5 with child 8 gives 8.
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
                        // A new category restarts paging at 1 and replaces the rows. The totals
                        // are also fetched for the new id.
                        isRefresh = true;
                        mPage = 1;
                        if (mSupplier != null && mSupplier.supplier_id != 0) {
                            mPresenter.loadGoodsList(mMonthSale, mGoodsStatus, mInventoryStatus, mGoodsType, mPriceType, mGoodsTypeId, mSupplier.supplier_id, mPage, isRefresh);
                        } else {
                            mPresenter.loadGoodsList(mMonthSale, mGoodsStatus, mInventoryStatus, mGoodsType, mPriceType, mGoodsTypeId, mPage, isRefresh);
                        }
                        mGoodsCountPresenter.loadGoodsCount(mGoodsTypeId);
                    }

                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    private void updateShopSwitch() {
        updateTitleBarAuth();
        if (AppApplication.getInstance().mUserModel.isHeaderShop()) {
            mFragmentGoodsBinding.totalLayout.setVisibility(View.GONE);
            mDataAdapter.setType(0);

            mHeaderCommonBinding.titlebarRightIv2.setImageResource(R.mipmap.tab_icon_more);
            mViewGoodsStatusBinding.statusLayout.setVisibility(View.GONE);
            mViewGoodsStatusBinding.actLayout.setVisibility(View.VISIBLE);
            mMonthSaleAdapter.setIEnumIndex(0);
            mInventoryStatusAdapter.setIEnumIndex(0);
            mGoodsStatusAdapter.setIEnumIndex(0);
            isRefresh = true;
            mPage = 1;
            if (mSupplier != null && mSupplier.supplier_id != 0) {
                mPresenter.loadGoodsList(mMonthSale, mGoodsStatus, mInventoryStatus, mGoodsType, mPriceType, mGoodsTypeId, mSupplier.supplier_id, mPage, isRefresh);
            } else {
                mPresenter.loadGoodsList(mMonthSale, mGoodsStatus, mInventoryStatus, mGoodsType, mPriceType, mGoodsTypeId, mPage, isRefresh);
            }
        } else if (AppApplication.getInstance().mUserModel.isFree()) {
            mFragmentGoodsBinding.totalLayout.setVisibility(View.GONE);
            mDataAdapter.setType(1);

            mHeaderCommonBinding.titlebarRightIv2.setImageResource(R.drawable.selector_add);
            mGoodsStatusIEnumList = GoodsSaleStatusEnum.getGoodsStatusFreeEnums();
            mGoodsStatusAdapter.updateUI(mGoodsStatusIEnumList, mGoodsStatusGridView);
            mViewGoodsStatusBinding.statusLayout.setVisibility(View.VISIBLE);
            mViewGoodsStatusBinding.actLayout.setVisibility(View.GONE);
            mGoodsCountPresenter.loadGoodsCount(mGoodsTypeId);
            mMonthSaleAdapter.setIEnumIndex(0);
            mInventoryStatusAdapter.setIEnumIndex(0);
            mGoodsStatusAdapter.setIEnumIndex(0);
            isRefresh = true;
            mPage = 1;
            if (mSupplier != null && mSupplier.supplier_id != 0) {
                mPresenter.loadGoodsList(mMonthSale, mGoodsStatus, mInventoryStatus, mGoodsType, mPriceType, mGoodsTypeId, mSupplier.supplier_id, mPage, isRefresh);
            } else {
                mPresenter.loadGoodsList(mMonthSale, mGoodsStatus, mInventoryStatus, mGoodsType, mPriceType, mGoodsTypeId, mPage, isRefresh);
            }
        } else {
            mDataAdapter.setType(1);
            mHeaderCommonBinding.titlebarRightIv2.setImageResource(R.drawable.selector_add);
            mViewGoodsStatusBinding.statusLayout.setVisibility(View.VISIBLE);
            mViewGoodsStatusBinding.actLayout.setVisibility(View.VISIBLE);
            mGoodsStatusIEnumList = GoodsSaleStatusEnum.values();
            mGoodsStatusAdapter.updateUI(mGoodsStatusIEnumList, mGoodsStatusGridView);
            mGoodsCountPresenter.loadGoodsCount(mGoodsTypeId);

            mMonthSaleAdapter.setIEnumIndex(0);
            mInventoryStatusAdapter.setIEnumIndex(0);
            mGoodsStatusAdapter.setIEnumIndex(0);
            isRefresh = true;
            mPage = 1;
            if (mSupplier != null && mSupplier.supplier_id != 0) {
                mPresenter.loadGoodsList(mMonthSale, mGoodsStatus, mInventoryStatus, mGoodsType, mPriceType, mGoodsTypeId, mSupplier.supplier_id, mPage, isRefresh);
            } else {
                mPresenter.loadGoodsList(mMonthSale, mGoodsStatus, mInventoryStatus, mGoodsType, mPriceType, mGoodsTypeId, mPage, isRefresh);
            }
        }
        mDataAdapter.notifyDataSetChanged();

    }

    /**
     * Called when the supplier list loads. It stops the picker list's spinner, and only does more
     * when the model holds a list.
     */
    @Override
    public void loadSupplierListSuccessUpdateUI() {
        mBottomPickerView.getmKeyView().getRecyclerView().refreshComplete();
        ListModel<SupplierModel> listModel = mSupplierPresenter.getIModel().getData();
        if (listModel != null && listModel.list != null) {
            // The first page replaces mSuppliers, which assumes the returned list is an ArrayList,
            // and inserts the current mSupplier at index 0. Later pages are appended after it.
            if (mBottomPickerView.getmKeyView().getRecyclerView().isFirstPage()) {
                mSuppliers = (ArrayList)listModel.list;
                mSuppliers.add(0,mSupplier);
            } else {
                mSuppliers.addAll(listModel.list);
            }
            // Refreshes the picker so the new rows show, including while the filter popup is open.
            setSupplierData();

            if(!listModel.has_more){
                mBottomPickerView.getmKeyView().getRecyclerView().setLoadMoreEnabled(false);
            }else{
                mBottomPickerView.getmKeyView().getRecyclerView().setNoMore(true);
            }
        }

    }

    /**
     * Ends the picker list's loading state. The previous supplier rows stay.
     */
    @Override
    public void loadSupplierListFailUpdateUI() {
        mBottomPickerView.getmKeyView().getRecyclerView().failRefreshComplete();
    }

    /**
     * 设置标签打印点击效果
     */
    private void showPrintTag() {
        ResourceUtils.setWindowStatusBarColor(mActivity, R.color.deep_black);
        mFragmentGoodsBinding.print.setVisibility(View.GONE);
        mFragmentGoodsBinding.backTop.setVisibility(View.GONE);
        new GuidePageUtils.Builder(mActivity).setLayoutId(R.layout.view_show_print_tag).setKnowViewId(R.id.close_btn).setPageTag(HomeActivity.class.getSimpleName() + AppApplication.getInstance().getAppVersion()).builder().apply();
        View contentView = GuidePageUtils.getInstance().getLayoutView();
        // Listeners are attached only when the guide returns a layout view. Each image cancels the
        // guide before starting its print screen.
        if (contentView != null) {
            ImageView zixuan = (ImageView)contentView.findViewById(R.id.zixuan);
            zixuan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GuidePageUtils.getInstance().cancel();
                    UmengManager.getInstance().onEvent(getActivity(), UmengManager.EventEnum.DD_GOODS_PRINT_BARCODE_SELF);
                    Intent intent = new Intent(getActivity(), ZiXuanPrintActivity.class);
                    startActivity(intent);
                }
            });
            ImageView piliang = (ImageView)contentView.findViewById(R.id.piliang);
            piliang.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GuidePageUtils.getInstance().cancel();
                    UmengManager.getInstance().onEvent(getActivity(), UmengManager.EventEnum.DD_GOODS_PRINT_BARCODE_BATCH);
                    Intent intent = new Intent(getActivity(), BatchPrintActivity.class);
                    startActivity(intent);
                }
            });
            // Closing the guide restores the normal status bar color and the print button.
            // Back-to-top stays hidden until the next scroll-state change.
            GuidePageUtils.getInstance().setOnConfirmClickLinster(new GuidePageUtils.OnConfirmClickLinster() {
                @Override
                public void onConfirmClick() {
                    ResourceUtils.setWindowStatusBarColor(mActivity, R.color.colorPrimaryDark);
                    mFragmentGoodsBinding.print.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * Clears the category label before super, in case the picker returned without a result. It
     * then refreshes the message icon.
     */
    @Override
    public void onResume() {
        mFragmentGoodsBinding.goodsTypeLabel.setChecked(false);
        Drawable drawable = mFragmentGoodsBinding.goodsTypeLabel.getCompoundDrawables()[0];
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        mFragmentGoodsBinding.goodsTypeLabel.setCompoundDrawables(drawable, null, null, null);
        super.onResume();
        AppApplication.getInstance().setMessageIcon(mHeaderCommonBinding.titlebarRightIv1);
    }

    /**
     * Selects the first supplier row, which is the entry inserted at index 0 when the first page
     * loaded. With no rows loaded, mSupplier and the picker are left unchanged.
     */
    private void resetSupplier() {
        if (mSuppliers != null && mSuppliers.size() > 0) {
            mSupplier = mSuppliers.get(0);
            mBottomPickerView.setSupplierData(mSupplier, mSuppliers, ResourceUtils.getStringAsId(R.string.supplier), true);
        }
    }
}
