/*
 * Form for adding an item without a barcode to the shared cash cart, AppApplication.mCashCart, or
 * for editing one already in it. It is started with a "barcode" extra and optional "goods" and
 * "position" extras. With goods present, the form fills from them and saving calls modify at that
 * position. Without goods, it builds a new GoodsModel with the barcode, a default name, quantity 1
 * and NO_BARCODE type, and saving adds it. The quantity is held in mNum, which the text watcher
 * and the data-bound plus and minus handlers keep in step with the field. A valid save writes
 * price, quantity and special price to the goods and then finishes the screen.
 */
package com.quavavia.shopmanager.activity.pos;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;

import com.common.lib.utils.DecimalInputFilter;
import com.common.lib.utils.StringUtils;
import com.common.lib.utils.ToastUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.CommonActivity;
import com.quavavia.shopmanager.activity.cashier.enums.CashGoodsTypeEnum;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.bean.ActivityData;
import com.quavavia.shopmanager.databinding.ActivityCashWithOutBarcodeBinding;
import com.quavavia.shopmanager.model.GoodsModel;
import com.quavavia.shopmanager.activity.goods.enums.ActivityTypeEnum;

/**
 * 无码商品弹框输入界面
 */
public class CashWithOutBarcodeActivity extends CommonActivity {

    private ActivityCashWithOutBarcodeBinding mBinding;

    private String mBarcode;
    private GoodsModel mGoods;
    private int mPosition;
    /**
     * Starts at 1 for new goods and is overwritten whenever the quantity text changes, including
     * the setText calls in init.
     */
    private double mNum = 1;
    /**
     * Chooses between adding to the cart and modifying the entry at mPosition when saving.
     */
    private boolean isAdd = false;

    @Override
    protected View createContentView() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_cash_with_out_barcode, null, false);
        return mBinding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // "position" defaults to 0 when absent; it is only used in edit mode.
        if (getIntent() != null) {
            mBarcode = (String) getIntent().getSerializableExtra("barcode");
            mGoods = (GoodsModel) getIntent().getSerializableExtra("goods");
            mPosition = getIntent().getIntExtra("position", 0);
            init();
            mBaseView.setCenterText(getString(R.string.add_no_barcode_goods_title));
        } else {
            finish();
        }
    }

    private void init() {
        mBinding.setHandler(new Handler());
        mBinding.priceLable.setText(StringUtils.addStarRedForString(getString(R.string.no_barcode_goods_price)));
        mBinding.goodsNumLable.setText(StringUtils.addStarRedForString(getString(R.string.num_key)));
        DecimalInputFilter.filter(mBinding.goodsNum, 4);
        DecimalInputFilter.filter(mBinding.price, 4);
        // The watcher is attached before the quantity text is filled, so the initial text also
        // sets mNum. For example, editing goods with num 3 leaves mNum at 3.
        mBinding.goodsNum.addTextChangedListener(mNumWatcher);
        if (mGoods != null) {
            mBinding.confirm.setText(R.string.save);
            isAdd = false;
            mBinding.barCode.setText(getString(R.string.goods_details_barcode, mGoods.bar_code));
            mBinding.price.setText(StringUtils.formatDouble2String(mGoods.sale_price));
            mBinding.goodsNum.setText(StringUtils.formatDouble2String(mGoods.num));
            // Assumes activity_data is set whenever activity_type is ACT_TE, since its price is
            // read to prefill the special-price field.
            if (mGoods.activity_type == ActivityTypeEnum.ACT_TE.value){
                mBinding.huiEt.setText(StringUtils.formatDouble2String(mGoods.activity_data.activity_price));
                mBinding.actHui.setChecked(true);
                mBinding.huiEt.setFocusableInTouchMode(true);
                mBinding.huiEt.requestFocus();
            }else {
                mBinding.huiEt.setText("");
                mBinding.huiEt.setHint("0.00");
                mBinding.actHui.setChecked(false);
                mBinding.huiEt.setFocusableInTouchMode(false);
                mBinding.huiEt.setFocusable(false);
            }
        } else {
            // New goods are built here and shared with the checkbox listener and addGoods, which
            // both write to mGoods.
            isAdd = true;
            mGoods = new GoodsModel();
            mGoods.bar_code = mBarcode;
            mGoods.goods_name = getString(R.string.no_barcode_goods);
            mGoods.num = mNum;
            mGoods.cash_type = CashGoodsTypeEnum.NO_BARCODE;
            mBinding.barCode.setText(getString(R.string.goods_details_barcode, mBarcode));
            mBinding.goodsNum.setText(StringUtils.formatDouble2String(mNum));
        }

        // The listener is attached after the initial setChecked, so prefilling does not fire it.
        // Each later toggle updates activity_type on mGoods immediately, and unchecking also
        // clears and locks the special-price field.
        mBinding.actHui.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    mBinding.huiEt.setFocusableInTouchMode(true);
                    mBinding.huiEt.requestFocus();
                    mGoods.activity_type = ActivityTypeEnum.ACT_TE.value;
                }else {
                    mGoods.activity_type = ActivityTypeEnum.ACT_NULL.value;
                    mBinding.huiEt.setText("");
                    mBinding.huiEt.setHint("0.00");
                    mBinding.huiEt.setFocusableInTouchMode(false);
                    mBinding.huiEt.setFocusable(false);
                }
            }
        });
    }


    @Override
    public void loadNetData() {

    }

    /**
     * 数量计算
     */
    private TextWatcher mNumWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // A lone ".", "-" or blank text counts as 0. Other text is parsed, so "2.5" gives mNum
            // 2.5.
            String string = s.toString().trim();
            if (string.equals(".") || string.equals("-") || string.equals("")) {
                mNum = 0;
            } else {
                mNum = Double.valueOf(string);
            }
            mBinding.goodsNum.setSelection(mBinding.goodsNum.getText().toString().length());
        }
    };

    public class Handler {
        /**
         * 减
         */
        public void minusNum(View v) {
            // Quantity never goes below 0; for example, 0.5 minus 1 becomes 0. The setText call
            // also runs the watcher, which parses the formatted text back into mNum.
            mNum -= 1;
            if (mNum <= 0) {
                mNum = 0;
            }
            mBinding.goodsNum.setText(StringUtils.formatDoubleOrIntString(mNum));
            mBinding.goodsNum.setSelection(mBinding.goodsNum.getText().toString().length());
        }

        /**
         * 加
         */
        public void addNum(View v) {
            mNum += 1;
            mBinding.goodsNum.setText(StringUtils.formatDoubleOrIntString(mNum));
            mBinding.goodsNum.setSelection(mBinding.goodsNum.getText().toString().length());
        }

        /**
         * 确定，或保存修改商品
         */

        public void addGoods(View v) {
            // 验证金额是否正确
            String price = mBinding.price.getText().toString();
            // The checks run in order: price first, then quantity above 0, then the special price
            // if it is enabled. The first check that fails shows a toast and keeps the screen
            // open.
            if (StringUtils.isEmpty(price) || price.equals(".") || price.equals("-")) {
                ToastUtils.show(R.string.goods_price_sell_error);
            } else {
                mGoods.sale_price = Double.valueOf(price);
                if (mNum <= 0) {
                    ToastUtils.show(getString(R.string.cash_goods_num_zero_tips));
                } else {
                    mGoods.num = mNum;
                    if (mGoods.activity_type == ActivityTypeEnum.ACT_TE.value){
                        String disPrice = mBinding.huiEt.getText().toString();
                        if (StringUtils.isEmpty(disPrice) || disPrice.equals(".") || disPrice.equals("-")){
                            ToastUtils.show(R.string.hui_null_waring);
                            return;
                        }
                        ActivityData data = new ActivityData();
                        // Replaces any previous activity data with one holding only the entered
                        // price. Without the special-price type, the activity data is cleared to
                        // null.
                        data.activity_price = Double.parseDouble(disPrice);
                        mGoods.activity_data = data;
                    }else {
                        mGoods.activity_data = null;
                    }

                    // The cart receives the same mGoods object in both add and modify modes.
                    if (isAdd) {
                        AppApplication.getInstance().mCashCart.add(mGoods);
                    } else {
                        AppApplication.getInstance().mCashCart.modify(mGoods, mPosition);
                    }
                    finish();
                }
            }
        }

    }
}
