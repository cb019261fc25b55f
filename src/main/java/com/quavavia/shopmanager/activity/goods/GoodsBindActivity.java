/*
 * Lets the user choose a goods item by barcode, typed or scanned, to bind to the goods passed in
 * the intent under "goods", and returns the chosen goods with its ratio and resulting inventory.
 * Barcode lookups go through GoodsDetailsPresenter, which calls back
 * loadGoodsDetailSuccessUpdateUI or loadGoodsDetailFailUpdateUI; on success the result becomes
 * mSGoods and fills the display fields. mNumWatch computes the inventory after binding as bind
 * count × mPGoods inventory + mSGoods inventory. mBarCodeWatcher clears mSGoods and the display
 * whenever the barcode field is emptied. Handler.confirm validates the choice and the numbers,
 * then sets RESULT_OK with the updated goods.
 */
package com.quavavia.shopmanager.activity.goods;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import com.common.lib.utils.DecimalInputFilter;
import com.common.lib.utils.StringUtils;
import com.common.lib.utils.ToastUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.CommonActivity;
import com.quavavia.shopmanager.activity.goods.IView.IGoodsDetailsView;
import com.quavavia.shopmanager.activity.goods.presenter.GoodsDetailsPresenter;
import com.quavavia.shopmanager.activity.main.CaptureNomalActivity;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.app.Constant;
import com.quavavia.shopmanager.bean.Goods;
import com.quavavia.shopmanager.bean.GoodsCate;
import com.quavavia.shopmanager.databinding.ActivityGoodsBindBinding;

import java.util.List;

public class GoodsBindActivity extends CommonActivity implements IGoodsDetailsView {

    private ActivityGoodsBindBinding mBinding;

    /**
     * Goods found by barcode lookup; null until a lookup succeeds and reset to null when the
     * barcode field is emptied. confirm refuses to continue while it is null.
     */
    private Goods mSGoods;

    /**
     * Goods from the launching intent; its inventory feeds the after-bind calculation, and its
     * bar_code and parent_goods are used to reject self-binding and duplicate binding.
     */
    private Goods mPGoods;

    public GoodsDetailsPresenter mGoodsDetailsPresenter;


    @Override
    protected View createContentView() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_goods_bind, null, false);
        return mBinding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBaseView.setCenterText(R.string.goods_link_title);
        init();
    }

    private void init() {
        mPGoods = (Goods) getIntent().getSerializableExtra("goods");

        // A missing "goods" extra closes the screen before any listener or presenter is set up.
        if (mPGoods == null) {
            finish();
        } else {
            mBinding.setHandler(new Handler());

            mGoodsDetailsPresenter = new GoodsDetailsPresenter(this, this, TAG);

            mBinding.goodsBarCode.setText(StringUtils.addStarRedForStringNoSpace(getString(R.string.goods_barcode2)));
            mBinding.goodsNum.setText(StringUtils.addStarRedForStringNoSpace(getString(R.string.bind_num)));

            // A lookup runs when the barcode field loses focus with text in it; the scan result
            // path in onActivityResult triggers the lookup directly with true as the second
            // argument.
            mBinding.goodsBarCodeEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    String barcode = mBinding.goodsBarCodeEt.getText().toString();
                    if (!hasFocus && !StringUtils.isEmpty(barcode)) {
                        mGoodsDetailsPresenter.loadGoodsDetailsByBarCode(barcode, false);
                    }
                }
            });

            DecimalInputFilter.filter(mBinding.goodsNumEt);
            DecimalInputFilter.filter(mBinding.inventoryAfter);

            mBinding.goodsNumEt.addTextChangedListener(mNumWatch);
            mBinding.goodsBarCodeEt.addTextChangedListener(mBarCodeWatcher);
        }
    }


    @Override
    public void loadNetData() {

    }

    @Override
    public void loadGoodsDetailSuccessUpdateUI() {
        // The presenter's model holds the looked-up goods; a null result leaves the previous
        // selection and display unchanged.
        if (mGoodsDetailsPresenter.mIModel.getData() != null) {
            mSGoods = mGoodsDetailsPresenter.mIModel.getData();

            mBinding.inventoryBefore.setValue(StringUtils.formatDoubleOrIntString(mSGoods.inventory));
            mBinding.setGoods(mSGoods);
            String typeNameStr = GoodsCate.getCateNames(AppApplication.getInstance().mGoodsCates, mSGoods.category_ids);
            mBinding.goodsType.setValue(typeNameStr);
            mBinding.goodsName.setValue(mSGoods.goods_name);
            mBinding.goodsPoint.setValue(Goods.getGoodsUnit(mSGoods));
            mBinding.goodsSpec.setValue(Goods.getGoodsSpec(mSGoods));
            // Re-runs the count watcher on the current text so inventoryAfter reflects the newly
            // loaded goods; a count typed before the lookup finished would otherwise leave the
            // field stale or empty.
            mNumWatch.afterTextChanged(mBinding.goodsNumEt.getText());
        }
    }

    @Override
    public void loadGoodsDetailFailUpdateUI() {
        // Mark 400 shows the goods-does-not-exist message; any other failure shows the generic
        // barcode check failure.
        if (mGoodsDetailsPresenter.mIModel != null && mGoodsDetailsPresenter.mIModel.getMark() == 400) {
            ToastUtils.show(getString(R.string.cash_goods_not_exist_tips));
        } else {
            ToastUtils.show(getString(R.string.check_barcode_failed));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case Constant.SCAN_BARCODE_CODE:  //btn点击扫码返回结果
                if (resultCode == Activity.RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    String result = bundle.getString("result");
                    if (!TextUtils.isEmpty(result)) {
                        // Setting the text fires mBarCodeWatcher, but a non-empty result does not
                        // clear the selection; the lookup is started explicitly on the next line.
                        mBinding.goodsBarCodeEt.setText(result);
                        mGoodsDetailsPresenter.loadGoodsDetailsByBarCode(result, true);
                    }
                }
                break;
        }
    }

    private TextWatcher mNumWatch = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void afterTextChanged(Editable word) {
            // An empty count leaves inventoryAfter as it was, and nothing is computed until both
            // goods are known. Example: count 2, mPGoods inventory 10, mSGoods inventory 3 gives 2
            // × 10 + 3 = 23. A null mPGoods inventory counts as 0.
            String num = word.toString().trim();
            if (StringUtils.isEmpty(num)) {
            } else {
                if (mSGoods != null && mPGoods != null) {
                    double goodsNum = Double.parseDouble(num);
                    double inventory = mPGoods.inventory == null ? 0 : mPGoods.inventory;
                    double bindInventory = goodsNum * inventory;
                    double inventoryAgter = bindInventory + mSGoods.inventory;
                    mBinding.inventoryAfter.setText(StringUtils.formatDoubleOrIntString(inventoryAgter));
                }
            }
        }
    };

    private TextWatcher mBarCodeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String barcode = s.toString().trim();
            // Emptying the barcode drops the selection, so confirm cannot reuse a goods found for
            // an earlier barcode.
            if (StringUtils.isEmpty(barcode)) {
                mSGoods = null;
                mBinding.goodsName.setValue("");
                mBinding.goodsPoint.setValue("--");
                mBinding.inventoryBefore.setValue("");
                mBinding.goodsSpec.setValue("--");
                mBinding.goodsType.setValue("");
            }
        }
    };


    public class Handler {
        public void cancle(View view) {
            finish();
        }

        /**
         * Checks run in order: a goods is selected, it is not the same barcode as mPGoods, it is
         * not already in mPGoods.parent_goods, the count is above 0, and the after-bind inventory
         * is at least 0. The first check that fails shows a toast and stops.
         */
        public void confirm(View view) {
            if (mSGoods == null) {
                ToastUtils.show(getString(R.string.add_bind_goods_tips));
            } else {
                if (mPGoods.bar_code.equals(mSGoods.bar_code)) {
                    ToastUtils.show(getString(R.string.can_not_bind_self));
                } else {
                    List<Goods> list = mPGoods.parent_goods;
                    if (list != null && list.size() > 0) {
                        boolean isBind = false;
                        for (Goods goods : list) {
                            if (goods.bar_code.equals(mSGoods.bar_code)) {
                                isBind = true;
                                break;
                            }
                        }

                        if (isBind) {
                            ToastUtils.show(getString(R.string.binded_tips));
                            return;
                        }
                    }

                    String num = mBinding.goodsNumEt.getText().toString().trim();
                    if (StringUtils.isEmpty(num)) {
                        ToastUtils.show("关联数量不能为空");
                        return;
                    } else {
                        double mNum = Double.parseDouble(num);
                        if (mNum <= 0) {
                            ToastUtils.show("关联数量必须大于0");
                            return;
                        }
                        // The ratio is written into mSGoods before the inventory check, so a later
                        // failed check leaves the new ratio on the goods.
                        mSGoods.ratio = mNum;
                    }

                    // inventoryAfter is an editable field, so a value the user typed there
                    // replaces the computed one when it is stored as mSGoods.inventory.
                    String inventoryAfter = mBinding.inventoryAfter.getText().toString();
                    if (StringUtils.isEmpty(inventoryAfter)) {
                        ToastUtils.show("关联后库存不能为空");
                        return;
                    } else {
                        if (Double.parseDouble(inventoryAfter) < 0) {
                            ToastUtils.show("关联后库存必须大于等于0");
                            return;
                        }
                        mSGoods.inventory = Double.parseDouble(inventoryAfter);
                    }

                    // Reuses the launching intent as the result and replaces its "goods" extra
                    // with the selected goods.
                    Intent intent = getIntent();
                    intent.putExtra("goods", mSGoods);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }
        }

        public void barCodeScan(View view) {
            Intent intent = new Intent(GoodsBindActivity.this, CaptureNomalActivity.class);
            startActivityForResult(intent, Constant.SCAN_BARCODE_CODE);
        }

        public void addSonGoods(View view) {
            Intent intent = new Intent(GoodsBindActivity.this, CaptureNomalActivity.class);
            startActivityForResult(intent, Constant.REQUEST_SCAN_ADD_SON);
        }
    }
}
