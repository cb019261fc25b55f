/*
 * Edits one goods line of a damage bill. Cost price and sale price are shown read-only, and the
 * damage price and quantity are editable. Text watchers write each edit straight into mGoodsModel
 * and redraw the subtotal. save reads both fields again and checks them. It then sends the model
 * through GoodsChangeResolver as an edit or an addition; an addition is also returned to the
 * caller in the result intent.
 */
package com.quavavia.shopmanager.activity.bills;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;

import com.common.lib.utils.DecimalInputFilter;
import com.common.lib.utils.StringUtils;
import com.common.lib.utils.ToastUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.app.Constant;
import com.quavavia.shopmanager.databinding.ViewRowEditBinding;
import com.quavavia.shopmanager.databinding.ViewTextBinding;
import com.quavavia.shopmanager.observer.GoodsChangeResolver;
import com.quavavia.shopmanager.utils.CalculateUtils;
import com.quavavia.shopmanager.utils.FormatUtils;
import com.quavavia.shopmanager.utils.ResourceUtils;

public class BadEditGoodsActivity extends BaseEditGoodsBillsActivity {

    @Override
    protected void initTitleBar() {
        mBaseView.setCenterText(R.string.add_goods_bad);
    }

    @Override
    protected void initView() {
        // Both arrays are sized before super.initView. Slots 0 and 1 are used below without being
        // assigned in this class, while slot 2 is filled here by addVerticalTextView.
        mViewTextBindings = new ViewTextBinding[3];
        mViewRowEditBindings = new ViewRowEditBinding[2];
        super.initView();
        mBinding.layoutDisableEdit.tvContent.setText(R.string.goods_info);
        mBinding.layoutEdit.tvContent.setText(R.string.bad_info);
        mViewTextBindings[2] = addVerticalTextView();
        mViewTextBindings[1].tvText.setText(ResourceUtils
                .getStringAsId(R.string.cost_price_label, FormatUtils.getFormat(mGoodsModel.cost_price)));
        mViewTextBindings[2].tvText.setText(ResourceUtils.getStringAsId(R.string.sale_price_label, FormatUtils.getFormat(mGoodsModel.sale_price)));
        mViewRowEditBindings[0].tvName.setText(StringUtils.addStarRedForString(ResourceUtils.getStringAsId(R.string.bad_price)));
        mViewRowEditBindings[0].etValue.setText(FormatUtils.getFormat(mGoodsModel.bad_price));
        // Both editable fields get DecimalInputFilter, so they take decimal input.
        DecimalInputFilter.filter(mViewRowEditBindings[0].etValue);

        mViewRowEditBindings[1].tvName.setText(StringUtils.addStarRedForString(ResourceUtils.getStringAsId(R.string.num_key)));
        mViewRowEditBindings[1].etValue.setText(FormatUtils.getFormat(mGoodsModel.bad_number));
        DecimalInputFilter.filter(mViewRowEditBindings[1].etValue);
        // The watchers are attached after the fields are filled, so setting the starting values
        // does not fire them.
        registerListener();
    }

    @Override
    protected void registerListener() {
        mViewRowEditBindings[0].etValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An emptied field counts as Constant.DOUBLE_ZERO instead of being parsed, so
                // clearing the price still redraws a subtotal rather than failing in
                // Double.valueOf.
                String value = s.toString();
                if (StringUtils.isEmpty(value)) {
                    mGoodsModel.bad_price = Constant.DOUBLE_ZERO;
                } else {
                    mGoodsModel.bad_price = Double.valueOf(value);
                }
                setButtomSubtotalView();
            }
        });

        mViewRowEditBindings[1].etValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String value = s.toString();
                if (StringUtils.isEmpty(value)) {
                    mGoodsModel.bad_number = Constant.DOUBLE_ZERO;
                } else {
                    mGoodsModel.bad_number = Double.valueOf(value);
                }
                setButtomSubtotalView();
            }
        });
    }

    @Override
    protected void setButtomSubtotalView() {
        // The subtotal is quantity times damage price through CalculateUtils.multiplyBigDecimal.
        // For example, quantity 3 at price 1.5 shows 4.5.
        mBillsButtomBinding.tvName.setText(StringUtils.fromHtml(ResourceUtils.getStringAsId(R.string.bad_subtotal_label, CalculateUtils.multiplyBigDecimal(mGoodsModel.bad_number, mGoodsModel.bad_price))));
    }

    @Override
    protected void save() {

        // save reads the text fields instead of the model. An empty price is rejected, but a price
        // of 0 is accepted.
        String priceBad = mViewRowEditBindings[0].etValue.getText().toString();
        if (StringUtils.isEmpty(priceBad)) {
            ToastUtils.show(getString(R.string.input_right_bad_info));
        } else {
            mGoodsModel.bad_price = Double.valueOf(priceBad);
            String num = mViewRowEditBindings[1].etValue.getText().toString();
            if (StringUtils.isEmpty(num)) {
                ToastUtils.show(getString(R.string.input_right_bad_info));
            } else if (Double.parseDouble(num) == 0) {
                ToastUtils.show(getString(R.string.bad_num_error));
            } else {
                mGoodsModel.bad_number = Double.valueOf(num);
                // An edit only notifies GoodsChangeResolver. An addition also puts the model under
                // goods_model in the launching intent and returns it with RESULT_OK.
                if (mIsEdit) {
                    GoodsChangeResolver.editNotifyGoodsChange(mGoodsModel);
                } else {
                    GoodsChangeResolver.addNotifyGoodsChange(mGoodsModel);
                    Intent intent = getIntent();
                    intent.putExtra("goods_model", mGoodsModel);
                    setResult(RESULT_OK, intent);
                }
                finish();
            }

        }

    }

}
