/*
 * Collects a new goods item in the shared add-goods form and hands it on as a purchase line rather
 * than saving it as a product. initView hides the selling-oriented fields. It prefills the barcode
 * or the name from an intent keyword, reuses the vip-price row as the purchase quantity, and makes
 * the gift switch decide how that quantity is counted. saveGoods checks the barcode, name, sale
 * price and quantity in that order, fills a fresh GoodsModel from mGoods, publishes it through
 * GoodsChangeResolver and closes. The back key and the header's left icon both go through
 * exitValidate, which asks for confirmation whenever any field holds data.
 */
package com.quavavia.shopmanager.activity.bills;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.common.lib.utils.DecimalInputFilter;
import com.common.lib.utils.DensityUtils;
import com.common.lib.utils.StringUtils;
import com.common.lib.utils.ToastUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.goods.BaseAddGoodsActivity;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.app.Constant;
import com.quavavia.shopmanager.model.GoodsModel;
import com.quavavia.shopmanager.observer.GoodsChangeResolver;
import com.quavavia.shopmanager.utils.BeanCopyUtils;
import com.quavavia.shopmanager.utils.ResourceUtils;
import com.quavavia.shopmanager.widget.CommonDialog;

import org.json.JSONObject;

public class PurchaseAddGoodsActivity extends BaseAddGoodsActivity {
    /**
     * Stays null until the first exit attempt with a filled form, then is reused for every later
     * attempt.
     */
    private CommonDialog mCommonDialog;
    /**
     * Comes from the "keywords_key" extra and is null when the intent has no such extra.
     */
    private String mKeyWords;

    @Override
    protected View createContentView() {
        return super.createContentView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBaseView.setCenterText(getString(R.string.add_goods));

        mBaseView.getHeaderView().getLeftIcon().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sending the header icon through the same check as the back key means neither
                // path drops typed data without confirmation.
                exitValidate();
            }
        });

    }

    @Override
    protected void initMore() {
        // initData must run before initView, because initView reads mKeyWords to prefill the
        // barcode or name field.
        initData();
        initView();
    }

    private void initData() {
        mKeyWords = getIntent().getStringExtra("keywords_key");
    }

    private void initView() {
        // 隐藏不需要用到的控件
        mBinding.goodsConnect.setVisibility(View.GONE);
        mBinding.sLayout.setVisibility(View.GONE);
        mBinding.barCodeTips.setVisibility(View.GONE);
        mBinding.goodsProfit.setVisibility(View.GONE);
        mBinding.goodsShelfLifeLayout.setVisibility(View.GONE);
        mBinding.inventoryLayout.setVisibility(View.GONE);
        mBinding.actZengLayout.setVisibility(View.VISIBLE);
        mBinding.actLayout.setVisibility(View.GONE);
        mBinding.llvBuyNum.setVisibility(View.GONE);
        mBinding.llvZengNum.setVisibility(View.GONE);

        mBinding.btnZengOthers.setText(R.string.set_zeng_goods);

        mBinding.zengGoods.setVisibility(View.GONE);

        mBinding.actTeLayout.setVisibility(View.GONE);
        mBinding.actTimeLayout.setVisibility(View.GONE);
        mBinding.syncLayout.setVisibility(View.GONE);

        // Detaching mTruePriceWatch means edits to the sale price no longer reach that watcher on
        // this screen.
        mBinding.goodsPriceEt.removeTextChangedListener(mTruePriceWatch);

        // 设置商品名或商品码
        if (!StringUtils.isEmpty(mKeyWords)) {
            // A keyword that StringUtils.isNumber accepts goes into the barcode field; any other
            // non-empty keyword becomes the goods name.
            if (StringUtils.isNumber(mKeyWords)) {
                mBinding.goodsBarCodeEt.setText(mKeyWords);
            } else {
                mBinding.goodsNameEt.setText(mKeyWords);
            }
        }

        // 设置缩进
        mBinding.typeLayout.setPadding(DensityUtils
                        .dip2px(this, 30), 0,
                DensityUtils.dip2px(this, 12), 0);
        mBinding.goodsType.setText(R.string.add_to_type);
        mBinding.llvConstPrice.setPadding(DensityUtils.dip2px(this, 30), 0,
                DensityUtils.dip2px(this, 12), 0);
        mBinding.constPrice.setText(R.string.const_price);
        // From here the vip-price row is reused as the purchase quantity: its label is starred as
        // required, and saveGoods reads vipPriceEt as the quantity.
        mBinding.llvVipPrice.setPadding(DensityUtils.dip2px(this, 12), 0,
                DensityUtils.dip2px(this, 12), 0);
        mBinding.vipPrice.setText(StringUtils.addStarRedForString(getString(R.string.num_key)));
        mBinding.vipPriceEt.setHint(ResourceUtils.getStringAsId(R.string.zero_integer));

        // 设置输入位数
        DecimalInputFilter.filter(mBinding.vipPriceEt);

        // 切换是否为赠品
        mBinding.btnZengOthers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each click flips the checked state. At save time that state decides whether the
                // quantity is counted as gift or as purchase.
                if (mBinding.btnZengOthers.isChecked()) {
                    mBinding.btnZengOthers.setChecked(false);
                } else {
                    mBinding.btnZengOthers.setChecked(true);
                }
            }
        });

        // 添加商品保存并进货
        mBinding.btnSave.setText(R.string.add_goods_purchase);

    }

    @Override
    protected void saveGoods() {
        // The first failed check shows a toast and returns without closing, so the user can
        // correct the form; only the cost price is optional.
        mGoods.bar_code = mBinding.goodsBarCodeEt.getText().toString();
        if (TextUtils.isEmpty(mGoods.bar_code)) {
            ToastUtils.show(R.string.goods_barcode_empty);
        } else {
            mGoods.goods_name = mBinding.goodsNameEt.getText().toString();
            if (StringUtils.isEmpty(mGoods.goods_name)) {
                ToastUtils.show(R.string.goods_name_empty);
            } else {
                // 获取商品分类
                mGoods.category_name = mBinding.goodsTypeParentEt.getText().toString();

                // 获取商品单位
                mGoods.goods_unit = mBinding.goodsPointEt.getText().toString();

                // 获取商品规格
                mGoods.goods_rule = mBinding.goodsRuleEt.getText().toString();

                // 获取进货价
                String priceCost = mBinding.constPriceEt.getText().toString();
                // A lone "." is skipped because Double.valueOf(".") throws; an empty cost price
                // leaves mGoods.cost_price as it was.
                if (!StringUtils.isEmpty(priceCost) && !priceCost.equals(".")) {
                    mGoods.cost_price = Double.valueOf(priceCost);
                }
                // 获取售价
                String priceSell = mBinding.goodsPriceEt.getText().toString();
                if (StringUtils.isEmpty(priceSell) || priceSell.equals(".")) {
                    ToastUtils.show(getString(R.string.goods_price_sell_error));
                } else {
                    mGoods.sale_price = Double.valueOf(priceSell);

                    // 获取进货数量
                    String num = mBinding.vipPriceEt.getText().toString();
                    // A quantity that parses to zero, such as "0" or "0.00", is rejected.
                    if (StringUtils.isEmpty(num) || 0.0 == Double.valueOf(num)) {
                        ToastUtils.show(getString(R.string.goods_num_error));
                    } else {
                        // Example: with quantity "5" and the gift switch on, goodsModel ends with
                        // give_number 5 and sale_number Constant.DOUBLE_ZERO; with the switch off,
                        // the values are swapped.
                        GoodsModel goodsModel = new GoodsModel();
                        try {
                            BeanCopyUtils.beanCopy(mGoods, goodsModel);
                            // 赠品时数量记为赠送数量，否则记为进货数量
                            if (mBinding.btnZengOthers.isChecked()) {
                                goodsModel.give_number = Double.valueOf(num);

                                goodsModel.sale_number = Constant.DOUBLE_ZERO;
                            } else {
                                goodsModel.give_number = Constant.DOUBLE_ZERO;
                                goodsModel.sale_number = Double.valueOf(num);
                            }
                        } catch (Exception e) {
                            // A failed copy is only printed, and execution still goes on to the
                            // notification below.
                            e.printStackTrace();
                        }

                        //加一个商品
                        // The new goods are handed on through the change notifier rather than
                        // saved to the server, which is why the save callbacks below are empty.
                        GoodsChangeResolver.addNotifyGoodsChange(goodsModel);

                        // Closing right after the notification returns the user to the screen that
                        // opened this one.
                        finish();
                    }
                }
            }
        }
    }


    /**
     * Goods-detail loads, from the cloud or locally, have no effect on this screen, so these
     * callbacks do nothing.
     */
    @Override
    public void loadYunGoodsDetailSuccessUpdateUI() {

    }

    @Override
    public void loadYunGoodsDetailFailUpdateUI() {
    }

    @Override
    public void loadGoodsDetailSuccessUpdateUI() {
    }

    @Override
    public void loadGoodsDetailFailUpdateUI() {
    }

    @Override
    public void saveSuccessUpdateUI(JSONObject json) {
    }

    @Override
    public void saveFailUpdateUI(JSONObject json) {
    }

    @Override
    public void onBackPressed() {
        exitValidate();
    }

    private void exitValidate() {
        // The screen closes at once only when the picture and all eight text fields are empty.
        // Typing just a cost price, for example, is enough to bring up the confirmation dialog.
        if (StringUtils.isEmpty(mGoods.goods_pic)
                && StringUtils.isEmpty(mBinding.goodsBarCodeEt.getText()
                .toString())
                && StringUtils.isEmpty(mBinding.goodsNameEt.getText()
                .toString())
                && StringUtils.isEmpty(mBinding.goodsTypeParentEt.getText().toString())
                && StringUtils.isEmpty(mBinding.goodsPointEt.getText()
                .toString())
                && StringUtils.isEmpty(mBinding.goodsRuleEt.getText().toString())
                && StringUtils.isEmpty(mBinding.constPriceEt.getText()
                .toString())
                && StringUtils.isEmpty(mBinding.goodsPriceEt.getText()
                .toString())
                && StringUtils.isEmpty(mBinding.vipPriceEt.getText()
                .toString())) {
            finish();
        } else if (mCommonDialog == null) {
            // The dialog is built only on the first unsaved exit; later attempts call show on the
            // same instance.
            initDialog();
            mCommonDialog.show();
        } else {
            mCommonDialog.show();
        }
    }

    private void initDialog() {
        mCommonDialog = CommonDialog.show(this,
                ResourceUtils.getStringAsId(R.string.confirm_exit));
        mCommonDialog.getImageView().setImageResource(
                R.mipmap.function_img_remind);
        mCommonDialog.getPrimaryButton().setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dismissing before finish keeps the dialog from outliving the activity's
                        // window.
                        mCommonDialog.dismiss();
                        finish();
                    }
                });
    }

    @Override
    public void loadTypeSuccessUpdateUI() {
        // The shared category cache is replaced only when the presenter's model has data. clear
        // before addAll means the list is replaced rather than appended to, and initGoodsCate then
        // rebuilds the category choices from it.
        if (mGoodsTypePresenter.mIModel.getData() != null) {
            AppApplication.getInstance().mGoodsCates.clear();
            AppApplication.getInstance().mGoodsCates.addAll(mGoodsTypePresenter.mGoodsCates);
            initGoodsCate();
        }
    }

    @Override
    public void loadTypeFailUpdateUI() {
        // On failure the cached categories are left as they were; only a toast is shown.
        ToastUtils.show(getString(R.string.load_goods_cate_failed));
    }

    /**
     * Supplier list results are not used by this screen, so both supplier callbacks are empty.
     */
    @Override
    public void loadSupplierListSuccessUpdateUI() {
    }

    @Override
    public void loadSupplierListFailUpdateUI() {
    }

}
