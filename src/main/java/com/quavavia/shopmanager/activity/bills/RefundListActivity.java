/*
 * Lists refund bills, which can be filtered by status and by supplier, on top of the base bills
 * list screen. setTitle sets up the permission entry, builds the supplier picker and starts the
 * first supplier load. initMore creates the supplier and refund presenters and the adapter, and
 * setPresenterParams passes the chosen supplier's id to the refund presenter. Supplier pages
 * arrive in loadSupplierListSuccessUpdateUI, which grows mSuppliers and refreshes the picker.
 * setFirmData reads the chosen supplier back from the picker, and tapping a bill opens
 * RefundDetailActivity.
 */
package com.quavavia.shopmanager.activity.bills;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.enums.AuthOperaEnum;
import com.quavavia.shopmanager.activity.bills.enums.RefundStatusEnum;
import com.quavavia.shopmanager.activity.bills.presenter.RefundListPresenter;
import com.quavavia.shopmanager.activity.main.enums.RoleAuthEnum;
import com.quavavia.shopmanager.activity.supplier.IView.ISupplierListView;
import com.quavavia.shopmanager.activity.supplier.presenter.SupplierListPresenter;
import com.quavavia.shopmanager.adapter.RefundListAdapter;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.databinding.ViewFilterTextBinding;
import com.quavavia.shopmanager.model.ListModel;
import com.quavavia.shopmanager.model.SupplierModel;
import com.quavavia.shopmanager.utils.ResourceUtils;
import com.quavavia.shopmanager.utils.UmengManager;
import com.quavavia.shopmanager.widget.BottomPickerView;
import com.quavavia.shopmanager.widget.FilterView;

import java.util.ArrayList;

public class RefundListActivity extends BaseBillsListActivity implements ISupplierListView, BottomPickerView.onClickListener {
    /**
     * Suppliers shown in the picker; the first page puts the "all" placeholder mSupplier at index
     * 0.
     */
    private ArrayList<SupplierModel> mSuppliers;
    /**
     * Supplier currently filtered on; it starts as a new SupplierModel named with the "all"
     * string, whose id is not set here.
     */
    private SupplierModel mSupplier;
    private SupplierListPresenter mSupplierPresenter;
    private BottomPickerView mBottomPickerView;

    @Override
    protected void setTitle() {
        mBaseView.setCenterText(R.string.refund_manager);
        //设置权限入口
        setAuth();
        // The picker must exist before loadSupplier, because the success callback writes into the
        // picker's recycler view.
        initSupplierView();
        //首次加载供应商信息
        loadSupplier();
    }

    private void setAuth() {
        // Head shops call authController with no module or operation; other shops need the
        // purchase module's add-refund right for the right-hand title view.
        if (AppApplication.getInstance().mUserModel.isHeaderShop()) {
            AppApplication.getInstance().authController(null, null, AuthOperaEnum.PROMPT, mBaseView.getRightView());
        } else {
            AppApplication.getInstance().authController(RoleAuthEnum.PURCHASE_MODULE, RoleAuthEnum.ADD_REFUND, AuthOperaEnum.PROMPT, mBaseView.getRightView());
        }
    }

    @Override
    protected void add() {
        startActivity(new Intent(this, RefundSaveActivity.class));
        // The create-refund event is recorded only for shops that are not the head shop.
        event();
    }

    private void event(){
        if (!AppApplication.getInstance().mUserModel.isHeaderShop()){
            UmengManager.getInstance().onEvent(this, UmengManager.EventEnum.DD_BUSINESS_CREATE_REFUND);
        }
    }
    @Override
    protected void initMoreParams() {
        mStatusEnum = RefundStatusEnum.ALL;
        // This placeholder is the entry inserted at the top of the first supplier page.
        mSupplier = new SupplierModel();
        mSupplier.supplier_name = ResourceUtils.getStringAsId(R.string.all);
    }

    @Override
    public void initMore() {
        mSupplierPresenter = new SupplierListPresenter(this, this, TAG);
        mPresenter = new RefundListPresenter(this, this, TAG);
        mAdapter = new RefundListAdapter(this);
        mBinding.recyclerView.getEmptyText().setText(R.string.no_data_refund);
        // The supplier id is set straight away, so the first list load uses the "all"
        // placeholder's id.
        setPresenterParams();
    }

    @Override
    protected void setPresenterParams() {
        mPresenter.setTargetId(mSupplier.supplier_id);
    }

    @Override
    protected void setFilterView(FilterView filterView) {
        // A null filter view only resets the status grid and the picker data; a non-null one also
        // gets a supplier label and the picker appended to it.
        if (filterView == null) {
            mStatusGridView.setDate(RefundStatusEnum.values(), mStatusEnum);
            setSupplierData();
        } else {
            mStatusGridView.setDate(RefundStatusEnum.values(), mStatusEnum);
            ViewFilterTextBinding statffBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.view_filter_text, null, false);
            statffBinding.tvContent.setText(R.string.supplier);
            filterView.addView(statffBinding.getRoot());
            filterView.addView(mBottomPickerView);
        }
    }

    private void initSupplierView() {
        mBottomPickerView = new BottomPickerView(this);
        mBottomPickerView.setOnClickListener(this);
        mBottomPickerView.setView(mBaseView.getCenterView());
        setSupplierData();
        // The picker's list pages through suppliers using this activity as its load-more listener.
        mBottomPickerView.getmKeyView().getRecyclerView().setOnLoadMoreListener(this);
    }

    @Override
    public void onTouchOutside() {
        mPop.dismiss();
    }

    private void setSupplierData() {
        mBottomPickerView.setSupplierData(mSupplier, mSuppliers, ResourceUtils.getStringAsId(R.string.supplier), true);
    }

    @Override
    protected String setSearchHint() {
        return ResourceUtils.getStringAsId(R.string.refund_list_hint);
    }

    @Override
    protected void setRedirectIntent(Intent intent) {
        intent.setClass(this, RefundDetailActivity.class);
    }

    @Override
    protected void setFirmData() {
        // Takes the picker's selected model as a SupplierModel; setPresenterParams later sends its
        // id to the refund presenter.
        mSupplier = (SupplierModel) mBottomPickerView.getmIkeyModel();
    }

    private void loadSupplier() {
        mSupplierPresenter.loadAll();
    }

    @Override
    public void loadSupplierListSuccessUpdateUI() {
        mBottomPickerView.getmKeyView().getRecyclerView().refreshComplete();
        ListModel<SupplierModel> listModel = mSupplierPresenter.getIModel().getData();
        // If the data or its list is null, mSuppliers and the picker stay as they were; only the
        // refresh state above is ended.
        if (listModel != null && listModel.list != null) {
            // The first page replaces the list and re-inserts the placeholder at index 0, and
            // later pages append to it. For example, a first page of 20 gives 21 entries, and a
            // next page of 20 makes 41.
            if (mBottomPickerView.getmKeyView().getRecyclerView().isFirstPage()) {
                mSuppliers = (ArrayList<SupplierModel>) listModel.list;
                mSuppliers.add(0, mSupplier);
            } else {
                mSuppliers.addAll(listModel.list);
            }
            setSupplierData();
            if (!listModel.has_more) {
                mBottomPickerView.getmKeyView().getRecyclerView().setLoadMoreEnabled(false);
            } else {
                mBottomPickerView.getmKeyView().getRecyclerView().setNoMore(true);
            }
        }
    }

    @Override
    public void loadSupplierListFailUpdateUI() {
        mBottomPickerView.getmKeyView().getRecyclerView().failRefreshComplete();
    }


}
