/*
 * Adds an editable sale-price field under each purchase goods row, on top of the base detail row,
 * and writes typed values back into the bound GoodsModel. The edit row and its text watcher are
 * created once per row view, on its first bind, and later binds reach them through getChildAt(0).
 * The goods being edited travels in the field's tag, which each bind clears, refills with text and
 * then points at the new item.
 */
package com.quavavia.shopmanager.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.text.Editable;
import android.text.TextWatcher;

import com.common.lib.utils.DecimalInputFilter;
import com.common.lib.utils.DensityUtils;
import com.common.lib.utils.StringUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.databinding.ItemBaseGoodsBinding;
import com.quavavia.shopmanager.databinding.ViewRowEditBinding;
import com.quavavia.shopmanager.model.GoodsModel;
import com.quavavia.shopmanager.utils.ResourceUtils;

public class PurchasePutGoodsAdapter extends BasePurchaseDetailGoodsAdapter {

    public PurchasePutGoodsAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    protected void updateMoreUI(ItemBaseGoodsBinding bindingLocal, final GoodsModel goods) {
        super.updateMoreUI(bindingLocal, goods);
        // An empty container means a fresh row view. A reused view already holds the edit row, so
        // inflating again would stack a second row and a second watcher.
        if (bindingLocal.llvContent.getChildCount() == 0) {
            final ViewRowEditBinding viewBinding = DataBindingUtil.inflate(mLayoutInflater, R.layout.view_row_edit, null, false);
            viewBinding.tvName.setText(StringUtils.addStarRedForString(ResourceUtils.getStringAsId(R.string.goods_price)));
            viewBinding.etValue.setBackgroundResource(R.drawable.shape_edit_bg);
            viewBinding.etValue.getLayoutParams().height = DensityUtils.dip2px(mContext, 32f);
            viewBinding.etValue.setPadding(DensityUtils.dip2px(mContext, 12f), 0
                    , DensityUtils.dip2px(mContext, 12f), 0);
            DecimalInputFilter.filter(viewBinding.etValue);
            viewBinding.getRoot().setBackgroundColor(ResourceUtils.getColorAsId(R.color.light_white));
            bindingLocal.llvContent.addView(viewBinding.getRoot());
            viewBinding.etValue.addTextChangedListener(new TextWatcher() {
                // Edits write to the goods held in the field's tag, which each binding replaces.

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    String str = s.toString();  //文本内容的改变
                    GoodsModel goodsModel = (GoodsModel) viewBinding.etValue.getTag();
                    if (goodsModel != null) {
                        try {
                            // Empty text stores 0, and text that Double.valueOf rejects also
                            // stores 0. For example, "12.5" stores 12.5.
                            goodsModel.sale_price = StringUtils.isEmpty(str) ? 0 : Double.valueOf(str);
                        } catch (NumberFormatException e) {
                            goodsModel.sale_price = 0;
                        }
                    }
                }
            });
        }
        ViewRowEditBinding rowBinding = DataBindingUtil.getBinding(bindingLocal.llvContent.getChildAt(0));
        // The tag is cleared before setText so the watcher, which fires on this programmatic
        // change, finds null. It then does not write the new item's price into the goods the row
        // showed before.
        rowBinding.etValue.setTag(null);
        // A price of 0 shows as an empty field, which the watcher reads back as 0.
        rowBinding.etValue.setText(goods.sale_price == 0 ? "" : String.valueOf(goods.sale_price));
        rowBinding.etValue.setTag(goods);
    }
}
