/*
 * Shows a supplier's goods categories as a list in which the isSelected flags on the GoodsCate
 * objects themselves decide how each row looks. Tapping an unselected parent clears every parent's
 * flag, selects it, preselects its first child when it has children, tells the listener through
 * onFatherCategroySelected and redraws. A selected parent with children expands into a nested list
 * run by the inner CategroySonItemAdapter, built in loadSonCategroy. Taps in that nested list
 * clear the sibling flags and report through onCategroySelected. Both levels share the one
 * listener and the outer resetItem.
 */
package com.quavavia.shopmanager.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.bean.GoodsCate;
import com.quavavia.shopmanager.databinding.ViewCategroyItemBinding;
import com.quavavia.shopmanager.listener.OnCategroySelectedLinster;
import com.quavavia.shopmanager.utils.ResourceUtils;
import com.quavavia.shopmanager.widget.ZMRecyclerView;

import java.util.List;

/**
 * 供应商的商品分类的展示
 */
public class SupplierCateGoryAdapter extends BaseAdapter<GoodsCate> {


    /**
     * Receives both parent and child selections; while it is null, taps still change and redraw
     * the selection but nobody is told.
     */
    private OnCategroySelectedLinster mOnCategroySelectedLinster;

    public void setOnOnCategroySelectedLinster(OnCategroySelectedLinster onCategroySelectedLinster) {
        this.mOnCategroySelectedLinster = onCategroySelectedLinster;
    }

    private LayoutInflater mLayoutInflater;

    /**
     * The context is kept because loadSonCategroy hands it to each nested adapter and its layout
     * manager.
     */
    public SupplierCateGoryAdapter(Context context) {
        this.mContext = context;
        this.mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public GoodsCate getItem(int position) {
        return mDataList == null ? null : mDataList.get(position);
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewCategroyItemBinding binding = DataBindingUtil.inflate(mLayoutInflater, R.layout.view_categroy_item, parent, false);
        return new BindingViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, final int position) {
        final GoodsCate categroy = mDataList.get(position);
        final ViewCategroyItemBinding binding = (ViewCategroyItemBinding) holder.getBinding();

        // Three row states: selected with null or empty children shows the left marker and main
        // colour with no nested list; selected with children hides the marker and expands the
        // nested list; unselected uses black text and stays collapsed.
        if (categroy.isSelected && (categroy.children == null || categroy.children != null && categroy.children.isEmpty())) {
            binding.left.setVisibility(View.VISIBLE);
            binding.categroyParent.setTextColor(ResourceUtils.getColorAsId(R.color.main_color));
            binding.recyclerView.setVisibility(View.GONE);
        } else if (categroy.isSelected) {
            binding.left.setVisibility(View.GONE);
            binding.categroyParent.setTextColor(ResourceUtils.getColorAsId(R.color.main_color));
            binding.recyclerView.setVisibility(View.VISIBLE);
            // The nested adapter is rebuilt on every bind of the selected row, so the child flags
            // set in the click handler below are read afresh.
            loadSonCategroy(binding.recyclerView, categroy.children);
        } else {
            binding.left.setVisibility(View.GONE);
            binding.categroyParent.setTextColor(ResourceUtils.getColorAsId(R.color.black));
            binding.recyclerView.setVisibility(View.GONE);
        }

        binding.categroyParent.setText(categroy.category_name);
        binding.categroyParent.setBackgroundColor(ResourceUtils.getColorAsId(R.color.light_gray));
        binding.categroyParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the parent that is already selected does nothing, so the listener fires
                // only when the selection changes.
                if (!categroy.isSelected) {
                    // Clearing the whole list first leaves this parent as the only selected one
                    // after the tap.
                    resetItem(mDataList);
                    categroy.isSelected = true;
                    if (categroy.children != null && !categroy.children.isEmpty()) {
                        resetItem(categroy.children);
                        // With children [A, B, C], A becomes selected and B and C are cleared, so
                        // the expanded list opens with its first entry marked.
                        categroy.children.get(0).isSelected = true;
                    }
                    if (categroy != null && mOnCategroySelectedLinster != null) {
                        mOnCategroySelectedLinster.onFatherCategroySelected(categroy, position);
                    }
                    // Redraws every row so the previous parent collapses and this one expands with
                    // the new child flags.
                    notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Clears isSelected on each entry in place; a null or empty list is left as it is.
     */
    private void resetItem(List<GoodsCate> cateList) {
        if (cateList != null && cateList.size() > 0) {
            for (int i = 0; i < cateList.size(); i++) {
                cateList.get(i).isSelected = false;
            }
        }
    }

    /**
     * The row position serves as the item id.
     */
    @Override
    public long getItemId(int id) {
        return id;
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    /**
     * Non-static, so its rows can reach the outer listener and resetItem; its own data list holds
     * the children of one parent.
     */
    public class CategroySonItemAdapter extends BaseAdapter<GoodsCate> {

        private LayoutInflater mLayoutInflater;

        public CategroySonItemAdapter(Context context) {
            this.mLayoutInflater = LayoutInflater.from(context);
        }

        @Override
        public GoodsCate getItem(int position) {
            return mDataList == null ? null : mDataList.get(position);
        }

        @Override
        public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewCategroyItemBinding binding = DataBindingUtil.inflate(mLayoutInflater, R.layout.view_categroy_item, parent, false);
            return new BindingViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(BindingViewHolder holder, final int position) {
            final GoodsCate categroy = mDataList.get(position);
            if (categroy != null) {
                final ViewCategroyItemBinding binding = (ViewCategroyItemBinding) holder.getBinding();
                binding.categroyParent.setText(categroy.category_name);
                // Child rows reuse the parent layout but with smaller text and a white background,
                // which sets them apart from the light grey parent rows.
                binding.categroyParent.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimensAsId(R.dimen.text_size_small));
                binding.categroyParent.setBackgroundColor(ResourceUtils.getColorAsId(R.color.white));
                // The selected child shows the left marker and hides the right one; every other
                // child does the reverse.
                if (categroy.isSelected) {
                    binding.left.setVisibility(View.VISIBLE);
                    binding.categroyParent.setTextColor(ResourceUtils.getColorAsId(R.color.main_color));
                    binding.right.setVisibility(View.GONE);
                } else {
                    binding.left.setVisibility(View.GONE);
                    binding.right.setVisibility(View.VISIBLE);
                    binding.categroyParent.setTextColor(ResourceUtils.getColorAsId(R.color.black));
                }
                binding.divider.setVisibility(View.VISIBLE);
                binding.divider.setBackgroundResource(R.drawable.shape_dash_line);
                binding.categroyParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only a change of child is handled; resetItem clears the siblings so just
                        // one child stays marked.
                        if (!categroy.isSelected) {
                            resetItem(mDataList);
                            categroy.isSelected = true;
                            // This redraws only the nested list, not the parent rows, and the
                            // listener is told after the redraw.
                            notifyDataSetChanged();
                            if (categroy != null && mOnCategroySelectedLinster != null) {
                                mOnCategroySelectedLinster.onCategroySelected(categroy, position);
                            }
                        }
                    }
                });
            }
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

    /**
     * A null or empty children list leaves the recycler view untouched. Otherwise the nested list
     * becomes a plain vertical list with pull-to-refresh, empty refresh and load-more turned off,
     * since it only shows the fixed children of one parent.
     */
    private void loadSonCategroy(ZMRecyclerView recyclerView, List<GoodsCate> categroys) {
        if (categroys != null && categroys.size() > 0) {
            CategroySonItemAdapter adapterItem = new CategroySonItemAdapter(mContext);
            adapterItem.setDataList(categroys);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.setAdapter(adapterItem, true);
            recyclerView.setPullRefreshEnabled(false);
            recyclerView.setEmptyRefreshEnable(false);
            recyclerView.setLoadMoreEnabled(false);
        }
    }
}
