/*
 * Drives the goods search screen. Typing fetches suggestions, and submitting a search loads local
 * result pages first. Once the local source reports no more pages or fails, loading continues with
 * yun goods pages appended to the same mGoodsList. The paging flags hasMore and hasYunMore,
 * inherited from the base activity, decide which presenter the load-more listener calls next.
 * initMore must run before any load method because it creates the three presenters. Tapping a
 * result opens the details screen or the add screen, and results from those screens are passed
 * back to this activity's caller.
 */
package com.quavavia.shopmanager.activity.goods;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.common.lib.utils.StringUtils;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.enums.AuthOperaEnum;
import com.quavavia.shopmanager.activity.goods.IView.IGoodsAutoSearchView;
import com.quavavia.shopmanager.activity.goods.IView.IGoodsListView;
import com.quavavia.shopmanager.activity.goods.IView.IYunGoodsView;
import com.quavavia.shopmanager.activity.goods.presenter.GoodsAutoSearchPresenter;
import com.quavavia.shopmanager.activity.goods.presenter.GoodsListPresenter;
import com.quavavia.shopmanager.activity.goods.presenter.YunGoodsListPresenter;
import com.quavavia.shopmanager.activity.main.enums.RoleAuthEnum;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.app.Constant;
import com.quavavia.shopmanager.bean.Goods;
import com.quavavia.shopmanager.bean.SearchRecord;
import com.quavavia.shopmanager.db.SearchRecordSqliteHelper;
import com.quavavia.shopmanager.utils.UmengManager;

import java.util.ArrayList;
import java.util.List;

public class NormalGoodsSearchActivity extends BaseGoodsSearchActivity implements IGoodsAutoSearchView, IGoodsListView, IYunGoodsView {
    /**
     * Page size passed to refreshComplete after each page, for both local and yun results.
     */
    private static final int REQUEST_COUNT = 10;
    private GoodsAutoSearchPresenter mGoodsAutoSearchPresenter;
    private GoodsListPresenter mGoodsListPresenter;
    private YunGoodsListPresenter mYunGoodsListPresenter;

    /**
     * Keyword of the last submitted search; the load-more listener reuses it for later pages of
     * both sources.
     */
    private String mKeyWords = "";

    /**
     * Combined results of the current search: local rows first, then a header row and yun rows. It
     * is cleared on each new search, and every later page appends to it.
     */
    private List<Goods> mGoodsList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void autoSearchGoodsOnItemClick(int position, Goods goods) {
        // Suggestion rows carry a type: 1 opens the details screen, and 0 logs a creation event
        // and opens the add screen prefilled with that goods. Any other type does nothing.
        if (goods != null) {
            if (goods.type == 1) {
                Intent intent = new Intent(this, GoodsDetailsActivity.class);
                intent.putExtra("goods", goods);
                startActivityForResult(intent, Constant.REQUEST_GOODS_DETAIL);
            } else if (goods.type == 0) {
                UmengManager.getInstance().onEvent(this, UmengManager.EventEnum.DD_GOODS_CREATE);
                Intent intent = new Intent(this, AddGoodsActivity.class);
                intent.putExtra("goods", goods);
                startActivityForResult(intent, Constant.REQUEST_GOODS_ADD);
            }
        }
    }

    @Override
    protected void searchResultGoodsOnItemClick(int position, Goods goods) {
        if (goods != null) {
            // Result rows are told apart by which id is set. Only goods_id means stored goods,
            // which opens details; only yun_goods_id means a yun entry, which opens the add
            // screen. A row with both ids or neither opens nothing.
            if (StringUtils.isEmpty(goods.yun_goods_id) && !StringUtils.isEmpty(goods.goods_id)) {
                Intent intent = new Intent(this, GoodsDetailsActivity.class);
                intent.putExtra("goods", goods);
                startActivityForResult(intent, Constant.REQUEST_GOODS_DETAIL);
            } else if (!StringUtils.isEmpty(goods.yun_goods_id) && StringUtils.isEmpty(goods.goods_id)) {
                UmengManager.getInstance().onEvent(this, UmengManager.EventEnum.DD_GOODS_CREATE);
                Intent intent = new Intent(this, AddGoodsActivity.class);
                intent.putExtra("goods", goods);
                startActivityForResult(intent, Constant.REQUEST_GOODS_ADD);
            }
        }
    }

    @Override
    protected String getRecordAccount() {
        // History records are keyed by the user's account with a fixed suffix appended; with no
        // logged-in user the key falls back to an empty string.
        return AppApplication.getInstance().mUserModel.mUser != null ? AppApplication.getInstance().mUserModel.mUser.account + "1001" : "";
    }

    @Override
    protected void loadAutoSearchResult(String searchContent) {
        mGoodsAutoSearchPresenter.loadAutoGoodsList(searchContent, false);
    }

    @Override
    protected void loadSearchResult(String searchContent,int page,boolean isShowDialog) {
        // A new search remembers the keyword for load-more and drops previous results first,
        // because the success handlers only ever append.
        mKeyWords = searchContent;
        mGoodsList.clear();
        mGoodsListPresenter.loadLocalGoodsList(searchContent, page, isShowDialog);
    }

    /**
     * Both yun loading hooks are left empty. Yun pages are requested instead from the local
     * success and failure callbacks and from the load-more listener.
     */
    @Override
    protected void loadYunGoodsResult(String searchContent,int page) {

    }

    @Override
    protected void loadYunGoodsResult(String searchContent, int page, boolean isShowDailog) {

    }

    @Override
    protected void loadRecordsList(String account) {
        // The history panel replaces the other panels only when at least one record exists;
        // otherwise visibility is left as it was. The helper is closed in both cases.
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
        // Swaps in an empty-state layout whose add button is gated by the goods-module and
        // add-goods permission check.
        View mNoGoodsView = LayoutInflater.from(this).inflate(R.layout.view_search_result_empty, null);
        mAddGoodsBtn = (Button) mNoGoodsView.findViewById(R.id.add_btn);
        RoleAuthEnum[] authp = {RoleAuthEnum.GOODS_MODULE};
        RoleAuthEnum[] auth = {RoleAuthEnum.ADD_GOODS};
        AppApplication.getInstance().authsController(authp,auth, AuthOperaEnum.PROMPT,mAddGoodsBtn);
        mBinding.emptyView.removeAllViews();
        mBinding.emptyView.addView(mNoGoodsView);
        mAddGoodsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UmengManager.getInstance().onEvent(NormalGoodsSearchActivity.this, UmengManager.EventEnum.DD_GOODS_CREATE);
                Intent intent = new Intent(NormalGoodsSearchActivity.this, AddGoodsActivity.class);
                startActivityForResult(intent, Constant.REQUEST_GOODS_ADD);
            }
        });
        // The presenters exist only after this point, and each reports back through this
        // activity's view callbacks.
        mGoodsAutoSearchPresenter = new GoodsAutoSearchPresenter(this, this, TAG);
        mGoodsListPresenter = new GoodsListPresenter(this, this, TAG);
        mYunGoodsListPresenter = new YunGoodsListPresenter(this, this, TAG);
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore() {
                // Local pages are exhausted first, then yun pages, and when neither has more the
                // list shows its no-more state. Example: a local page with has_more false triggers
                // yun page mYunPage at once from loadGoodsSuccessUpdateUI. If that reply has
                // has_more true, the next scroll increments mYunPage and fetches the following yun
                // page.
                if(hasMore){
                    mCurrentPage++;
                    mGoodsListPresenter.loadLocalGoodsList(mKeyWords, mCurrentPage, false);
                }else if(hasYunMore){
                    mYunPage++;
                    mYunGoodsListPresenter.loadYunGoodsList(mKeyWords, mYunPage, false);
                }else{
                    mRecyclerView.setNoMore(true);
                }
            }
        });
    }

    @Override
    public void loadAutoGoodsSuccessUpdateUI() {
        mBinding.autoList.setVisibility(View.VISIBLE);
        mBinding.goodsList.setVisibility(View.GONE);
        mBinding.resultLayout.setVisibility(View.GONE);
        mBinding.historyLayout.setVisibility(View.GONE);
        // Splits suggestions by type: type 0 goes to the yun group and any other type to the local
        // group. Local entries come first. The yun group, preceded by a label-only header row, is
        // added only when it is non-empty and isFree() is false. Example: types [0,1,0] give
        // [local, header, yun, yun] for a non-free user and [local] otherwise.
        if (mGoodsAutoSearchPresenter.mIModel.getData() != null) {
            List<Goods> goodsList = new ArrayList<>();
            List<Goods> goodslocal = new ArrayList<>();
            List<Goods> goodsyun = new ArrayList<>();
            for (Goods goods : mGoodsAutoSearchPresenter.mIModel.getData()) {
                if (goods.type == 0) {
                    goodsyun.add(goods);
                } else {
                    goodslocal.add(goods);
                }
            }
            goodsList.addAll(goodslocal);
            if (goodsyun.size() > 0 && !AppApplication.getInstance().mUserModel.isFree()) {
                Goods goods = new Goods();
                goods.goods_name=getString(R.string.yun_goods_lable);
                goodsList.add(goods);
                goodsList.addAll(goodsyun);
            }
            mAutoGoodsSearchAdapter.setDataList(goodsList);
        } else {
            mAutoGoodsSearchAdapter.clear();
        }
        mBinding.autoList.refreshComplete();
    }

    @Override
    public void loadAutoGoodsFailUpdateUI() {
        // On failure the suggestion panel stays visible but empty.
        mBinding.autoList.setVisibility(View.VISIBLE);
        mBinding.goodsList.setVisibility(View.GONE);
        mBinding.resultLayout.setVisibility(View.GONE);
        mBinding.historyLayout.setVisibility(View.GONE);
        mAutoGoodsSearchAdapter.clear();
        mBinding.autoList.refreshComplete();
    }

    @Override
    public void loadGoodsSuccessUpdateUI() {
        mRecyclerView.refreshComplete(REQUEST_COUNT);
        // has_more is updated only when a response body exists; otherwise the previous value
        // stands.
        if(mGoodsListPresenter.mIModel.getData()!=null){
            hasMore = mGoodsListPresenter.mIModel.getData().has_more;
        }
        if (mGoodsListPresenter.mIModel.getData() != null&&mGoodsListPresenter.mIModel.getData().list!=null&&mGoodsListPresenter.mIModel.getData().list.size()>0) {
            mGoodsList.addAll(mGoodsListPresenter.mIModel.getData().list);
            mNormalGoodsSearchAdapter.setDataList(mGoodsList);
            mLRecyclerViewAdapter.notifyDataSetChanged();
            // When the local source is exhausted, the yun search starts at once with the current
            // yun page keyed by mCurWord, so both sources appear in one scroll.
            if (!hasMore) {
                mYunGoodsListPresenter.loadYunGoodsList(mCurWord, mYunPage, false);
            } else {
                mBinding.autoList.setVisibility(View.GONE);
                mBinding.resultLayout.setVisibility(View.VISIBLE);
                mBinding.goodsList.setVisibility(View.VISIBLE);
                mBinding.historyLayout.setVisibility(View.GONE);
            }
        } else {
            // An empty or missing local page also falls through to the yun search, which then
            // switches the panels.
            mYunGoodsListPresenter.loadYunGoodsList(mCurWord, mYunPage, false);
        }
    }

    @Override
    public void loadGoodsFailUpdateUI() {
        // A failed local load counts as exhausted, so load-more moves on to yun pages.
        hasMore=false;
        mYunGoodsListPresenter.loadYunGoodsList(mCurWord, mYunPage, false);
    }

    @Override
    public void loadYunGoodsSuccessUpdateUI() {
        mRecyclerView.refreshComplete(REQUEST_COUNT);
        mLRecyclerViewAdapter.notifyDataSetChanged();
        if(mYunGoodsListPresenter.mIModel.getData()!=null){
            hasYunMore = mYunGoodsListPresenter.mIModel.getData().has_more;
        }
        // Free users never get yun rows: hasYunMore is forced false so load-more stops. Only local
        // rows are shown, with the empty view when there are none.
        if (AppApplication.getInstance().mUserModel.isFree()) {
            hasYunMore = false;
            mNormalGoodsSearchAdapter.setDataList(mGoodsList);
            mLRecyclerViewAdapter.notifyDataSetChanged();
            mBinding.autoList.setVisibility(View.GONE);
            mBinding.goodsList.setVisibility(View.VISIBLE);
            if(mGoodsList.size()<=0) {
                mBinding.emptyView.setVisibility(View.VISIBLE);
            }
            mBinding.resultLayout.setVisibility(View.VISIBLE);
            mBinding.historyLayout.setVisibility(View.GONE);
        } else {
            if (mYunGoodsListPresenter.mIModel.getData() != null&&mYunGoodsListPresenter.mIModel.getData().list!=null&&mYunGoodsListPresenter.mIModel.getData().list.size()>0) {
                // The header row is inserted only with the first yun page, so later pages append
                // below it without repeating it.
                if(mYunPage==1){
                    Goods goods = new Goods();
                    goods.goods_name=getString(R.string.yun_goods_lable);
                    mGoodsList.add(goods);
                }
                mGoodsList.addAll(mYunGoodsListPresenter.mIModel.getData().list);

                mNormalGoodsSearchAdapter.setDataList(mGoodsList);
                mLRecyclerViewAdapter.notifyDataSetChanged();
                mBinding.emptyView.setVisibility(View.GONE);
            }else if(mGoodsList.size()>0){
                mNormalGoodsSearchAdapter.setDataList(mGoodsList);
            } else {
                mNormalGoodsSearchAdapter.clear();
                mBinding.emptyView.setVisibility(View.VISIBLE);
            }
            mBinding.autoList.setVisibility(View.GONE);
            mBinding.resultLayout.setVisibility(View.VISIBLE);
            mBinding.goodsList.setVisibility(View.VISIBLE);
            mBinding.historyLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadYunGoodsFailUpdateUI() {
        mRecyclerView.refreshComplete(REQUEST_COUNT);
        // A failed yun load ends paging; whatever local rows were collected are still shown.
        hasYunMore=false;
        mNormalGoodsSearchAdapter.setDataList(mGoodsList);
        mLRecyclerViewAdapter.notifyDataSetChanged();
        mBinding.autoList.setVisibility(View.GONE);
        mBinding.goodsList.setVisibility(View.VISIBLE);
        if(mGoodsList.size()<=0) {
            mBinding.emptyView.setVisibility(View.VISIBLE);
        }
        mBinding.resultLayout.setVisibility(View.VISIBLE);
        mBinding.historyLayout.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results from screens opened here are forwarded to this activity's caller with the goods
        // extra, without finishing. Result code 1020 from details is relayed unchanged, and an OK
        // from the add screen becomes RESULT_GOODS_ADD_OK.
        switch (requestCode) {
            case Constant.REQUEST_GOODS_DETAIL:
                if (resultCode == 1020) {
                    Goods goods = (Goods) data.getSerializableExtra("goods");
                    if (goods != null) {
                        data.putExtra("goods", goods);
                        setResult(1020, data);
                    }
                }
                break;
            case Constant.REQUEST_GOODS_ADD:
                if (resultCode == RESULT_OK) {
                    Goods goods = (Goods) data.getSerializableExtra("goods");
                    if (goods != null) {
                        data.putExtra("goods", goods);
                        setResult(Constant.RESULT_GOODS_ADD_OK, data);
                    }
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}
