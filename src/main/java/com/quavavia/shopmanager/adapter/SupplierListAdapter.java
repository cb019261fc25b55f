/*
 * Shows suppliers in a ZMRecyclerView and lets the user reorder them by dragging. Each row shows
 * name, delivery start price, notice and a logo loaded through Volley; suppliers with is_delivery
 * 0 show the delivery label on a lighter background without the next arrow. Dragging turns the
 * holders' adapter positions into data indices by subtracting the header slots, moves the item in
 * the data list, then notifies the recycler view's wrapping adapter, which counts the headers.
 */
package com.quavavia.shopmanager.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.bean.OSupplier;
import com.quavavia.shopmanager.databinding.ViewSupplierListItemBinding;
import com.quavavia.shopmanager.utils.FormatUtils;
import com.quavavia.shopmanager.widget.ZMRecyclerView;

import java.util.Collections;

/**
 * 供货商列表显示
 */
public class SupplierListAdapter extends BaseAdapter<OSupplier> {
    private LayoutInflater mLayoutInflater;
    /**
     * Needed for dragging: it supplies the header count and the wrapping adapter that must be told
     * of each move.
     */
    private ZMRecyclerView mRecyclerView;

    public SupplierListAdapter(Context context, ZMRecyclerView recyclerView) {
        this.mContext = context;
        this.mRecyclerView = recyclerView;
        this.mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public OSupplier getItem(int position) {
        return mDataList == null ? null : mDataList.get(position);
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewSupplierListItemBinding binding = DataBindingUtil.inflate(mLayoutInflater, R.layout.view_supplier_list_item, parent, false);
        return new BindingViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        final OSupplier supplier = mDataList.get(position);
        if (supplier != null) {
            final ViewSupplierListItemBinding binding = (ViewSupplierListItemBinding) holder.getBinding();
            binding.name.setText(supplier.supplier_name);
            binding.money.setText(mContext.getString(R.string.start_to_sale_lable, FormatUtils.getFormat
                    (supplier.delivery_price, FormatUtils.DecimalBitEnum.TWO)));
            binding.report.setText(mContext.getString(R.string.supplier_report_lable, supplier.supplier_notice));
            binding.logo.setTag(supplier.logo_url);
            // Only is_delivery 0 gets this style; any other value shows the next arrow on white.
            if (0 == supplier.is_delivery) {
                binding.next.setVisibility(View.GONE);
                binding.isDelivery.setVisibility(View.VISIBLE);
                binding.item.setBackgroundColor(ContextCompat.getColor(mContext, R.color.light_white));
            } else {
                binding.next.setVisibility(View.VISIBLE);
                binding.isDelivery.setVisibility(View.GONE);
                binding.item.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            }
            loadLogoImage(supplier.logo_url, mContext, binding.logo);
        }

    }

    /**
     * The logo tag was set to the same path just before, so a non-null path is requested directly;
     * pifashang_img_logo_default is shown while loading and on error.
     */
    private void loadLogoImage(String logopath, Context context, ImageView imageViewId) {
        ImageLoader loader = Volley.getImageLoader(context);
        if (imageViewId.getTag() == null || !imageViewId.getTag().toString().equals(logopath)) {
            loader.get(imageViewId.getTag() == null ? null : imageViewId.getTag().toString(),
                    ImageLoader.getImageListener(imageViewId,
                            R.mipmap.pifashang_img_logo_default, R.mipmap.pifashang_img_logo_default));
        } else {
            loader.get(logopath,
                    ImageLoader.getImageListener(imageViewId,
                            R.mipmap.pifashang_img_logo_default, R.mipmap.pifashang_img_logo_default));
        }
    }

    @Override
    public void onItemDragMoving(BindingViewHolder source, BindingViewHolder target) {
        int fromPosition = getViewHolderPosition(source);
        int toPosition = getViewHolderPosition(target);

        // Adjacent swaps shift the item one slot at a time: moving from 1 to 3 swaps (1,2) then
        // (2,3), so the dragged item ends at 3 and the two items between move up one.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(getDataList(), i, i + 1);
            }

        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(getDataList(), i, i - 1);
            }
        }

        // Unlike the data indices, the move is reported with raw adapter positions, because the
        // wrapping adapter also counts the header rows.
        mRecyclerView.getLRecyclerViewAdapter().notifyItemMoved(source.getAdapterPosition(), target.getAdapterPosition());
    }

    @Override
    public int getViewHolderPosition(BindingViewHolder viewHolder) {
        // Subtracts the header views plus one more slot: with 2 header views, adapter position 5
        // maps to data index 5 - (2 + 1) = 2.
        return viewHolder.getAdapterPosition() - (mRecyclerView.getHeaderViews().size() + 1);
    }


    @Override
    public long getItemId(int id) {
        return id;
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

}
