/*
 * Lists RevenueRecordModel rows whose root view is a SwipeMenuView, so a row can be swiped to
 * reveal a delete button. Binding a row sets its model on the layout, then wires the delete button
 * to store the tapped position in mSelectIndex and pass it on to the registered OnClickListener,
 * which decides what deleting means.
 */
package com.quavavia.shopmanager.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavavia.shopmanager.BR;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.databinding.ItemRevenueRecordBinding;
import com.quavavia.shopmanager.model.RevenueRecordModel;
import com.quavavia.shopmanager.widget.SwipeMenuView;

public class RevenueRecordAdapter extends BaseAdapter<RevenueRecordModel> {

    protected final LayoutInflater mLayoutInflater;

    protected OnClickListener mOnClickListener;

    public void setOnClickListener(OnClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }

    public RevenueRecordAdapter(Context context) {
        mContext = context;
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ItemRevenueRecordBinding binding = DataBindingUtil.inflate(
                mLayoutInflater, R.layout.item_revenue_record, parent, false);
        return new BindingViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, final int position) {
        ((SwipeMenuView) holder.itemView).setIos(false).setLeftSwipe(true);
        final RevenueRecordModel revenueRecordModel = mDataList.get(position);
        holder.getBinding().setVariable(BR.revenueRecord, revenueRecordModel);
        holder.getBinding().executePendingBindings();

        final ItemRevenueRecordBinding itemRevenueRecordBinding = (ItemRevenueRecordBinding) holder.getBinding();
        // Each bind replaces the button's listener, and the new one captures this bind's position,
        // so the index passed on is the one current when the row was bound.
        itemRevenueRecordBinding.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSelectIndex = position;
                if (mOnClickListener != null) {
                    mOnClickListener.onClickDelete(position, v);
                }
            }
        });
    }

    /**
     * Callback for a row's delete button: position is the adapter index captured at bind time and
     * view is the tapped button.
     */
    public static interface OnClickListener {

        void onClickDelete(int position, View view);
    }
}
