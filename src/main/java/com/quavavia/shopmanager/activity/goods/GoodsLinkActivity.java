/*
 * Edits one number on the goods passed in the intent under "goods" and returns that goods with
 * RESULT_OK. When the "isaddson" extra is true (the default) the number is ratio; otherwise it is
 * gift_number. mNum mirrors the number field: the plus and minus handlers change mNum and write it
 * to both the field and the goods, and mNumWatcher parses typed text back into mNum and the goods.
 * A struck-through discount label is shown only when activity_type equals
 * ActivityTypeEnum.ACT_TE.value.
 */
package com.quavavia.shopmanager.activity.goods;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import com.common.lib.utils.StringUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.CommonActivity;
import com.quavavia.shopmanager.activity.goods.enums.ActivityTypeEnum;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.bean.Goods;
import com.quavavia.shopmanager.bean.GoodsCate;
import com.quavavia.shopmanager.databinding.ActivityGoodsLinkBinding;

/**
 * 商品关联
 */
public class GoodsLinkActivity extends CommonActivity {

    private ActivityGoodsLinkBinding mBinding;

    private Goods mGoods;
    private Handler mHandler;
    private boolean isAddSonGoods = true;//是否是新增关联商品
    /**
     * mNum starts at 1; initData sets it to the value it shows, so the first + or − click works
     * from that value; with a shown ratio of 5, pressing + shows 6.
     */
    private double mNum = 1;


    @Override
    protected View createContentView() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_goods_link, null, false);
        return mBinding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getIntent() != null) {
            mGoods = (Goods) getIntent().getSerializableExtra("goods");
            isAddSonGoods = getIntent().getBooleanExtra("isaddson", true);
            if (mGoods == null) {
                finish();
            } else {
                if (isAddSonGoods) {
                    mBaseView.setCenterText(getString(R.string.goods_link_title));
                } else {
                    mBaseView.setCenterText(getString(R.string.zeng_others_title));
                    // When not adding a linked goods, the title and the confirm button text
                    // change; every other part of the screen stays the same.
                    mBinding.confirm.setText(R.string.confirm);
                }
                init();
            }
        } else {
            finish();
        }
    }

    private void init() {
        // initData must run before initView. The number text it sets is written before mNumWatcher
        // is attached, so the watcher does not change the goods; initData sets mNum itself.
        initData();
        initView();
    }

    private void initData() {
        mBinding.setGoods(mGoods);
        if (isAddSonGoods) {
            mNum = mGoods.ratio;
            mBinding.goodsNum.setText(StringUtils.formatDoubleOrIntString(mGoods.ratio));
        } else {
            mNum = mGoods.gift_number;
            mBinding.goodsNum.setText(StringUtils.formatDoubleOrIntString(mGoods.gift_number));
        }

        mHandler = new Handler();
        mBinding.setHandler(mHandler);

        // Category names are resolved from the application's cached category list using the goods'
        // category_ids.
        mBinding.goodsType.setText(getString(R.string.goods_type_item_lable, getGoodsCate(mGoods)));
    }

    private String getGoodsCate(Goods entity) {
        return GoodsCate.getCateNames(AppApplication.getInstance().mGoodsCates, entity.category_ids);
    }

    private void initView() {
        mBinding.goodsNum.addTextChangedListener(mNumWatcher);

        if (mGoods.activity_type == ActivityTypeEnum.ACT_TE.value) {//1-打折
            mBinding.goodsDiscount.setVisibility(View.VISIBLE);
            // ORs the strike-through flag into the current paint flags so the flags already set
            // stay on.
            mBinding.goodsDiscount.getPaint().setFlags(mBinding.goodsDiscount.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            mBinding.goodsDiscount.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadNetData() {

    }

    public class Handler {
        public void minusNum(View view) {
            // Decrements but floors at 1: 3 becomes 2, while 1.5 becomes 0.5 and is then raised to
            // 1. setText fires mNumWatcher, which parses the same value back into mNum.
            mNum--;
            if (mNum <= 1) {
                mNum = 1;
            }
            mBinding.goodsNum.setText(StringUtils.formatDoubleOrIntString(mNum));
            if (isAddSonGoods) {
                mGoods.ratio = mNum;
            } else {
                mGoods.gift_number = mNum;
            }
            // Moves the cursor to the end of the new text so further typing appends.
            mBinding.goodsNum.setSelection(mBinding.goodsNum.getText().toString().length());
        }

        public void addNum(View view) {
            // No upper bound; a value typed as 2.5 becomes 3.5 after one click.
            mNum++;
            mBinding.goodsNum.setText(StringUtils.formatDoubleOrIntString(mNum));
            if (isAddSonGoods) {
                mGoods.ratio = mNum;
            } else {
                mGoods.gift_number = mNum;
            }
            mBinding.goodsNum.setSelection(mBinding.goodsNum.getText().toString().length());
        }

        public void linkGoods(View view) {
            // The goods was changed in place, so the returned extra carries whichever number was
            // last set by a click or by typing.
            Intent intent = getIntent();
            intent.putExtra("goods", mGoods);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    private TextWatcher mNumWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void afterTextChanged(Editable word) {
            String price = word.toString().trim();

            // Empty, "." or "-" set the number to 0, and typed values below 1 are stored as typed;
            // only minusNum enforces the floor of 1. After typing 0, pressing plus gives 1.
            if (price.equals(".") || price.equals("-") || price.equals("")) {
                mNum = 0;
            } else {
                mNum = Double.valueOf(price);
            }

            if (isAddSonGoods) {
                mGoods.ratio = mNum;
            } else {
                mGoods.gift_number = mNum;
            }
            // Keeps the cursor at the end after every change, including the ones made by the plus
            // and minus handlers.
            mBinding.goodsNum.setSelection(mBinding.goodsNum.getText().toString().length());
        }
    };
}
