/*
 * Shows one supplier's details and offers its trade record, an edit action and, for non-online
 * suppliers, a delete action. The supplier arrives as an intent extra, and loadNetData fetches it
 * again by supplier_id. A successful load replaces the held supplier, rebuilds the title actions
 * for its type and fills the header and a one-item list. A RESULT_OK coming back from the edit or
 * record screens reloads the data and marks this screen's result OK, and a successful delete does
 * the same before closing the screen.
 */
package com.quavavia.shopmanager.activity.supplier;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.common.lib.utils.DensityUtils;
import com.common.lib.utils.PopupWindowUtils;
import com.common.lib.utils.ToastUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.CommonActivity;
import com.quavavia.shopmanager.activity.base.enums.IEnum;
import com.quavavia.shopmanager.activity.supplier.IView.ISupplierDeleteView;
import com.quavavia.shopmanager.activity.supplier.IView.ISupplierDetailView;
import com.quavavia.shopmanager.activity.supplier.enums.SupplierOperaTypeEnum;
import com.quavavia.shopmanager.activity.supplier.enums.SupplierTypeEnum;
import com.quavavia.shopmanager.activity.supplier.presenter.SupplierDeletePresenter;
import com.quavavia.shopmanager.activity.supplier.presenter.SupplierDetailPresenter;
import com.quavavia.shopmanager.adapter.SupplierDetailDataAdapter;
import com.quavavia.shopmanager.app.Constant;
import com.quavavia.shopmanager.databinding.ViewSupplierDetailHeaderBinding;
import com.quavavia.shopmanager.databinding.ViewZmrecyclerViewBinding;
import com.quavavia.shopmanager.model.SupplierModel;
import com.quavavia.shopmanager.widget.PopuView;

import java.util.ArrayList;
import java.util.List;

/**
 * 供应商详情界面
 */
public class SupplierDetailActivtiy extends CommonActivity implements ISupplierDetailView, ISupplierDeleteView, PopuView.PopuItemListener {
    private ViewZmrecyclerViewBinding mBinding;
    private SupplierDetailDataAdapter mAdapter;
    /**
     * Menu with the operation choices, created on the first tap of the "more" icon for non-online
     * suppliers.
     */
    protected PopupWindow mOptPop;
    private SupplierDetailPresenter mPresenter;
    private SupplierDeletePresenter mDeletePresenter;
    private SupplierModel mSupplierModel;

    @Override
    protected View createContentView() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.view_zmrecycler_view, null, false);
        init();
        return mBinding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBar();
    }

    private void init() {
        initData();
        initView();
    }

    private void initData() {
        mSupplierModel = (SupplierModel) getIntent().getSerializableExtra("supplier_model");
        mPresenter = new SupplierDetailPresenter(this, this, TAG);
        // The detail presenter's setIsProp flag is always false here, whereas the record screen
        // passes its recycler's isPrompt value.
        mPresenter.setIsProp(false);
        mDeletePresenter = new SupplierDeletePresenter(this, this, TAG);
        mAdapter = new SupplierDetailDataAdapter(this);
    }

    private void initView() {
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.setAdapter(mAdapter);
        // The list does neither pull-to-refresh nor paging, so it only reloads when loadNetData is
        // called, as onActivityResult does.
        mBinding.recyclerView.setPullRefreshEnabled(false);
        mBinding.recyclerView.setLoadMoreEnabled(false);
    }

    private void setTitleBar() {
        mBaseView.setCenterText(R.string.supplier_detail);
    }

    private void updateTitleBar() {
        // Runs after every successful load, so all title listeners are registered again with the
        // current mSupplierModel. The trade-record link is shown for every supplier type.
        mBaseView.getHeaderView().getRightTitle1().setVisibility(View.VISIBLE);
        mBaseView.getHeaderView().getRightTitle1().setText(R.string.supplier_record);
        mBaseView.getHeaderView().getRightTitle1().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SupplierDetailActivtiy.this, SupplierBillsRecordActivity.class);
                intent.putExtra("supplier_model", mSupplierModel);
                // The record screen uses the same request code as editing, so a RESULT_OK from it
                // also reloads this screen.
                startActivityForResult(intent, Constant.REQUEST_SUPPLIER_EDIT);
            }
        });
        // Online suppliers get a direct "modify" text, padded 12dp on the left away from the
        // record link. Other suppliers get a "more" icon that opens the operation menu.
        if (SupplierTypeEnum.ONLINE.value == mSupplierModel.supplier_type) {
            // 在线供应商
            mBaseView.setRightTitle(R.string.modify);
            mBaseView.getHeaderView().getRightTitle1().setPadding(DensityUtils.dip2px(this, 12f), 0, 0, 0);
            mBaseView.registerRightAreaListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    redirectModifyPage();
                }
            });
        } else {
            // 自定义供应商
            mBaseView.setRightIcon(R.mipmap.tab_icon_more);
            mBaseView.registerRightAreaListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOptPop == null) {
                        initPopuWindow();
                    }
                    mOptPop.showAsDropDown(mBaseView.getRightView());
                }
            });
        }
    }

    private void initPopuWindow() {
        PopuView popView = new PopuView(this, this, SupplierOperaTypeEnum.values());
        // Fixed 120dp width and content height; the transparent background is set separately on
        // the popup.
        mOptPop = PopupWindowUtils.createPopupWindow(this, popView, DensityUtils.dip2px(this, 120f), ViewGroup.LayoutParams.WRAP_CONTENT);
        mOptPop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onItemClcik(IEnum itemEnum) {
        // The menu closes before any action runs. MODIFY opens the same edit screen as the online
        // button, DELETE sends supplier_id to the delete presenter, and any other value only
        // closes the menu.
        mOptPop.dismiss();
        if (itemEnum.equals(SupplierOperaTypeEnum.MODIFY)) {
            redirectModifyPage();
        } else if (itemEnum.equals(SupplierOperaTypeEnum.DELETE)) {
            mDeletePresenter.delete(mSupplierModel.supplier_id);
        }
    }

    private void redirectModifyPage() {
        Intent intent = new Intent(this, SupplierSaveActivity.class);
        intent.putExtra("supplier_model", mSupplierModel);
        startActivityForResult(intent, Constant.REQUEST_SUPPLIER_EDIT);
    }

    @Override
    public void loadNetData() {
        // After the first successful load, mSupplierModel is the server copy, so later reloads use
        // its supplier_id.
        mPresenter.load(mSupplierModel.supplier_id);
    }

    @Override
    public void loadSupplierDetailSuccessUpdateUI() {
        mBinding.recyclerView.refreshComplete();
        // The server copy replaces the intent copy, so later screens receive the refreshed
        // supplier. Without data the screen keeps the supplier it already has.
        SupplierModel supplierModel = mPresenter.getIModel().getData();
        if (supplierModel != null) {
            mSupplierModel = supplierModel;
            updateTitleBar();
            ViewSupplierDetailHeaderBinding headerBinding;
            // The header binding is stored as a tag on llv under R.id.llv. It is therefore
            // inflated and inserted at index 1 only once, and later loads just bind the new
            // supplier to it.
            if (mBinding.llv.getTag(R.id.llv) != null) {
                headerBinding = (ViewSupplierDetailHeaderBinding) mBinding.llv.getTag(R.id.llv);
            } else {
                headerBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.view_supplier_detail_header, null, false);
                mBinding.llv.addView(headerBinding.getRoot(), 1);
                mBinding.llv.setTag(R.id.llv, headerBinding);
            }
            headerBinding.setSupplierModel(mSupplierModel);
            // The adapter always gets a list holding just the current supplier.
            List<SupplierModel> supplierModelList = new ArrayList<>();
            supplierModelList.add(mSupplierModel);
            mAdapter.setDataList(supplierModelList);
        }
    }

    @Override
    public void loadSupplierDetailFailUpdateUI() {
        mBinding.recyclerView.failRefreshComplete();
    }

    @Override
    public void deleteSupplierSuccessUpdateUI() {
        // The server's message is shown, and RESULT_OK is set before the screen closes.
        ToastUtils.show(mDeletePresenter.getIModel().getMsg());
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void deleteSupplierFailUpdateUI() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with REQUEST_SUPPLIER_EDIT is handled. This screen's own result is set so
        // that its opener also sees a change even if the user just goes back.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case Constant.REQUEST_SUPPLIER_EDIT:
                    setResult(RESULT_OK);
                    loadNetData();
                    break;
            }
        }
    }
}
