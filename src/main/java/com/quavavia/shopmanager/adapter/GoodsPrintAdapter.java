/*
 * Shows goods rows for price tag printing and keeps the selection in each Goods' own isChecked
 * flag, so it lives in the data list rather than in the adapter. Row taps, check box taps and
 * checkAll all flip that flag and then call notifyHasCheck, which rebuilds the checked list to
 * tell the OnHasCheckedLinster whether anything is still checked. A delete tap removes the goods
 * from mDataList, redraws, and only then hands the goods to the OnGoodsDeleteLinster. Both
 * listeners are optional and may be set at any time; until then changes go unreported.
 */
package com.quavavia.shopmanager.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.lib.utils.StringUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.bean.Goods;
import com.quavavia.shopmanager.databinding.ViewGoodsPrintItemBinding;
import com.quavavia.shopmanager.utils.BindingAdapterUtils;
import com.quavavia.shopmanager.utils.GoodsActivityUtils;

import java.util.ArrayList;
import java.util.List;
import com.quavavia.shopmanager.activity.goods.enums.ActivityTypeEnum;

/**
 * Goods whose price tags are to be printed. With showCheck each row has a check box (Goods.isChecked)
 * and tapping the row toggles it; with showDelete each row has a delete button that drops the row
 * and reports the goods.
 */
public class GoodsPrintAdapter extends BaseAdapter<Goods> {

    private final LayoutInflater mLayoutInflater;
    /**
     * Fixed at construction; decides whether onBindViewHolder shows and wires the delete button.
     */
    private final boolean mShowDelete;
    /**
     * Fixed at construction; decides both the check box on each row and whether a row click
     * handler is installed.
     */
    private final boolean mShowCheck;
    /**
     * Told after every check change whether at least one row is checked; while null,
     * notifyHasCheck reports nothing.
     */
    private OnHasCheckedLinster mOnHasCheckedLinster;
    private OnGoodsDeleteLinster mOnGoodsDeleteLinster;

    public GoodsPrintAdapter(Context context, boolean showDelete, boolean showCheck) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        mShowDelete = showDelete;
        mShowCheck = showCheck;
        // Without showCheck no row click handler is set here, so a row tap does not change any
        // flag.
        if (showCheck) {
            // The list wraps this adapter and takes the row's own click, handing it on here.
            setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position, View view) {
                    Goods goods = getItem(position);
                    // A null item is skipped, so the tap changes nothing and no one is told.
                    if (goods != null) {
                        goods.isChecked = !goods.isChecked;
                        // The whole list is redrawn so the row's check box picks up the new flag
                        // before the listener hears of it.
                        notifyDataSetChanged();
                        notifyHasCheck();
                    }
                }
            });
        }
    }

    /**
     * Replaces any earlier listener; passing null stops the reports.
     */
    public void setCheckedLinster(OnHasCheckedLinster linster) {
        mOnHasCheckedLinster = linster;
    }

    public void setGoodsDeleteLinster(OnGoodsDeleteLinster linster) {
        mOnGoodsDeleteLinster = linster;
    }

    /**
     * Checks or unchecks every row.
     */
    public void checkAll(boolean checked) {
        // Every row is set even if it already has the flag; on an empty list this still redraws
        // and reports false.
        for (Goods goods : mDataList) {
            goods.isChecked = checked;
        }
        notifyDataSetChanged();
        notifyHasCheck();
    }

    public List<Goods> getCheckedGoodsList() {
        // A new list is built on each call in data list order, so callers may change it without
        // touching the adapter's rows; the Goods objects in it are the same ones the adapter
        // holds.
        List<Goods> list = new ArrayList<>();
        for (Goods goods : mDataList) {
            if (goods.isChecked) {
                list.add(goods);
            }
        }
        return list;
    }

    private void notifyHasCheck() {
        if (mOnHasCheckedLinster != null) {
            // Walks the whole list each time: for 3 rows with one checked this reports true, and
            // with none checked it reports false.
            mOnHasCheckedLinster.onHasCheck(!getCheckedGoodsList().isEmpty());
        }
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGoodsPrintItemBinding binding = DataBindingUtil.inflate(mLayoutInflater, R.layout.view_goods_print_item, parent, false);
        return new BindingViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        // goods and binding are final so the click handlers below capture this row's goods; a
        // reused row gets new handlers on its next bind.
        final Goods goods = mDataList.get(position);
        final ViewGoodsPrintItemBinding binding = (ViewGoodsPrintItemBinding) holder.getBinding();
        binding.goodsName.setText(Goods.getTitle(goods));
        binding.barCode.setText(mContext.getString(R.string.goods_details_barcode, goods.bar_code));
        binding.goodsSpec.setText(mContext.getString(R.string.goods_spec_lable, Goods.getGoodsSpec(goods)));
        binding.goodsPoint.setText(mContext.getString(R.string.goods_point_lable, Goods.getGoodsUnit(goods)));
        // A sale_status of 2 shows offMark; any other value hides it.
        binding.offMark.setVisibility(goods.sale_status == 2 ? View.VISIBLE : View.GONE);
        BindingAdapterUtils.loadImage(binding.goodsPic, goods.goods_pic);
        // A running special-price activity shows its price, with the normal price struck through.
        if (goods.activity_type == ActivityTypeEnum.ACT_TE.value && GoodsActivityUtils.isValid(goods.activity_data)) {
            binding.priceSell.setText(mContext.getString(R.string.sale_price, Goods.getSalePrice(goods)));
            binding.priceDiscount.setVisibility(View.VISIBLE);
            // In this branch priceDiscount holds the normal sale_price, while priceSell shows
            // Goods.getSalePrice.
            binding.priceDiscount.setText(mContext.getString(R.string.sale_price, StringUtils.formatDoubleOrIntString(goods.sale_price)));
            // The strike flag is OR-ed into the existing paint flags so the others stay set.
            binding.priceDiscount.getPaint().setFlags(binding.priceDiscount.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            binding.priceSell.setText(mContext.getString(R.string.sale_price, StringUtils.formatDoubleOrIntString(goods.sale_price)));
            binding.priceDiscount.setVisibility(View.GONE);
        }

        // Visibility is set on every bind so a reused row never keeps controls from another
        // setting.
        binding.check.setVisibility(mShowCheck ? View.VISIBLE : View.GONE);
        binding.delete.setVisibility(mShowDelete ? View.VISIBLE : View.GONE);
        if (mShowCheck) {
            // The box is set from the data flag on every bind, since the row may earlier have
            // shown other goods.
            binding.check.setChecked(goods.isChecked);
            View.OnClickListener toggle = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unlike a row tap, this updates only this box instead of redrawing the list,
                    // then reports.
                    goods.isChecked = !goods.isChecked;
                    binding.check.setChecked(goods.isChecked);
                    notifyHasCheck();
                }
            };
            binding.check.setOnClickListener(toggle);
        }
        if (mShowDelete) {
            binding.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes by object from the list the adapter holds; the full refresh covers
                    // the shifted positions, and the listener is told after the row is already
                    // gone.
                    mDataList.remove(goods);
                    notifyDataSetChanged();
                    if (mOnGoodsDeleteLinster != null) {
                        mOnGoodsDeleteLinster.onDeleteGoods(goods);
                    }
                }
            });
        }
    }

    /**
     * Gets true while any row is checked, false when none is.
     */
    public interface OnHasCheckedLinster {
        void onHasCheck(boolean hasCheck);
    }

    /**
     * Gets the goods just removed from the list.
     */
    public interface OnGoodsDeleteLinster {
        void onDeleteGoods(Goods goods);
    }
}
