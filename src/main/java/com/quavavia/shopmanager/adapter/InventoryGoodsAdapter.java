/*
 * Adds two row kinds to the shared goods adapter for a stocktaking list. A goods with an empty
 * goods_id stands in as a header labelled goods_un_inventory; all others use the base goods item.
 * getItemViewType picks the kind from the data, onCreateViewHolder inflates the matching layout,
 * and setData fills only goods rows. A goods row shows its stocktake result when the mIEnum
 * filter, or without a filter the goods' is_stocking flag, marks it as counted.
 */
package com.quavavia.shopmanager.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.common.lib.utils.DensityUtils;
import com.common.lib.utils.StringUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.inventory.enums.InventoryGoodsTypeEnum;
import com.quavavia.shopmanager.activity.inventory.enums.InventoryStatusEnum;
import com.quavavia.shopmanager.databinding.ItemBaseGoodsBinding;
import com.quavavia.shopmanager.databinding.ViewTitleBinding;
import com.quavavia.shopmanager.model.GoodsModel;
import com.quavavia.shopmanager.utils.FormatUtils;
import com.quavavia.shopmanager.utils.ResourceUtils;
import com.quavavia.shopmanager.widget.SwipeMenuView;

public class InventoryGoodsAdapter extends BaseGoodsAdapter {

    /**
     * Values returned by getItemViewType and switched on in onCreateViewHolder and setData.
     */
    final int TYPE_GOODS = 0;
    final int TYPE_TITLE = 1;

    public InventoryGoodsAdapter(Context context) {
        super(context);
    }


    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BindingViewHolder viewHolder = null;
        switch (viewType) {
            case TYPE_GOODS:
                ItemBaseGoodsBinding goodsBaseItemBinding = DataBindingUtil.inflate(mLayoutInflater, R.layout.item_base_goods, parent, false);
                viewHolder = new BindingViewHolder(goodsBaseItemBinding);
                break;
            case TYPE_TITLE:
                ViewTitleBinding viewTitleBinding = DataBindingUtil.inflate(mLayoutInflater, R.layout.view_title, parent, false);
                // Text, colour and disabled state are set once at inflation, because every header
                // shows the same label and setData leaves header rows untouched.
                viewTitleBinding.tvType.setTextColor(ResourceUtils.getColorAsId(R.color.black));
                viewTitleBinding.tvType.setText(R.string.goods_un_inventory);
                viewTitleBinding.tvType.setEnabled(false);
                viewHolder = new BindingViewHolder(viewTitleBinding);
                break;
        }
        return viewHolder;
    }


    @Override
    public int getItemViewType(int position) {
        GoodsModel goodsModel = mDataList.get(position);
        // An empty goods_id marks a header entry inside mDataList, so headers and goods share one
        // list and one position count.
        return StringUtils.isEmpty(goodsModel.goods_id) ? TYPE_TITLE : TYPE_GOODS;
    }

    @Override
    public void setData(BindingViewHolder holder, GoodsModel goods, int position) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            case TYPE_GOODS:
                ((SwipeMenuView) holder.itemView).setIos(false).setSwipeEnable(false);//禁止侧滑
                // The cast above needs the item_base_goods root to be a SwipeMenuView.
                ItemBaseGoodsBinding goodsBaseItemBinding = (ItemBaseGoodsBinding) holder.getBinding();
                goodsBaseItemBinding.swipeContent.setBackgroundResource(R.drawable.selector_item);
                goodsBaseItemBinding.llvAll.setVisibility(View.GONE);
                // The picture is fixed at 65 dp square, converted to pixels for the device
                // density.
                goodsBaseItemBinding.goodsPic.setLayoutParams(new RelativeLayout.LayoutParams(DensityUtils.dip2px(mContext, 65), DensityUtils.dip2px(mContext, 65)));//图片大小调整
                // Without a filter the goods' own is_stocking flag decides. With a filter, only
                // INVENTORYED shows results, whatever the flag says.
                if ((mIEnum == null && goods.is_stocking)
                        || (mIEnum != null && InventoryGoodsTypeEnum.INVENTORYED.equals(mIEnum))) {
                    // stock_status picks the label: NO shows none in black, and RPOFIT shows the
                    // profit count and amount in the danger colour. Any other value is shown as a
                    // loss in the success colour.
                    if (InventoryStatusEnum.NO.value == goods.stock_status) {
                        //显示 无
                        goodsBaseItemBinding.tvOne.setTextColor(ResourceUtils.getColorAsId(R.color.black));
                        goodsBaseItemBinding.tvOne.setText(ResourceUtils.getStringAsId(R.string.num_no_label));
                    } else if (InventoryStatusEnum.RPOFIT.value == goods.stock_status) {
                        //显示 盘盈+数量+数量的金额
                        goodsBaseItemBinding.tvOne.setTextColor(ResourceUtils.getColorAsId(R.color.danger));
                        goodsBaseItemBinding.tvOne.setText(ResourceUtils.getStringAsId(R.string.inventory_profit_label, FormatUtils.getFormat(goods.stock_number), FormatUtils.getFormat(goods.stock_amount)));
                    } else {
                        //显示 盘亏+数量+数量的金额
                        goodsBaseItemBinding.tvOne.setTextColor(ResourceUtils.getColorAsId(R.color.success));
                        goodsBaseItemBinding.tvOne.setText(ResourceUtils.getStringAsId(R.string.inventory_loss_label, FormatUtils.getFormat(goods.stock_number), FormatUtils.getFormat(goods.stock_amount)));
                    }
                    goodsBaseItemBinding.tvTwo.setText(ResourceUtils.getStringAsId(R.string.num_stock_label, FormatUtils.getFormat(goods.last_goods_inventory)));//显示当前库存
                    goodsBaseItemBinding.llvBottom.setVisibility(View.VISIBLE);
                    goodsBaseItemBinding.divider2.setVisibility(View.VISIBLE);
                    goodsBaseItemBinding.divider3.setVisibility(View.VISIBLE);
                } else {
                    // Uncounted goods hide the result bar and its dividers. Setting GONE here also
                    // clears what a recycled counted row had shown.
                    goodsBaseItemBinding.llvBottom.setVisibility(View.GONE);
                    goodsBaseItemBinding.divider2.setVisibility(View.GONE);
                    goodsBaseItemBinding.divider3.setVisibility(View.GONE);
                }
                break;
        }
    }

}
