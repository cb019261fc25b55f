/*
 * Warehouse goods search screen built on BaseGoodsSearchActivity, showing search history,
 * type-ahead suggestions and paged results. Presenters report back through the view-interface
 * callbacks here, and each callback switches between the auto list, the result list and the
 * history area. One keyword's results collect in mGoodsList: local pages come first, then cloud
 * pages behind a divider row. Tapping a goods opens its inventory detail when "frommanager" is
 * true, which is the default. Otherwise the goods is looked up by name through GoodsBidPresenter,
 * and the first match opens PurchasePriceChangeActivity.
 */
package com.quavavia.shopmanager.activity.warehouse;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.common.lib.utils.StringUtils;
import com.common.lib.utils.ToastUtils;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.goods.BaseGoodsSearchActivity;
import com.quavavia.shopmanager.activity.goods.IView.IGoodsAutoSearchView;
import com.quavavia.shopmanager.activity.goods.IView.IGoodsListView;
import com.quavavia.shopmanager.activity.goods.IView.IYunGoodsView;
import com.quavavia.shopmanager.activity.goods.presenter.GoodsAutoSearchPresenter;
import com.quavavia.shopmanager.activity.goods.presenter.GoodsListPresenter;
import com.quavavia.shopmanager.activity.goods.presenter.YunGoodsListPresenter;
import com.quavavia.shopmanager.activity.warehouse.IView.IGoodsBidView;
import com.quavavia.shopmanager.activity.warehouse.presenter.GoodsBidPresenter;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.app.Constant;
import com.quavavia.shopmanager.bean.Goods;
import com.quavavia.shopmanager.bean.SearchRecord;
import com.quavavia.shopmanager.db.SearchRecordSqliteHelper;
import com.quavavia.shopmanager.model.SGoods;

import java.util.ArrayList;
import java.util.List;

public class WareHouseGoodsSearchActivity extends BaseGoodsSearchActivity implements IGoodsAutoSearchView, IGoodsListView, IYunGoodsView, IGoodsBidView {

    private GoodsAutoSearchPresenter mGoodsAutoSearchPresenter;
    private GoodsListPresenter mGoodsListPresenter;
    private YunGoodsListPresenter mYunGoodsListPresenter;
    private GoodsBidPresenter mGoodsBidPresenter;
    private String mKeyWords = "";
    private List<Goods> mGoodsList = new ArrayList<>();
    private boolean mFromManager = true;


    @Override
    protected String getRecordAccount() {
            // 进销存类型的， 历史搜索记录 独立回显
        return AppApplication.getInstance().mUserModel.mUser!=null?AppApplication.getInstance().mUserModel.mUser.account+ "1002":"";

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFromManager = getIntent().getBooleanExtra("frommanager", true);
        // The bid presenter is created here, while the search presenters are created in initMore.
        mGoodsBidPresenter = new GoodsBidPresenter(this, this, TAG);
    }

    @Override
    protected void autoSearchGoodsOnItemClick(int position, Goods goods) {
        // 监听
        if (goods != null && !(StringUtils.isEmpty(goods.goods_id))) {
            // Manager mode opens the detail screen with request code 1005. The other mode queries
            // bid data by goods name only, and the answer arrives in
            // loadGoodsBidOneSuccessUpdateUI or loadGoodsBidFailUpdateUI.
            if (mFromManager) {
                Intent intent = new Intent(this, GoodsInventoryDetailActivity.class);
                intent.putExtra("goods", goods);
                startActivityForResult(intent, 1005);
            } else {
                mGoodsBidPresenter.loadGoodsBidOne(null,null,goods.goods_name, true);
            }
        }
    }

    @Override
    protected void searchResultGoodsOnItemClick(int position, Goods goods) {
        // Uses the same routing as autoSearchGoodsOnItemClick, with the same goods_id check.
        if (goods != null && !(StringUtils.isEmpty(goods.goods_id))) {
            if (mFromManager) {
                Intent intent = new Intent(this, GoodsInventoryDetailActivity.class);
                intent.putExtra("goods", goods);
                startActivityForResult(intent, 1005);
            } else {
                mGoodsBidPresenter.loadGoodsBidOne(null,null,goods.goods_name, true);
            }
        }
    }

    @Override
    protected void loadAutoSearchResult(String keyword) {
        mGoodsAutoSearchPresenter.loadAutoGoodsList(keyword, false);
    }

    @Override
    protected void loadSearchResult(String mKeyword, int mCurrentPage, boolean showDialog) {
        // The keyword is saved for load-more paging. The list is cleared only here, because
        // onLoadMore calls the presenters directly and its pages must append to the earlier ones.
        mKeyWords = mKeyword;
        mGoodsList.clear();
        mGoodsListPresenter.loadLocalGoodsList(mKeyword, mCurrentPage, showDialog);
    }

    /**
     * Cloud results are never requested from here; they are loaded only by onLoadMore after local
     * paging ends.
     */
    @Override
    protected void loadYunGoodsResult(String mKeyword, int mYunPage) {
    }

    @Override
    protected void loadYunGoodsResult(String mKeyword, int mYunPage, boolean showDialog) {
    }

    @Override
    protected void loadRecordsList(String account) {
        // The helper is closed after reading. When there are no records, the visibility of the
        // four areas is left as it was.
        SearchRecordSqliteHelper helper = new SearchRecordSqliteHelper(this);
        List<SearchRecord> records = helper.getAllRecordList(account);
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
    protected void initMore() {
        View mNoGoodsView = LayoutInflater.from(this).inflate(R.layout.view_ware_house_search_emtpy, null);
        // Existing children are removed first, so repeated calls leave a single warehouse-specific
        // empty layout.
        mBinding.emptyView.removeAllViews();
        mNoGoodsView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        mBinding.emptyView.addView(mNoGoodsView);
        mGoodsAutoSearchPresenter = new GoodsAutoSearchPresenter(this, this, TAG);
        mGoodsListPresenter = new GoodsListPresenter(this, this, TAG);
        mYunGoodsListPresenter = new YunGoodsListPresenter(this, this, TAG);
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Local pages are fetched until hasMore turns false. Cloud pages follow until
                // hasYunMore turns false, and then the list reports no more. For example, once
                // local has_more comes back false, the next scroll increments mYunPage and
                // requests that cloud page.
                if (hasMore) {
                    mCurrentPage++;
                    mGoodsListPresenter.loadLocalGoodsList(mKeyWords, mCurrentPage, false);
                } else if (hasYunMore) {
                    mYunPage++;
                    mYunGoodsListPresenter.loadYunGoodsList(mKeyWords, mYunPage, false);
                } else {
                    mRecyclerView.setNoMore(true);
                }
            }
        });
    }

    ///////////////////////////////搜索的展示//////////////////////////////

    @Override
    public void loadAutoGoodsSuccessUpdateUI() {
        if (mGoodsAutoSearchPresenter.mIModel.getData() != null) {
            mBinding.autoList.setVisibility(View.VISIBLE);
            mBinding.goodsList.setVisibility(View.GONE);
            mBinding.resultLayout.setVisibility(View.GONE);
            mBinding.historyLayout.setVisibility(View.GONE);
            List<Goods> goodsList = new ArrayList<>();

            List<Goods> goodslocal=new ArrayList<>();
            // Only suggestions with type 1 are copied into the adapter list; entries of every
            // other type are dropped.
            for(Goods g:mGoodsAutoSearchPresenter.mIModel.getData()){
                if(g.type==1) {
                    goodslocal.add(g);
                }
            }

            goodsList.addAll(goodslocal);
            mAutoGoodsSearchAdapter.setDataList(goodsList);
        } else {
            // A null model result empties the suggestion list, and the areas' visibility is left
            // unchanged.
            mAutoGoodsSearchAdapter.clear();
        }
    }

    @Override
    public void loadAutoGoodsFailUpdateUI() {
        mAutoGoodsSearchAdapter.clear();
    }

    @Override
    public void loadGoodsSuccessUpdateUI() {
        if (mGoodsListPresenter.mIModel.getData() != null) {
            // hasMore is updated only when data arrived, so a null response keeps the previous
            // paging state.
            hasMore = mGoodsListPresenter.mIModel.getData().has_more;
        }
        if (mGoodsListPresenter.mIModel.getData() != null && mGoodsListPresenter.mIModel.getData().list != null && mGoodsListPresenter.mIModel.getData().list.size() > 0) {
            // Pages are appended because mGoodsList is cleared only when a new search starts.
            mGoodsList.addAll(mGoodsListPresenter.mIModel.getData().list);
            mNormalGoodsSearchAdapter.setDataList(mGoodsList);
            mLRecyclerViewAdapter.notifyDataSetChanged();
        } else {
            mNormalGoodsSearchAdapter.setDataList(mGoodsList);
            mLRecyclerViewAdapter.notifyDataSetChanged();
        }
        // The empty view is shown only when no local goods have accumulated for the current
        // keyword.
        if (mGoodsList.size() <= 0) {
            mBinding.emptyView.setVisibility(View.VISIBLE);
        }
        mBinding.autoList.setVisibility(View.GONE);
        mBinding.goodsList.setVisibility(View.VISIBLE);
        mBinding.resultLayout.setVisibility(View.VISIBLE);
        mBinding.historyLayout.setVisibility(View.GONE);
    }

    @Override
    public void loadGoodsFailUpdateUI() {
        // A failed local page ends local paging, so the next load-more moves on to the cloud
        // results.
        hasMore = false;
    }


    @Override
    public void loadYunGoodsSuccessUpdateUI() {
        if (mYunGoodsListPresenter.mIModel.getData() != null) {
            hasYunMore = mYunGoodsListPresenter.mIModel.getData().has_more;
        }
        if (mYunGoodsListPresenter.mIModel.getData() != null && mYunGoodsListPresenter.mIModel.getData().list != null && mYunGoodsListPresenter.mIModel.getData().list.size() > 0) {
            // A Goods holding only the label as goods_name is added before the first cloud page,
            // to divide it from the local rows above.
            if (mYunPage == 1) {
                // 如果 从cloud加载的第一页的数据, 就需要添加显示分割条
                Goods goods = new Goods();
                goods.goods_name = getString(R.string.yun_goods_lable);
                mGoodsList.add(goods);
            }
            mGoodsList.addAll(mYunGoodsListPresenter.mIModel.getData().list);
            mNormalGoodsSearchAdapter.setDataList(mGoodsList);
            mLRecyclerViewAdapter.notifyDataSetChanged();
        } else {
                mNormalGoodsSearchAdapter.setDataList(mGoodsList);
                mLRecyclerViewAdapter.notifyDataSetChanged();
        }

        mBinding.autoList.setVisibility(View.GONE);
        mBinding.goodsList.setVisibility(View.VISIBLE);
        mBinding.resultLayout.setVisibility(View.VISIBLE);
        mBinding.historyLayout.setVisibility(View.GONE);
    }

    @Override
    public void loadYunGoodsFailUpdateUI() {
        // A failed cloud page ends paging and redisplays what has been collected. The empty view
        // appears if nothing was found at all.
        hasYunMore = false;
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
    public void loadGoodsBidSuccessUpdateUI() {
    }

    @Override
    public void loadGoodsBidOneSuccessUpdateUI() {
        if (mGoodsBidPresenter.mIModel.getData() != null && mGoodsBidPresenter.mIModel.getData().list != null && mGoodsBidPresenter.mIModel.getData().list.size() > 0) {
            // When several bid records match the name, only the first one is opened.
            SGoods sGoods = mGoodsBidPresenter.mIModel.getData().list.get(0);
            if (sGoods != null) {
                Intent intent = new Intent(this, PurchasePriceChangeActivity.class);
                intent.putExtra("goods", sGoods);
                startActivityForResult(intent, Constant.REQUEST_BID_CHANGE);
            }
        } else {
            // An empty or missing list gives the same "not in warehouse" toast as a failed
            // request.
            ToastUtils.show(getString(R.string.no_bid_goods_in_ware_house));
        }
    }

    @Override
    public void loadGoodsBidAutoSuccessUpdateUI() {
    }

    @Override
    public void loadGoodsBidFailUpdateUI() {
        ToastUtils.show(getString(R.string.no_bid_goods_in_ware_house));
    }


}
