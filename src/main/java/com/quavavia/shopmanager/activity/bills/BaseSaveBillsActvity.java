/*
 * Edits the goods list of a bill. If an order comes in the "order" extra, an existing bill is
 * edited and its goods are loaded page by page; if not, a new, empty OrderModel is used and
 * nothing is loaded. Goods added or edited on other screens come back through the app-wide
 * goods-change resolver, which this screen joins in onCreate and leaves in onDestroy. Every add,
 * edit or delete sets mHasDataChange, recomputes totals with GoodsModel.caculateData and calls
 * updateBottomUI. Subclasses supply the title bar, bottom UI, bill type and redirect targets.
 * mAdapter and mPresenter are not created here and must exist before initView and loadNetData use
 * them.
 */
package com.quavavia.shopmanager.activity.bills;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.common.lib.utils.StringUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.CommonActivity;
import com.quavavia.shopmanager.activity.base.enums.IEnum;
import com.quavavia.shopmanager.activity.bills.IView.IBillsGoodsListView;
import com.quavavia.shopmanager.activity.bills.enums.BillsCaludateTypeEnum;
import com.quavavia.shopmanager.activity.bills.enums.BillsGoodsTypeEnum;
import com.quavavia.shopmanager.activity.bills.presenter.BaseBillsGoodsListPresenter;
import com.quavavia.shopmanager.adapter.BaseAdapter;
import com.quavavia.shopmanager.adapter.BaseGoodsAdapter;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.databinding.ViewBillsButtomBinding;
import com.quavavia.shopmanager.databinding.ViewSearchHeaderBinding;
import com.quavavia.shopmanager.databinding.ViewZmrecyclerViewBinding;
import com.quavavia.shopmanager.model.GoodsModel;
import com.quavavia.shopmanager.model.ListModel;
import com.quavavia.shopmanager.model.OrderModel;
import com.quavavia.shopmanager.observer.GoodsChangeObserver;
import com.quavavia.shopmanager.utils.ResourceUtils;
import com.quavavia.shopmanager.widget.CommonDialog;
import com.quavavia.shopmanager.widget.ZMRecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseSaveBillsActvity extends CommonActivity implements ZMRecyclerView.OnRefreshListener, ZMRecyclerView.OnLoadMoreListener, BaseAdapter.OnItemClickListener, IBillsGoodsListView, GoodsChangeObserver, BaseGoodsAdapter.OnClickListener {

    protected ViewZmrecyclerViewBinding mBinding;
    protected ViewSearchHeaderBinding mSearchHeaderBinding;
    protected ViewBillsButtomBinding mBillsButtomBinding;
    protected BaseGoodsAdapter mAdapter;
    protected OrderModel mOrderModel;
    protected BaseBillsGoodsListPresenter mPresenter;
    /**
     * This holds removed goods that carry a detail_id. It is only created when an existing order
     * is edited; for a new bill it stays null.
     */
    protected List<GoodsModel> mDeleteGoodsModels;
    /**
     * This flag is set by any add, edit or delete and never cleared here. Back navigation uses it
     * to decide whether to ask before leaving.
     */
    protected boolean mHasDataChange;
    private CommonDialog mCommonDialog;

    @Override
    protected View createContentView() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.view_zmrecycler_view, null, false);
        init();
        return mBinding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppApplication.getInstance().mGoodsChangeResolver.addObserver(this);
        initTitleBar();
        registerListenerBack();
    }


    private void init() {
        initData();
        // initMore runs between initData and initView, so a subclass hook sees mOrderModel already
        // set before the list is configured.
        initMore();
        initView();
    }


    private void initData() {
        mOrderModel = (OrderModel) getIntent().getSerializableExtra("order");
        if (mOrderModel == null)
            mOrderModel = new OrderModel();
        else
            mDeleteGoodsModels = new ArrayList<>();
    }


    private void initView() {
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnClickListener(this);

        // The observer is registered before the bottom bar is inflated further down, hence the
        // null check. Only the whole-set onChanged notification toggles Save: it is enabled when
        // there are items and disabled when there are none.
        mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                if (mBillsButtomBinding != null) {
                    if (mAdapter.getItemCount() == 0)
                        setSaveEnable(false);
                    else
                        setSaveEnable(true);
                }
            }
        });

        mBinding.divider.setVisibility(View.VISIBLE);

        mBinding.recyclerView.getEmptyIcon().setImageResource(R.mipmap.default_page_img_shangpin);
        mBinding.recyclerView.getEmptyText().setText(R.string.no_data_goods);

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.setEmptyRefreshEnable(false);
        // When editing, the list supports load-more but not pull-to-refresh. For a new bill both
        // are off, and refreshComplete ends the loading state at once, because loadNetData never
        // requests anything for an empty order.
        if (mOrderModel.isNotEmpty()) {
            mBinding.recyclerView.setAdapter(mAdapter);
            mBinding.recyclerView.setPullRefreshEnabled(false);
            mBinding.recyclerView.setOnLoadMoreListener(this);
        } else {
            mBinding.recyclerView.setAdapter(mAdapter, false);
            mBinding.recyclerView.setPullRefreshEnabled(false);
            mBinding.recyclerView.setLoadMoreEnabled(false);
            mBinding.recyclerView.refreshComplete();
        }

        mSearchHeaderBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.view_search_header, null, false);
        mSearchHeaderBinding.getRoot().setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // The search header goes in at index 1 of the outer layout, while the bottom bar below is
        // appended at the end.
        mBinding.llv.addView(mSearchHeaderBinding.getRoot(), 1);

        mBillsButtomBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.view_bills_buttom, null, false);
        // Save starts disabled and is only enabled later by the adapter observer, once items
        // exist.
        setSaveEnable(false);
        mBillsButtomBinding.btnSave.setText(R.string.save);
        mBillsButtomBinding.getRoot().setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        mBinding.llv.addView(mBillsButtomBinding.getRoot());
    }

    private void setSaveEnable(boolean isEnable) {
        mBillsButtomBinding.btnSave.setEnabled(isEnable);
        if (isEnable)
            mBillsButtomBinding.btnSave.setBackgroundColor(ResourceUtils.getColorAsId(R.color.warning));
        else
            mBillsButtomBinding.btnSave.setBackgroundColor(ResourceUtils.getColorAsId(R.color.disable));
    }

    /**
     * The title bar's back icon and the system back key both go through validateData, so both
     * follow the same confirm-on-exit rule.
     */
    private void registerListenerBack() {
        mBaseView.getHeaderView().getLeftIcon().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validateData();
            }
        });
    }

    private void validateData() {
        if (mOrderModel.isNotEmpty())
            validateModifyBills();
        else
            validateAddBills();
    }

    /**
     * By default a new bill uses the same exit check as an edited one; subclasses may override
     * this.
     */
    protected void validateAddBills() {
        validateModifyBills();
    }

    protected void validateModifyBills() {
        // The prompt appears only when something changed and the list still has goods. If every
        // item was removed, the screen closes without asking.
        if (mHasDataChange && mAdapter.getItemCount() > 0) {
            // The dialog is built once on first need and reused for later back presses.
            if (mCommonDialog == null)
                initDialog();
            mCommonDialog.show();
        } else {
            finish();
        }
    }

    private void initDialog() {
        mCommonDialog = CommonDialog.show(this, ResourceUtils.getStringAsId(R.string.data_change_exit));
        mCommonDialog.getImageView().setImageResource(R.mipmap.function_img_remind);
        mCommonDialog.getPrimaryButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCommonDialog.dismiss();
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        validateData();
    }

    @Override
    public void loadNetData() {
        if (mOrderModel.isNotEmpty()) {
            // The presenter is told whether the list widget is currently showing its prompt, then
            // loads the widget's current page for this order.
            mPresenter.setIsProp(mBinding.recyclerView.isPrompt());
            mPresenter.load(mBinding.recyclerView.mPage, mOrderModel.order_id);
        }
    }

    @Override
    public void onRefresh() {
        loadNetData();
    }

    @Override
    public void onLoadMore() {
        if (mBinding.recyclerView.hasMore())
            loadNetData();
        else
            mBinding.recyclerView.setNoMore(true);
    }


    @Override
    public void loadBillsGoodsListSuccessUpdateUI() {
        // The presenter's data is cast from a raw ListModel to a list of goods.
        ListModel<GoodsModel> listModel = (ListModel) mPresenter.getIModel().getData();

        mBinding.recyclerView.refreshComplete(listModel == null ? false : listModel.has_more);

        if (listModel != null) {
            if (mBinding.recyclerView.isFirstPage()) {
                mAdapter.setDataList(listModel.list);
            } else {
                // Before a later page is appended, it is passed through GoodsModel.removeEqual
                // together with the current list, the bill type and the order.
                GoodsModel.removeEqual(mAdapter.getDataList(), listModel.list, getBillsType(), mOrderModel);
                mAdapter.addAll(listModel.list);
            }
            updateBottomUI();

            // After a server load the totals use UN_TOTAL. Local add, edit and delete use TOTAL
            // instead.
            caculateData(BillsCaludateTypeEnum.UN_TOTAL);
        }
    }

    private void caculateData(IEnum iEnum) {
        GoodsModel.caculateData(mAdapter.getDataList(), mOrderModel, getBillsType(), iEnum);
    }

    @Override
    public void loadBillsGoodsListFailUpdateUI() {
        mBinding.recyclerView.failRefreshComplete();
    }

    @Override
    public void onItemClick(int position, View v) {
        GoodsModel model = mAdapter.getItem(position);
        Intent intent = new Intent();
        // The subclass chooses the target screen, and the tapped goods go with it as
        // "goods_model".
        setRedirectTarget(intent);
        intent.putExtra("goods_model", model);
        startActivity(intent);
    }

    /**
     * search and barCodeScan take a View so they can act as click handlers. Both let the subclass
     * add bill-specific extras before starting.
     */
    public void search(View view) {
        Intent intent = new Intent(this, BillsGoodsSearchActivity.class);
        setBillsGoodsSearchIntent(intent);
        startActivity(intent);
    }

    public void barCodeScan(View view) {
        Intent intent = new Intent(this, BillsCaptureNormalGoodsActivity.class);
        setBillsGoodsSearchIntent(intent);
        startActivity(intent);
    }

    @Override
    public void addNotifyChange(GoodsModel model) {
        mHasDataChange = true;
        // If GoodsModel.replace finds a matching entry and swaps it in, the list is just
        // refreshed. Otherwise the goods are new and are inserted at the top.
        if (GoodsModel.replace(mAdapter.getDataList(), model))
            mAdapter.notifyDataSetChanged();
        else
            mAdapter.add(model, 0);
        caculateData(BillsCaludateTypeEnum.TOTAL);

        updateBottomUI();
    }

    @Override
    public void editNotifyChange(GoodsModel model) {
        mHasDataChange = true;
        GoodsModel.replace(mAdapter.getDataList(), model);
        mAdapter.notifyDataSetChanged();
        caculateData(BillsCaludateTypeEnum.TOTAL);

        updateBottomUI();
    }

    @Override
    public void onClickDelete(int position, View v) {
        mHasDataChange = true;
        GoodsModel model = mAdapter.getItem(position);
        // Only goods with a non-empty detail_id are kept for deletion. Any other item is just
        // removed from the adapter.
        if (!StringUtils.isEmpty(model.detail_id))
            mDeleteGoodsModels.add(model);
        mAdapter.remove(position);
        caculateData(BillsCaludateTypeEnum.TOTAL);

        updateBottomUI();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppApplication.getInstance().mGoodsChangeResolver.removeObserver(this);
    }

    protected abstract void initTitleBar();

    protected abstract void updateBottomUI();

    protected abstract void initMore();

    protected abstract void setRedirectTarget(Intent intent);

    protected abstract void setBillsGoodsSearchIntent(Intent intent);

    protected abstract BillsGoodsTypeEnum getBillsType();
}
