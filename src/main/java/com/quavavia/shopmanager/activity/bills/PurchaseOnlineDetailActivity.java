/*
 * Detail screen for online purchase orders; its adapter is tagged ONLINE. While the order_status
 * equals WAITING, the title bar offers a cancel action that sends PURCHASE_CANCEL for this
 * order_id through the base operation presenter. updateView shows or hides that title again after
 * each refresh, so it disappears once the order leaves WAITING.
 */
package com.quavavia.shopmanager.activity.bills;

import android.view.View;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.bills.enums.BillsOperaEnum;
import com.quavavia.shopmanager.activity.bills.enums.PurchaseOnlineGenerationStautsEnum;
import com.quavavia.shopmanager.activity.bills.enums.PurchaseTypeEnum;

/**
 * 在线采购 详情
 */
public class PurchaseOnlineDetailActivity extends BaseBillsAutoDetailActivity{

	@Override
	protected void initTitleBarMore() {
		//右侧(取消采购单)
		super.initTitleBarMore();
		// The cancel click handler is only registered when the order is WAITING at the time the
		// title bar is set up.
		if(PurchaseOnlineGenerationStautsEnum.WAITING.value==mOrderModel.order_status){
			mBaseView.setRightTitle(R.string.cancel_order);
			mBaseView.registerRightAreaListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					//取消采购单
					mOperaPresenter.opeara(mOrderModel.order_id,BillsOperaEnum.PURCHASE_CANCEL);
				}
			});
		}
	}
	
	@Override
	protected void initDataMore() {
		super.initDataMore();
		mAdapter.setTypeEnum(PurchaseTypeEnum.ONLINE);
	}
	
	@Override
	protected void updateView() {
		super.updateView();
		//取消采购单
		if(mBaseView!=null){
			if(PurchaseOnlineGenerationStautsEnum.WAITING.value== mOrderModel.order_status){
				mBaseView.getHeaderView().getRightTitle().setVisibility(View.VISIBLE);
			}else{
				mBaseView.getHeaderView().getRightTitle().setVisibility(View.GONE);
			}
		}
	}
}
