/*
 * Shows the goods already added to the purchase order passed in the "order" intent extra, and lets
 * the user search, scan, open, delete and save them. One ZMRecyclerView is shared by a main list
 * and a search list: mIsSearch decides which adapter is attached, which presenter loadNetData
 * calls, and which model list a click reads. Presenters call back into the *UpdateUI methods,
 * which replace the list on the first page and append on later pages. Goods edited on other
 * screens come back through the SGoodsChangeResolver callbacks addNotifyChange and
 * editNotifyChange, which update mGoodsModels and the cards, recompute totals and redraw the
 * bottom bar. initTitleBar uses the bottom bar that initView creates, so createContentView must
 * have run before onCreate reaches it.
 */
package com.quavavia.shopmanager.activity.bills;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.common.lib.utils.StringUtils;
import com.common.lib.utils.ToastUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.CommonActivity;
import com.quavavia.shopmanager.activity.base.enums.IEnum;
import com.quavavia.shopmanager.activity.bills.IView.IGenerationGoodsDeleteView;
import com.quavavia.shopmanager.activity.bills.IView.IGenerationGoodsSearchView;
import com.quavavia.shopmanager.activity.bills.IView.IOnlineGenerationGoodsView;
import com.quavavia.shopmanager.activity.bills.IView.IOnlineGenerationSaveView;
import com.quavavia.shopmanager.activity.bills.enums.BillsCaludateTypeEnum;
import com.quavavia.shopmanager.activity.bills.presenter.PurchaseGenerationGoodsDeletePresenter;
import com.quavavia.shopmanager.activity.bills.presenter.PurchaseGenerationGoodsSearchPresenter;
import com.quavavia.shopmanager.activity.bills.presenter.PurchaseOnlineGenerationGoodsPresenter;
import com.quavavia.shopmanager.activity.bills.presenter.PurchaseOnlineGerationSavePresenter;
import com.quavavia.shopmanager.adapter.BaseAdapter;
import com.quavavia.shopmanager.adapter.CardAdapter;
import com.quavavia.shopmanager.databinding.ViewBillsButtomBinding;
import com.quavavia.shopmanager.databinding.ViewZmrecyclerViewBinding;
import com.quavavia.shopmanager.model.ListModel;
import com.quavavia.shopmanager.model.OrderModel;
import com.quavavia.shopmanager.model.SGoods;
import com.quavavia.shopmanager.observer.SGoodsChangeObserver;
import com.quavavia.shopmanager.observer.SGoodsChangeResolver;
import com.quavavia.shopmanager.utils.CalculateUtils;
import com.quavavia.shopmanager.utils.CardViewManager;
import com.quavavia.shopmanager.utils.FormatUtils;
import com.quavavia.shopmanager.utils.ResourceUtils;
import com.quavavia.shopmanager.widget.CommonDialog;
import com.quavavia.shopmanager.widget.SearchView;
import com.quavavia.shopmanager.widget.ZMRecyclerView;
import com.quavavia.shopmanager.widget.ZmDividerDecoration;

import java.util.ArrayList;

/**
 * Acts as its own callback target for the list paging, item clicks, card area clicks, the search
 * box, the four presenters and goods change notifications.
 */
public class GenerationSaveActivity extends CommonActivity implements ZMRecyclerView.OnRefreshListener, ZMRecyclerView
        .OnLoadMoreListener, BaseAdapter.OnItemClickListener, CardViewManager.onClickAreaListener,
        IOnlineGenerationGoodsView, SGoodsChangeObserver, IOnlineGenerationSaveView, IGenerationGoodsDeleteView,
        SearchView.onClickListener, IGenerationGoodsSearchView {

    private ViewZmrecyclerViewBinding mBinding;
    protected PurchaseOnlineGenerationGoodsPresenter mPresenter;                    //生单管理--已添加商品接口调用
    private PurchaseOnlineGerationSavePresenter mPurchaseSavePresenter;             //保存生单
    private PurchaseGenerationGoodsDeletePresenter mDeleteGoodsPresenter;           //删除商品
    protected PurchaseGenerationGoodsSearchPresenter mSearchPresenter;             //已添加商品搜索调用
    /**
     * Index-aligned with mAdapter's cards: clicks, deletes and change notifications use one
     * position for both. Stays null until the first page loads.
     */
    private ArrayList<SGoods> mGoodsModels;                                         //商品数据
    /**
     * Index-aligned with mSearchAdapter and read by redirectToTarget while mIsSearch is true.
     */
    private ArrayList<SGoods> mSearchGoodsModels;                                         //搜索商品数据
    private ViewBillsButtomBinding mBillsButtomBinding;                             //底部布局
    private OrderModel mOrderModel;
    private CardAdapter mAdapter;                             //列表适配器
    private CardAdapter mSearchAdapter;                             //搜索列表适配器
    private CommonDialog mCommonDialog;                                             //提示dialog
    /**
     * Set when the delete prompt opens, and read again both when the request is sent and when the
     * success callback removes the row.
     */
    private int mDeleteIndex;                                                       //将要删除的item
    /**
     * Set by deletes and change notifications; validateModifyBills uses it to decide whether
     * leaving needs confirmation.
     */
    private boolean mHasDataChange;                                                 //是否有数据变更
    private SearchView mSearchView;
    private String mKeyword;                                                        //搜索关键字
    /**
     * True from the moment the search box gains focus until cancel() runs.
     */
    private boolean mIsSearch;

    @Override
    protected View createContentView() {
        // Inflate before init(), because initView adds the search box and bottom bar into
        // mBinding.llv.
        mBinding = ViewZmrecyclerViewBinding.inflate(LayoutInflater.from(this), null, false);
        init();
        return mBinding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and removed in onDestroy, so add and edit notifications only arrive
        // while the screen exists.
        SGoodsChangeResolver.addObserver(this);
        // mOrderModel is null when initData found no "order" extra and called finish(); the title
        // and bottom bar were never built in that case.
        if (null != mOrderModel) {
            initTitleBar();
        }
        registerListenerBack();
    }

    private void initTitleBar() {
        //设置中间标题
        mBaseView.setCenterText(R.string.order_goods);
        updateBottomUI();
    }

    private void updateBottomUI() {
        //设置底部信息
        mBillsButtomBinding.tvName.setText(mOrderModel.supplier_name);
        // Called again after every load, delete and change notification, so the bar always
        // reflects the current mOrderModel fields.
        mBillsButtomBinding.tvNum.setText(StringUtils.fromHtml(ResourceUtils.getStringAsId(R.string.bills_num_label,
                FormatUtils.getFormat(mOrderModel.total_number))));
        mBillsButtomBinding.totalPrice.setText(StringUtils.fromHtml(ResourceUtils
                .getStringAsId(R.string.bills_total_price_label, FormatUtils.getFormat(mOrderModel.amount))));
    }

    private void init() {
        //初始化数据
        initData();
        //加载界面
        // Without an order the screen is closing, and initView has no adapter to attach.
        if (null != mOrderModel) {
            initView();
        }
    }

    private void initData() {
        // All presenters and both adapters are created only when the extra exists; without it they
        // stay null, which is why init, onCreate and loadNetData check mOrderModel first.
        if (null != getIntent().getSerializableExtra("order")) {
            //获取传递参数
            mOrderModel = (OrderModel) getIntent().getSerializableExtra("order");
            //表单详情
            mPresenter = new PurchaseOnlineGenerationGoodsPresenter(this, this, TAG);
            //保存生单
            mPurchaseSavePresenter = new PurchaseOnlineGerationSavePresenter(this, this, TAG);
            //删除商品
            mDeleteGoodsPresenter = new PurchaseGenerationGoodsDeletePresenter(this, this, TAG);
            //搜索商品
            mSearchPresenter = new PurchaseGenerationGoodsSearchPresenter(this, this, TAG);
            //实例化适配器
            mAdapter = new CardAdapter(this);
            mSearchAdapter = new CardAdapter(this);
        } else {
            finish();
        }
    }

    private void initView() {
        //主列表加载
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnClickAreaListener(this);
        //搜索列表加载
        mSearchAdapter.setOnItemClickListener(this);
        //监听是否有数据
        mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                if (null != mBillsButtomBinding) {
                    if (mAdapter.getItemCount() == 0) {
                        setSaveEnable(false);
                    } else {
                        setSaveEnable(true);
                    }
                }
            }
        });
        // Pages hold 50 items. Pull-to-refresh is off, so refreshes come only from search() and
        // the load-more callback.
        mBinding.recyclerView.setPageSize(50);
        mBinding.recyclerView.addItemDecoration(ZmDividerDecoration.getDividerDecoration(this));
        mBinding.recyclerView.getEmptyIcon().setImageResource(R.mipmap.default_page_img_shangpin);
        mBinding.recyclerView.getEmptyText().setText(R.string.no_data_goods);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.setEmptyRefreshEnable(false);
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.setPullRefreshEnabled(false);
        mBinding.recyclerView.setOnRefreshListener(this);
        mBinding.recyclerView.setOnLoadMoreListener(this);
        //搜索框初始化
        mSearchView = new SearchView(this);
        mSearchView.setRowStyle();
        mSearchView.setHint(ResourceUtils.getStringAsId(R.string.search_goods_hint));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        mSearchView.setLayoutParams(params);
        mSearchView.getBinding().choic.setText("");
        mSearchView.getBinding().choic.setCompoundDrawablesWithIntrinsicBounds(null, null,
                ResourceUtils.getDrawableAsId(R.mipmap.shangpin_icon_scanning_default), null);
        // The search box goes in at child index 1 of llv; the bottom bar is appended last.
        mBinding.llv.addView(mSearchView, 1);
        mSearchView.setOnClickListener(this);
        //扫一扫
        mSearchView.setOnChoicClickListener(new SearchView.onChoicClickListener() {
            @Override
            public void onChoic() {
                barCodeScan();
            }
        });
        mSearchView.setOnSearchStateListener(new SearchView.onSearchStateListener() {
            @Override
            public void onSearchState(boolean hasFocus) {
                // Only gaining focus switches into search mode; losing focus changes nothing, and
                // only cancel() switches back. The bottom bar is hidden while searching.
                if (hasFocus) {
                    mIsSearch = hasFocus;
                    mBinding.recyclerView.setAdapter(mSearchAdapter);
                    mBinding.recyclerView.refreshComplete(false);
                    mBinding.recyclerView.setSaveTempPage();
                    mBillsButtomBinding.llvAll.setVisibility(View.GONE);
                }
            }
        });
        mBillsButtomBinding = ViewBillsButtomBinding.inflate(LayoutInflater.from(this), null, false);
        // Save stays disabled until the adapter observer sees at least one item.
        setSaveEnable(false);
        mBillsButtomBinding.btnSave.setText(R.string.save);
        mBillsButtomBinding.getRoot().setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams
                .MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        mBinding.llv.addView(mBillsButtomBinding.getRoot());
    }

    private void setSaveEnable(boolean enable) {
        mBillsButtomBinding.btnSave.setEnabled(enable);
        if (enable) {
            mBillsButtomBinding.btnSave.setBackgroundColor(ResourceUtils.getColorAsId(R.color.main_color));
        } else {
            mBillsButtomBinding.btnSave.setBackgroundColor(ResourceUtils.getColorAsId(R.color.disable));
        }
    }

    private void registerListenerBack() {
        mBaseView.getHeaderView().getLeftIcon().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The header back arrow and onBackPressed both go through validateData, so both
                // get the unsaved-change prompt.
                validateData();
            }
        });
    }

    @Override
    public void search(String word) {
        // The keyword is stored first because loadNetData reads it. This relies on the recycler's
        // onRefresh reaching the listener set in initView.
        mKeyword = word;
        //主动调用
        mBinding.recyclerView.onRefresh();
    }

    @Override
    public void cancel() {
        // Drops the search results and restores the main adapter and paging. The main list keeps
        // the data it already had.
        mKeyword = null;
        mIsSearch = false;
        mSearchAdapter.clear();
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.resetPage();
        mBillsButtomBinding.llvAll.setVisibility(View.VISIBLE);
    }

    private void validateData() {
        validateModifyBills();
    }

    private void validateModifyBills() {
        // Asks for confirmation only when something changed and goods remain; an emptied or
        // unchanged list closes at once.
        if (mHasDataChange && mAdapter.getItemCount() > 0) {
            if (null == mCommonDialog) {
                initDialog();
            }
            // The dialog is shared with the delete prompt, so both the text and the primary button
            // listener are reset every time.
            mCommonDialog.getTextView().setText(R.string.data_change_exit);
            mCommonDialog.getPrimaryButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCommonDialog.dismiss();
                    finish();
                }
            });
            mCommonDialog.show();
        } else {
            finish();
        }
    }

    private void initDialog() {
        // Created lazily on first use by either the exit prompt or the delete prompt.
        mCommonDialog = CommonDialog.show(this, "");
        mCommonDialog.getImageView().setImageResource(R.mipmap.function_img_remind);
    }

    @Override
    public void onBackPressed() {
        validateData();
    }

    /**
     * 加载网络数据
     */
    @Override
    public void loadNetData() {
        if (null == mOrderModel) {
            return;
        }
        // The search request also sends the supplier and keyword; both requests use the recycler's
        // current page.
        if (mIsSearch) {
            mSearchPresenter.setIsProp(mBinding.recyclerView.isPrompt());
            mSearchPresenter.load(mBinding.recyclerView.mPage, mOrderModel.order_id, mOrderModel.supplier_id, mKeyword);
        } else {
            mPresenter.setIsProp(mBinding.recyclerView.isPrompt());
            mPresenter.load(mBinding.recyclerView.mPage, mOrderModel.order_id);
        }
    }

    /**
     * 刷新时的网络请求
     */
    @Override
    public void onRefresh() {
        loadNetData();
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore() {
        // hasMore reflects the value passed to the last refreshComplete call, which is
        // listModel.has_more.
        if (mBinding.recyclerView.hasMore()) {
            loadNetData();
        } else {
            mBinding.recyclerView.setNoMore(true);
        }
    }

    /**
     * 加载生单商品信息成功后更新
     */
    @Override
    public void loadOnlineGenerationGoodsSuccessUpdateUI() {
        ListModel listModel = (ListModel) mPresenter.getIModel().getData();
        // Missing data is treated as "no more pages".
        mBinding.recyclerView.refreshComplete(null == listModel ? false : listModel.has_more);
        if (null != listModel) {
            // The first page replaces both the model list and the cards. Later pages are passed to
            // SGoods.removeEqual together with the order, and listModel.list is then appended to
            // both lists.
            if (mBinding.recyclerView.isFirstPage()) {
                mGoodsModels = (ArrayList<SGoods>) listModel.list;
                mAdapter.setDataList(CardViewManager.getManager().formatGenerationEditToCardBean(mGoodsModels));
            } else {
                SGoods.removeEqual(mGoodsModels, listModel.list, mOrderModel);
                mGoodsModels.addAll(listModel.list);
                mAdapter.addAll(CardViewManager.getManager().formatGenerationEditToCardBean(listModel.list));
            }
            //更新底部(商品数量，总价)
            updateBottomUI();
            //计算数据
            caculateData(BillsCaludateTypeEnum.UN_TOTAL);
        }
    }

    /**
     * 加载生单商品信息失败后更新
     */
    @Override
    public void loadOnlineGenerationGoodsFailUpdateUI() {
        mBinding.recyclerView.failRefreshComplete();
    }

    /**
     * 搜索
     */
    @Override
    public void loadGenerationGoodsSearchSuccessUpdateUI() {
        ListModel listModel = (ListModel) mSearchPresenter.getIModel().getData();
        mBinding.recyclerView.refreshComplete(null == listModel ? false : listModel.has_more);
        if (null != listModel) {
            // Search pages are appended without the duplicate removal the main list does.
            if (mBinding.recyclerView.isFirstPage()) {
                mSearchGoodsModels = (ArrayList<SGoods>) listModel.list;
                mSearchAdapter.setDataList(CardViewManager.getManager().formatGenerationEditSearchToCardBean(mSearchGoodsModels));
            } else {
                mSearchGoodsModels.addAll(listModel.list);
                mSearchAdapter.addAll(CardViewManager.getManager().formatGenerationEditSearchToCardBean(listModel.list));
            }
        }
    }

    @Override
    public void loadGenerationGoodsSearchFailUpdateUI() {
        mBinding.recyclerView.failRefreshComplete();
    }

    /**
     * 计算
     *
     * @param type 计算类型
     */
    private void caculateData(IEnum type) {
        SGoods.caculateData(mGoodsModels, mOrderModel, type);
    }

    @Override
    public void onItemClick(int position, View view) {
        redirectToTarget(position);
    }

    private void redirectToTarget(int position) {
        // The position indexes whichever list belongs to the attached adapter; this assumes
        // mIsSearch matches the adapter on screen.
        SGoods goodsModel = null;
        //获取当前选中的item信息
        if (mIsSearch) {
            goodsModel = mSearchGoodsModels.get(position);
        } else {
            goodsModel = mGoodsModels.get(position);
        }
        Intent intent = new Intent(this, GenerationGoodsDetailActivity.class);
        //生单商品
        intent.putExtra("googds_key", goodsModel);
        intent.putExtra("order", mOrderModel);
        startActivity(intent);
    }

    @Override
    public void onClickAreaListener(IEnum value, int position, View view) {
        // Only the main adapter has this area listener, so position always refers to mGoodsModels.
        // The RIGHT area asks for deletion; any other area opens the detail screen.
        if (CardViewManager.AreaEnum.RIGHT.equals(value)) {
            //提示删除
            mDeleteIndex = position;
            if (null == mCommonDialog) {
                initDialog();
            }
            mCommonDialog.getTextView().setText(R.string.firm_delete);
            mCommonDialog.getPrimaryButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCommonDialog.dismiss();
                    // The goods id is read when the user confirms, using the index saved when the
                    // prompt opened.
                    mDeleteGoodsPresenter.delete(mOrderModel.order_id, mGoodsModels.get(mDeleteIndex).goods_id);
                }
            });
            mCommonDialog.show();
        } else {
            //进入详情页面
            redirectToTarget(position);
        }
    }

    /**
     * 保存失败
     */
    @Override
    public void saveOnlineGenerationSuccessFailUpdateUI() {

    }

    /**
     * 删除生单商品成功
     */
    @Override
    public void deleteGenerationGoodsSuccessUpdateUI() {
        //删除成功UI更新
        deleteSuccessUpdate(mDeleteIndex);
    }

    /**
     * 删除生单商品失败
     */
    @Override
    public void deleteGenerationGoodsFailUpdateUI() {

    }

    /**
     * 删除成功之后UI更新
     *
     * @param index 待删除的item的下标
     */
    private void deleteSuccessUpdate(int index) {
        // With three goods and index 1, item 1 is removed from both the model list and the cards,
        // totals are recomputed with TOTAL, and the bar is redrawn. The size guard covers only the
        // model list; the adapter removal always runs.
        mHasDataChange = true;
        if (null != mGoodsModels && mGoodsModels.size() > index) {
            mGoodsModels.remove(index);
        }
        mAdapter.remove(index);
        caculateData(BillsCaludateTypeEnum.TOTAL);
        updateBottomUI();
    }

    /**
     * 扫一扫
     */
    private void barCodeScan() {
        Intent intent = new Intent(this, GenerationCaptureNormalGoodsActivity.class);
        intent.putExtra("order", mOrderModel);
        //生单商品
        intent.putExtra("goods_model_list_key", mGoodsModels);
        startActivity(intent);
    }

    /**
     * 生单保存
     */
    public void save(View view) {
        // Requires at least one card, but sends the model list, not the cards.
        if (null != mAdapter.getDataList() && !mAdapter.getDataList().isEmpty()) {
            //保存生单
            mPurchaseSavePresenter.save(mOrderModel, mGoodsModels);
        } else {
            ToastUtils.show(R.string.add_least_one_data);
        }
    }

    /**
     * 保存生单成功
     */
    @Override
    public void saveOnlineGenerationSuccessUpdateUI() {
        ToastUtils.show(mPurchaseSavePresenter.getIModel().getMsg());
        // Returns RESULT_OK with the incoming intent, including its "order" extra.
        setResult(RESULT_OK, getIntent());
        finish();
    }

    /**
     * 添加商品数量变化
     */
    @Override
    public void addNotifyChange(SGoods goods) {
        // Goods already in the order are replaced and the whole card list is rebuilt; new goods
        // go first, in the model list as in the cards.
        mHasDataChange = true;
        // A goods item already in the list is replaced and every card is rebuilt. A new one is
        // inserted at position 0 in both lists, which keeps them index-aligned.
        if (SGoods.replace(mGoodsModels, goods)) {
            mAdapter.setDataList(CardViewManager.getManager().formatGenerationEditToCardBean(mGoodsModels));
        } else {
            mGoodsModels.add(0, goods);
            mAdapter.add(CardViewManager.getManager().getGenerationEditCardBean(goods), 0);
        }
        caculateData(BillsCaludateTypeEnum.TOTAL);
        updateBottomUI();
        //搜索列表维护
        if (mIsSearch && SGoods.replace(mSearchGoodsModels, goods)) {
            mSearchAdapter.setDataList(CardViewManager.getManager().formatGenerationEditSearchToCardBean
                    (mSearchGoodsModels));
        }
    }

    /**
     * 生单列表数量变化
     */
    @Override
    public void editNotifyChange(SGoods goods) {
        // Same as addNotifyChange, except that a newly added item first comes off the order's un_
        // totals: 3 units at a sale price of 2.5 lower un_total_num by 3 and un_amount by 7.5.
        mHasDataChange = true;
        if (SGoods.replace(mGoodsModels, goods)) {
            mAdapter.setDataList(CardViewManager.getManager().formatGenerationEditToCardBean(mGoodsModels));
        } else {
            //维护数据单据
            mOrderModel.un_total_num = (mOrderModel.un_total_num - goods.sale_number_in_order);
            mOrderModel.un_amount = (mOrderModel.un_amount - Double.valueOf(CalculateUtils.multiplyBigDecimal(goods
                    .sale_number_in_order, goods.sale_price)));
            //添加生单列表
            mGoodsModels.add(0, goods);
            mAdapter.add(CardViewManager.getManager().getGenerationEditCardBean(goods), 0);
        }
        caculateData(BillsCaludateTypeEnum.TOTAL);
        updateBottomUI();
        //搜索列表维护
        if (mIsSearch && SGoods.replace(mSearchGoodsModels, goods)) {
            mSearchAdapter.setDataList(CardViewManager.getManager().formatGenerationEditSearchToCardBean
                    (mSearchGoodsModels));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the addObserver call in onCreate, so notifications stop reaching a destroyed
        // screen.
        SGoodsChangeResolver.removeObserver(this);
    }

}
