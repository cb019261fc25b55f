/*
 * Extends the purchase-detail goods row so that, when the inherited mOrderStatus equals the
 * FINISHED value, the bottom area replaces the plain quantity view with a total quantity. For
 * checked goods it also shows the checked count. Any other status gets only the base class
 * rendering, so mOrderStatus must be set before rows bind.
 */
package com.quavavia.shopmanager.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.bills.enums.PurchaseOnlineGenerationStautsEnum;
import com.quavavia.shopmanager.databinding.ItemBaseGoodsBinding;
import com.quavavia.shopmanager.model.GoodsModel;
import com.quavavia.shopmanager.utils.FormatUtils;
import com.quavavia.shopmanager.utils.ResourceUtils;

public class PurchaseDetailGoodsApdater extends BasePurchaseDetailGoodsAdapter {

    public PurchaseDetailGoodsApdater(Context mContext) {
        super(mContext);
    }

    @Override
    protected void updateMoreUI(ItemBaseGoodsBinding bindingLocal, GoodsModel goods) {
        super.updateMoreUI(bindingLocal, goods);
        if (PurchaseOnlineGenerationStautsEnum.FINISHED.value == mOrderStatus) {//完成
            bindingLocal.llvBottom.setVisibility(View.VISIBLE);
            bindingLocal.num.setVisibility(View.GONE);
            // Sale and gift quantities are added, with each null counted as 0. For example, sale 3
            // and gift 1 show as 4.
            double numeDouble = (goods.sale_number == null ? 0 : goods.sale_number.doubleValue()) +
                    (goods.give_number == null ? 0 : goods.give_number.doubleValue());
            bindingLocal.tvOne.setText(ResourceUtils.getStringAsId(R.string.num_label, FormatUtils.getFormat(numeDouble)));
            if (goods.is_check) {
                bindingLocal.tvTwo.setVisibility(View.VISIBLE);
                bindingLocal.tvOne.setTextColor(ResourceUtils.getColorAsId(R.color.silver));
                // setFlags replaces the whole flag set with strike-through plus anti-aliasing. The
                // summed count is therefore greyed and struck out, and tvTwo shows the checked
                // count beside it.
                bindingLocal.tvOne.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                bindingLocal.tvTwo.setText(ResourceUtils.getStringAsId(R.string.num_chekc_label, FormatUtils.getFormat(goods.check_num)));
            } else {
                // Black and no strike-through are set again because a reused row may still carry
                // the grey and strike-through of a checked item.
                bindingLocal.tvOne.getPaint().setFlags(bindingLocal.tvOne.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                bindingLocal.tvOne.setTextColor(ResourceUtils.getColorAsId(R.color.black));
                bindingLocal.tvTwo.setVisibility(View.GONE);
            }
        }
    }


}
