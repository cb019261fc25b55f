/*
 * Shows one stock-taking order passed in as the "order" extra: a collapsible header with the
 * order's statistics under one of two pricing types, and a paged list of its counted goods that
 * can be filtered by category, win/loss status or keyword. Three presenters call back into this
 * activity: the detail presenter fills the header, the list presenter fills the recycler view page
 * by page, and the SKU presenter updates the counted-goods figure for a chosen category. Detail
 * results are cached per pricing type, and only one detail request runs at a time; a type switched
 * to while another is loading is fetched when that request ends. Category picking and barcode
 * scanning run in other activities and come back through onActivityResult.
 */
package com.quavavia.shopmanager.activity.inventory;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.common.lib.utils.DensityUtils;
import com.common.lib.utils.StringUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.CommonFragmentActivity;
import com.quavavia.shopmanager.activity.base.IView.IGoodsOpearaListView;
import com.quavavia.shopmanager.activity.base.enums.GoodsOperaListTypeEnum;
import com.quavavia.shopmanager.activity.base.enums.IEnum;
import com.quavavia.shopmanager.activity.base.presenter.GoodsOperaListPresenter;
import com.quavavia.shopmanager.activity.goods.IView.IGoodsTypeView;
import com.quavavia.shopmanager.activity.goods.presenter.GoodsTypePresenter;
import com.quavavia.shopmanager.activity.inventory.IView.IInventoryCardSkuView;
import com.quavavia.shopmanager.activity.inventory.IView.IIventoryCardDetailView;
import com.quavavia.shopmanager.activity.inventory.enums.InventoryGoodsTypeEnum;
import com.quavavia.shopmanager.activity.inventory.enums.InventoryStatisticsTypeEnum;
import com.quavavia.shopmanager.activity.inventory.enums.InventoryStatusEnum;
import com.quavavia.shopmanager.activity.inventory.enums.InventoryWinLossEnum;
import com.quavavia.shopmanager.activity.inventory.presenter.InventoryCardDetailPresenter;
import com.quavavia.shopmanager.activity.inventory.presenter.InventoryCardSKUPresenter;
import com.quavavia.shopmanager.activity.main.BottomPickerActivity;
import com.quavavia.shopmanager.activity.main.CaptureNomalActivity;
import com.quavavia.shopmanager.adapter.BaseAdapter;
import com.quavavia.shopmanager.adapter.InventoryResultGoodsAdapter;
import com.quavavia.shopmanager.bean.GoodsCate;
import com.quavavia.shopmanager.databinding.ActivityInventoryCardDetailBinding;
import com.quavavia.shopmanager.databinding.ViewInventoryDetailHeaderBinding;
import com.quavavia.shopmanager.databinding.ViewRadioGroupBinding;
import com.quavavia.shopmanager.databinding.ViewTextBinding;
import com.quavavia.shopmanager.databinding.ViewTitleBinding;
import com.quavavia.shopmanager.databinding.ViewZmrecyclerViewBinding;
import com.quavavia.shopmanager.model.GoodsModel;
import com.quavavia.shopmanager.model.ListModel;
import com.quavavia.shopmanager.model.PickerMode;
import com.quavavia.shopmanager.model.StockOrderModel;
import com.quavavia.shopmanager.utils.ResourceUtils;
import com.quavavia.shopmanager.widget.MyDecoration;
import com.quavavia.shopmanager.widget.SearchView;
import com.quavavia.shopmanager.widget.ZMRecyclerView;
import com.quavavia.shopmanager.widget.refresh.LRefreshLayout;

import java.util.LinkedList;
import java.util.List;

public class InventoryCardDetailActivity extends CommonFragmentActivity implements IGoodsTypeView,
        IInventoryCardSkuView, IIventoryCardDetailView,
        IGoodsOpearaListView,
        SearchView.onClickListener, ZMRecyclerView.OnRefreshListener,
        ZMRecyclerView.OnLoadMoreListener, BaseAdapter
        .OnItemClickListener, AppBarLayout.OnOffsetChangedListener {

    private ActivityInventoryCardDetailBinding mBinding;
    protected InventoryResultGoodsAdapter mAdapter;
    /**
     * Picker items built by setTypeData from the categories and the latest statistics, and handed
     * to BottomPickerActivity; null until setTypeData has run.
     */
    protected LinkedList<PickerMode> mData;
    /**
     * Search keyword sent with every list load; null means the list is not filtered by keyword.
     */
    protected String mKeyword;
    private List<GoodsCate> mGoodsCate;
    /**
     * The detail model most recently received, of either pricing type; setTypeData and
     * stockWinLossSkuUpdate read their win/loss and counted figures from it.
     */
    private StockOrderModel mStatisticsModel;
    private StockOrderModel mAverageStatisticsModel;    //平均成本计价
    private StockOrderModel mCostStatisticsModel;    //真实成本计价
    /**
     * The order from the launching intent; its stock_id keys every request and its stock_code is
     * the expanded title.
     */
    private StockOrderModel mStockOrderModel;
    private ViewZmrecyclerViewBinding mZmrecyclerViewBinding;
    private SearchView mSearchView;
    private ViewRadioGroupBinding mViewRadioGroupBinding;
    private ViewInventoryDetailHeaderBinding mViewHeaderBinding;
    private ViewTitleBinding mViewTitleBinding;
    private ViewTextBinding mViewTextBinding;
    private InventoryCardDetailPresenter mDetailPresenter;
    private InventoryCardSKUPresenter mSkuPresenter;
    private GoodsTypePresenter mGoodsTypePresenter;
    private GoodsOperaListPresenter mListPresenter;
    /**
     * Picker selection as {first-level index, second-level index} into mGoodsCate, starting at {0,
     * 0} and replaced only by a length-2 picker result.
     */
    private int[] mIndexs;
    /**
     * Category filter for list and SKU loads; null means no category, in which case the win/loss
     * status filter may apply instead.
     */
    private Integer mGoodsTypeId;
    /**
     * Stays true until the first category pick, choosing between the initial and the plain "all"
     * label.
     */
    private boolean mIsDefault = true;
    /**
     * Goods count shown in the category label, taken from the first category on load and then from
     * whichever category is picked.
     */
    private int mNum;
    /**
     * Pricing type currently shown, kept in step with the radio buttons and starting as cost.
     */
    private IEnum mTypeEnum;
    /**
     * Statistics type of the detail request in flight; null when none is in flight.
     */
    private IEnum mLoadingTypeEnum;

    @Override
    protected View createContentView() {
        // Inflating the layout and calling init here means every binding, presenter and the order
        // model exist before onCreate continues.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout
                .activity_inventory_card_detail, null, false);
        mZmrecyclerViewBinding = mBinding.layoutZmrecyclerView;
        init();
        return mBinding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
    }


    /**
     * Order matters: initData creates the presenters and reads the order, which initView, the
     * listeners and both loads depend on.
     */
    private void init() {
        initData();
        initView();
        regitsterListener();
        initGoodsTypeData();
        loadDetail();
    }


    private void initData() {
        mIndexs = new int[2];
        mIndexs[0] = 0;
        mIndexs[1] = 0;
        // Starting on cost makes the first loadDetail fetch cost statistics, matching the left
        // radio button's label.
        mTypeEnum = InventoryStatisticsTypeEnum.STATISTICS_COST;
        mStockOrderModel = (StockOrderModel) getIntent().getSerializableExtra("order");
        mDetailPresenter = new InventoryCardDetailPresenter(this, this, TAG);
        mSkuPresenter = new InventoryCardSKUPresenter(this, this, TAG);
        mListPresenter = new GoodsOperaListPresenter(this, this, TAG);
        mListPresenter.setGoodsOperaTypeEnum(GoodsOperaListTypeEnum.INVENTORY_GOODS);
        mAdapter = new InventoryResultGoodsAdapter(this);

    }

    private void initView() {
        mBinding.appBar.addOnOffsetChangedListener(this);
        // Pull-to-refresh is handled by this outer layout and forwarded to the recycler view,
        // whose own pull refresh is turned off below.
        mBinding.swipeRefresh.setOnRefreshListener(new LRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mBinding.layoutZmrecyclerView.recyclerView.onRefresh(true);
            }
        });

        mViewRadioGroupBinding = DataBindingUtil.inflate(LayoutInflater.from
                (this), R.layout.view_radio_group, null, false);
        mViewRadioGroupBinding.layoutDividerBottom.llv.setVisibility(View.GONE);
        mViewRadioGroupBinding.rbLeft.setText(InventoryStatisticsTypeEnum
                .STATISTICS_COST.getKey());
        mViewRadioGroupBinding.rbRight.setText
                (InventoryStatisticsTypeEnum.STATISTICS_AVERAGE.getKey());
        mBinding.llv.addView(mViewRadioGroupBinding.getRoot());
        mViewHeaderBinding = DataBindingUtil.inflate(LayoutInflater.from
                (this), R.layout.view_inventory_detail_header, null, false);
        // The statistics header sits inside the radio group's container, directly under the two
        // pricing buttons.
        mViewRadioGroupBinding.llv.addView(mViewHeaderBinding.getRoot());
        mViewTitleBinding = DataBindingUtil.inflate(LayoutInflater.from
                (this), R.layout.view_title, null, false);
        mViewTitleBinding.getRoot().setLayoutParams(new LinearLayout.LayoutParams
                (LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        mViewTitleBinding.tvType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 类别选择
                typeChoice();
            }
        });
        mViewTextBinding = DataBindingUtil.inflate(LayoutInflater.from
                (this), R.layout.view_text, null, false);
        mViewTextBinding.tvText.setTextColor(ResourceUtils.getColorAsId(R.color.black));
        mViewTextBinding.tvText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                ResourceUtils.getDimensAsId(R.dimen.text_size_medium));
        mViewTextBinding.tvText.setPadding(0, 0, DensityUtils.dip2px(this, 12.0F), 0);
        // The counted-goods text shares a row with the category label and is rewritten by
        // updateStockedSku.
        mViewTitleBinding.llvHorizontal.addView(mViewTextBinding.getRoot());
        mBinding.type.addView(mViewTitleBinding.getRoot());
        mAdapter.setOnItemClickListener(this);
        mZmrecyclerViewBinding.recyclerView.setLayoutManager
                (new LinearLayoutManager(this));
        // Both the load-more and refresh callbacks of the recycler view end up in loadNetData,
        // which reads its current page.
        mZmrecyclerViewBinding.recyclerView.addItemDecoration(new MyDecoration(this, 1));
        mZmrecyclerViewBinding.recyclerView.setAdapter(mAdapter);
        mZmrecyclerViewBinding.recyclerView.setPullRefreshEnabled(false);
        mZmrecyclerViewBinding.recyclerView.setEmptyRefreshEnable(false);
        mZmrecyclerViewBinding.recyclerView.setOnRefreshListener(this);
        mZmrecyclerViewBinding.recyclerView.setOnLoadMoreListener(this);
    }

    private void regitsterListener() {
        // Each button caches its own model: checking one shows the cached statistics straight
        // away, or asks for them if none have arrived; unchecking only resets the font weight.
        mViewRadioGroupBinding.rbLeft.setOnCheckedChangeListener(new
                CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            mTypeEnum = InventoryStatisticsTypeEnum.STATISTICS_COST;
                            mViewRadioGroupBinding.rbLeft.setTypeface(Typeface.defaultFromStyle
                                    (Typeface.BOLD));
                            // If a request for the other type is running, loadDetail returns at
                            // once, and loadSwitchedDetail fetches this type when that request
                            // ends.
                            if (mCostStatisticsModel == null) {    //为空则获取
                                loadDetail();
                            } else {
                                updateInventoryDetailUI(mCostStatisticsModel);
                            }
                        } else {
                            mViewRadioGroupBinding.rbLeft.setTypeface(Typeface.defaultFromStyle
                                    (Typeface.NORMAL));
                        }
                    }
                });
        mViewRadioGroupBinding.rbRight.setOnCheckedChangeListener(new
                CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            mTypeEnum = InventoryStatisticsTypeEnum.STATISTICS_AVERAGE;
                            mViewRadioGroupBinding.rbRight.setTypeface(Typeface.defaultFromStyle
                                    (Typeface.BOLD));
                            if (mAverageStatisticsModel == null) {    //为空则获取
                                loadDetail();
                            } else {
                                updateInventoryDetailUI(mAverageStatisticsModel);
                            }
                        } else {
                            mViewRadioGroupBinding.rbRight.setTypeface(Typeface.defaultFromStyle
                                    (Typeface.NORMAL));
                        }
                    }
                });
        mBinding.searchLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击搜索图标，弹出输入框搜索
                search();
            }
        });
        mBinding.barCodeScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击扫描图标，扫码搜索
                Intent intent = new Intent(InventoryCardDetailActivity.this, CaptureNomalActivity
                        .class);
                // Request code 1045 is matched in onActivityResult, which feeds the scanned code
                // into the search view.
                startActivityForResult(intent, 1045);
            }
        });
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // An offset of 0 means the app bar is fully expanded, so the title goes back to the stock
        // code at full opacity.
        if (verticalOffset == 0) {
            mBaseView.setCenterText(mStockOrderModel.stock_code);
            mBaseView.getHeaderView().getCenterView().setAlpha(1.0F);
            mBinding.swipeRefresh.setEnabled(true);
        } else {
            // When collapsed, the title shows a summary of the cached statistics for the pricing
            // type on screen.
            if (InventoryStatisticsTypeEnum.STATISTICS_COST.equals(mTypeEnum)) {
                mBaseView.setCenterText(StockOrderModel.getStatisticsInfo
                        (mCostStatisticsModel));
            } else if (InventoryStatisticsTypeEnum.STATISTICS_AVERAGE.equals
                    (mTypeEnum)) {
                mBaseView.setCenterText(StockOrderModel.getStatisticsInfo
                        (mAverageStatisticsModel));
            }
            int maxScroll = appBarLayout.getTotalScrollRange();
            // Opacity follows how far the bar has scrolled, for example an offset of -60 in a
            // scroll range of 120 gives 0.5.
            float percentage = (float) Math.abs(verticalOffset) / maxScroll;
            mBaseView.getHeaderView().getCenterView().setAlpha(percentage);
            mBaseView.getHeaderView().getRightIcon().setAlpha(percentage);
            // Pull-to-refresh is turned off while the bar is not fully expanded, so a downward
            // drag scrolls instead of refreshing.
            mBinding.swipeRefresh.setEnabled(false);
        }
    }

    /**
     * Reads mStockOrderModel, so it has to run after init has read the order from the intent.
     */
    public void initTitleBar() {
        mBaseView.setCenterText(mStockOrderModel.stock_code);
        mBaseView.setRightTitle(R.string.goods_un_inventory2);
        // The right area gets an empty click listener and is then hidden, so it does nothing on
        // this screen.
        mBaseView.registerRightAreaListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        mBaseView.hideRightArea();
    }

    /**
     * 搜索商品
     */
    private void search() {
        mBinding.searchLayout1.setVisibility(View.GONE);
        // The adapter data and the page are set aside before searching; cancel calls resetData and
        // resetPage on the same objects to bring back the list shown before.
        mAdapter.setSaveTempData();
        mZmrecyclerViewBinding.recyclerView.setSaveTempPage();
        // The search view is created once and reused, anchored to the header view.
        if (mSearchView == null) {
            mSearchView = new SearchView
                    (InventoryCardDetailActivity.this);
            mSearchView.setOnClickListener(InventoryCardDetailActivity.this);
            mSearchView.setData(ResourceUtils.getStringAsId(R.string
                            .search_goods_hint),
                    mBaseView.getHeaderView().getView());
        }
        mSearchView.show();
        // The category row stays hidden until cancel shows it again.
        mBinding.type.setVisibility(View.GONE);
    }

    /**
     * 确定搜索
     *
     * @param keyword
     */
    @Override
    public void search(String keyword) {
        // Stored before the refresh so that loadNetData sends it with the first page.
        mKeyword = keyword;
        mZmrecyclerViewBinding.recyclerView.onRefresh();
    }

    @Override
    public void cancel() {
        // Clearing the keyword means later loads go back to the unfiltered list.
        mKeyword = null;
        mAdapter.resetData();
        mZmrecyclerViewBinding.recyclerView.resetPage();
        mBinding.type.setVisibility(View.VISIBLE);
        mBinding.searchLayout1.setVisibility(View.VISIBLE);
    }

    /**
     * 类别选择
     */
    public void typeChoice() {
        Intent intent = new Intent(InventoryCardDetailActivity.this, BottomPickerActivity.class);
        // Sends the current selection so the picker opens on it; the result returns under request
        // code 10003.
        intent.putExtra("data", mData);
        intent.putExtra("index", mIndexs);
        startActivityForResult(intent, 10003);
        overridePendingTransition(R.anim.push_bottom_in, 0);
    }

    private void loadDetail() {
        // One request at a time, so each response is stored under the type it was asked for.
        if (mLoadingTypeEnum != null) {
            return;
        }
        // Records which type was asked for, because mTypeEnum may change before the response
        // arrives.
        mLoadingTypeEnum = mTypeEnum;
        mDetailPresenter.load(mStockOrderModel.stock_id, mTypeEnum);
    }

    /**
     * Fetches the type switched to while a request for another type was in flight.
     */
    private void loadSwitchedDetail(IEnum loadedTypeEnum) {
        // Picks the cache for the type now on screen, not the one that just finished loading.
        StockOrderModel cached = InventoryStatisticsTypeEnum.STATISTICS_COST.equals(mTypeEnum)
                ? mCostStatisticsModel : mAverageStatisticsModel;
        // A response or failure for the type still on screen asks for nothing more, so a failed
        // load is only retried when the user switches away and back with its cache still empty.
        if (!mTypeEnum.equals(loadedTypeEnum) && cached == null) {
            loadDetail();
        }
    }

    @Override
    public void loadNetData() {
        // The list presenter sends whatever page the recycler view holds, with the order id, the
        // category filter and the keyword.
        mListPresenter.setIsProp(mZmrecyclerViewBinding.recyclerView.isPrompt());
        mListPresenter.load(mZmrecyclerViewBinding.recyclerView.mPage, mStockOrderModel.stock_id,
                InventoryGoodsTypeEnum.CARD_INVENTORYED,
                mGoodsTypeId, mKeyword);
    }

    /**
     * 获取商品类别
     */
    private void initGoodsTypeData() {
        mGoodsTypePresenter = new GoodsTypePresenter(this, this, TAG);
        mGoodsTypePresenter.loadGoodsCateList(1);
    }

    @Override
    public void onItemClick(int position, View view) {
        GoodsModel goodsModel = mAdapter.getItem(position);
        // Goods not yet counted do nothing on tap; every other status opens the record screen for
        // that item in this order.
        if (goodsModel.stock_status != InventoryStatusEnum.UN_INVENTORY.value) {    //未盘点不能进
            Intent intent = new Intent(InventoryCardDetailActivity.this,
                    InventoryedGoodsRecordActivity.class);
            intent.putExtra("order", mStockOrderModel);
            intent.putExtra("goods_model", goodsModel);
            startActivity(intent);
        }
    }

    @Override
    public void loadTypeSuccessUpdateUI() {
        if (mGoodsTypePresenter.mIModel.getData() != null) {
            mGoodsCate = mGoodsTypePresenter.mIModel.getData();
            if (!mGoodsCate.isEmpty()) {
                // The first category's sku is the count used by the default "all" label.
                mNum = mGoodsCate.get(0).sku;
            }
            setTypelable();
            // setTypeData runs after both the category load and each detail load, so whichever
            // arrives last rebuilds mData with both.
            setTypeData();
        }
    }

    private void setTypeData() {
        // Win/loss entries from the latest statistics are merged into the categories before the
        // picker items are built.
        mGoodsCate = GoodsCate.assembleWinLossData(mGoodsCate, mStatisticsModel);
        mData = GoodsCate.assembleData(mGoodsCate, InventoryGoodsTypeEnum.CARD_INVENTORYED);
    }

    @Override
    public void loadTypeFailUpdateUI() {

    }

    @Override
    public void loadIventoryCardDetailSuccessUpdateUI() {
        // The in-flight type is read and cleared first, so loadDetail is free again by the time
        // loadSwitchedDetail may call it.
        IEnum loadedTypeEnum = mLoadingTypeEnum;
        mLoadingTypeEnum = null;
        // An empty response stores nothing and leaves the header as it was, but a switched-to type
        // is still fetched below.
        if (mDetailPresenter.getIModel().getData() != null) {
            if (InventoryStatisticsTypeEnum.STATISTICS_COST.equals(loadedTypeEnum)) {
                mCostStatisticsModel = mDetailPresenter.getIModel().getData();
                mStatisticsModel = mCostStatisticsModel;
            } else if (InventoryStatisticsTypeEnum.STATISTICS_AVERAGE.equals(loadedTypeEnum)) {
                mAverageStatisticsModel = mDetailPresenter.getIModel().getData();
                mStatisticsModel = mAverageStatisticsModel;
            }
            // The header is redrawn only when the response is for the type still on screen. For
            // example, cost is loading and the user checks average: the cost result is cached
            // without redrawing, then loadSwitchedDetail sees average uncached and requests it.
            if (mTypeEnum.equals(loadedTypeEnum)) {
                updateInventoryDetailUI(mStatisticsModel);
            }
            setTypeData();
        }
        loadSwitchedDetail(loadedTypeEnum);
    }

    private void updateInventoryDetailUI(StockOrderModel stockOrderModel) {
        mViewHeaderBinding.setStockOrderModel(stockOrderModel);
        // The counted-goods text follows the header's stocked_number whenever a whole statistics
        // model is shown.
        updateStockedSku(stockOrderModel.stocked_number);
    }

    private void updateStockedSku(int sku) {
        mViewTextBinding.tvText.setText(ResourceUtils.getStringAsId(R.string
                .true_inventory_num_label, sku));
    }

    @Override
    public void loadIventoryCardDetailFailUpdateUI() {
        // Clearing the in-flight type keeps a failure from blocking later loads.
        IEnum failedTypeEnum = mLoadingTypeEnum;
        mLoadingTypeEnum = null;
        loadSwitchedDetail(failedTypeEnum);
    }

    @Override
    public void onRefresh() {
        loadNetData();
    }

    @Override
    public void onLoadMore() {
        // More pages are asked for only while the recycler view reports more; otherwise it is
        // marked as having no more.
        if (mZmrecyclerViewBinding.recyclerView.hasMore()) {
            loadNetData();
        } else {
            mZmrecyclerViewBinding.recyclerView.setNoMore(true);
        }
    }

    @Override
    public void loadGoodsOpearaListSuccessUpdateUI() {
        // Stops the outer refresh spinner whether the list was pulled from the header or loaded
        // otherwise.
        mBinding.swipeRefresh.setRefreshing(false);
        ListModel<GoodsModel> listModel = mListPresenter
                .getIModel()
                .getData();
        // A null list counts as having no more pages.
        mZmrecyclerViewBinding.recyclerView.refreshComplete(listModel != null ? listModel.has_more :
                false);
        if (listModel != null) {
            // The first page replaces the adapter data, later pages are appended.
            if (mZmrecyclerViewBinding.recyclerView.isFirstPage()) {
                mAdapter.setDataList(listModel.list);
            } else {
                mAdapter.addAll(listModel.list);
            }
        }
        // The label is redrawn after each page so it follows the filter that the list was loaded
        // with.
        setTypelable();
    }

    @Override
    public void loadGoodsOpearaListFailUpdateUI() {
        mBinding.swipeRefresh.setRefreshing(false);
        mZmrecyclerViewBinding.recyclerView.failRefreshComplete();
    }

    @Override
    public void loadIventoryCardSKUSuccessUpdateUI() {
        if (mSkuPresenter.getIModel().getData() != null) {
            // Called after a load for a concrete category; null data shows a count of 0.
            updateStockedSku(mSkuPresenter.getIModel()
                    .getData().sku);
        } else {
            updateStockedSku(0);
        }
    }

    @Override
    public void loadIventoryCardSKUFailUpdateUI() {

    }

    /**
     * Does nothing until the categories have loaded. With no category and no status filter it
     * shows the "all" label with mNum; otherwise it names the picked first- and second-level
     * categories through mIndexs, or only the first-level one when the second-level name is empty.
     */
    private void setTypelable() {
        if (mGoodsCate != null) {
            if (mGoodsTypeId == null && mListPresenter.getStatusEnum() == null) {     //全部
                if (mIsDefault) {
                    mViewTitleBinding.tvType.setText(StringUtils.fromHtml(ResourceUtils
                            .getStringAsId(R.string.type_choice_invnetory_num_init_label,
                                    mNum)));
                } else {
                    mViewTitleBinding.tvType.setText(StringUtils.fromHtml(ResourceUtils
                            .getStringAsId(R.string.all_invnetory_label,
                                    mNum)));
                }

            } else {
                String sonCateName = mGoodsCate.get(mIndexs[0]).soncates.get(mIndexs[1])
                        .category_name;
                if (StringUtils.isEmpty(sonCateName)) {
                    mViewTitleBinding.tvType.setText(StringUtils.fromHtml(ResourceUtils
                            .getStringAsId(R.string.type_choice_first_level_label,
                                    GoodsCate.getReplaceCategoryName(mGoodsCate.get(mIndexs[0]).category_name),
                                    mNum)));
                } else {
                    mViewTitleBinding.tvType.setText(StringUtils.fromHtml(ResourceUtils
                            .getStringAsId(R.string.type_choice_invnetory_num_label,
                                    GoodsCate.getReplaceCategoryName(mGoodsCate.get(mIndexs[0]).category_name),
                                    GoodsCate.getReplaceCategoryName(sonCateName),
                                    mNum)));
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 10003:
                    int[] indexs = intent.getIntArrayExtra("position");
                    // A result of any length other than 2 is ignored and keeps the current filter.
                    if (indexs.length == 2) {
                        mIndexs = indexs;
                        int firstLevelIndex = mIndexs[0];
                        int secondLevelIndex = mIndexs[1];
                        // The second-level entry's category id and count are tried first; a null
                        // id falls back to the first-level id, and its sku is used only when that
                        // id is not null.
                        mGoodsTypeId = mGoodsCate.get(firstLevelIndex).soncates.get(secondLevelIndex)
                                .category_id;
                        mNum = mGoodsCate.get(firstLevelIndex).soncates.get(secondLevelIndex).sku;
                        if (mGoodsTypeId == null) {    //全部
                            mGoodsTypeId = mGoodsCate.get(firstLevelIndex).category_id;
                            if (mGoodsTypeId != null) {
                                mNum = mGoodsCate.get(firstLevelIndex).sku;
                            }
                        }
                        // Must run after mGoodsTypeId is settled, because a null id there switches
                        // to the win/loss status filter instead of a category.
                        stockWinLossSkuUpdate(firstLevelIndex, secondLevelIndex);
                        mIsDefault = false;
                        // Refreshing restarts the list from the first page with the new filter.
                        mZmrecyclerViewBinding.recyclerView.onRefresh();
                    }
                    break;
                case 1045:
                    String barcode = intent.getStringExtra("result");
                    search();
                    // The scanned code is placed into the search view that search() has just
                    // opened or created.
                    mSearchView.setSearchText(barcode);
                    break;
            }
        }
    }

    private void stockWinLossSkuUpdate(int firstLevelIndex, int secondLevelIndex) {
        // With no category id, first-level index 0 selects by status: second-level 0, 1 and 2 give
        // all, win and loss, and show stocked_number, win_sku and loss_sku from mStatisticsModel.
        // Any other second-level index shows 0 and keeps the current status filter.
        if (mGoodsTypeId == null) {    //全部
            if (firstLevelIndex == 0) {    //一级
                int num = 0;
                switch (secondLevelIndex) {
                    case 0:
                        num = mStatisticsModel.stocked_number;
                        mListPresenter.setStatusEnum(InventoryWinLossEnum.ALL);
                        break;
                    case 1:
                        num = mStatisticsModel.win_sku;
                        mListPresenter.setStatusEnum(InventoryWinLossEnum.WIN);
                        break;
                    case 2:
                        num = mStatisticsModel.loss_sku;
                        mListPresenter.setStatusEnum(InventoryWinLossEnum.LOSS);
                        break;
                }
                updateStockedSku(num);
            } else {    //二级
                // Any other first-level index with no category id clears the status filter and
                // shows the order's whole counted number.
                mListPresenter.setStatusEnum(null);
                updateStockedSku(mStatisticsModel.stocked_number);
            }
        } else {
            // For a concrete category the counted number is fetched for it, and
            // loadIventoryCardSKUSuccessUpdateUI shows the result.
            mSkuPresenter.load(mStockOrderModel.stock_id, mGoodsTypeId);
            mListPresenter.setStatusEnum(null);
        }
    }
}
