/*
 * Runs the cashier's goods search on top of the shared goods search screen: keyword autocomplete,
 * paged local search results and per-account search history. Picking a goods in either list opens
 * GoodsCashDetailActivity with request code 1041. When that screen returns RESULT_OK, this one
 * closes. Result pages are collected in mGoodsList, which is cleared at the start of each new
 * keyword search and grows with each load-more page. The presenters are created in initMore, so it
 * has to run before any load method is called.
 */
package com.quavavia.shopmanager.activity.pos;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.lib.utils.StringUtils;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.goods.BaseGoodsSearchActivity;
import com.quavavia.shopmanager.activity.goods.IView.IGoodsAutoSearchView;
import com.quavavia.shopmanager.activity.goods.IView.IGoodsListView;
import com.quavavia.shopmanager.activity.goods.IView.IYunGoodsView;
import com.quavavia.shopmanager.activity.goods.presenter.GoodsAutoSearchPresenter;
import com.quavavia.shopmanager.activity.goods.presenter.GoodsListPresenter;
import com.quavavia.shopmanager.adapter.NormalGoodsSearchAdapter;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.bean.Goods;
import com.quavavia.shopmanager.bean.SearchRecord;
import com.quavavia.shopmanager.db.SearchRecordSqliteHelper;
import com.quavavia.shopmanager.model.GoodsModel;
import com.quavavia.shopmanager.utils.BeanCopyUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 收银商品搜索
 */
public class CashGoodsSearchActivity extends BaseGoodsSearchActivity implements IGoodsAutoSearchView,
        IGoodsListView, IYunGoodsView {

    //查询数量
    private final static int REQUEST_COUNT = 10;

    /**
     * Last keyword sent to loadSearchResult, kept so that load-more asks for further pages of the
     * same term.
     */
    private String mKeyWords = "";
    /**
     * All rows loaded so far for the current keyword; the adapter is always given the whole list,
     * not just the latest page.
     */
    private List<Goods> mGoodsList = new ArrayList<>();

    //商品自动搜索、商品列表
    private GoodsAutoSearchPresenter mGoodsAutoSearchPresenter;
    private GoodsListPresenter mGoodsListPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 自动搜索列表点击
     */
    @Override
    protected void autoSearchGoodsOnItemClick(int position, Goods goods) {
        // Copies the Goods fields into a GoodsModel and opens the detail screen only when goods_id
        // is non-empty. If the copy throws, the stack trace is printed and the click does nothing.
        if (goods != null) {
            GoodsModel bean = new GoodsModel();
            try {
                BeanCopyUtils.beanCopy(goods, bean);
                if (!StringUtils.isEmpty(goods.goods_id)) {
                    Intent intent = new Intent(this, GoodsCashDetailActivity.class);
                    intent.putExtra("goods", bean);
                    intent.putExtra("isAdd", true);
                    startActivityForResult(intent, 1041);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    protected String getRecordAccount() {
        // Key used for search history: the user's account with the fixed suffix "1005" appended,
        // or an empty string when no user is set.
        if (AppApplication.getInstance().mUserModel.mUser != null) {
            return AppApplication.getInstance().mUserModel.mUser.account + "1005";
        }
        return "";
    }

    /**
     * 搜索结果列表点击
     */
    @Override
    protected void searchResultGoodsOnItemClick(int position, Goods goods) {
        // Same handling as an autocomplete click, so both lists lead to the same detail screen and
        // request code.
        if (goods != null) {
            GoodsModel bean = new GoodsModel();
            try {
                BeanCopyUtils.beanCopy(goods, bean);
                if (!StringUtils.isEmpty(goods.goods_id)) {
                    Intent intent = new Intent(this, GoodsCashDetailActivity.class);
                    intent.putExtra("goods", bean);
                    intent.putExtra("isAdd", true);
                    startActivityForResult(intent, 1041);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * 自动搜索商品结果
     */
    @Override
    protected void loadAutoSearchResult(String content) {
        // The result comes back through loadAutoGoodsSuccessUpdateUI or loadAutoGoodsFailUpdateUI.
        mGoodsAutoSearchPresenter.loadAutoGoodsList(content, false);
    }

    /**
     * 从本地加载商品结果
     */
    @Override
    protected void loadSearchResult(String content, int page, boolean isShowDialog) {
        // The keyword is stored and the old rows are dropped before the request, so results for a
        // previous term never mix with the new ones.
        mKeyWords = content;
        mGoodsList.clear();
        mGoodsListPresenter.loadLocalGoodsList(content, page, isShowDialog);
    }

    /**
     * 从云端加载商品结果
     */
    @Override
    protected void loadYunGoodsResult(String content, int page) {

    }

    @Override
    protected void loadYunGoodsResult(String content, int page, boolean isShowDailog) {

    }

    /**
     * 加载搜索记录
     */
    @Override
    protected void loadRecordsList(String account) {
        // The history panel is shown, with the other panels hidden, only when at least one record
        // exists; otherwise visibility is left unchanged. The helper is closed after the single
        // read.
        SearchRecordSqliteHelper searchRecordSqliteHelper = new SearchRecordSqliteHelper(this);
        List<SearchRecord> searchRecordList = searchRecordSqliteHelper.getAllRecordList(account);
        if (searchRecordList != null && searchRecordList.size() > 0) {
            mBinding.autoList.setVisibility(View.GONE);
            mBinding.goodsList.setVisibility(View.GONE);
            mBinding.resultLayout.setVisibility(View.GONE);
            mBinding.historyLayout.setVisibility(View.VISIBLE);
            mSearchRecordAdapter.setDataList(searchRecordList);
        }
        searchRecordSqliteHelper.close();
    }

    @Override
    protected void initMore() {
        // Replaces whatever the empty container held with a layout showing this screen's own
        // no-result text.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.view_list_empty, null);
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView emptyText = (TextView) emptyView.findViewById(R.id.tv_empty_text);
        emptyText.setText(R.string.no_cash_goods_search_lable);
        mBinding.emptyView.removeAllViews();
        mBinding.emptyView.addView(emptyView);
        //自动搜索商品
        mGoodsAutoSearchPresenter = new GoodsAutoSearchPresenter(this, this, TAG);
        mGoodsListPresenter = new GoodsListPresenter(this, this, TAG);
        // Load-more does not clear mGoodsList, so each page is appended. For example, page 1
        // reports has_more true, so the next scroll requests page 2 with the stored keyword. Once
        // hasMore is false, the list is only marked as having no more.
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (hasMore) {
                    mCurrentPage++;
                    mGoodsListPresenter.loadLocalGoodsList(mKeyWords, mCurrentPage, false);
                } else {
                    mRecyclerView.setNoMore(true);
                }
            }

        });
        ((NormalGoodsSearchAdapter) mNormalGoodsSearchAdapter).isShowInventory = false;
    }

    @Override
    public void loadAutoGoodsSuccessUpdateUI() {
        // Only the autocomplete list stays visible while suggestions are shown. When the model
        // data is null, the adapter is cleared instead.
        mBinding.autoList.setVisibility(View.VISIBLE);
        mBinding.goodsList.setVisibility(View.GONE);
        mBinding.resultLayout.setVisibility(View.GONE);
        mBinding.historyLayout.setVisibility(View.GONE);
        if (mGoodsAutoSearchPresenter.mIModel.getData() != null) {
            List<Goods> list = new ArrayList<>();
            // 过滤掉类型为 0 的商品
            for (Goods g : mGoodsAutoSearchPresenter.mIModel.getData()) {
                if (g.type != 0) {
                    list.add(g);
                }
            }
            mAutoGoodsSearchAdapter.setDataList(list);
        } else {
            mAutoGoodsSearchAdapter.clear();
        }
        mBinding.autoList.refreshComplete();
    }

    @Override
    public void loadAutoGoodsFailUpdateUI() {
        // On failure the suggestions are cleared, but panel visibility is left as it was.
        mAutoGoodsSearchAdapter.clear();
    }

    /**
     * 关键字搜索商品列表数据返回时
     */
    @Override
    public void loadGoodsSuccessUpdateUI() {
        // Ends the list's loading state with REQUEST_COUNT (10) as the page size.
        mRecyclerView.refreshComplete(REQUEST_COUNT);
        if (mGoodsListPresenter.mIModel.getData() != null) {
            // hasMore keeps its previous value when the response carries no data.
            hasMore = mGoodsListPresenter.mIModel.getData().has_more;
        }
        if (mGoodsListPresenter.mIModel.getData() != null) {
            if (mGoodsListPresenter.mIModel.getData().list != null && mGoodsListPresenter.mIModel.getData().list.size() > 0) {
                // An empty page does not wipe earlier rows. If page 1 gave 10 rows and page 2
                // gives none, the 10 stay shown and the empty view stays hidden. The empty view
                // appears only when no rows were loaded at all.
                mGoodsList.addAll(mGoodsListPresenter.mIModel.getData().list);
                mNormalGoodsSearchAdapter.setDataList(mGoodsList);
                mLRecyclerViewAdapter.notifyDataSetChanged();
                mBinding.emptyView.setVisibility(View.GONE);

            } else {
                if (mGoodsList.size() > 0) {
                    mNormalGoodsSearchAdapter.setDataList(mGoodsList);
                } else {
                    mNormalGoodsSearchAdapter.clear();
                    mBinding.emptyView.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (mGoodsList.size() > 0) {
                mNormalGoodsSearchAdapter.setDataList(mGoodsList);
            } else {
                mNormalGoodsSearchAdapter.clear();
                mBinding.emptyView.setVisibility(View.VISIBLE);
            }
        }
        // Every branch ends with the result panel and goods list visible and the other panels
        // hidden.
        mBinding.autoList.setVisibility(View.GONE);
        mBinding.resultLayout.setVisibility(View.VISIBLE);
        mBinding.goodsList.setVisibility(View.VISIBLE);
        mBinding.historyLayout.setVisibility(View.GONE);
    }

    @Override
    public void loadGoodsFailUpdateUI() {
        // Setting hasMore to false makes the next load-more mark the list as finished instead of
        // requesting again. Rows already loaded stay on screen.
        hasMore = false;
        mRecyclerView.refreshComplete(REQUEST_COUNT);
        mNormalGoodsSearchAdapter.setDataList(mGoodsList);
        mLRecyclerViewAdapter.notifyDataSetChanged();
        mBinding.autoList.setVisibility(View.GONE);
        mBinding.goodsList.setVisibility(View.VISIBLE);
        if (mGoodsList.size() <= 0) {
            mBinding.emptyView.setVisibility(View.VISIBLE);
        }
        mBinding.resultLayout.setVisibility(View.VISIBLE);
        mBinding.historyLayout.setVisibility(View.GONE);
    }

    @Override
    public void loadYunGoodsSuccessUpdateUI() {

    }

    @Override
    public void loadYunGoodsFailUpdateUI() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Codes 1005 (result 1020) and 1025 (RESULT_OK) pass the returned goods back to this
        // screen's caller, with result codes 1020 and 1026, without finishing. Code 1041 with
        // RESULT_OK closes the screen.
        switch (requestCode) {
            // 搜索
            case 1005:
                if (resultCode == 1020) {
                    Goods mGoods = (Goods) data.getSerializableExtra("goods");
                    if (mGoods != null) {
                        data.putExtra("goods", mGoods);
                        setResult(1020, data);
                    }
                }
                break;
            case 1025:
                if (resultCode == Activity.RESULT_OK) {
                    Goods mGoods = (Goods) data.getSerializableExtra("goods");
                    if (mGoods != null) {
                        data.putExtra("goods", mGoods);
                        setResult(1026, data);
                    }
                }
                break;
            case 1041:
                if (resultCode == Activity.RESULT_OK) {
                    finish();
                }
                break;
        }
        // The base class still receives every result, after this screen's own handling.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
