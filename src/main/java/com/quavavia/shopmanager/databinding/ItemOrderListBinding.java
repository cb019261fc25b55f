/*
 * Shows one OrderModel in an item_order_list row and keeps the row in step with it. setOrder
 * stores the order, registers a listener on it as observed field 0 and sets dirty bit 0x1.
 * onFieldChange sets the same bit whenever the order reports a property change. In both cases
 * requestRebind leads to executeBindings, which copies and clears the flags under the lock. If bit
 * 0x1 or 0x2 is set, it rewrites all six views from the order: code, supplier name, formatted time
 * and amount, status text and colour, and the mark's visibility.
 */
package com.quavavia.shopmanager.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.lib.utils.DateTools;
import com.common.lib.utils.StringUtils;
import com.quavavia.shopmanager.BR;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.model.OrderModel;

/**
 * Binding for item_order_list: one supplier order: code, status in its colour, supplier, amount
 * and time. A generated order carries a mark.
 */
public class ItemOrderListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_code, 1);
        sViewsWithIds.put(R.id.tv_generation, 2);
        sViewsWithIds.put(R.id.tv_status, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.tv_amount, 5);
        sViewsWithIds.put(R.id.tv_create_time, 6);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvAmount;
    @NonNull
    public final TextView tvCode;
    @NonNull
    public final TextView tvCreateTime;
    @NonNull
    public final TextView tvGeneration;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvStatus;
    /**
     * 0x1: order, 0x2: everything (invalidateAll).
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private OrderModel mOrder;

    public ItemOrderListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed local fields. The order, registered in setOrder as field
        // 0, is the only one.
        super(bindingComponent, root, 1);
        // Seven slots: the root at 0 and the six views at the indices set in sViewsWithIds. The
        // casts below follow those indices.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAmount = (TextView) bindings[5];
        this.tvCode = (TextView) bindings[1];
        this.tvCreateTime = (TextView) bindings[6];
        this.tvGeneration = (TextView) bindings[2];
        this.tvName = (TextView) bindings[4];
        this.tvStatus = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the whole-row bit, so the first pass after construction writes every view even
            // while mOrder is still null.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the order variable is accepted. Any other id returns false and leaves the binding
        // unchanged.
        if (BR.order == variableId) {
            setOrder((OrderModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setOrder(@Nullable OrderModel Order) {
        // Moves the property listener from the previous order to this one. Changes on the new
        // order then reach onFieldChange and changes on the old one no longer do; a null order
        // only removes the listener. OrderModel must be an Observable for this call to compile.
        updateRegistration(0, Order);
        this.mOrder = Order;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells anything observing this binding that the order variable was replaced.
        notifyPropertyChanged(BR.order);
        super.requestRebind();
    }

    @Nullable
    public OrderModel getOrder() {
        return mOrder;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the order registered in setOrder. Returning true tells the base class the
        // change was handled and a rebind is needed.
        switch (localFieldId) {
            case 0:
                // Any property of the order may be shown, so every change rebinds it.
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass works on one order.
        OrderModel order = mOrder;
        String orderOrderCode = null;
        String orderSupplierName = null;
        String orderCreateTimeString = null;
        String orderAmountString = null;
        String orderStatusText = null;
        int orderStatusColor = 0;
        int orderGenerationVisibility = View.GONE;
        // Mask 0x3 covers both bits. After setOrder the flags hold 0x1 and after construction they
        // hold 0x2; either gives a non-zero result, so every view is rewritten. With 0, nothing is
        // touched.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null order these four strings stay null, and their TextViews receive null
            // text, which displays as empty.
            if (order != null) {
                orderOrderCode = order.order_code;
                orderSupplierName = order.supplier_name;
                orderCreateTimeString = DateTools.getStrTime_ymd_hm(order.create_time);
                // The amount is formatted by StringUtils first and then placed into the price
                // string resource as its single format argument.
                orderAmountString = this.tvAmount.getResources().getString(R.string.price,
                        StringUtils.formatDoubleOrIntString(order.amount));
            }
            // The status helpers take a null order too: "" and the default colour.
            orderStatusText = OrderModel.getStatusText(order);
            // getStatusColor gives the colour itself, not its resource id.
            orderStatusColor = OrderModel.getStatusColor(order);
            orderGenerationVisibility = OrderModel.isGeneration(order) ? View.VISIBLE : View.GONE;
            // The binding adapter skips the update when the new text equals the text the view
            // already shows.
            TextViewBindingAdapter.setText(this.tvCode, orderOrderCode);
            TextViewBindingAdapter.setText(this.tvName, orderSupplierName);
            TextViewBindingAdapter.setText(this.tvCreateTime, orderCreateTimeString);
            TextViewBindingAdapter.setText(this.tvAmount, orderAmountString);
            TextViewBindingAdapter.setText(this.tvStatus, orderStatusText);
            // Set on every pass, including with a null order, so the colour always follows the
            // current mOrder.
            this.tvStatus.setTextColor(orderStatusColor);
            // The mark is shown only when isGeneration returns true. Otherwise it is GONE and
            // takes no space in the row.
            this.tvGeneration.setVisibility(orderGenerationVisibility);
        }
    }

    @NonNull
    public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemOrderListBinding>inflate(inflater, R.layout.item_order_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_order_list, null, false), bindingComponent);
    }

    @NonNull
    public static ItemOrderListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemOrderListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any root not tagged for item_order_list, for example a row inflated from a
        // different layout.
        if (!"layout/item_order_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOrderListBinding(bindingComponent, view);
    }
}
