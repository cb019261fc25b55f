/*
 * Shows one stock-take order's goods on two tabs, goods not yet counted and goods already counted,
 * and lets the user finish or leave the stock take. The order comes in as the "order" extra and is
 * handed to both tabs, the search screen and the scan screen. Each time the page resumes, it asks
 * the category presenter again for the order's goods categories. The success callback gives both
 * tabs the category list and a picker list built for their tab. Finishing asks for confirmation,
 * then sends a FINISH operation; on success the page returns RESULT_OK.
 */
package com.quavavia.shopmanager.activity.inventory;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.common.lib.utils.ToastUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.BaseGoodsOperaListActivity;
import com.quavavia.shopmanager.activity.base.enums.AuthOperaEnum;
import com.quavavia.shopmanager.activity.base.enums.IEnum;
import com.quavavia.shopmanager.activity.goods.IView.IGoodsTypeView;
import com.quavavia.shopmanager.activity.goods.presenter.GoodsTypePresenter;
import com.quavavia.shopmanager.activity.inventory.IView.IInventoryCardOperaView;
import com.quavavia.shopmanager.activity.inventory.enums.InventoryCardOperaEnum;
import com.quavavia.shopmanager.activity.inventory.enums.InventoryCardStatusEnum;
import com.quavavia.shopmanager.activity.inventory.enums.InventoryGoodsTypeEnum;
import com.quavavia.shopmanager.activity.inventory.fragment.InventoryGoodsFragment;
import com.quavavia.shopmanager.activity.inventory.presenter.InventoryCardOperaPresenter;
import com.quavavia.shopmanager.activity.main.enums.RoleAuthEnum;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.bean.GoodsCate;
import com.quavavia.shopmanager.databinding.ViewDividerBinding;
import com.quavavia.shopmanager.databinding.ViewSearchHeaderBinding;
import com.quavavia.shopmanager.model.PickerMode;
import com.quavavia.shopmanager.model.StockOrderModel;
import com.quavavia.shopmanager.utils.ResourceUtils;
import com.quavavia.shopmanager.utils.UmengManager;
import com.quavavia.shopmanager.widget.CommonDialog;

import java.util.LinkedList;
import java.util.List;

/**
 * 描述:盘点页面
 */
public class InventoryGoodsListActivity extends BaseGoodsOperaListActivity implements IInventoryCardOperaView, IGoodsTypeView {

    /**
     * Order being counted, read from the intent; its stock_id keys both the category request and
     * the finish request.
     */
    private StockOrderModel mOrder;
    /**
     * 搜索头布局
     */
    private ViewSearchHeaderBinding mSearchHeaderBinding;
    /** 弹出提示框 */
    private CommonDialog mCommonDialog;
    private InventoryCardOperaPresenter mPresenter;
    private GoodsTypePresenter mGoodsTypePresenter;
    private List<GoodsCate> mGoodsCate;
    private LinkedList<PickerMode> mData;

    /**
     * Re-requests categories on every resume, so returning from search, scan or edit screens
     * refreshes both tabs; the first resume creates the presenter, which then loads.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // 加载类型
        if(mGoodsTypePresenter!=null){
            loadType();
        }else{
            initGoodsTypeData();
        }
    }

    @Override
    protected void initMoreData() {
        // A missing extra shows a toast and closes the page instead of running with no order.
        if (getIntent().getSerializableExtra("order") == null) {
            ToastUtils.show(R.string.data_exception_close_page);
            finish();
        } else {
            mOrder = (StockOrderModel) getIntent().getSerializableExtra("order");
        }

        mPresenter = new InventoryCardOperaPresenter(this, this, TAG);

    }

    /**
     * Both tabs are the same fragment class with the same order; only "enum_key" differs,
     * selecting the uncounted or the counted goods.
     */
    @Override
    protected void initFraments() {
        mUnDoFragment = new InventoryGoodsFragment();
        Bundle unChekBundle = new Bundle();
        unChekBundle.putSerializable("order", mOrder);
        unChekBundle.putSerializable("enum_key", InventoryGoodsTypeEnum.UN_INVENTORY);
        mUnDoFragment.setArguments(unChekBundle);

        mDoFragment = new InventoryGoodsFragment();
        Bundle checkBundle = new Bundle();
        checkBundle.putSerializable("order", mOrder);
        checkBundle.putSerializable("enum_key", InventoryGoodsTypeEnum.INVENTORYED);
        mDoFragment.setArguments(checkBundle);
    }

    @Override
    protected void initMoreView() {
        mBillsButtomBinding.btnLeft.setText(R.string.finish_inventory);
        mBillsButtomBinding.btnRight.setText(R.string.pause_inventory);

        // The divider goes in at index 0 and the search header at index 1, so the header sits
        // directly under the divider at the top of the list container.
        ViewDividerBinding viewDividerBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.view_divider, null, false);
        viewDividerBinding.view.setBackgroundColor(ResourceUtils.getColorAsId(R.color.title_nav_divider));
        mBinding.llv.addView(viewDividerBinding.getRoot(), 0);

        // 添加搜索头
        mSearchHeaderBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.view_search_header, null, false);
        mSearchHeaderBinding.getRoot().setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        mBinding.llv.addView(mSearchHeaderBinding.getRoot(), 1);
        // A stock take adds no goods: the header's 新增商品 has no action here.
        mSearchHeaderBinding.tvAdd.setVisibility(View.GONE);
        // 如果是已完成的盘点单，那么底部的按钮不需要显示
        if (InventoryCardStatusEnum.FINISHED.value == mOrder.stock_status) {
            mBillsButtomBinding.llv.setVisibility(View.GONE);
        }
        // 权限控制
        setAuth();
    }

    /**
     * Head-shop users go through authController with no module or action, while others need
     * GOODS_MODULE with FINISH_STOCK; in both cases PROMPT mode is applied to the finish button.
     */
    private void setAuth() {
        if (AppApplication.getInstance().mUserModel.isHeaderShop()) {
            AppApplication.getInstance().authController(null, null, AuthOperaEnum.PROMPT, mBillsButtomBinding.btnLeft);
        } else {

            AppApplication.getInstance().authController(RoleAuthEnum.GOODS_MODULE
                    , RoleAuthEnum.FINISH_STOCK
                    , AuthOperaEnum.PROMPT
                    , mBillsButtomBinding.btnLeft);
        }

    }

    @Override
    public void initTitleBar() {
        mBaseView.setCenterText(mOrder.stock_code);
    }

    /**
     * 搜索
     *
     * @param view
     */
    public void search(View view) {
        Intent intent = new Intent(this, InventoryGoodsSearchActivity.class);
        intent.putExtra("order", mOrder);
        startActivity(intent);

    }

    /**
     * 条形码扫描
     *
     * @param view
     */
    public void barCodeScan(View view) {
        Intent intent = new Intent(this, InventoryCaptureGoodsActivity.class);
        intent.putExtra("order", mOrder);
        startActivity(intent);
    }

    /**
     * 完成盘点
     * @param view
     */
    public void onClickButtonLeft(View view) {
        // The dialog is built once and reused on later clicks; the event is logged on every click,
        // even if the user then cancels.
        if (mCommonDialog == null) {
            initDialog();
        }
        mCommonDialog.show();
        event();
    }

    /**
     * 统计页面数
     */
    private void event() {
        // Only non-head-shop users are counted in the analytics event.
        if (!AppApplication.getInstance().mUserModel.isHeaderShop()) {
            UmengManager.getInstance().onEvent(this, UmengManager.EventEnum.DD_BUSINESS_INVENTORY_DONE);
        }
    }

    protected void initDialog() {
        mCommonDialog = CommonDialog.show(this, ResourceUtils.getStringAsId(R.string.firm_comlete_inventory_card));
        mCommonDialog.getImageView().setImageResource(R.mipmap.function_img_remind);
        // Confirming closes the dialog and sends the finish request; the result comes back through
        // inventoryCardSuccessUpdateUI or inventoryCardFailUpdateUI.
        mCommonDialog.getPrimaryButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCommonDialog.dismiss();
                mPresenter.opeara(mOrder.stock_id, InventoryCardOperaEnum.FINISH);
            }
        });
    }

    /**
     * 暂停盘点
     * @param view
     */
    public void onClickButtonRight(View view) {
        // Pausing only closes the page: no request is sent and no result is set, so the caller
        // gets RESULT_CANCELED.
        finish();
    }

    /**
     * 更新UI
     *
     * @param iEnum
     */
    @Override
    public void inventoryCardSuccessUpdateUI(IEnum iEnum) {
        successFinish();
    }

    /**
     * RESULT_OK tells the calling screen that the order was finished.
     */
    private void successFinish() {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * On failure nothing changes and the page stays open.
     */
    @Override
    public void inventoryCardFailUpdateUI(IEnum iEnum) {
    }

    /**
     * 获取商品类型
     */
    protected void initGoodsTypeData() {
        mGoodsTypePresenter = new GoodsTypePresenter(this, this, TAG);
        loadType();
    }

    protected void loadType() {
        mGoodsTypePresenter.loadGoodsCateStockList(mOrder.stock_id);
    }

    @Override
    public void loadTypeSuccessUpdateUI() {
        // Null data leaves both tabs as they were. Each tab gets the same categories but a picker
        // list assembled for its own tab.
        if (mGoodsTypePresenter.mIModel.getData() != null) {
            mGoodsCate = mGoodsTypePresenter.mIModel.getData();
            mData = GoodsCate.assembleData(mGoodsCate);

            mUnDoFragment.setTypeData(mGoodsCate,GoodsCate.assembleData(mGoodsCate, InventoryGoodsTypeEnum.UN_INVENTORY));
            mDoFragment.setTypeData(mGoodsCate,GoodsCate.assembleData(mGoodsCate, InventoryGoodsTypeEnum.INVENTORYED));
        }
    }

    @Override
    public void loadTypeFailUpdateUI() {
    }
}
