/*
 * Abstract base for shop message rows. It inflates item_shop_message, binds the MessageModel to
 * the layout variable and applies it at once. It then calls setData with the row position, so
 * subclasses can add per-row behaviour. setIEnum stores an enum in mIEnum for subclasses to read.
 */
package com.quavavia.shopmanager.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.quavavia.shopmanager.BR;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.enums.IEnum;
import com.quavavia.shopmanager.databinding.ItemShopMessageBinding;
import com.quavavia.shopmanager.model.MessageModel;

/**
 * 基本的店铺消息，adapter
 */
public abstract class BaseShopMessageAdapter extends BaseAdapter<MessageModel> {

    protected IEnum mIEnum;
    private final LayoutInflater mLayoutInflater;

    /**
     * Overrides the base setter so the value lands in this class's protected field, where setData
     * overrides can see it.
     */
    @Override
    public void setIEnum(IEnum IEnum) {
        mIEnum = IEnum;
    }

    public BaseShopMessageAdapter(Context context) {
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemShopMessageBinding binding = DataBindingUtil.inflate(mLayoutInflater, R.layout.item_shop_message, parent, false);
        return new BindingViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        final MessageModel msg = mDataList.get(position);
        // 26: 布局中消息数据的绑定变量id
        holder.getBinding().setVariable(BR.messageModel, msg);
        // The binding is flushed before setData so that subclass code sees, and may overwrite,
        // views that already hold this message's values.
        holder.getBinding().executePendingBindings();
        setData(holder, msg, position);

    }

    /**
     * Receives the position as well as the message, for subclasses whose handling depends on where
     * the row sits.
     */
    public abstract void setData(BindingViewHolder holder, MessageModel msg, int position);


}
