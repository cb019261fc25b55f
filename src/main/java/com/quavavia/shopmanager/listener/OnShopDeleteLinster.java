/*
 * Callback pair that receives the affected Shop when it is deleted or reverted.
 */
package com.quavavia.shopmanager.listener;

import com.quavavia.shopmanager.bean.Shop;

public interface OnShopDeleteLinster {
	
	public void onShopDelete(Shop shop);
	
	public void onShopRevert(Shop shop);

}
