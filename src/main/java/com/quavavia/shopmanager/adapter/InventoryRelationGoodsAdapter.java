/*
 * Lists goods linked to a stocktake, each with an editable count. onBindViewHolder binds the
 * GoodsModel, then attaches a focus listener and a TextWatcher to the count field. Together these
 * write the typed number back into that model's last_goods_inventory. The watcher is kept in the
 * field's tag so the next bind of the same recycled view can detach it first. The goods equal to
 * the one passed to setScanGoodsModel has its count row hidden.
 */
package com.quavavia.shopmanager.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.lib.utils.DecimalInputFilter;
import com.common.lib.utils.StringUtils;
import com.quavavia.shopmanager.BR;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.databinding.ItemInventoryRelationGoodsBinding;
import com.quavavia.shopmanager.model.GoodsModel;

public class InventoryRelationGoodsAdapter extends BaseAdapter<GoodsModel> {

    /**
     * Compared with each row's goods during binding, so a change shows only after the affected
     * rows are bound again.
     */
    private GoodsModel mScanGoodsModel;
    protected BaseGoodsAdapter.OnClickListener mOnClickListener;

    public void setScanGoodsModel(GoodsModel goodsModel) {
        this.mScanGoodsModel = goodsModel;
    }


    public void setOnClickListener(BaseGoodsAdapter.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    protected final LayoutInflater mLayoutInflater;


    public InventoryRelationGoodsAdapter(Context context) {
        this.mContext = context;
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);//得到一个LayoutInfalter对象用来导入布局
    }


    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemInventoryRelationGoodsBinding itemInventoryRalationGoodsBinding = DataBindingUtil.inflate(mLayoutInflater, R.layout.item_inventory_relation_goods, parent, false);
        return new BindingViewHolder(itemInventoryRalationGoodsBinding);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        final GoodsModel goods = mDataList.get(position);
        final ItemInventoryRelationGoodsBinding itemInventoryRalationGoodsBinding = (ItemInventoryRelationGoodsBinding) holder.getBinding();
        // The previous bind's watcher is removed before new data is bound. Otherwise text changes
        // in this row would also be written into the goods the view showed before, and a watcher
        // would pile up on every rebind.
        Object oldWatcher = itemInventoryRalationGoodsBinding.etRelationInventoryNum.getTag();
        if (oldWatcher instanceof TextWatcher) {
            itemInventoryRalationGoodsBinding.etRelationInventoryNum.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        itemInventoryRalationGoodsBinding.setVariable(BR.goodsModel, goods);
        itemInventoryRalationGoodsBinding.executePendingBindings();
        holder.itemView.setTag(position);

        itemInventoryRalationGoodsBinding.etRelationInventoryNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {//获取焦点
                    if (StringUtils.isEmpty(itemInventoryRalationGoodsBinding.etRelationInventoryNum.getEditableText().toString())) {
                        itemInventoryRalationGoodsBinding.etRelationInventoryNum.setText("");
                    }
                } else {//失去焦点
                    // When focus leaves an empty field, the inventory_yew_no text is put in. The
                    // watcher then parses it, and if it is not a number the catch leaves
                    // last_goods_inventory null.
                    if (StringUtils.isEmpty(itemInventoryRalationGoodsBinding.etRelationInventoryNum.getEditableText().toString())) {
                        itemInventoryRalationGoodsBinding.etRelationInventoryNum.setText(R.string.inventory_yew_no);
                    }
                }
            }
        });
        DecimalInputFilter.filter(itemInventoryRalationGoodsBinding.etRelationInventoryNum);//针对小数位数处理
        TextWatcher inventoryWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text clears the count to null, and 12.5 stores 12.5. Text that
                // Double.valueOf rejects, such as a lone dot, also stores null instead of
                // throwing.
                String inventoryNum = itemInventoryRalationGoodsBinding.etRelationInventoryNum.getEditableText().toString();
                if (StringUtils.isEmpty(inventoryNum)) {
                    goods.last_goods_inventory = null;
                } else {
                    try {
                        goods.last_goods_inventory = Double.valueOf(inventoryNum);
                    } catch (NumberFormatException e) {
                        goods.last_goods_inventory = null;
                    }
                }
            }
        };
        itemInventoryRalationGoodsBinding.etRelationInventoryNum.addTextChangedListener(inventoryWatcher);
        // Stored so the next onBindViewHolder on this view can find the watcher and remove it.
        itemInventoryRalationGoodsBinding.etRelationInventoryNum.setTag(inventoryWatcher);

        // INVISIBLE hides the scanned goods' count row but keeps its space. Both branches set
        // visibility, so a recycled row is always reset.
        if (goods.equals(mScanGoodsModel)) {
            itemInventoryRalationGoodsBinding.llvRelationGoodsNum.setVisibility(View.INVISIBLE);
        } else {
            itemInventoryRalationGoodsBinding.llvRelationGoodsNum.setVisibility(View.VISIBLE);
        }

    }
}
