/*
 * Pages the goods of one stock order within either the pending or the done inventory tab, building
 * on the base goods operation list. It reads the order from its arguments and shares the order's
 * id with the base class. It writes the running total into the host activity's radio buttons and
 * sends item taps to InventoryGoodsActivity with the same order. New goods join this list only
 * when their last_goods_inventory presence matches the tab. The host must be an
 * InventoryGoodsListActivity for setGpData's cast to succeed.
 */
package com.quavavia.shopmanager.activity.inventory.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.enums.GoodsOperaListTypeEnum;
import com.quavavia.shopmanager.activity.base.fragment.BaseGoodsOperaListFragment;
import com.quavavia.shopmanager.activity.inventory.InventoryGoodsActivity;
import com.quavavia.shopmanager.activity.inventory.InventoryGoodsListActivity;
import com.quavavia.shopmanager.activity.inventory.enums.InventoryGoodsTypeEnum;
import com.quavavia.shopmanager.adapter.InventoryGoodsAdapter;
import com.quavavia.shopmanager.databinding.ViewTitleBinding;
import com.quavavia.shopmanager.model.GoodsModel;
import com.quavavia.shopmanager.model.StockOrderModel;
import com.quavavia.shopmanager.utils.ResourceUtils;

/**
 * 盘点商品列表
 */
public class InventoryGoodsFragment extends BaseGoodsOperaListFragment {

    /**
     * 盘点单
     */
    private StockOrderModel mOrder;

    @Override
    protected void initMoreData() {
        // The arguments must carry a StockOrderModel under "order". Its stock_id becomes
        // mPrimaryId for the base class.
        mOrder = (StockOrderModel) getArguments().getSerializable("order");
        mPrimaryId = mOrder.stock_id;
    }

    @Override
    protected void setGpData() {
        // The pending tab writes mTotalNum into the left radio button's label. Any other selection
        // writes it into the right button's label.
        if (InventoryGoodsTypeEnum.UN_INVENTORY.equals(mSelectedEnum)) {

            ((InventoryGoodsListActivity) mActivity).getBinding().rbLeft.setText(ResourceUtils.getStringAsId(R.string.goods_un_inventory_label, "" + mTotalNum));
        } else {

            ((InventoryGoodsListActivity) mActivity).getBinding().rbRight.setText(ResourceUtils.getStringAsId(R.string.goods_do_inventory_label, "" + mTotalNum));
        }
    }

    @Override
    protected void initMoreView() {

        // Tells the presenter that this list loads inventory goods.
        mPresenter.setGoodsOperaTypeEnum((GoodsOperaListTypeEnum.INVENTORY_GOODS));

        mAdapter = new InventoryGoodsAdapter(mActivity);

        // An empty pending tab means every item has been inventoried, so it shows the completion
        // icon and text. The done tab only shows a no-data message.
        if (InventoryGoodsTypeEnum.UN_INVENTORY.equals(mSelectedEnum)) {
            mBinding.recyclerView.getEmptyIcon().setImageResource(R.mipmap.pandian_img_complete);
            mBinding.recyclerView.getEmptyText().setText(R.string.goods_inventory_complete);
        } else {
            mBinding.recyclerView.getEmptyText().setText(R.string.no_data_goods_inventory);
        }


        mViewTitleBinding = DataBindingUtil.inflate(LayoutInflater.from(mActivity), R.layout.view_title, null, false);

        // The inflated title has no parent, so it needs explicit layout params: full width and
        // wrapped height.
        mViewTitleBinding.getRoot().setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mViewTitleBinding.tvType.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                typeChoice();
            }
        });
        // The title is inserted at index 1, directly after the first child of llv.
        mBinding.llv.addView(mViewTitleBinding.getRoot(), 1);
    }

    @Override
    protected void setRedirectIntent(Intent intent) {
        intent.setClass(mActivity, InventoryGoodsActivity.class);
        // Passes the same order on, so the detail screen works against this fragment's stock
        // order.
        intent.putExtra("order", mOrder);
    }

    @Override
    protected boolean isUnDo() {
        return InventoryGoodsTypeEnum.UN_INVENTORY.equals(mSelectedEnum);
    }

    /**
     * Goods lacking last_goods_inventory belong in the pending tab, and goods having one belong in
     * the done tab. A goods item that does not match the current tab is ignored. mTotalNum grows
     * only when an item is actually added, so the count shown by setGpData matches the adapter.
     */
    @Override
    public void addNotifyChange(GoodsModel goodsModel) {
        if (isUnDo()) {
            if (goodsModel.last_goods_inventory == null) {
                mAdapter.add(goodsModel);
                mTotalNum++;
            }

        } else if (goodsModel.last_goods_inventory != null) {
            mAdapter.add(goodsModel);
            mTotalNum++;
        }
    }

    @Override
    public void editNotifyChange(GoodsModel goodsModel) {
        super.editNotifyChange(goodsModel);
        if (isUnDo()) {
        }
    }
}
