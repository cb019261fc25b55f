/*
 * Edits one goods line of a transfer order. It shows the sale price and the current stock, and
 * takes a cost price and a quantity. A watcher on the quantity field keeps the model's
 * allocate_number in step and redraws the cost subtotal. save() checks both fields, then reports
 * the line to GoodsChangeResolver as an edit or an addition and closes the screen.
 */
package com.quavavia.shopmanager.activity.bills;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;

import com.common.lib.utils.DecimalInputFilter;
import com.common.lib.utils.StringUtils;
import com.common.lib.utils.ToastUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.app.Constant;
import com.quavavia.shopmanager.databinding.ViewRowEditBinding;
import com.quavavia.shopmanager.databinding.ViewTextBinding;
import com.quavavia.shopmanager.observer.GoodsChangeResolver;
import com.quavavia.shopmanager.utils.CalculateUtils;
import com.quavavia.shopmanager.utils.FormatUtils;
import com.quavavia.shopmanager.utils.ResourceUtils;

public class AllocateEditGoodsActivity extends BaseEditGoodsBillsActivity {

    @Override
    protected void initTitleBar() {
        mBaseView.setCenterText(R.string.add_goods_allocate);
    }

    @Override
    protected void initView() {
        // The arrays are sized before super.initView(). Afterwards this method fills slot 2 of the
        // text bindings itself and writes to the other slots.
        mViewTextBindings = new ViewTextBinding[3];
        mViewRowEditBindings = new ViewRowEditBinding[2];
        super.initView();
        mViewTextBindings[2] = addVerticalTextView();
        mViewTextBindings[1].tvText.setText(ResourceUtils.getStringAsId(R.string
                .sale_price_label, FormatUtils.getFormat(mGoodsModel.sale_price)));
        mViewTextBindings[2].tvText.setText(ResourceUtils.getStringAsId(R.string
                .current_inventory, FormatUtils.getFormat(mGoodsModel.inventory)));
        mViewRowEditBindings[0].tvName.setText(StringUtils.addStarRedForString(ResourceUtils
                .getStringAsId(R
                .string
                .const_price)));
        mViewRowEditBindings[0].etValue.setText(FormatUtils.getFormat(mGoodsModel.cost_price));
        // Both input fields get the decimal filter, so they take only decimal text.
        DecimalInputFilter.filter(mViewRowEditBindings[0].etValue);
        mViewRowEditBindings[1].tvName.setText(StringUtils.addStarRedForString(ResourceUtils
                .getStringAsId(R
                .string
                .num_key)));
        mViewRowEditBindings[1].etValue.setText(FormatUtils.getFormat(mGoodsModel.allocate_number));
        DecimalInputFilter.filter(mViewRowEditBindings[1].etValue);
        registerListener();
    }

    @Override
    protected void registerListener() {
        super.registerListener();
        mViewRowEditBindings[1].etValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text counts as zero, so the subtotal shows zero instead of failing while
                // the field is being cleared.
                String value = s.toString();
                if (StringUtils.isEmpty(value)) {
                    mGoodsModel.allocate_number = Constant.DOUBLE_ZERO;
                } else {
                    mGoodsModel.allocate_number = Double.valueOf(value);
                }
                setButtomSubtotalView();
            }
        });
    }

    @Override
    protected void setButtomSubtotalView() {
        // Subtotal = allocate_number × cost_price, computed with multiplyBigDecimal; for example,
        // 3 × 12.5 gives 37.5. This class's watcher updates only allocate_number, and cost_price
        // changes only in save(), so a newly typed cost is not reflected until then.
        mBillsButtomBinding.tvName.setText(StringUtils.fromHtml(ResourceUtils.getStringAsId
                (R.string.cost_subtotal_label, CalculateUtils.multiplyBigDecimal
                        (mGoodsModel.allocate_number, mGoodsModel.cost_price))));
    }

    @Override
    protected void save() {
        String priceCost = mViewRowEditBindings[0].etValue.getText().toString();
        // If the cost text is empty or just ".", the model keeps its previous cost_price and save
        // continues.
        if (!StringUtils.isEmpty(priceCost) && !priceCost.equals(".")) {
            mGoodsModel.cost_price = Double.valueOf(priceCost);
        }
        String num = mViewRowEditBindings[1].etValue.getText().toString();
        // Rejects empty text and any zero quantity before anything is saved or notified.
        if (StringUtils.isEmpty(num) || Double.parseDouble(num) == 0) {
            ToastUtils.show(getString(R.string.goods_num_error));
            return;
        }
        mGoodsModel.allocate_number = Double.valueOf(num);

        // An edit only sends the change notice. A new line also returns the model to the caller as
        // the "goods_model" extra with RESULT_OK. Both paths finish the screen.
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
