/*
 * Lists goods for purchase confirmation, mixing goods rows and header rows in one SGoods list. An
 * entry's type field picks its row. Type 0 gives a goods row with bar code, name, sale price,
 * number and subtotal. Any other value gives a header row whose layout is inflated but not filled
 * from the entry. getItemViewType and onCreateViewHolder share the two type constants, so the
 * holder cast in onBindViewHolder matches the inflated layout.
 */
package com.quavavia.shopmanager.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.common.lib.utils.StringUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.bean.Supplier;
import com.quavavia.shopmanager.databinding.ViewPurchaseConfirmHeaderBinding;
import com.quavavia.shopmanager.databinding.ViewPurchaseConfirmItemBinding;
import com.quavavia.shopmanager.model.SGoods;

public class PurchaseConfirmAdapter extends BaseAdapter<SGoods> {
    private LayoutInflater mLayoutInflater;
    /**
     * View type constants, 0 for goods rows and 1 for header rows, matched against the values
     * getItemViewType returns.
     */
    final int TYPE_GOODS = 0;
    final int TYPE_TITLE = TYPE_GOODS + 1;
    private OnSectionStateChangeListener mOnSectionStateChangeListener;

    public interface OnSectionStateChangeListener {
        void onSectionStateChanged(Supplier supplier, boolean isChecked);
    }

    public PurchaseConfirmAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public SGoods getItem(int position) {
        return mDataList == null ? null : mDataList.get(position);
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BindingViewHolder bindingViewHolder = null;
        switch (viewType) {
            case TYPE_GOODS:
                ViewPurchaseConfirmItemBinding bindingLocal = DataBindingUtil.inflate(mLayoutInflater, R.layout.view_purchase_confirm_item, parent, false);
                bindingViewHolder = new BindingViewHolder<ViewPurchaseConfirmItemBinding>(bindingLocal);
                break;
            case TYPE_TITLE:
                ViewPurchaseConfirmHeaderBinding bindingLable = DataBindingUtil.inflate(mLayoutInflater, R.layout.view_purchase_confirm_header, parent, false);
                bindingViewHolder = new BindingViewHolder<ViewPurchaseConfirmHeaderBinding>(bindingLable);
                break;
        }
        return bindingViewHolder;
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        SGoods sGoods = mDataList.get(position);
        if (sGoods != null) {
            // Reads the row kind again from the entry, so it matches the layout chosen when the
            // holder was created.
            int cType = getItemViewType(position);
            switch (cType) {
                case TYPE_GOODS:
                    ViewPurchaseConfirmItemBinding binding = (ViewPurchaseConfirmItemBinding) holder.getBinding();
                    binding.barCode.setText(mContext.getString(R.string.goods_details_barcode, sGoods.bar_code));
                    binding.goodsName.setText(sGoods.goods_name);
                    binding.priceSell.setText(mContext.getString(R.string.sale_price, StringUtils.formatDoubleOrIntString(sGoods.sale_price)));
                    binding.num.setText(mContext.getString(R.string.num_label, StringUtils.formatDoubleOrIntString(sGoods.sale_number)));
                    // The subtotal is computed here as number times price and rendered as HTML
                    // from the string resource; for example, 3 items at 2.5 give 7.5 before
                    // formatting.
                    binding.total.setText(StringUtils.fromHtml(mContext.getString(R.string.subtotal_money_label1, StringUtils.formatDoubleOrIntString(sGoods.sale_number * sGoods.sale_price))));
                    break;
                case TYPE_TITLE:
                    ViewPurchaseConfirmHeaderBinding bindingTitle = (ViewPurchaseConfirmHeaderBinding) holder.getBinding();
                    break;
            }
        }
    }

    /**
     * The position itself serves as the item id.
     */
    @Override
    public long getItemId(int id) {
        return id;
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        SGoods sGoods = mDataList.get(position);
        // Only type 0 counts as goods; 1, 2 or any other value maps to the header layout.
        return sGoods.type == 0 ? TYPE_GOODS : TYPE_TITLE;
    }


    public void setOnSectionStateChangeListener(OnSectionStateChangeListener listener) {
        this.mOnSectionStateChangeListener = listener;
    }
}
