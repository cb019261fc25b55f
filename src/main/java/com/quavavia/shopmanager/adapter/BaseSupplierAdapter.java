/*
 * Abstract base for supplier list rows. It inflates item_supplier, binds the SupplierModel into
 * the layout variable and flushes the binding. It then delegates extra per-row work to the
 * subclass's setData. The enum given through setIEnum is kept in mIEnum for subclasses.
 */
package com.quavavia.shopmanager.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.quavavia.shopmanager.BR;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.enums.IEnum;
import com.quavavia.shopmanager.databinding.ItemSupplierBinding;
import com.quavavia.shopmanager.model.SupplierModel;

/**
 * 基本的供应商Adapter
 */
public abstract class BaseSupplierAdapter extends BaseAdapter<SupplierModel> {

    protected IEnum mIEnum;

    /**
     * Stores the enum in the protected field so setData overrides can vary their rendering by it.
     */
    @Override
    public void setIEnum(IEnum IEnum) {
        mIEnum = IEnum;
    }

    private final LayoutInflater mLayoutInflater;

    public BaseSupplierAdapter(Context context) {
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemSupplierBinding binding = DataBindingUtil.inflate(mLayoutInflater, R.layout.item_supplier, parent, false);
        return new BindingViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        SupplierModel supplierModel = mDataList.get(position);
        // 45: 布局中供应商数据的绑定变量id
        holder.getBinding().setVariable(BR.supplier, supplierModel);
        // The flush makes the bound values visible before setData runs, so subclass changes are
        // not overwritten by a later binding pass.
        holder.getBinding().executePendingBindings();

        setData(holder, supplierModel);

    }

    /**
     * Runs once per bind, after the layout has been filled from the supplier.
     */
    public abstract void setData(BindingViewHolder holder, SupplierModel supplierModel);


}
