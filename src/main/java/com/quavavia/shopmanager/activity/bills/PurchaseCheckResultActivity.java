/*
 * Shows the stock-check result for one purchase order, read from the "order" intent extra. The
 * screen has a header with cost and quantity totals, a category and search bar, and a paged list
 * of checked goods. createContentView builds the list and calls init, which starts two separate
 * loads: the check summary through mResultPresenter and the category tree through
 * mGoodsTypePresenter. Goods pages load through the recycler's refresh and load-more callbacks
 * into loadNetData. The filters mGoodsTypeId and mKeyword are shared by the category picker, the
 * search box and every page request, and each change refreshes the list.
 */
package com.quavavia.shopmanager.activity.bills;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.common.lib.utils.DensityUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.CommonActivity;
import com.quavavia.shopmanager.activity.base.IView.IGoodsOpearaListView;
import com.quavavia.shopmanager.activity.base.enums.GoodsOperaListTypeEnum;
import com.quavavia.shopmanager.activity.base.presenter.GoodsOperaListPresenter;
import com.quavavia.shopmanager.activity.bills.IView.ICheckResultView;
import com.quavavia.shopmanager.activity.bills.enums.PurchaseCheckTypeEnum;
import com.quavavia.shopmanager.activity.bills.presenter.PurchaseCheckResultPresenter;
import com.quavavia.shopmanager.activity.goods.IView.IGoodsTypeView;
import com.quavavia.shopmanager.activity.goods.presenter.GoodsTypePresenter;
import com.quavavia.shopmanager.activity.main.BottomPickerActivity;
import com.quavavia.shopmanager.adapter.PurchaseCheckResultGoodsAdapter;
import com.quavavia.shopmanager.bean.GoodsCate;
import com.quavavia.shopmanager.databinding.ViewCheckResultHeaderBinding;
import com.quavavia.shopmanager.databinding.ViewCommonLlvHorizontalBinding;
import com.quavavia.shopmanager.databinding.ViewRowsColumnsBinding;
import com.quavavia.shopmanager.databinding.ViewTitleBinding;
import com.quavavia.shopmanager.databinding.ViewZmrecyclerViewBinding;
import com.quavavia.shopmanager.model.CheckModel;
import com.quavavia.shopmanager.model.GoodsModel;
import com.quavavia.shopmanager.model.ListModel;
import com.quavavia.shopmanager.model.OrderModel;
import com.quavavia.shopmanager.model.PickerMode;
import com.quavavia.shopmanager.utils.FormatUtils;
import com.quavavia.shopmanager.utils.ResourceUtils;
import com.quavavia.shopmanager.widget.SearchView;
import com.quavavia.shopmanager.widget.TitleContentView;
import com.quavavia.shopmanager.widget.ZMRecyclerView;

import java.util.LinkedList;
import java.util.List;

public class PurchaseCheckResultActivity extends CommonActivity implements ICheckResultView, IGoodsOpearaListView,
        ZMRecyclerView.OnRefreshListener, ZMRecyclerView.OnLoadMoreListener, IGoodsTypeView, SearchView.onClickListener {

    /**
     * Loads the check summary for the order; loadCheckResultSuccessUpdateUI reads the result back
     * from its model.
     */
    protected PurchaseCheckResultPresenter mResultPresenter;
    protected ViewZmrecyclerViewBinding mBinding;
    /**
     * 入库单信息
     */
    private OrderModel mOrderModel;
    /**
     * Pages through the goods of the order; initData switches it to CHCEK_GOODS mode before any
     * load.
     */
    private GoodsOperaListPresenter mPresenter;
    protected PurchaseCheckResultGoodsAdapter mAdapter;

    /**
     * Outer header added to the recycler; it holds the check summary view, two rows of totals and
     * the title bar with category and search.
     */
    private ViewRowsColumnsBinding mHeaderBinding;
    private ViewCheckResultHeaderBinding mViewCheckResultHeaderBinding;
    private ViewTitleBinding mViewTitleBinding;
    private ImageView mImageView;
    //商品分类选择
    protected GoodsTypePresenter mGoodsTypePresenter;
    /**
     * Category tree from the server; it stays null until loadTypeSuccessUpdateUI receives non-null
     * data.
     */
    private List<GoodsCate> mGoodsCate;
    /**
     * Pair of indices [parent, child] into mGoodsCate; it starts at 0,0 and is replaced by the
     * picker's "position" result.
     */
    private int[] mIndexs;// 选择项的下标集合
    /**
     * Picker rows built from mGoodsCate by GoodsCate.assembleData and passed to
     * BottomPickerActivity as "data".
     */
    private LinkedList<PickerMode> mData;// 分类选择器数据
    private SearchView mSearchView;
    /**
     * Category id sent with every page request; it stays null when neither the chosen child nor
     * its parent has an id, and the label then shows "all".
     */
    private Integer mGoodsTypeId;
    /**
     * Search keyword sent with every page request; search sets it and cancel clears it.
     */
    private String mKeyword;

    @Override
    protected View createContentView() {
        // Inflated without a parent; init must run after this line because initView and
        // addHeaderView use mBinding.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.view_zmrecycler_view, null,
                false);
        // Runs during content creation, so mOrderModel is set by the time onCreate calls
        // initTitleHeader.
        init();
        return mBinding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleHeader();
    }

    private void init() {
        // initData runs first because initView needs mAdapter, and loadCheckResult needs
        // mOrderModel and mResultPresenter.
        initData();
        initView();
        loadCheckResult();
        initGoodsTypeData();
    }

    private void initData() {
        mOrderModel = (OrderModel) getIntent().getSerializableExtra("order");
        mResultPresenter = new PurchaseCheckResultPresenter(this, this, this.TAG);

        mPresenter = new GoodsOperaListPresenter(this, this, this.TAG);
        mPresenter.setGoodsOperaTypeEnum(GoodsOperaListTypeEnum.CHCEK_GOODS);
        mAdapter = new PurchaseCheckResultGoodsAdapter(this);

    }

    private void initView() {
        addHeaderView();
        mBinding.divider.setVisibility(View.VISIBLE);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.setOnRefreshListener(this);
        mBinding.recyclerView.setOnLoadMoreListener(this);
    }

    private void addHeaderView() {
        mHeaderBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.view_rows_columns, null,
                false);
        mHeaderBinding.llvAll.setBackgroundColor(ResourceUtils.getColorAsId(R.color.bg_main));
        mViewCheckResultHeaderBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.view_check_result_header, null,
                false);
        mHeaderBinding.llvTop.addView(mViewCheckResultHeaderBinding.getRoot(), 0);
        // Puts two TitleContentView children in the first totals row; updateUIMore reads them back
        // by index 0 and 1.
        TitleContentView.initViews(this, mHeaderBinding.llv.llvHorizontal, 2);
        ViewCommonLlvHorizontalBinding horizontalBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.view_common_llv_horizontal, null,
                false);
        TitleContentView.initViews(this, horizontalBinding.llvHorizontal, 2);
        horizontalBinding.getRoot().setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // Adds a second totals row; updateUIMore looks it up as child 1 of llvVertical.
        mHeaderBinding.llvVertical.addView(horizontalBinding.getRoot());

        mViewTitleBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.view_title, null, false);
        //添加搜索框
        mImageView = new ImageView(this);
        // Converts dp padding to pixels with a wider left side; the icon opens the search box.
        mImageView.setPadding(DensityUtils.dip2px(this, 30), DensityUtils.dip2px(this, 5),
                DensityUtils.dip2px(this, 10), DensityUtils.dip2px(this, 5));
        mImageView.setImageResource(R.mipmap.cangku_icon_search);
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchData();
            }
        });
        mViewTitleBinding.tvType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                typeChoice();
            }
        });
        mViewTitleBinding.llvHorizontal.addView(mImageView);
        mViewTitleBinding.getRoot().setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        ((LinearLayout) mHeaderBinding.getRoot()).addView(mViewTitleBinding.getRoot());
        mHeaderBinding.getRoot().setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        mBinding.recyclerView.addHeaderView(mHeaderBinding.getRoot());
    }

    private void searchData() {
        // Saves the unfiltered list and page before searching; cancel restores them through
        // resetData and resetPage.
        mAdapter.setSaveTempData();
        mBinding.recyclerView.setSaveTempPage();
        // Creates the search view once, anchors it to the base header and reuses it on later
        // searches.
        if (mSearchView == null) {
            mSearchView = new SearchView(this);
            mSearchView.setOnClickListener(this);
            mSearchView.setData(ResourceUtils.getStringAsId(R.string.goods_search),
                    mBaseView.getHeaderView().getView());
        }
        // Hides the search icon while the search box is open; cancel shows it again.
        mImageView.setVisibility(View.GONE);
        mSearchView.show();
    }

    @Override
    public void search(String keyWord) {
        mKeyword = keyWord;
        // Refreshes the list so the next page request carries the new keyword.
        mBinding.recyclerView.onRefresh();
    }

    @Override
    public void cancel() {
        mImageView.setVisibility(View.VISIBLE);
        // Clears the keyword before restoring the list, so later page requests are unfiltered
        // again.
        mKeyword = null;
        mAdapter.resetData();
        mBinding.recyclerView.resetPage();
    }

    private void initTitleHeader() {
        // Needs mOrderModel, which initData sets during content creation.
        mBaseView.setCenterText(mOrderModel.order_code);
    }

    /**
     * 加载盘点数据
     */
    private void loadCheckResult() {
        mResultPresenter.load(mOrderModel.order_id);
    }

    /**
     * 同一入库单商品加载数据
     */
    @Override
    public void loadNetData() {
        mPresenter.setIsProp(mBinding.recyclerView.isPrompt());
        // Requests the recycler's current page of CHECKED goods for this order, filtered by the
        // current category id and keyword.
        mPresenter.load(mBinding.recyclerView.mPage, mOrderModel.order_id, PurchaseCheckTypeEnum.CHECKED,
                mGoodsTypeId, mKeyword);
    }

    @Override
    public void onRefresh() {
        loadNetData();
    }

    @Override
    public void onLoadMore() {
        // Requests another page only while the recycler reports more pages; otherwise it marks the
        // end of the list.
        if (mBinding.recyclerView.hasMore()) {
            loadNetData();
        } else {
            mBinding.recyclerView.setNoMore(true);
        }
    }

    @Override
    public void loadCheckResultSuccessUpdateUI() {
        // A null summary leaves the header unchanged.
        if (mResultPresenter.getIModel().getData() != null) {
            mViewCheckResultHeaderBinding.setCheckModel(mResultPresenter.getIModel().getData());
            updateUIMore(mResultPresenter.getIModel().getData());
        }
    }

    @Override
    public void loadCheckResultFailUpdateUI() {
    }

    private void updateUIMore(CheckModel checkModel) {
        // First row: child 0 shows the original cost and child 1 the check cost, both formatted as
        // prices.
        LinearLayout llvHorizontal = mHeaderBinding.llv.llvHorizontal;
        ((TitleContentView) llvHorizontal.getChildAt(0)).setData(ResourceUtils.getStringAsId(R.string.original_cost),
                ResourceUtils.getStringAsId(R.string.price, FormatUtils.getFormat(checkModel.amount_original_cost)));
        ((TitleContentView) llvHorizontal.getChildAt(1)).setData(ResourceUtils.getStringAsId(R.string.check_cost),
                ResourceUtils.getStringAsId(R.string.price, FormatUtils.getFormat(checkModel.amount_check_cost)));

        // Second row: original quantity and checked quantity, formatted without a price string.
        LinearLayout llvHorizontal2 = (LinearLayout) mHeaderBinding.llvVertical.getChildAt(1);
        ((TitleContentView) llvHorizontal2.getChildAt(0)).setData(ResourceUtils.getStringAsId(R.string.original_num),
                FormatUtils.getFormat(checkModel.total_original_num));
        ((TitleContentView) llvHorizontal2.getChildAt(1)).setData(ResourceUtils.getStringAsId(R.string.checked_num),
                FormatUtils.getFormat(checkModel.total_check_num));
    }

    /**
     * 加载商品
     */
    @Override
    public void loadGoodsOpearaListSuccessUpdateUI() {
        ListModel<GoodsModel> listModel = mPresenter.getIModel().getData();
        // A null list model counts as no more pages, so refreshComplete stops further load-more.
        boolean has_more = listModel == null ? false : listModel.has_more;
        mBinding.recyclerView.refreshComplete(has_more);

        if (listModel != null) {
            // The first page replaces the adapter contents, and later pages are appended.
            if (mBinding.recyclerView.isFirstPage()) {
                mAdapter.setDataList(listModel.list);
            } else {
                mAdapter.addAll(listModel.list);
            }
        }
    }

    @Override
    public void loadGoodsOpearaListFailUpdateUI() {
        mBinding.recyclerView.failRefreshComplete();
    }

    private void initGoodsTypeData() {
        mGoodsTypePresenter = new GoodsTypePresenter(this, this, TAG);
        // Loads the category tree that the picker needs; mData stays empty until it arrives.
        mGoodsTypePresenter.loadGoodsCateList(1);
        mIndexs = new int[2];
        mIndexs[0] = 0;
        mIndexs[1] = 0;
    }

    public void typeChoice() {
        Intent intent = new Intent(this, BottomPickerActivity.class);
        intent.putExtra("data", mData);
        intent.putExtra("index", mIndexs);
        // Request code 10003 is matched in onActivityResult.
        startActivityForResult(intent, 10003);
        overridePendingTransition(R.anim.push_bottom_in, 0);
    }

    private void setTypelable() {
        mViewTitleBinding.tvType
                .setText(ResourceUtils.getStringAsId(R.string.type_choice_label, mGoodsCate.get(mIndexs[0]).category_name,
                        mGoodsCate.get(mIndexs[0]).soncates.get(mIndexs[1]).category_name));
    }

    @Override
    public void loadTypeSuccessUpdateUI() {
        if (mGoodsTypePresenter.mIModel.getData() != null) {
            mGoodsCate = mGoodsTypePresenter.mIModel.getData();
            // Rebuilds the picker rows only when data arrived; otherwise the earlier mGoodsCate
            // and mData remain.
            mData = GoodsCate.assembleData(mGoodsCate);
        }
    }

    @Override
    public void loadTypeFailUpdateUI() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 10003:
                if (resultCode == RESULT_OK) {
                    int[] position = data.getIntArrayExtra("position");
                    // Accepts only a two-element [parent, child] selection.
                    if (position.length == 2) {
                        mIndexs = position;
                        // Uses the child's id first, then falls back to the parent's id. For
                        // example, parent 2 with child 0 whose id is null and parent id 7 gives
                        // mGoodsTypeId 7, and the label still uses both names.
                        mGoodsTypeId = mGoodsCate.get(mIndexs[0]).soncates.get(mIndexs[1]).category_id;
                        if (mGoodsTypeId == null) {
                            mGoodsTypeId = mGoodsCate.get(mIndexs[0]).category_id;
                            if (mGoodsTypeId == null) {
                                mViewTitleBinding.tvType.setText(R.string.all);
                            } else {
                                setTypelable();
                            }
                        } else {
                            setTypelable();
                        }
                        // Reloads the list so page requests use the new category.
                        mBinding.recyclerView.onRefresh();
                    }
                }
                break;
        }


    }
}
