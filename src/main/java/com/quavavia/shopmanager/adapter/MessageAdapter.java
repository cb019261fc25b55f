/*
 * Binds each MessageModel to the message row through the layout's data binding variable, so the
 * row's content comes from expressions in that layout rather than from code here.
 */
package com.quavavia.shopmanager.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.quavavia.shopmanager.BR;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.enums.IEnum;
import com.quavavia.shopmanager.databinding.ItemMessageBinding;
import com.quavavia.shopmanager.model.MessageModel;

/**
 * 消息适配器
 *
 * @ClassName MessageAdapter
 */
public class MessageAdapter extends BaseAdapter<MessageModel> {
    protected IEnum mIEnum;

    @Override
    public void setIEnum(IEnum IEnum) {
        mIEnum = IEnum;
    }

    private final LayoutInflater mLayoutInflater;

    public MessageAdapter(Context context) {
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemMessageBinding inflate = DataBindingUtil.inflate(mLayoutInflater, R.layout.item_message, parent, false);
        return new BindingViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        MessageModel messageModel = mDataList.get(position);
        // 26: generated data binding variable id for the message model
        holder.getBinding().setVariable(BR.messageModel, messageModel);
        // Pending bindings run right away so a recycled row shows the new message at once instead
        // of showing the old one for a frame.
        holder.getBinding().executePendingBindings();
    }
}
