/*
 * Handles a barcode at the cash register. A string of three or more zeros opens the
 * goods-without-barcode screen, and any other string is looked up through the goods detail
 * presenter. A found item opens the cash detail screen with isAdd set to true. No item, or a
 * failure whose model mark is 400, shows the not-exist toast, and any other failure shows the
 * barcode-check toast. Each navigation also finishes this activity.
 */
package com.quavavia.shopmanager.activity.pos;

import android.content.Intent;
import android.os.Bundle;

import com.common.lib.utils.ToastUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.goods.IView.IGoodsDetailsView;
import com.quavavia.shopmanager.activity.main.BaseBarCodeSearchActivity;
import com.quavavia.shopmanager.activity.pos.presenter.GoodsMDetailsPresenter;
import com.quavavia.shopmanager.model.GoodsModel;

public class CashBarCodeSearchActivity  extends BaseBarCodeSearchActivity implements IGoodsDetailsView {

	private GoodsMDetailsPresenter mGoodsDetailsPresenter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		init();
	}
	
	private void init() {
		mGoodsDetailsPresenter = new GoodsMDetailsPresenter(this, this, TAG);
	}
	
	@Override
	protected void doSearch(String keywords) {
		int len = keywords.length();
		// three or more zeros open the goods-without-barcode screen
		boolean isZeroStr = keywords.matches("[0-0]+");
		if (len >= 3 && isZeroStr) {
			Intent intent = new Intent(this, CashWithOutBarcodeActivity.class);
			intent.putExtra("barcode", keywords);
			startActivity(intent);
			finish();
		}else{
			mGoodsDetailsPresenter.loadGoodsDetailsByBarCode(keywords, true);
		}
	}


	@Override
	public void loadGoodsDetailSuccessUpdateUI() {
		// A successful response with no data is treated the same as an unknown barcode.
		if (mGoodsDetailsPresenter.mIModel.getData() != null) {
			GoodsModel goods = mGoodsDetailsPresenter.mIModel.getData();
			Intent intent = new Intent(this, GoodsCashDetailActivity.class);
			intent.putExtra("goods", goods);
			intent.putExtra("isAdd", true);
			startActivity(intent);
			finish();
		} else {
			ToastUtils.show(getString(R.string.cash_goods_not_exist_tips));
		}
	}

	@Override
	public void loadGoodsDetailFailUpdateUI() {
		// The model may still be null if no response was parsed; a mark of 400 is reported as
		// goods not found rather than as a failed check.
		if (mGoodsDetailsPresenter.mIModel != null && mGoodsDetailsPresenter.mIModel.getMark() == 400) {
			ToastUtils.show(getString(R.string.cash_goods_not_exist_tips));
		} else {
			ToastUtils.show(getString(R.string.check_barcode_failed));
		}
	}
}
