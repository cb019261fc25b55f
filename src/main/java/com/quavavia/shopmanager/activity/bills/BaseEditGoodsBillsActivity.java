/*
 * Builds the goods form used by bills. It has a read-only part with a category label and a second
 * text row, an editable part with two input rows, and a bottom bar whose button calls the
 * subclass's save. initMore first reads the edit flag from the intent, then builds the views.
 * registerListener ties the first input row to cost_price and asks the subclass to redraw the
 * subtotal. updateGoodsCate rewrites the category label when categories change.
 */
package com.quavavia.shopmanager.activity.bills;

import android.databinding.DataBindingUtil;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import com.common.lib.utils.StringUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.bean.GoodsCate;
import com.quavavia.shopmanager.databinding.ViewBillsButtomBinding;
import com.quavavia.shopmanager.databinding.ViewRowEditBinding;
import com.quavavia.shopmanager.databinding.ViewTextBinding;
import com.quavavia.shopmanager.utils.ResourceUtils;

public abstract class BaseEditGoodsBillsActivity extends com.quavavia.shopmanager.activity.base.BaseEditGoodsBusinessActivity {

    protected boolean mIsEdit;
    protected ViewBillsButtomBinding mBillsButtomBinding;
    protected ViewTextBinding[] mViewTextBindings;

    @Override
    protected void initMore() {
        initMoreData();
        initView();
    }

    private void initMoreData() {
        // Defaults to false when the intent has no is_edit_key extra.
        mIsEdit = getIntent().getBooleanExtra("is_edit_key", false);
    }

    protected void initView() {
        // 不可编辑
        mBinding.layoutDisableEdit.tvContent.setText(R.string.inventory_info);
        mBinding.layoutEdit.tvContent.setText(R.string.goods_info);

        // 不可编辑
        for (int i = 0, lenght = 2; i < lenght; i++) {
            ViewTextBinding viewTextBinding = null;
            if (i == 0) {
                viewTextBinding = addRightTextView();
            } else {
                viewTextBinding = addVerticalTextView();
            }
            mViewTextBindings[i] = viewTextBinding;
        }

        // Without a goods model or a category name, the label shows the un_type text instead.
        if (mGoodsModel != null && !StringUtils.isEmpty(mGoodsModel.category_name)) {
            mViewTextBindings[0].tvText.setText(ResourceUtils.getStringAsId(R.string.goods_type_item_lable, mGoodsModel.category_name));
        } else {
            mViewTextBindings[0].tvText.setText(ResourceUtils.getStringById(R.string.goods_type_item_lable, R.string.un_type));
        }

        // 可编辑
        for (int i = 0, length = 2; i < length; i++) {
            // mViewRowEditBindings likewise needs two slots; index 0 is the row that
            // registerListener watches.
            ViewRowEditBinding viewRowEditBinding = DataBindingUtil.inflate(layoutInflater, R.layout.view_row_edit, null, false);
            mBinding.llv.addView(viewRowEditBinding.getRoot());
            mViewRowEditBindings[i] = viewRowEditBinding;
        }

        // 底部金额
        mBillsButtomBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.view_bills_buttom, null, false);
        mBillsButtomBinding.llv.setVisibility(View.GONE);
        // The save button is shown in the warning color and labelled add.
        mBillsButtomBinding.btnSave.setBackgroundColor(ResourceUtils.getColorAsId(R.color.warning));
        mBillsButtomBinding.btnSave.setText(R.string.add);
        // The subtotal is drawn once here, before any input.
        setButtomSubtotalView();
        mBillsButtomBinding.btnSave.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                save();
            }
        });
        mBinding.llvAll.addView(mBillsButtomBinding.getRoot());
    }

    protected abstract void save();

    /**
     * 监听当前输入框
     */
    protected void registerListener() {
        // Call this only after initView, which fills mViewRowEditBindings[0].
        mViewRowEditBindings[0].etValue.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String value = s.toString();
                // Empty or unparsable text becomes 0. For example, "12.5" sets cost_price to 12.5,
                // while "" or "abc" sets it to 0. The subtotal is then redrawn on every edit.
                if (StringUtils.isEmpty(value)) {
                    mGoodsModel.cost_price = 0;
                } else {
                    try {
                        mGoodsModel.cost_price = Double.valueOf(value);
                    } catch (NumberFormatException e) {
                        mGoodsModel.cost_price = 0;
                    }
                }
                setButtomSubtotalView();
            }
        });

    }

    protected abstract void setButtomSubtotalView();

    /**
     * 更新商品类别
     */
    @Override
    protected void updateGoodsCate() {
        // The names come from matching the goods model's category_ids against the mGoodsCate list.
        mViewTextBindings[0].tvText.setText(GoodsCate.getCateNames(mGoodsCate,
                mGoodsModel.category_ids));
    }

}
