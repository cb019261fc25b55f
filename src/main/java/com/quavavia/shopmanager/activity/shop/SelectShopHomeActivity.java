/*
 * Adapts BaseSelectShopActivity for choosing activity shops: it removes the header entry from the
 * shop list, starts with "check all" unchecked, supplies a prompt string, and flags a selection as
 * invalid unless it holds 2 or 3 shops.
 */
package com.quavavia.shopmanager.activity.shop;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.bean.Shop;
import com.quavavia.shopmanager.utils.ResourceUtils;

/**SelectShopHomeActivity选择活动门店Activity
*/
public class SelectShopHomeActivity extends BaseSelectShopActivity{

	// 初始化结束后的更新
	@Override
	protected void initMore(){
		super.initMore();
		mBinding.checkAll.setChecked(false);
	}
	

	// 数据初始化
	@Override
	protected void initData() {
		super.initData();
		// 去除头部项
		mShops = Shop.removeHeader(mShops);
	}

	@Override
	protected CharSequence setPrompt() {
		return ResourceUtils.getStringAsId(R.string.shop_select_home_num_enoungh);
	}
	
	// 设置条件不正确的规则
	@Override
	protected boolean setCondition(){
		int num = Shop.getSelectNum(mShops);
		// True marks a broken rule: 1 or 4 selected gives true, while 2 or 3 gives false.
		return (num>3||num<2);// 活动门店选择数目的限制
	}
}
