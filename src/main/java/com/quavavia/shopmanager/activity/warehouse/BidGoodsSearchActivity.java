/*
 * Lets the user search goods that are in purchase price checking, on top of
 * BaseGoodsSearchActivity, which supplies the shared bindings, adapters, paging fields and search
 * flow. Typing leads to loadAutoSearchResult for suggestion rows, while a submitted search calls
 * loadSearchResult, which resets the result list before asking GoodsBidPresenter for a page. The
 * presenter is given this activity as its view, and the callbacks at the end read the presenter's
 * model to fill the suggestion list or to append pages to mGoodsList. Tapping a row in either list
 * opens PurchasePriceChangeActivity for that goods, and saved search history comes from the local
 * record database.
 */
package com.quavavia.shopmanager.activity.warehouse;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.common.lib.utils.StringUtils;
import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.goods.BaseGoodsSearchActivity;
import com.quavavia.shopmanager.activity.warehouse.IView.IGoodsBidView;
import com.quavavia.shopmanager.activity.warehouse.presenter.GoodsBidPresenter;
import com.quavavia.shopmanager.adapter.GoodsWareHouseBidAdapter;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.bean.Goods;
import com.quavavia.shopmanager.bean.SearchRecord;
import com.quavavia.shopmanager.db.SearchRecordSqliteHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 采购核价中商品搜索界面
 */

public class BidGoodsSearchActivity extends BaseGoodsSearchActivity implements IGoodsBidView {

    /**
     * Created in initMore; every load and every callback below goes through it, so initMore must
     * run before any search.
     */
    private GoodsBidPresenter mGoodsBidPresenter;
    /**
     * Keyword of the last submitted search, reused by the load-more listener so later pages match
     * the first one.
     */
    private String mKeyWords = "";
    /**
     * Collects rows across pages; after each page arrives the whole list is handed to the result
     * adapter.
     */
    private List<Goods> mGoodsList = new ArrayList<Goods>();

    private boolean isAutoLoad = false;

    @Override
    protected String getRecordAccount() {//key 是用户信息
        // Search history is kept per account: the logged-in user's account with a fixed suffix
        // appended, or an empty string when no user is set.
        return
                AppApplication.getInstance().mUserModel.mUser != null ? AppApplication.getInstance().mUserModel
                        .mUser.account + "1002" : "";
    }

    @Override
    protected void autoSearchGoodsOnItemClick(int position, Goods data) {
        // Goods without an id are ignored, so no editing screen opens for them.
        if (data != null && !StringUtils.isEmpty(data.goods_id)) {
            Intent intent = new Intent(this, PurchasePriceChangeActivity.class);
            intent.putExtra("goods", data);
            // Both click paths launch the same screen with the goods under the "goods" extra and
            // the same request code.
            startActivityForResult(intent, 0x400);
        }
    }


    @Override
    protected void searchResultGoodsOnItemClick(int position, Goods data) {

        if (data != null && !StringUtils.isEmpty(data.goods_id)) {

            Intent intent = new Intent(this, PurchasePriceChangeActivity.class);
            intent.putExtra("goods", data);
            startActivityForResult(intent, 0x400);
        }
    }

    @Override
    protected void loadAutoSearchResult(String keyWords) {

        isAutoLoad = true;

        // Suggestions always ask for page 1 without a progress dialog, with both filter arguments
        // passed as null.
        mGoodsBidPresenter.loadAutoGoodsBidList(null, null, keyWords, 1, false);
    }

    @Override
    protected void loadSearchResult(String keyWords, int page, boolean showDailog) {
        mKeyWords = keyWords;
        // Clearing here means rows only pile up through the load-more listener, which calls the
        // presenter directly instead of this method.
        mGoodsList.clear();

        isAutoLoad = false;
        mGoodsBidPresenter.loadGoodsBidList(null, null, keyWords, page, showDailog);
    }

    @Override
    protected void loadYunGoodsResult(String keyWords, int page) {
        //采购库存没有云端搜索
    }

    @Override
    protected void loadYunGoodsResult(String keyWords, int page, boolean isShowDailog) {
        //采购库存没有云端搜索
    }

    @Override
    protected void loadRecordsList(String account) {

        SearchRecordSqliteHelper helper = new SearchRecordSqliteHelper(this);
        List<SearchRecord> list = helper.getAllRecordList(account);
        // With no saved records, the layouts keep whatever visibility they had.
        if (list != null && list.size() > 0) {
            mBinding.autoList.setVisibility(View.GONE);
            mBinding.goodsList.setVisibility(View.GONE);
            mBinding.resultLayout.setVisibility(View.GONE);
            mBinding.historyLayout.setVisibility(View.VISIBLE);

            mSearchRecordAdapter.setDataList(list);
        }

        // The helper is closed after reading whether or not any records were found.
        helper.close();
    }

    @Override
    protected void initMore() {

        View mNoGoodsView = LayoutInflater.from(this).inflate(R.layout.view_ware_house_search_emtpy, null);
        mBinding.emptyView.removeAllViews();
        mNoGoodsView.setLayoutParams(new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));//添加空的提示View
        mBinding.emptyView.addView(mNoGoodsView);
        //初始化分割线
        final DividerDecoration divider =
                new DividerDecoration.Builder(this).setHeight(R.dimen.card_default_divider_height).setPadding
                        (0).setColorResource(R.color.bg_main).build();

        // The activity is passed both as context and as the IGoodsBidView that receives the load
        // results.
        mGoodsBidPresenter = new GoodsBidPresenter(this, this, TAG);
        mNormalGoodsSearchAdapter = new GoodsWareHouseBidAdapter(this);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mNormalGoodsSearchAdapter);
        mRecyclerView.addItemDecoration(divider);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        mRecyclerView.setPullRefreshEnabled(false);
        //上拉加载
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // hasMore is set by the last successful response and cleared by a failed one, so
                // after an error pulling up only shows the no-more footer.
                if (hasMore) {
                    mCurrentPage++;
                    mGoodsBidPresenter.loadGoodsBidList(null, null, mKeyWords, mCurrentPage, false);
                } else {
                    mRecyclerView.setNoMore(true);
                }
            }
        });
        //子项点击事件
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Guards against a negative position before reading the adapter item.
                if (position >= 0) {
                    Goods data = (Goods) mNormalGoodsSearchAdapter.getItem(position);
                    searchResultGoodsOnItemClick(position, data);
                }
            }
        });
    }

    @Override
    public void loadGoodsBidSuccessUpdateUI() {
        // hasMore is only updated when the response carries data; otherwise the previous value
        // stays.
        if (mGoodsBidPresenter.mIModel.getData() != null) {
            hasMore = mGoodsBidPresenter.mIModel.getData().has_more;
        }
        if (mGoodsBidPresenter.mIModel.getData() != null && mGoodsBidPresenter.mIModel.getData().list != null && mGoodsBidPresenter.mIModel.getData()
                .list.size() > 0) {
            mGoodsList.addAll(mGoodsBidPresenter.mIModel.getData().list);

            mNormalGoodsSearchAdapter.setDataList(mGoodsList);
            mLRecyclerViewAdapter.notifyDataSetChanged();


        } else {
            // Even an empty page rebinds the list, so a fresh search with no hits shows no rows
            // left from the previous one.
            mNormalGoodsSearchAdapter.setDataList(mGoodsList);
            mLRecyclerViewAdapter.notifyDataSetChanged();
        }
        // The empty view appears only when no rows have arrived on any page of this search.
        if (mGoodsList.size() <= 0)
            mBinding.emptyView.setVisibility(View.VISIBLE);

        mBinding.autoList.setVisibility(View.GONE);
        mBinding.goodsList.setVisibility(View.VISIBLE);
        mBinding.resultLayout.setVisibility(View.VISIBLE);
        mBinding.historyLayout.setVisibility(View.GONE);
    }

    @Override
    public void loadGoodsBidOneSuccessUpdateUI() {

    }

    @Override
    public void loadGoodsBidAutoSuccessUpdateUI() {
        if (mGoodsBidPresenter.mIModel.getData() != null && mGoodsBidPresenter.mIModel.getData().list != null && mGoodsBidPresenter.mIModel.getData()
                .list.size() > 0) {
            mBinding.autoList.setVisibility(View.VISIBLE);
            mBinding.goodsList.setVisibility(View.GONE);
            mBinding.resultLayout.setVisibility(View.GONE);
            mBinding.historyLayout.setVisibility(View.GONE);


            // The suggestion adapter gets a fresh copy instead of the model's own list.
            List<Goods> mGoodsAutoList = new ArrayList<Goods>();

            mGoodsAutoList.addAll(mGoodsBidPresenter.mIModel.getData().list);

            mAutoGoodsSearchAdapter.setDataList(mGoodsAutoList);
        } else {
            // No suggestions clears the list but leaves the layout visibility as it was.
            mAutoGoodsSearchAdapter.clear();
        }
    }

    @Override
    public void loadGoodsBidFailUpdateUI() {
        // Makes the next load-more show the no-more footer instead of requesting another page.
        hasMore = false;
    }
}
