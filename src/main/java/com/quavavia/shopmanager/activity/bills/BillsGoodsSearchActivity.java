/*
 * Lets the user search goods for a bill and opens the edit page that matches the bill type. Three
 * presenters feed it: the auto-search presenter fills the suggestion list while the user types,
 * and the list presenter fills the paged result list. The details presenter fetches a suggestion
 * that is not precise by barcode before redirecting. Edited goods come back through
 * onActivityResult and replace the row at mSelectedPosition in the adapter that matches the
 * request code. The shop id, when present, is added to list and detail requests, and search
 * history is read per account from a local SQLite helper.
 */
package com.quavavia.shopmanager.activity.bills;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.lib.utils.StringUtils;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.bills.enums.BillsGoodsTypeEnum;
import com.quavavia.shopmanager.activity.goods.BaseGoodsSearchActivity;
import com.quavavia.shopmanager.activity.goods.IView.IGoodsAutoSearchView;
import com.quavavia.shopmanager.activity.goods.IView.IGoodsDetailsView;
import com.quavavia.shopmanager.activity.goods.IView.IGoodsListView;
import com.quavavia.shopmanager.activity.goods.presenter.GoodsAutoSearchPresenter;
import com.quavavia.shopmanager.activity.goods.presenter.GoodsDetailsPresenter;
import com.quavavia.shopmanager.activity.goods.presenter.GoodsListPresenter;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.app.Constant;
import com.quavavia.shopmanager.bean.Goods;
import com.quavavia.shopmanager.bean.SearchRecord;
import com.quavavia.shopmanager.db.SearchRecordSqliteHelper;
import com.quavavia.shopmanager.model.GoodsModel;
import com.quavavia.shopmanager.utils.BeanCopyUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加商品
 * 根据单据类型跳转对应的编辑页
 */

public class BillsGoodsSearchActivity extends BaseGoodsSearchActivity implements
        IGoodsAutoSearchView, IGoodsListView, IGoodsDetailsView {

    private GoodsAutoSearchPresenter mGoodsAutoSearchPresenter;
    private GoodsListPresenter mGoodsListPresenter;
    /**
     * Keyword of the last full search, reused for load-more paging and as the prefilled text of
     * the add-goods page.
     */
    private String mKeyWords = "";
    /**
     * Accumulates result pages: cleared by every new search and appended to on each successful
     * load.
     */
    private List<Goods> mGoodsList = new ArrayList<>();


    private int mBillType;
    private int mShopId;
    private ImageView mEmptyIv;
    private TextView mEmptyTv;
    private GoodsDetailsPresenter mGoodsDetialsPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        // Stays -1 when no bill type is passed; then no edit page matches and redirect opens
        // nothing.
        mBillType = getIntent().getIntExtra("bills_type", -1);
    }

    @Override
    protected void autoSearchGoodsOnItemClick(int position, Goods goods) {
        // Precise suggestions already carry enough data to open the edit page. Others are first
        // fetched by barcode, and loadGoodsDetailSuccessUpdateUI then redirects them as auto data.
        if (goods.isPrecison) {
            redirect(goods, true);
            return;
        }

        loadGoodsDetail(goods);
    }

    @Override
    protected void searchResultGoodsOnItemClick(int position, Goods goods) {
        // Full-search results use the normal request code, so the edited goods returned replaces
        // the row in the result adapter.
        redirect(goods, false);
    }

    private void loadGoodsDetail(Goods goods) {
        // A suggestion without goods is ignored; otherwise its bar_code drives the details
        // request.
        if (goods != null) {
            mGoodsDetialsPresenter.loadGoodsDetailsByBarCode(goods.bar_code, true);
        }
    }

    /**
     * Copies the Goods into a GoodsModel and opens the edit page for the bill type. Goods with an
     * empty goods_id, or a bill type that matches nothing, open no page. isAutoData picks the
     * request code, which decides which adapter onActivityResult updates.
     */
    private void redirect(Goods goods, boolean isAutoData) {
        if (goods != null) {
            Intent intent = null;
            if (!StringUtils.isEmpty(goods.goods_id)) {
                GoodsModel goodsModel = new GoodsModel();
                try {
                    BeanCopyUtils.beanCopy(goods, goodsModel);
                    if (mBillType == BillsGoodsTypeEnum.PURCHASE.value) {
                        intent = new Intent(this, PurchaseAddGoodsActivity2.class);
                    } else if (mBillType == BillsGoodsTypeEnum.ALLOCATE.value) {
                        intent = new Intent(this, AllocateEditGoodsActivity.class);
                    } else if (mBillType == BillsGoodsTypeEnum.REFUND.value) {
                        intent = new Intent(this, RefundEditGoodsActivity.class);
                    } else if (mBillType == BillsGoodsTypeEnum.BAD.value) {
                        intent = new Intent(this, BadEditGoodsActivity.class);
                    }

                    if (intent != null) {
                        intent.putExtra("goods_model", goodsModel);
                        if (isAutoData) {
                            startActivityForResult(intent, Constant.BILLS_AUTO_EIDT_GOODS_KEY);
                        } else {
                            startActivityForResult(intent, Constant.BILLS_EIDT_GOODS_KEY);
                        }
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void loadAutoSearchResult(String word) {
        mGoodsAutoSearchPresenter.loadAutoGoodsList(word, false);
    }

    @Override
    protected void loadSearchResult(String word, int page, boolean isShowDialog) {
        mKeyWords = word;
        // Clearing here makes each search replace old results; load-more calls the presenter
        // directly instead, so earlier pages are kept.
        mGoodsList.clear();
        mGoodsListPresenter.loadGoodsList(word, page, isShowDialog);
    }

    @Override
    protected void loadYunGoodsResult(String word, int page) {

    }

    @Override
    protected void loadYunGoodsResult(String word, int page, boolean isShowDailog) {

    }

    @Override
    protected void loadRecordsList(String account) {
        SearchRecordSqliteHelper searchRecord = new SearchRecordSqliteHelper(this);
        List<SearchRecord> list = searchRecord.getAllRecordList(account);
        // History is shown only when records exist; with none, the panels keep their current
        // visibility.
        if (list != null && list.size() > 0) {
            mBinding.autoList.setVisibility(View.GONE);
            mBinding.goodsList.setVisibility(View.GONE);
            mBinding.resultLayout.setVisibility(View.GONE);
            mBinding.historyLayout.setVisibility(View.VISIBLE);
            mSearchRecordAdapter.setDataList(list);
        }
        // The helper is opened per call and closed here after reading.
        searchRecord.close();
    }


    @Override
    protected void initMore() {
        mShopId = this.getIntent().getIntExtra("shop_id_key", -1);
        // The empty view is inflated here and placed into emptyView; removeAllViews ensures only
        // this one view sits in the container.
        View mNoGoodsView = LayoutInflater.from(this).inflate(R.layout.view_search_result_empty, null);
        mAddGoodsBtn = (Button) mNoGoodsView.findViewById(R.id.add_btn);
        mEmptyIv = (ImageView) mNoGoodsView.findViewById(R.id.iv_empty_icon);
        mEmptyTv = (TextView) mNoGoodsView.findViewById(R.id.iv_empty_label);
        mBinding.emptyView.removeAllViews();
        mBinding.emptyView.addView(mNoGoodsView);
        // The add button starts hidden and is shown only when a purchase search returns nothing.
        setEmptyUIUpdate(View.GONE);
        mAddGoodsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                redirectAddGoods();
            }
        });

        mGoodsAutoSearchPresenter = new GoodsAutoSearchPresenter(BillsGoodsSearchActivity.this, this, TAG);
        mGoodsListPresenter = new GoodsListPresenter(BillsGoodsSearchActivity.this, this, TAG);
        mGoodsDetialsPresenter = new GoodsDetailsPresenter(this, this, TAG);
        // -1 means no shop id was passed, so list and detail requests carry no shop filter.
        if (mShopId != -1) {
            mGoodsListPresenter.getParams().putDataParams("shop_id", mShopId);
            mGoodsDetialsPresenter.getParams().putDataParams("shop_id", mShopId);
        }


        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // hasMore comes from the last page response. For example, after page 1 returns
                // has_more true, scrolling loads page 2 with the same keyword.
                if (hasMore) {
                    mCurrentPage++;
                    mGoodsListPresenter.loadGoodsList(mKeyWords, mCurrentPage, false);
                } else {
                    mRecyclerView.setNoMore(true);
                }
            }
        });
    }


    private void redirectAddGoods() {

        Intent intent = new Intent(this, PurchaseAddGoodsActivity2.class);
        intent.putExtra("keywords_key", mKeyWords);
        startActivity(intent);
    }


    /**
     * VISIBLE shows the add button with the searcg_result_null label; any other flag hides it and
     * shows goods_not_exist. The image is the same in both cases.
     */
    private void setEmptyUIUpdate(int flag) {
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
    public void loadAutoGoodsSuccessUpdateUI() {
        mBinding.autoList.refreshComplete();
        // Switches the screen to the suggestion panel and hides results and history.
        if (mGoodsAutoSearchPresenter.mIModel.getData() != null) {
            mBinding.autoList.setVisibility(View.VISIBLE);
            mBinding.goodsList.setVisibility(View.GONE);
            mBinding.resultLayout.setVisibility(View.GONE);
            mBinding.historyLayout.setVisibility(View.GONE);

            List<Goods> goodsList = new ArrayList<>();
            List<Goods> goodslocal = new ArrayList<>();
            for (Goods goods : mGoodsAutoSearchPresenter.mIModel.getData()) {
                // Only suggestions of type 1 are kept; all other types are dropped before the
                // adapter is filled.
                if (goods.type == 1) {
                    goodslocal.add(goods);

                }
            }
            goodsList.addAll(goodslocal);
            mAutoGoodsSearchAdapter.setDataList(goodsList);

        } else {
            // A response without data empties the suggestion list.
            mAutoGoodsSearchAdapter.clear();
        }
    }

    @Override
    public void loadAutoGoodsFailUpdateUI() {
        mBinding.autoList.failRefreshComplete();
    }

    @Override
    public void loadGoodsSuccessUpdateUI() {
        mRecyclerView.refreshComplete(10);
        if (mGoodsListPresenter.mIModel.getData() != null) {
            hasMore = mGoodsListPresenter.mIModel.getData().has_more;
        }

        // A response with data but an empty list still resets the adapter to the accumulated list,
        // so earlier pages stay visible.
        if (mGoodsListPresenter.mIModel.getData() != null && mGoodsListPresenter.mIModel.getData().list != null && mGoodsListPresenter.mIModel.getData().list.size() > 0) {
            mGoodsList.addAll(mGoodsListPresenter.mIModel.getData().list);
            mNormalGoodsSearchAdapter.setDataList(mGoodsList);

            mLRecyclerViewAdapter.notifyDataSetChanged();
        } else {
            mNormalGoodsSearchAdapter.setDataList(mGoodsList);
            mLRecyclerViewAdapter.notifyDataSetChanged();
        }

        // Only purchase bills get the add-goods prompt; other types keep the goods_not_exist
        // state.
        if (mGoodsList.size() <= 0) {
            mBinding.emptyView.setVisibility(View.VISIBLE);
            if (mBillType == BillsGoodsTypeEnum.PURCHASE.value) {
                setEmptyUIUpdate(View.VISIBLE);
            }
        } else {
            mBinding.emptyView.setVisibility(View.GONE);
        }


        // Any completed search switches the screen to the result panel, whether or not goods were
        // found.
        mBinding.autoList.setVisibility(View.GONE);
        mBinding.goodsList.setVisibility(View.VISIBLE);
        mBinding.resultLayout.setVisibility(View.VISIBLE);
        mBinding.historyLayout.setVisibility(View.GONE);
    }

    @Override
    public void loadGoodsFailUpdateUI() {
        mRecyclerView.refreshComplete(10);
        // Paging stops after a failure until a later successful load sets hasMore again.
        hasMore = false;
    }

    @Override
    protected String getRecordAccount() {
        // History is keyed by the user account plus a fixed suffix, and by an empty string when no
        // user is logged in.
        return AppApplication.getInstance().mUserModel.mUser != null ? AppApplication.getInstance().mUserModel.mUser.account + "1003" : "";
    }


    @Override
    public void loadGoodsDetailSuccessUpdateUI() {
        // Details fetched for a suggestion are redirected as auto data, so the edited result
        // updates the suggestion list.
        redirect(mGoodsDetialsPresenter.mIModel.getData(), true);
    }

    @Override
    public void loadGoodsDetailFailUpdateUI() {

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case Constant.BILLS_EIDT_GOODS_KEY:
                    if (data.getSerializableExtra("goods_model") != null) {
                        GoodsModel goodsModelTemp = (GoodsModel) data.getSerializableExtra("goods_model");
                        // Only a non-empty model replaces the row at mSelectedPosition, and the
                        // wrapping recycler adapter is notified afterwards.
                        if (goodsModelTemp.isNotEmpty()) {
                            mNormalGoodsSearchAdapter.replace(goodsModelTemp, mSelectedPosition);
                            mLRecyclerViewAdapter.notifyDataSetChanged();
                        }
                    }

                    break;
                case Constant.BILLS_AUTO_EIDT_GOODS_KEY:
                    if (data.getSerializableExtra("goods_model") != null) {
                        GoodsModel goodsModelTemp = (GoodsModel) data.getSerializableExtra("goods_model");
                        if (goodsModelTemp.isNotEmpty()) {
                            // Marking it precise makes a later tap on the same suggestion open the
                            // edit page directly, with no refetch.
                            goodsModelTemp.isPrecison = true;
                            mAutoGoodsSearchAdapter.replace(goodsModelTemp, mSelectedPosition);

                        }
                    }
                    break;
            }
        }
    }

}
