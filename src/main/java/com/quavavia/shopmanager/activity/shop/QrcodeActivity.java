/*
 * Shows a shop's QR-code page from the Shop passed in the "shop" extra, and closes at once when no
 * Shop arrives. The layout is bound to that Shop, the delete view closes the page, and the
 * overridden finish gives every close the push-bottom-out animation.
 */
package com.quavavia.shopmanager.activity.shop;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.BaseActivity;
import com.quavavia.shopmanager.bean.Shop;
import com.quavavia.shopmanager.databinding.ActivityQrcodeBinding;

/**
 * 门店二维码展示Activity
 *
 */
public class QrcodeActivity extends BaseActivity {
	private ActivityQrcodeBinding mBinding;
	private Shop mShop;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getIntent() != null) {
			mShop = (Shop) getIntent().getSerializableExtra("shop");
			// Without a Shop no layout is inflated before closing.
			if(mShop==null){
				finish();
			}
			else{
				mBinding = DataBindingUtil.inflate(LayoutInflater.from(this),R.layout.activity_qrcode,null, false);
				setContentView(mBinding.getRoot());
				mBinding.setShop(mShop);
				mBinding.delete.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						finish();
					}
				});
			}	
		}else{
			finish();
		}
		
	}

	@Override
	public void finish() {
		// The transition is set after super.finish so it applies to this close.
		super.finish();
		// 设置退出时从底部推出的动画
		overridePendingTransition(0, R.anim.push_bottom_out);
	}
	
}
