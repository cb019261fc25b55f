/*
 * Shows the goods of a purchase order for acceptance checking, filling in the hooks that
 * BaseGoodsOperaListFragment calls. The order arrives in the "order" argument, and its id becomes
 * mPrimaryId. The same order is forwarded when an item opens PurchaseCheckGoodsActivity. The
 * selected PurchaseCheckTypeEnum decides which tab label of the host activity receives the goods
 * count. It also decides whether isUnDo reports the list as still to be checked.
 */
package com.quavavia.shopmanager.activity.bills.fragment;

import android.content.Intent;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.enums.GoodsOperaListTypeEnum;
import com.quavavia.shopmanager.activity.base.fragment.BaseGoodsOperaListFragment;
import com.quavavia.shopmanager.activity.bills.PurchaseCheckFragmentActivity;
import com.quavavia.shopmanager.activity.bills.PurchaseCheckGoodsActivity;
import com.quavavia.shopmanager.activity.bills.enums.PurchaseCheckTypeEnum;
import com.quavavia.shopmanager.adapter.PurchaseCheckGoodsAdapter;
import com.quavavia.shopmanager.model.OrderModel;
import com.quavavia.shopmanager.utils.ResourceUtils;

/**
 * 采购单 验收
 */
public class PurchaseCheckGoodsFragment extends BaseGoodsOperaListFragment {

    private OrderModel mOrder;

    @Override
    protected void initMoreData() {
        // Precondition: the fragment must carry a Serializable OrderModel under "order"; without
        // it, mOrder is null and reading order_id throws.
        mOrder = (OrderModel) getArguments().getSerializable("order");
        mPrimaryId = mOrder.order_id;
    }

    @Override
    protected void setGpData() {
        // The host must be a PurchaseCheckFragmentActivity or the cast fails. Only the tab for the
        // current type gets mTotalNum, so the other tab keeps whatever text it had.
        if (PurchaseCheckTypeEnum.UN_CHECK.equals(mSelectedEnum)) {
            ((PurchaseCheckFragmentActivity) mActivity).getBinding().rbLeft.setText(ResourceUtils.getStringAsId(R.string.goods_un_check_label,
                    mTotalNum + ""));
        } else {
            ((PurchaseCheckFragmentActivity) mActivity).getBinding().rbRight.setText(ResourceUtils.getStringAsId(R.string.goods_check_label, mTotalNum
                    + ""));
        }
    }

    @Override
    protected void initMoreView() {
        // Sets the operation type before the adapter is created, so the shared presenter treats
        // this list as goods checking.
        mPresenter.setGoodsOperaTypeEnum(GoodsOperaListTypeEnum.CHCEK_GOODS);
        mAdapter = new PurchaseCheckGoodsAdapter(mActivity);
    }

    @Override
    protected void setRedirectIntent(Intent intent) {
        intent.setClass(mActivity, PurchaseCheckGoodsActivity.class);
        intent.putExtra("order", mOrder);
    }

    @Override
    protected boolean isUnDo() {
        return PurchaseCheckTypeEnum.UN_CHECK.equals(mSelectedEnum);
    }

}
