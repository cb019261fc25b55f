/*
 * Goods rows for editing a bill: each row can be swiped left to reveal a delete button, whose
 * click is passed to the delete listener with the row position, and the subclass's updateMore
 * fills the rest.
 */
package com.quavavia.shopmanager.adapter;

import android.content.Context;
import android.view.View;

import com.quavavia.shopmanager.databinding.ItemBaseGoodsBinding;
import com.quavavia.shopmanager.model.GoodsModel;
import com.quavavia.shopmanager.widget.SwipeMenuView;

public abstract class BaseBillsGoodsAdapter extends BaseGoodsAdapter {

    public BaseBillsGoodsAdapter(Context context) {
        super(context);
    }

    @Override
    public void setData(BindingViewHolder holder, GoodsModel goods, final int position) {
        ((SwipeMenuView) holder.itemView).setIos(false).setLeftSwipe(true);
        ItemBaseGoodsBinding bindWH = (ItemBaseGoodsBinding) holder.getBinding();
        // The position is the one captured at bind time and is not corrected for header views.
        bindWH.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null)
                    mOnClickListener.onClickDelete(position, v);
            }
        });
        bindWH.divider3.setVisibility(View.GONE);
        updateMore(bindWH, goods);
    }

    protected abstract void updateMore(ItemBaseGoodsBinding baseGoodsBinding, GoodsModel goods);
}
