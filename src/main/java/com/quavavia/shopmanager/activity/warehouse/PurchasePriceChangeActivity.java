/*
 * Lets the user change a goods item's sale price. It reads an SGoods from the "goods" intent extra
 * and binds it to the layout together with its category names. The bound Handler parses the typed
 * price and sends it through GoodsPricePresenter. The presenter answers through the two UI
 * callbacks: on success the updated goods is returned to the caller with RESULT_OK, and on failure
 * only the server message is shown. If the intent or the extra is missing, the screen closes at
 * once.
 */
package com.quavavia.shopmanager.activity.warehouse;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.common.lib.utils.StringUtils;
import com.common.lib.utils.ToastUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.CommonActivity;
import com.quavavia.shopmanager.activity.warehouse.IView.IGoodsModifyPriceView;
import com.quavavia.shopmanager.activity.warehouse.presenter.GoodsPricePresenter;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.bean.Goods;
import com.quavavia.shopmanager.bean.GoodsCate;
import com.quavavia.shopmanager.databinding.ActivityPurchasePriceChangeBinding;
import com.quavavia.shopmanager.model.SGoods;

import org.json.JSONObject;

/**
 * 修改商品售价
 */
public class PurchasePriceChangeActivity extends CommonActivity implements IGoodsModifyPriceView {
    private GoodsPricePresenter mGoodsPricePresenter;
    private ActivityPurchasePriceChangeBinding mBinding;
    private SGoods mGoods;

    @Override
    protected View createContentView() {
        // The binding kept here is the one init() fills and the Handler reads the entered price
        // from.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_purchase_price_change, null, false);
        return mBinding.getRoot();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            // A null extra finishes the activity, so init(), the presenter and the binding handler
            // are only set up when a goods object is present.
            mGoods = (SGoods) getIntent().getSerializableExtra("goods");
            if(mGoods==null) {
                finish();
            }else {
                mBaseView.setCenterText(getString(R.string.goods_sale_price_edit_title));
                init();
            }
        }else{
            finish();
        }
    }


    /**
     * 初始化
     */
    private void init() {
        mGoodsPricePresenter=new GoodsPricePresenter(this,this,TAG);
        mBinding.goodsPrice.setText(StringUtils.addStarRedForString(getString(R.string.goods_price)));
        mBinding.setGoods(mGoods);
        // Category names come from the app-wide category list, matched against the goods'
        // category_ids.
        mBinding.goodsType.setText(getString(R.string.goods_type_item_lable, getGoodsCate(mGoods)));
        mBinding.setHandler(new Handler());
    }

    private String getGoodsCate(Goods goods) {
        //取商品分类名称
        return GoodsCate.getCateNames(AppApplication.getInstance().mGoodsCates, goods.category_ids);
    }

    @Override
    public void loadNetData() {

    }


    @Override
    public void modifySuccessUpdateUI(JSONObject jsonObject) {
        ToastUtils.show(jsonObject.optString("message"));
        // The incoming intent is reused as the result, so the caller gets its own extras back with
        // "goods" replaced by the object that now carries the new sale_price.
        Intent result=getIntent();
        result.putExtra("goods",mGoods);
        setResult(RESULT_OK,result);
        finish();

    }

    @Override
    public void modifyGoodsFailUpdateUI(JSONObject jsonObject) {
        ToastUtils.show(jsonObject.optString("message"));
    }

    public class Handler{

        public void modify(View view){
            // 更新商品价格
            String goodSeling = mBinding.goodsPriceEt.getText().toString();
            // Empty input and text Double.parseDouble rejects show the same error toast and send
            // no request; for example "12.5" becomes 12.5.
            if (StringUtils.isEmpty(goodSeling)) {
                ToastUtils.show(R.string.goods_price_sell_error);
            } else {
                try {
                    // The price is written into mGoods before the request, so the success callback
                    // can return the goods with the new value.
                    mGoods.sale_price = Double.parseDouble(goodSeling);
                } catch (NumberFormatException e) {
                    ToastUtils.show(R.string.goods_price_sell_error);
                    return;
                }
                mGoodsPricePresenter.modify(mGoods.goods_id,mGoods.sale_price,true);
            }

        }
    }
}
