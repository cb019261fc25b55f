/*
 * Abstract base for supplier report rows. It inflates item_report_supplier, pushes the
 * SupplierModel into the layout's binding variable, and forces the binding to run at once. It then
 * hands the holder and model to the subclass through setData for anything the layout cannot
 * express.
 */
package com.quavavia.shopmanager.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.quavavia.shopmanager.BR;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.enums.IEnum;
import com.quavavia.shopmanager.databinding.ItemReportSupplierBinding;
import com.quavavia.shopmanager.model.SupplierModel;

/**
 * 供应商报表的Adapter
 */
public abstract class BaseReportSupplierAdapter extends BaseAdapter<SupplierModel> {

    private final LayoutInflater mLayoutInflater;
    protected IEnum mIEnum;

    public BaseReportSupplierAdapter(Context context) {
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemReportSupplierBinding binding = DataBindingUtil.inflate(mLayoutInflater, R.layout.item_report_supplier, parent, false);
        return new BindingViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        SupplierModel data = mDataList.get(position);
        // 45: 布局中供应商数据的绑定变量id
        holder.getBinding().setVariable(BR.supplier, data);
        // Running the pending bindings now means the views already hold this supplier's data when
        // setData runs, and a recycled row does not wait a frame showing the previous supplier.
        holder.getBinding().executePendingBindings();

        setData(holder, data);

    }

    /**
     * Called once per bind, after the layout binding is applied, so overrides can read or
     * overwrite the bound views.
     */
    public abstract void setData(BindingViewHolder holder, SupplierModel data);

}
