/*
 * Renders the business module grid from BusinessManager.BusinessItem entries. Each row is bound to
 * the item, styled by BusinessManager's text colour and drawable helpers, and made clickable. A
 * click starts the item's activity class and logs the item's analytics event. The constructor also
 * builds an Api instance tied to the hosting activity.
 */
package com.quavavia.shopmanager.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.api.Api;
import com.quavavia.shopmanager.databinding.ItemBusinessBinding;
import com.quavavia.shopmanager.utils.BusinessManager;
import com.quavavia.shopmanager.utils.UmengManager;

import java.lang.ref.WeakReference;

/**
 * 业务模块的适配器
 */
public class BusinessAdapter extends BaseAdapter<BusinessManager.BusinessItem> {

    protected final LayoutInflater mLayoutInflater;
    protected BaseGoodsAdapter.OnClickListener mOnClickListener;
    private Api mApi;

    public void setOnClickListener(BaseGoodsAdapter.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    public BusinessAdapter(Context context) {
        mContext = context;
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The context is cast to Activity, so the adapter must be created with an activity
        // context; any other Context throws ClassCastException here.
        WeakReference<Activity> mActivity = new WeakReference<Activity>((Activity) context);
        mApi = new Api(mActivity, "BusinessFragment");
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemBusinessBinding binding =
                DataBindingUtil.inflate(mLayoutInflater, R.layout.item_business, parent, false);
        return new BindingViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, final int position) {
        final BusinessManager.BusinessItem businessItem = mDataList.get(position);
        ItemBusinessBinding binding = (ItemBusinessBinding) holder.getBinding();


        binding.setBusinessItem(businessItem);
        binding.executePendingBindings();

        // Visibility is reset on every bind, so a recycled row that had been hidden shows again.
        binding.llvItem.setVisibility(View.VISIBLE);

        //设置文字颜色和背景
        BusinessManager.setTextColor(binding.tvContent, businessItem);
        // Styling runs after the binding is flushed, so these helpers have the final say over
        // colour and background.
        BusinessManager.setDrawable(binding.tvContent, binding.llvItem, businessItem);

        binding.llvItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Items without a target class still show, but clicking them does nothing and logs
                // no event; the event is logged only after an activity has been started.
                if (businessItem.mClass != null) {
                    mContext.startActivity(new Intent(mContext, businessItem.mClass));
                    UmengManager.getInstance().onEvent(mContext, businessItem.eventEnum);
                }
            }
        });
    }
}
