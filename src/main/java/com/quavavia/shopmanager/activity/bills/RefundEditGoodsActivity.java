/*
 * Edits one goods line of a refund order on top of BaseEditGoodsBillsActivity. It shows sale price
 * and current inventory, and takes a required cost price and refund quantity. Each change to the
 * quantity writes mGoodsModel.refund_number at once and recomputes the cost subtotal as quantity
 * times cost price. save() writes the fields back and notifies AppApplication's
 * mGoodsChangeResolver, as an edit or as an add. An add also returns the model to the caller.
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
import com.quavavia.shopmanager.utils.CalculateUtils;
import com.quavavia.shopmanager.utils.FormatUtils;
import com.quavavia.shopmanager.utils.ResourceUtils;

public class RefundEditGoodsActivity extends BaseEditGoodsBillsActivity {
    @Override
    protected void initTitleBar() {
        mBaseView.setCenterText(R.string.add_goods_refund);
    }

    @Override
    protected void initView() {
        // The arrays are sized before super.initView(). Entry 1 of the text bindings and both row
        // bindings are used below without being created here, so the base call fills them, and
        // text entry 2 is added afterwards.
        mViewTextBindings = new ViewTextBinding[3];
        mViewRowEditBindings = new ViewRowEditBinding[2];
        super.initView();
        mViewTextBindings[2] = addVerticalTextView();
        mViewTextBindings[1].tvText.setText(ResourceUtils.getStringAsId(R.string.sale_price_label, FormatUtils.getFormat(mGoodsModel.sale_price)));
        mViewTextBindings[2].tvText.setText(ResourceUtils.getStringAsId(R.string.current_inventory, FormatUtils.getFormat(mGoodsModel.inventory)));
        mViewRowEditBindings[0].tvName.setText(StringUtils.addStarRedForString(ResourceUtils.getStringAsId(R.string.const_price)));
        mViewRowEditBindings[0].etValue.setText(FormatUtils.getFormat(mGoodsModel.cost_price));
        // Both inputs pass through DecimalInputFilter, which limits what can be typed.
        DecimalInputFilter.filter(mViewRowEditBindings[0].etValue);
        mViewRowEditBindings[1].tvName.setText(StringUtils.addStarRedForString(ResourceUtils.getStringAsId(R.string.num_key)));
        mViewRowEditBindings[1].etValue.setText(FormatUtils.getFormat(mGoodsModel.refund_number));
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
                String value = s.toString();
                if (StringUtils.isEmpty(value)) {
                    // An emptied field counts as zero, so the subtotal drops to 0 rather than
                    // keeping the old quantity.
                    mGoodsModel.refund_number = Constant.DOUBLE_ZERO;
                } else {
                    mGoodsModel.refund_number = Double.valueOf(value);
                }
                // The subtotal is recomputed on every keystroke, not only on save.
                setButtomSubtotalView();
            }
        });
    }

    @Override
    protected void setButtomSubtotalView() {
        // The subtotal uses the model's current values; with refund_number 3 and cost_price 2.5,
        // multiplyBigDecimal gives 7.5 for the label.
        mBillsButtomBinding.tvName.setText(StringUtils.fromHtml(ResourceUtils.getStringAsId(R.string.cost_subtotal_label, CalculateUtils.multiplyBigDecimal(mGoodsModel.refund_number, mGoodsModel.cost_price))));
    }

    @Override
    protected void save() {
        String priceCost = mViewRowEditBindings[0].etValue.getText().toString();
        // The typed cost is applied only when it is neither empty nor a lone "."; otherwise the
        // model keeps its previous cost_price.
        if (!StringUtils.isEmpty(priceCost) && !priceCost.equals(".")) {
            mGoodsModel.cost_price = Double.valueOf(priceCost);
        }
        String num = mViewRowEditBindings[1].etValue.getText().toString();
        // Only an empty field or a value equal to zero is rejected here.
        if (StringUtils.isEmpty(num) || Double.parseDouble(num) == 0) {
            ToastUtils.show(getString(R.string.goods_num_error));
            return;
        }
        mGoodsModel.refund_number = Double.valueOf(num);
        // mIsEdit decides whether the resolver treats the line as changed or as new.
        if (mIsEdit) {
            AppApplication.getInstance().mGoodsChangeResolver.editNotifyGoodsChange(mGoodsModel);
        } else {
            AppApplication.getInstance().mGoodsChangeResolver.addNotifyGoodsChange(mGoodsModel);
            Intent intent = getIntent();
            // A new line is also handed back under "goods_model" with RESULT_OK, so the caller
            // gets it directly as well as through the resolver.
            intent.putExtra("goods_model", mGoodsModel);
            setResult(RESULT_OK, intent);
        }
        finish();
    }
}
