/*
 * Searches the goods of one stock-take order and opens the per-goods stock-take screen for the
 * chosen item. Typing runs an autocomplete request through one presenter; a submitted search pages
 * through results with a second presenter of the same class. Both answer through the same success
 * callback, and mIsAuto, set just before each request, decides which list the answer fills. Chosen
 * goods open InventoryGoodsActivity for a result, and the edited goods come back to replace the
 * row at mSelectedPosition. Cloud lookup is turned off for this search.
 */
package com.quavavia.shopmanager.activity.inventory;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.lib.utils.StringUtils;
import com.common.lib.utils.ToastUtils;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.enums.AuthOperaEnum;
import com.quavavia.shopmanager.activity.goods.BaseGoodsSearchActivity;
import com.quavavia.shopmanager.activity.inventory.IView.IInventoryAutoSearchView;
import com.quavavia.shopmanager.activity.inventory.presenter.InventoryGoodsAutoPresenter;
import com.quavavia.shopmanager.activity.main.enums.RoleAuthEnum;
import com.quavavia.shopmanager.adapter.BaseAdapter;
import com.quavavia.shopmanager.adapter.InventoryGoodsAdapter;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.app.Constant;
import com.quavavia.shopmanager.bean.Goods;
import com.quavavia.shopmanager.bean.SearchRecord;
import com.quavavia.shopmanager.db.SearchRecordSqliteHelper;
import com.quavavia.shopmanager.model.GoodsModel;
import com.quavavia.shopmanager.model.ListModel;
import com.quavavia.shopmanager.model.StockOrderModel;

import java.util.ArrayList;
import java.util.List;

public class InventoryGoodsSearchActivity extends BaseGoodsSearchActivity implements IInventoryAutoSearchView {

    /**
     * The order is parsed with Integer.valueOf(stock_id) for every request, and isNormalStock
     * chooses which empty-state art is shown.
     */
    private StockOrderModel mStockOrderModel;

    /**
     * Last submitted keyword. Load-more reuses it so that later pages query the same word, and the
     * add-goods screen receives it.
     */
    private String mKeyWords = "";

    /**
     * Autocomplete rows as GoodsModel; indexes match adapter positions, so a tap looks up its row
     * by position.
     */
    private List<GoodsModel> mAutoGoodsList = new ArrayList<GoodsModel>();

    /**
     * All result pages loaded so far: a new search clears the list, and each page is appended. For
     * example, a page of 10 followed by a page of 5 shows 15 rows.
     */
    private List<GoodsModel> mGoodsList = new ArrayList<GoodsModel>();

    protected InventoryGoodsAutoPresenter mPresenter;
    private InventoryGoodsAdapter mInventoryGoodsAdapter;

    private View mNoGoodsView;
    private ImageView mEmptyIv;
    private TextView mEmptyTv;
    /**
     * Presenter for autocomplete only; mPresenter serves submitted searches and their later pages.
     */
    private InventoryGoodsAutoPresenter mGoodsAutoSearchPresenter;

    /**
     * 自动补全搜索与搜索结果搜索
     */
    private boolean mIsAuto = true;

    /**
     * 上次已处理的搜索结果(每次回复一个新对象),用于识别不属于搜索结果的回调
     */
    private Object mLastSearchModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mStockOrderModel = (StockOrderModel) getIntent().getSerializableExtra("order");
    }

    @Override
    protected void autoSearchGoodsOnItemClick(int position, Goods goods) {
        // The row comes from mAutoGoodsList rather than the passed Goods, because the detail
        // screen needs the GoodsModel.
        redirect(mAutoGoodsList.get(position), true);
    }

    @Override
    protected void searchResultGoodsOnItemClick(int position, Goods goods) {
        //不做处理
    }

    /**
     * 跳转到商品详情页面
     */
    private void redirect(GoodsModel goods, boolean isAutoData) {
        // Rows with no goods_id open nothing.
        if (goods == null || StringUtils.isEmpty(goods.goods_id)) {
            return;
        }
        Intent intent = new Intent(InventoryGoodsSearchActivity.this, InventoryGoodsActivity.class);
        intent.putExtra("order", mStockOrderModel);
        intent.putExtra("goods_model", goods);
        // The request code tells onActivityResult which list should receive the edited goods.
        if (isAutoData) {
            startActivityForResult(intent, Constant.INVENTORY_AUTO_EIDT_GOODS_KEY);
        } else {
            startActivityForResult(intent, Constant.INVENTORY_EIDT_GOODS_KEY);
        }
    }

    @Override
    protected void loadAutoSearchResult(String word) {
        mIsAuto = true;
        mGoodsAutoSearchPresenter.load(1, Integer.valueOf(mStockOrderModel.stock_id), word);
    }

    @Override
    protected void loadSearchResult(String word, int page, boolean isShowDialog) {
        mKeyWords = word;
        // Only a new search clears the accumulated pages; load-more skips this step.
        mGoodsList.clear();
        mIsAuto = false;
        mPresenter.load(page, Integer.valueOf(mStockOrderModel.stock_id), word);
    }

    @Override
    protected void loadYunGoodsResult(String word, int page) {
        // 库存查询不做云端查询
    }

    @Override
    protected void loadYunGoodsResult(String word, int page, boolean isShowDailog) {
        // 库存查询不做云端查询
    }


    @Override
    protected void loadRecordsList(String account) {
        SearchRecordSqliteHelper helper = new SearchRecordSqliteHelper(this);
        List<SearchRecord> records = helper.getAllRecordList(account);
        // The history panel replaces the other panels only when records exist; the helper is
        // closed in both cases.
        if (records != null && records.size() > 0) {
            mBinding.autoList.setVisibility(View.GONE);
            mBinding.goodsList.setVisibility(View.GONE);
            mBinding.resultLayout.setVisibility(View.GONE);
            mBinding.historyLayout.setVisibility(View.VISIBLE);
            mSearchRecordAdapter.setDataList(records);
        }
        helper.close();
    }

    @Override
    protected void initSearchResultAdapter() {
        mInventoryGoodsAdapter = new InventoryGoodsAdapter(this);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mInventoryGoodsAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        mInventoryGoodsAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // The tapped position is stored before opening the detail screen, so the returned
                // goods can replace that row.
                if (position >= 0) {
                    mSelectedPosition = position;
                    redirect(mInventoryGoodsAdapter.getItem(position), false);
                }
            }
        });

    }

    @Override
    protected void searchResultClear() {
        mInventoryGoodsAdapter.clear();
    }

    @Override
    protected void initMore() {
        mNoGoodsView = LayoutInflater.from(this).inflate(R.layout.view_search_result_empty, null);
        mAddGoodsBtn = (Button) mNoGoodsView.findViewById(R.id.add_btn);
        mAddGoodsBtn.setVisibility(View.GONE);
        mEmptyIv = (ImageView) mNoGoodsView.findViewById(R.id.iv_empty_icon);
        mEmptyTv = (TextView) mNoGoodsView.findViewById(R.id.iv_empty_label);
        // Adding goods needs GOODS_MODULE plus ADD_GOODS; the check applies PROMPT mode to the add
        // button.
        RoleAuthEnum authp[] = {
                RoleAuthEnum.GOODS_MODULE
        };
        RoleAuthEnum auth[] = {
                RoleAuthEnum.ADD_GOODS
        };
        AppApplication.getInstance().authsController(authp, auth, AuthOperaEnum.PROMPT, mAddGoodsBtn);
        mBinding.emptyView.removeAllViews();
        mBinding.emptyView.addView(mNoGoodsView);
        // The empty view starts in its no-add state, with "goods not exist" text.
        setEmptyUIUpdate(View.GONE);
        mAddGoodsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(InventoryGoodsSearchActivity.this, InventoryAddGoodsActivity.class);
                intent.putExtra("keywords_key", mKeyWords);
                intent.putExtra("order", mStockOrderModel);
                startActivity(intent);
            }
        });

        mGoodsAutoSearchPresenter = new InventoryGoodsAutoPresenter(this, this, TAG);
        mGoodsAutoSearchPresenter.setIsProp(false);
        mPresenter = new InventoryGoodsAutoPresenter(this, this, TAG);

        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // hasMore comes from the last page's has_more, or becomes false after a failed
                // load. Once it is false, scrolling marks the list as having no more pages instead
                // of requesting them.
                if (hasMore) {
                    mCurrentPage = mCurrentPage + 1;
                    mIsAuto = false;
                    mPresenter.load(mCurrentPage, Integer.valueOf(mStockOrderModel.stock_id), mKeyWords);
                } else {
                    mRecyclerView.setNoMore(true);
                }
            }
        });

        mAutoGoodsSearchAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                // When autocomplete returns nothing for an order that is not a normal stock take,
                // its empty view switches to the exception art.
                if (mAutoGoodsSearchAdapter.getItemCount() == 0 && !mStockOrderModel.isNormalStock()) {
                    setAutoExceptionUI();
                }
            }
        });

    }

    @Override
    public void loadInventoryAutoSearchSuccessUpdateUI() {
        mBinding.autoList.refreshComplete();
        mRecyclerView.refreshComplete(10);
        //自动补全列表
        if (mIsAuto) {
            // Null data or an empty list clears the autocomplete adapter without changing which
            // panel is visible.
            if (mGoodsAutoSearchPresenter.getIModel().getData() == null) {
                mAutoGoodsSearchAdapter.clear();
                return;
            }
            mBinding.autoList.setVisibility(View.VISIBLE);
            mBinding.goodsList.setVisibility(View.GONE);
            mBinding.resultLayout.setVisibility(View.GONE);
            mBinding.historyLayout.setVisibility(View.GONE);
            mAutoGoodsList = ((ListModel) mGoodsAutoSearchPresenter.getIModel().getData()).list;
            if (mAutoGoodsList == null || mAutoGoodsList.isEmpty()) {
                mAutoGoodsSearchAdapter.clear();
                return;
            }
            // The adapter takes Goods, so the GoodsModel rows are copied into a new List<Goods>.
            List<Goods> goodList = new ArrayList<>();
            for (Goods goods : mAutoGoodsList) {
                goodList.add(goods);
            }
            mAutoGoodsSearchAdapter.setDataList(goodList);
        } else {
            Object searchModel = mPresenter.getIModel();
            // A callback whose model is the same instance as the last handled one is ignored, so a
            // page is never appended twice.
            if (searchModel == null || searchModel == mLastSearchModel) {
                return;
            }
            mLastSearchModel = searchModel;
            dealSearchUpdate();
        }

    }

    @Override
    public void loadIInventoryAutoSearchFailUpdateUI() {
        mBinding.autoList.failRefreshComplete();
        mRecyclerView.refreshComplete(10);
        // A failure stops paging until a new search sets hasMore from a fresh reply.
        hasMore = false;
    }

    /**
     * 判断空异常数据
     */
    private void dealSearchUpdate() {
        if (mPresenter.getIModel().getData() != null) {
            // hasMore is left unchanged when the reply carries no data.
            hasMore = ((ListModel) mPresenter.getIModel().getData()).has_more;
        }
        // 刷新库存商品
        if (mPresenter.getIModel().getData() != null && ((ListModel) mPresenter.getIModel().getData()).list != null && ((ListModel) mPresenter.getIModel().getData()).list.size() > 0) {
            mGoodsList.addAll(((ListModel) mPresenter.getIModel().getData()).list);
        }
        // Dividers are recomputed over the whole accumulated list before it is handed to the
        // adapter.
        GoodsModel.dividerInventoryGoods(mGoodsList);
        mInventoryGoodsAdapter.setDataList(mGoodsList);
        mLRecyclerViewAdapter.notifyDataSetChanged();
        // An empty result shows the empty view; otherwise the empty view is hidden and the results
        // panel replaces the others.
        if (mGoodsList.size() <= 0) {
            validateAdd();

        } else {
            mBinding.emptyView.setVisibility(View.GONE);
        }
        // 改变显示
        mBinding.autoList.setVisibility(View.GONE);
        mBinding.goodsList.setVisibility(View.VISIBLE);
        mBinding.resultLayout.setVisibility(View.VISIBLE);
        mBinding.historyLayout.setVisibility(View.GONE);
    }

    /**
     * 能否添加商品
     */
    private void validateAdd() {
        // The presenter's message is shown as a toast. Normal orders then show "goods not exist",
        // and other orders show the exception icon and text.
        ToastUtils.show(mPresenter.getIModel().getMsg());
        mBinding.emptyView.setVisibility(View.VISIBLE);
        if (mStockOrderModel.isNormalStock()) {
            setEmptyUIUpdate(View.GONE);
        } else {
            setExceptionUI();
        }
    }

    /**
     * 不是正常单的时候,UI的展示
     */
    private void setExceptionUI() {
        ImageView iv = (ImageView) mNoGoodsView.findViewById(R.id.iv_empty_icon);
        iv.setImageResource(R.mipmap.function_img_noinventory);
        TextView tv = (TextView) mNoGoodsView.findViewById(R.id.iv_empty_label);
        tv.setText(R.string.not_exception_goods);
    }

    /**
     * 不是正常单的时候,UI的展示
     */
    private void setAutoExceptionUI() {
        ImageView iv = mBinding.autoList.getEmptyIcon();
        iv.setImageResource(R.mipmap.function_img_noinventory);
        TextView tv = mBinding.autoList.getEmptyText();
        tv.setText(R.string.not_exception_goods);
    }

    /**
     * 不是不是联盟单的时候,UI的展示
     */
    private void setUnionUI() {
        ImageView iv = (ImageView) mNoGoodsView.findViewById(R.id.iv_empty_icon);
        iv.setImageResource(R.mipmap.function_img_noinventory);
        TextView tv = (TextView) mNoGoodsView.findViewById(R.id.iv_empty_label);
        tv.setText(R.string.not_union_goods);
    }

    @Override
    protected String getRecordAccount() {
        // History is stored under the account plus a fixed suffix; with no logged-in user the key
        // is an empty string.
        return AppApplication.getInstance().mUserModel.mUser != null ? AppApplication.getInstance().mUserModel.mUser.account + "1003" : "";
    }

    /**
     * 空页面UI更新,色商品搜索有所区分
     *
     * @param flag
     */
    private void setEmptyUIUpdate(int flag) {
        // VISIBLE shows the add button with the "no search result" text; any other flag hides the
        // button and shows "goods not exist". The image is the same in both cases.
        mAddGoodsBtn.setVisibility(flag);
        if (flag == View.VISIBLE) {
            mEmptyIv.setImageResource(R.mipmap.default_page_img_shangpin);
            mEmptyTv.setText(R.string.searcg_result_null);
        } else {
            mEmptyIv.setImageResource(R.mipmap.default_page_img_shangpin);
            mEmptyTv.setText(R.string.goods_not_exist);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, and only when the returned goods are non-null and isNotEmpty.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case Constant.INVENTORY_EIDT_GOODS_KEY:
                        if (data.getSerializableExtra("goods_model") != null) {
                            GoodsModel goodsModel = (GoodsModel) data.getSerializableExtra("goods_model");
                            if (goodsModel.isNotEmpty()) {
                                mInventoryGoodsAdapter.replaceObj(goodsModel, mSelectedPosition);
                                // Dividers are recomputed after the replacement, because the
                                // edited row may change them.
                                GoodsModel.dividerInventoryGoods(mInventoryGoodsAdapter.getDataList());
                                mInventoryGoodsAdapter.notifyDataSetChanged();
                                mLRecyclerViewAdapter.notifyDataSetChanged();
                            }
                        }
                        break;
                    case Constant.INVENTORY_AUTO_EIDT_GOODS_KEY:
                        if (data.getSerializableExtra("goods_model") != null) {
                            GoodsModel goodsModel = (GoodsModel) data.getSerializableExtra("goods_model");
                            if (goodsModel.isNotEmpty()) {
                                mAutoGoodsSearchAdapter.replace(goodsModel, mSelectedPosition);
                                // The row at the same index is replaced; if it was the last row,
                                // it is appended instead. For example, with size 3 and position 2,
                                // removing leaves size 2, which is not greater than 2, so the add
                                // appends and the row returns to index 2.
                                if (mAutoGoodsList != null && mAutoGoodsList.size() > mSelectedPosition) {
                                    mAutoGoodsList.remove(mSelectedPosition);
                                    if (mAutoGoodsList.size() > mSelectedPosition) {
                                        mAutoGoodsList.add(mSelectedPosition, goodsModel);
                                    } else {
                                        mAutoGoodsList.add(goodsModel);
                                    }
                                }
                            }
                        }
                        break;
                    default:
                        break;
                }

                break;
        }
    }
}
