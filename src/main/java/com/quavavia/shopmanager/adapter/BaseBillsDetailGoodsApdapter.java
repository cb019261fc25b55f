/*
 * Goods rows for a bill detail screen: swipe is turned off, the cost price is shown through a
 * nested label-and-price string rendered as HTML, the quantity view is shown, the bottom row and a
 * divider are hidden, and the subclass's updateMoreUI then adds the parts that depend on the bill.
 * The order status and bill type are set by callers and kept for subclasses to read.
 */
package com.quavavia.shopmanager.adapter;

import android.content.Context;
import android.view.View;

import com.common.lib.utils.StringUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.enums.IEnum;
import com.quavavia.shopmanager.databinding.ItemBaseGoodsBinding;
import com.quavavia.shopmanager.model.GoodsModel;
import com.quavavia.shopmanager.utils.FormatUtils;
import com.quavavia.shopmanager.utils.ResourceUtils;
import com.quavavia.shopmanager.widget.SwipeMenuView;

public abstract class BaseBillsDetailGoodsApdapter extends BaseGoodsAdapter {
    protected int mOrderStatus;
    protected IEnum mTypeEnum;

    public void setOrderStatus(int orderStatus) {
        this.mOrderStatus = orderStatus;
    }

    public void setTypeEnum(IEnum mTypeEnum) {
        this.mTypeEnum = mTypeEnum;
    }

    public BaseBillsDetailGoodsApdapter(Context context) {
        super(context);
    }

    @Override
    public void setData(BindingViewHolder holder, GoodsModel goods, int position) {
        ((SwipeMenuView) holder.itemView).setIos(false).setSwipeEnable(false);
        ItemBaseGoodsBinding itemBinding = (ItemBaseGoodsBinding) holder.getBinding();
        itemBinding.price.setText(StringUtils.fromHtml(ResourceUtils.getStringAsId(R.string.cost_price_lable, ResourceUtils.getStringAsId(R.string.price, FormatUtils.getFormat(goods.cost_price)))));
        itemBinding.num.setVisibility(View.VISIBLE);
        itemBinding.llvBottom.setVisibility(View.GONE);
        itemBinding.divider3.setVisibility(View.GONE);               //分割线
        updateMoreUI(itemBinding, goods);

    }

    /**
     * Runs last in each bind, so it may override anything set above.
     */
    protected abstract void updateMoreUI(ItemBaseGoodsBinding itemBinding, GoodsModel goods);
}
