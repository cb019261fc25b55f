/*
 * Supplier-scoped goods search screen: initMore reads the supplier from the launching intent,
 * builds two presenters (one for paged search results, one for autocomplete suggestions) and docks
 * a cart view at the bottom. The view callbacks from the presenters decide which panel is shown
 * (autocomplete, result list or search history), and they read the loaded data back from the
 * matching presenter's model. Search history comes from SQLite, keyed by getRecordAccount. Opening
 * a result uses a request code, so when the detail screen ends with RESULT_OK this screen also
 * finishes with RESULT_OK, passing the exit up the stack.
 */
package com.quavavia.shopmanager.activity.purchase;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.quavavia.shopmanager.activity.purchase.IView.ISupplierGoodsView;
import com.quavavia.shopmanager.activity.purchase.presenter.SupplierGoodsListPresenter;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.app.Constant;
import com.quavavia.shopmanager.bean.OSupplier;
import com.quavavia.shopmanager.bean.SearchRecord;
import com.quavavia.shopmanager.db.SearchRecordSqliteHelper;
import com.quavavia.shopmanager.model.ListModel;
import com.quavavia.shopmanager.model.SGoods;
import com.quavavia.shopmanager.widget.CartView;

import java.util.ArrayList;
import java.util.List;

public class PurchaseSearchActivity extends BaseSGoodsSearchActivity implements ISupplierGoodsView {
    private SupplierGoodsListPresenter mSupplierGoodsListPresenter;
    private SupplierGoodsListPresenter mAutoGoodsListPresenter;
    private CartView mCartView;
    private String mKeyWords = "";

    @Override
    protected String getRecordAccount() {
        // Builds the history key by appending "1001" to the logged-in account. It falls back to an
        // empty string when no user is set, so records for a logged-out session share that empty
        // key.
        return AppApplication.getInstance().mUserModel.mUser != null ? AppApplication.getInstance().mUserModel.mUser.account + "1001" : "";
    }

    @Override
    protected void autoSearchGoodsOnItemClick(int position, SGoods sGoods) {
        // Suggestion taps open the detail screen without a request code, so their result never
        // reaches onActivityResult. Result-list taps use startActivityForResult and can close this
        // screen on RESULT_OK.
        if (sGoods != null) {
            Intent intent = new Intent(this, SGoodsDetailActivity.class);
            intent.putExtra("googds_key", sGoods);
            intent.putExtra("osupplier", mSupplier);
            startActivity(intent);
        }
    }

    @Override
    protected void searchResultGoodsOnItemClick(int position, SGoods sGoods) {
        if (sGoods != null) {
            Intent intent = new Intent(this, SGoodsDetailActivity.class);
            intent.putExtra("googds_key", sGoods);
            intent.putExtra("osupplier", mSupplier);
            startActivityForResult(intent, Constant.REQUEST_EXIT_COMMEND);
        }
    }

    @Override
    protected void loadAutoSearchResult(String keyWords) {
        // Suggestions always request page 1 without a progress dialog. Only the first page is ever
        // shown in the autocomplete list.
        mAutoGoodsListPresenter.loadAuto(mSupplier.supplier_id, keyWords, 1, false);
    }

    @Override
    protected void loadSearchResult(String keyWords, int page, boolean isShowDialog) {
        // Stores the keyword so that onLoadMore can fetch later pages of the same search.
        mKeyWords = keyWords;
        mSupplierGoodsListPresenter.load(mSupplier.supplier_id, keyWords, page, isShowDialog);
    }

    @Override
    protected void loadRecordsList(String user_id) {
        SearchRecordSqliteHelper mSearchRecordSqliteHelper = new SearchRecordSqliteHelper(this);
        List<SearchRecord> mSearchRecords = mSearchRecordSqliteHelper.getAllRecordList(user_id);
        // With no saved records the panels are left as they were, so an empty history never hides
        // a visible result list.
        if (mSearchRecords != null && mSearchRecords.size() > 0) {
            mBinding.autoList.setVisibility(View.GONE);
            mBinding.autoLayout.setVisibility(View.GONE);
            mBinding.goodsList.setVisibility(View.GONE);
            mBinding.resultLayout.setVisibility(View.GONE);
            mBinding.historyLayout.setVisibility(View.VISIBLE);
            mSearchRecordAdapter.setDataList(mSearchRecords);
        }
        // The helper is opened per call and closed here after the records are read.
        mSearchRecordSqliteHelper.close();
    }

    @Override
    protected void initMore() {
        // The supplier is required: every load and click handler dereferences mSupplier and the
        // presenters. So the screen finishes before any of them is built when either the intent or
        // the extra is missing.
        if (getIntent() != null) {
            mSupplier = (OSupplier) getIntent().getSerializableExtra("osupplier");
            if (mSupplier == null) {
                finish();
                return;
            }

            mSupplierGoodsListPresenter = new SupplierGoodsListPresenter(this, this, TAG);
            mAutoGoodsListPresenter = new SupplierGoodsListPresenter(this, this, TAG);
            mBinding.goodsList.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    // The page number is advanced before the request. On failure
                    // loadGoodsListFailUpdateUI steps it back, for example page 3 back to 2, so a
                    // retry asks for the same page again.
                    if (mBinding.goodsList.hasMore()) {
                        mBinding.goodsList.mPage++;
                        mSupplierGoodsListPresenter.load(mSupplier.supplier_id, mKeyWords, mBinding.goodsList.mPage, false);
                    } else {
                        mBinding.goodsList.setNoMore(true);
                    }
                }
            });

            /*实例化购物车*/
            mCartView = new CartView(this);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            mCartView.setLayoutParams(params);
            // The cart view is added to the root after the binding exists, and it is given the
            // supplier and activity before loadBuyData fills it.
            mBinding.root.addView(mCartView);
            mCartView.setOSupplier(mSupplier);
            mCartView.bindActivity(this);
            mCartView.loadBuyData();
        } else {
            finish();
        }
    }

    @Override
    public void loadGoodsListSuccessUpdateUI() {
        ListModel<SGoods> mListModel = mSupplierGoodsListPresenter.getIModel().getData();
        // A null model counts as "no more pages", which stops further load-more calls.
        mBinding.goodsList.refreshComplete((mListModel == null) ? false : mListModel.has_more);
        if (mListModel != null) {
            // Page 1 replaces the adapter contents (a new search), and later pages append to it.
            if (mBinding.goodsList.isFirstPage()) {
                mNormalGoodsSearchAdapter.setDataList(mListModel.list);
            } else {
                mNormalGoodsSearchAdapter.addAll(mListModel.list);
            }
        }

        mBinding.autoList.setVisibility(View.GONE);
        mBinding.autoLayout.setVisibility(View.GONE);
        mBinding.resultLayout.setVisibility(View.VISIBLE);
        mBinding.goodsList.setVisibility(View.VISIBLE);
        mBinding.historyLayout.setVisibility(View.GONE);
    }

    @Override
    public void loadAutoGoodsListSuccessUpdateUI() {
        mBinding.autoList.setVisibility(View.VISIBLE);
        mBinding.autoLayout.setVisibility(View.VISIBLE);
        mBinding.goodsList.setVisibility(View.GONE);
        mBinding.resultLayout.setVisibility(View.GONE);
        mBinding.historyLayout.setVisibility(View.GONE);

        // Suggestions are copied into a new list when present. A null model, a null list or an
        // empty list clears the adapter instead.
        if (mAutoGoodsListPresenter.mIModel.getData() != null && mAutoGoodsListPresenter.mIModel.getData().list != null && mAutoGoodsListPresenter.mIModel.getData().list.size() > 0) {
            List<SGoods> auto_tips = new ArrayList<>();
            auto_tips.addAll(mAutoGoodsListPresenter.mIModel.getData().list);
            mAutoGoodsSearchAdapter.setDataList(auto_tips);
        } else {
            mAutoGoodsSearchAdapter.clear();
        }

        mBinding.autoList.refreshComplete();
    }

    @Override
    public void loadGoodsListFailUpdateUI() {
        // On a failed search the result panels stay visible, so earlier results remain on screen,
        // and stale suggestions are cleared.
        mBinding.autoList.setVisibility(View.GONE);
        mBinding.autoLayout.setVisibility(View.GONE);
        mBinding.goodsList.setVisibility(View.VISIBLE);
        mBinding.resultLayout.setVisibility(View.VISIBLE);
        mBinding.historyLayout.setVisibility(View.GONE);

        mAutoGoodsSearchAdapter.clear();

        mBinding.autoList.refreshComplete();
        // This undoes the page increment from onLoadMore so that the failed page is requested
        // again. Page 1 is never decremented.
        if (!mBinding.goodsList.isFirstPage()) {
            mBinding.goodsList.mPage--;
        }
        mBinding.goodsList.refreshComplete(mBinding.goodsList.hasMore());
    }

    @Override
    public void loadAutoGoodsFailUpdateUI() {
        // A failed suggestion load keeps the autocomplete panel visible but empty, rather than
        // falling back to the result list.
        mBinding.autoList.setVisibility(View.VISIBLE);
        mBinding.autoLayout.setVisibility(View.VISIBLE);
        mBinding.goodsList.setVisibility(View.GONE);
        mBinding.resultLayout.setVisibility(View.GONE);
        mBinding.historyLayout.setVisibility(View.GONE);

        mAutoGoodsSearchAdapter.clear();

        mBinding.autoList.refreshComplete();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case Constant.REQUEST_EXIT_COMMEND:
                // RESULT_OK from the detail screen is forwarded to this activity's caller before
                // finishing. The whole purchase flow can then close in one step.
                if (resultCode == RESULT_OK) {
                    setResult(RESULT_OK);
                    finish();
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}
