/*
 * Fills the rows of a stock-count result list from GoodsModel entries, reusing the base goods row
 * layout. onCreateViewHolder inflates that layout, and setData writes the sale price, stock amount
 * and counted quantity. It then switches on stock_status to set the text and colour of the status
 * line and to hide the lines that status does not use. Swiping is turned off on every row, so the
 * list only shows results.
 */
package com.quavavia.shopmanager.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;

import com.common.lib.utils.StringUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.inventory.enums.InventoryStatusEnum;
import com.quavavia.shopmanager.databinding.ItemBaseGoodsBinding;
import com.quavavia.shopmanager.model.GoodsModel;
import com.quavavia.shopmanager.utils.FormatUtils;
import com.quavavia.shopmanager.utils.ResourceUtils;
import com.quavavia.shopmanager.widget.SwipeMenuView;

/**
 * 盘点结果goods adapter
 *
 * @ClassName InventoryResultGoodsAdapter
 */
public class InventoryResultGoodsAdapter extends BaseGoodsAdapter {

    public InventoryResultGoodsAdapter(Context context) {
        super(context);
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemBaseGoodsBinding inflate = DataBindingUtil.inflate(mLayoutInflater, R.layout.item_base_goods, parent, false);
        return new BindingViewHolder(inflate);
    }

    /**
     * The holder's root view is cast to SwipeMenuView, so the row layout's root must be one;
     * swiping is disabled again on each bind.
     */
    @Override
    public void setData(BindingViewHolder holder, GoodsModel goods, int position) {
        ((SwipeMenuView) holder.itemView).setIos(false).setSwipeEnable(false);
        ItemBaseGoodsBinding inflate = (ItemBaseGoodsBinding) holder.getBinding();
        inflate.swipeContent.setBackgroundResource(R.drawable.selector_item);
        // num and tvTwo are made visible first because a recycled row may still have them GONE
        // from an earlier status; the branches below hide them again where needed.
        inflate.num.setVisibility(View.VISIBLE);
        // The sale price is formatted and put into the price template, then into the sales label,
        // and the result is parsed as HTML before display.
        inflate.price.setText(StringUtils.fromHtml(ResourceUtils.getStringAsId(R.string.sales_price_lable, ResourceUtils.getStringAsId(R.string.price, FormatUtils.getFormat(goods.sale_price)))));
        inflate.tvTwo.setVisibility(View.VISIBLE);
        inflate.tvTwo.setText(ResourceUtils.getStringAsId(R.string.price, FormatUtils.getFormat(goods.stock_amount)));
        inflate.num.setText(ResourceUtils.getStringAsId(R.string.inventoryed_inventory_label, FormatUtils.getFormat(goods.inventory)));
        // The stock status picks the text and colour of tvOne, and for the NO and UN_INVENTORY
        // cases it also picks which lines disappear.
        if (InventoryStatusEnum.NO.value == goods.stock_status) {//未盘点
            inflate.tvOne.setTextColor(ResourceUtils.getColorAsId(R.color.black));
            inflate.tvOne.setText(ResourceUtils.getStringAsId(R.string.num_no_label));//库存未做盘点
            inflate.tvTwo.setVisibility(View.GONE);
        } else if (InventoryStatusEnum.RPOFIT.value == goods.stock_status) {//盈
            inflate.tvOne.setTextColor(ResourceUtils.getColorAsId(R.color.danger));
            // Profit and loss lines show stock_number followed by the goods unit, falling back to
            // the R.string.number text when goods_unit is empty; for example, an empty unit uses
            // that generic string as the unit.
            inflate.tvOne.setText(ResourceUtils.getStringAsId(R.string.inventory_num_profit_label, FormatUtils.getFormat(goods.stock_number), StringUtils.isEmpty(goods.goods_unit) ? ResourceUtils.getStringAsId(R.string.number) : goods.goods_unit));

        } else if (InventoryStatusEnum.LOSS.value == goods.stock_status) {//亏
            inflate.tvOne.setTextColor(ResourceUtils.getColorAsId(R.color.success));
            inflate.tvOne.setText(ResourceUtils.getStringAsId(R.string.inventory_num_loss_label, FormatUtils.getFormat(goods.stock_number), StringUtils.isEmpty(goods.goods_unit) ? ResourceUtils.getStringAsId(R.string.number) : goods.goods_unit));

        } else if (InventoryStatusEnum.UN_INVENTORY.value == goods.stock_status) {//未盘点
            inflate.tvOne.setTextColor(ResourceUtils.getColorAsId(R.color.black));
            // Rows that were never counted show only the notice: tvTwo and num are both hidden,
            // unlike the NO case, which keeps num.
            inflate.tvOne.setText(ResourceUtils.getStringAsId(R.string.no_inventory));
            inflate.tvTwo.setVisibility(View.GONE);
            inflate.num.setVisibility(View.GONE);
        }

    }

}
