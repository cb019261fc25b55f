/*
 * Binds the item_bills layout to an OrderModel, writing only the order's creation time into a text
 * view; the other views are exposed as fields for callers to fill. The constructor finds every
 * view once with mapBindings. setOrder, or an observed change of the registered order, sets a bit
 * in mDirtyFlags and schedules a rebind. executeBindings later reads and clears those bits under
 * the lock and writes the formatted text. The static inflate and bind methods are how instances
 * are created, and each one ends in the tag check in bind.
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
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.model.OrderModel;

public class ItemBillsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array mapBindings returns. Slot 0 (root) and slot 1
     * (create-time text) have no entry here because they are located without ids.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_type, 2);
        sViewsWithIds.put(R.id.tv_code, 3);
        sViewsWithIds.put(R.id.tv_three, 4);
        sViewsWithIds.put(R.id.tv_four, 5);
        sViewsWithIds.put(R.id.tv_five, 6);
        sViewsWithIds.put(R.id.tv_six, 7);
        sViewsWithIds.put(R.id.llv, 8);
        sViewsWithIds.put(R.id.tv_status, 9);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2 straight
     * away. Bit 0x1 marks an order change and 0x2 a full invalidation.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final LinearLayout llv;
    @NonNull
    private final LinearLayout llvRoot;
    @NonNull
    private final TextView tvCreateTime;
    @NonNull
    public final TextView tvCode;
    @NonNull
    public final TextView tvFive;
    @NonNull
    public final TextView tvFour;
    @NonNull
    public final TextView tvSix;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final TextView tvThree;
    @NonNull
    public final TextView tvType;
    @Nullable
    private OrderModel mOrder;



    public ItemBillsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed-field slot, which setOrder fills through
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1);
        // The array has 10 slots: 0 is the root, 1 the create-time view, and 2 to 9 come from
        // sViewsWithIds. The casts below depend on the layout matching these slots.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.llv = (LinearLayout) bindings[8];
        this.llvRoot = (LinearLayout) bindings[0];
        this.llvRoot.setTag(null);
        this.tvCreateTime = (TextView) bindings[1];
        this.tvCreateTime.setTag(null);
        this.tvCode = (TextView) bindings[3];
        this.tvFive = (TextView) bindings[6];
        this.tvFour = (TextView) bindings[5];
        this.tvSix = (TextView) bindings[7];
        this.tvStatus = (TextView) bindings[9];
        this.tvThree = (TextView) bindings[4];
        this.tvType = (TextView) bindings[2];
        // Attaches this binding to the root view so it can be looked up from that view later. This
        // happens after the root's plain tag was cleared above.
        setRootTag(root);
        // Schedules the first pass, so the create-time text is written even if no order is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs, so a pending 0x1 is replaced. Nothing is lost, because
                // executeBindings tests both bits with the same mask.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 29 is accepted, and it goes to setOrder. Returning false for any other
        // id tells the caller the variable does not belong to this layout.
        if (29 == variableId) {
            setOrder((OrderModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOrder(@Nullable OrderModel Order) {
        // Registers the order in observer slot 0 so its change notifications arrive in
        // onFieldChange. A different object, or null, replaces the earlier registration.
        updateRegistration(0, Order);
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies this binding's own observers that the order variable changed, then asks for a
        // rebind so the text follows the new order.
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Nullable
    public OrderModel getOrder() {
        return mOrder;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            // Slot 0 is the only observed slot and always holds the order registered in setOrder.
            return onChangeOrder((OrderModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOrder(OrderModel Order, int fieldId) {
        // Only fieldId 0 marks the order dirty and returns true so a rebind follows. Any other
        // property id returns false and leaves the flags alone, so the text is not refreshed for
        // it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears under the lock. A change that arrives during this pass then sets a
        // fresh bit and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        long orderCreateTime = 0L;
        OrderModel order = mOrder;
        java.lang.String tvCreateTimeGetResourcesGetStringCreateTimeLabelJavaLangObjectOrderCreateTime = null;
        java.lang.String orderCreateTimeString = null;

        // The 0x3 mask covers both an order change and a full invalidation. For example, after
        // setOrder alone dirtyFlags is 0x1, 0x1 & 0x3 = 1, and the text is rebuilt. A null order
        // falls back to create_time 0L, which is still formatted and shown.
        if ((dirtyFlags & 0x3L) != 0) {
                    // read order.create_time
                    orderCreateTime = (order != null) ? order.create_time : 0L;
                    // read order.create_time String
                    orderCreateTimeString = DateTools.getStrTime_ymd_hm(orderCreateTime);
                    // format @string/create_time_label with order.create_time String
                    tvCreateTimeGetResourcesGetStringCreateTimeLabelJavaLangObjectOrderCreateTime = String.format(tvCreateTime.getResources().getString(R.string.create_time_label), orderCreateTimeString);
        }
        // Uses the same mask as the block above, so the text is written exactly when it was
        // recomputed.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvCreateTime, tvCreateTimeGetResourcesGetStringCreateTimeLabelJavaLangObjectOrderCreateTime);
        }
    }
    @NonNull
    public static ItemBillsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component use the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemBillsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemBillsBinding)DataBindingUtil.<ItemBillsBinding>inflate(inflater, R.layout.item_bills, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemBillsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemBillsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then passes the root through bind for the
        // tag check.
        return bind(inflater.inflate(R.layout.item_bills, null, false), bindingComponent);
    }
    @NonNull
    public static ItemBillsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemBillsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout's root must carry the tag "layout/item_bills_0". A view from another layout,
        // or an untagged one, throws here rather than failing later on the casts in the
        // constructor.
        if (!"layout/item_bills_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemBillsBinding(bindingComponent, view);
    }

}
