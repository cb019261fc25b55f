/*
 * Shows the shopping cart as one flat list of SGoods in which type 0 rows are goods and all other
 * rows are supplier headers. Goods rows let the quantity be changed through NumModifyView. A
 * quantity below min_sales removes the goods from the application cart and from CartResolver, and
 * any other quantity updates both. The delete button removes the row from the list and from both
 * stores. Header rows show the supplier name and, when positive, how much more must be bought from
 * that supplier.
 */
package com.quavavia.shopmanager.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.lib.utils.StringUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.databinding.ViewCartGoodsHeaderItemBinding;
import com.quavavia.shopmanager.databinding.ViewCartGoodsItemBinding;
import com.quavavia.shopmanager.model.SGoods;
import com.quavavia.shopmanager.observer.CartResolver;
import com.quavavia.shopmanager.widget.NumModifyView;
import com.quavavia.shopmanager.widget.SwipeMenuView;

/**
 * 购物车商品列表的Adapter
 */
public class CartGoodsAdapter extends BaseAdapter<SGoods> {

    /**
     * View type ids returned by getItemViewType: SGoods.type 0 maps to TYPE_GOODS, and every other
     * value maps to TYPE_TITLE.
     */
    final int TYPE_GOODS = 0;
    final int TYPE_TITLE = 1;

    private LayoutInflater mLayoutInflater;

    public CartGoodsAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }


    /**
     * Returns null instead of throwing when no list has been set; a position outside the list
     * still throws.
     */
    @Override
    public SGoods getItem(int position) {
        return (mDataList == null) ? null : mDataList.get(position);
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BindingViewHolder holder = null;

        // getItemViewType returns only these two ids, so the switch covers every view type it can
        // produce.
        switch (viewType) {
            case TYPE_GOODS:
                ViewCartGoodsItemBinding bindingLocal = DataBindingUtil.inflate(mLayoutInflater, R.layout.view_cart_goods_item, parent, false);
                holder = new BindingViewHolder(bindingLocal);
                break;
            case TYPE_TITLE:
                ViewCartGoodsHeaderItemBinding bindingLable = DataBindingUtil.inflate(mLayoutInflater, R.layout.view_cart_goods_header_item, parent, false);
                holder = new BindingViewHolder(bindingLable);
                break;

        }

        return holder;
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, final int position) {

        final SGoods goods = mDataList.get(position);
        if (goods != null) {
            int cType = getItemViewType(position);
            switch (cType) {
                case TYPE_GOODS:
                    final ViewCartGoodsItemBinding binding = (ViewCartGoodsItemBinding) holder.getBinding();
                    ((SwipeMenuView) holder.itemView).setIos(false).setLeftSwipe(false);
                    //取消swip 功能
                    ((SwipeMenuView) holder.itemView).setSwipeEnable(false);
                    binding.goodsName.setText(goods.goods_name);
                    binding.goodsPrice.setText(mContext.getString(R.string.sale_price, StringUtils.formatDoubleOrIntString(goods.sale_price)));
                    binding.buyNum.setNum(goods.sale_number);
                    binding.buyNum.setMinValue(goods.min_sales);
                    binding.buyNum.setIsEdit(false);
                    // When the stored quantity is below min_sales, only the add control stays
                    // visible. For example, with min_sales 5 and sale_number 0 the subtract button
                    // and number are hidden.
                    if (goods.sale_number < goods.min_sales) {
                        binding.buyNum.mSubtractView.setVisibility(View.GONE);
                        binding.buyNum.mNumView.setVisibility(View.GONE);
                    } else {
                        binding.buyNum.mSubtractView.setVisibility(View.VISIBLE);
                        binding.buyNum.mNumView.setVisibility(View.VISIBLE);
                    }

                    binding.buyNum.setNumberChangedListener(new NumModifyView.OnNumberChangedListener() {
                        @Override
                        public void onNumberChanged(View view, int value) {
                            // The new value is written into the shared SGoods first, so the cart
                            // calls below and the rebind all see it.
                            goods.sale_number = value;
                            // Dropping below the minimum removes the goods from the cart stores,
                            // but the row stays in mDataList. For example, with min_sales 5, going
                            // from 5 to 4 deletes it from the cart and the rebind then hides its
                            // subtract button and number.
                            if (value < goods.min_sales) {
                                binding.buyNum.mSubtractView.setVisibility(View.GONE);
                                binding.buyNum.mNumView.setVisibility(View.GONE);

                                //删除购物车数据
                                AppApplication.getInstance().mCart.deleteGoodsBySupplier(goods.supplier, goods);
                                //删除购物车商品
                                CartResolver.removeGoodsNotifyChange(goods);
                            } else {
                                binding.buyNum.mSubtractView.setVisibility(View.VISIBLE);
                                binding.buyNum.mNumView.setVisibility(View.VISIBLE);

                                //更新 quantity 购物车数量
                                AppApplication.getInstance().mCart.addOrModifySupplyGoods(goods.supplier, goods);
                                //更新商品
                                CartResolver.editNotifyGoodsChange(goods);
                            }
                            // Rebinding every row makes each goods row reapply the visibility rule
                            // from its current sale_number.
                            notifyDataSetChanged();
                        }
                    });

                    binding.btnDelete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The position is the one captured at bind time. Rows after it have to
                            // be rebound, or their listeners would keep stale positions.
                            mDataList.remove(position);
                            notifyItemRemoved(position);
                            // Only rows after the removed one shift. For example, deleting
                            // position 2 of 5 leaves 4 rows and rebinds positions 2 and 3, while
                            // deleting the last row needs no range update.
                            if (position != getDataList().size()) { // 判断是否为最后一个数据
                                notifyItemRangeChanged(position, getDataList().size() - position);
                            }

                            //删除购物车数据
                            AppApplication.getInstance().mCart.deleteGoodsBySupplier(goods.supplier, goods);
                            //删除购物车商品
                            CartResolver.removeGoodsNotifyChange(goods);
                            
                        }
                    });

                    break;
                case TYPE_TITLE:
                    ViewCartGoodsHeaderItemBinding header = (ViewCartGoodsHeaderItemBinding) holder.getBinding();
                    header.supplierName.setText(goods.supplier.supplier_name); // 供应商名称
                    // INVISIBLE rather than GONE keeps the header's height the same whether or not
                    // a shortfall is shown.
                    if (goods.short_of_cash <= 0) {
                        header.shortOfCash.setVisibility(View.INVISIBLE);
                    } else {
                        header.shortOfCash.setVisibility(View.VISIBLE);
                        header.shortOfCash.setText(mContext.getString(R.string.need_more_supplier_goods_value_to_sale, StringUtils.formatDoubleOrIntString(goods.short_of_cash)));
                    }
                    break;
            }
        }
    }

    @Override
    public long getItemId(int id) {
        return id;
    }

    @Override
    public int getItemCount() {
        // Reports zero rows before any list is set, which keeps RecyclerView from calling the
        // other methods on a null list.
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        SGoods goods = mDataList.get(position);
        return goods.type == 0 ? TYPE_GOODS : TYPE_TITLE;
    }
}
