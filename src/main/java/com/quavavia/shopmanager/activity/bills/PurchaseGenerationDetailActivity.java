/*
 * Detail screen for non-online purchase orders the user started: it reuses the base auto-detail
 * screen and tags its adapter with the GENERATION type after the base data setup.
 */
package com.quavavia.shopmanager.activity.bills;

import com.quavavia.shopmanager.activity.bills.enums.PurchaseTypeEnum;

/**
 * 发起的非在线状态采购单详情
 */
public class PurchaseGenerationDetailActivity extends BaseBillsAutoDetailActivity{

	@Override
	protected void initDataMore() {
		super.initDataMore();
		mAdapter.setTypeEnum(PurchaseTypeEnum.GENERATION);
	}
}
