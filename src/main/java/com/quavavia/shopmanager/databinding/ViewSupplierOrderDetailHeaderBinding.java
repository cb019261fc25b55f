/*
 * Binds an OrderModel to the supplier order detail header layout. It first pulls the header's
 * views and two included divider bindings out of the inflated tree. On each rebind it copies the
 * order's supplier name, logo URL, goods count, total count and amount into those views. setOrder
 * and whole-object change notifications from the observed order both set the same dirty bit, and
 * invalidateAll sets another. executeBindings reads and clears the flag word under the object's
 * lock before touching any view. The static inflate and bind methods are the entry points, and
 * bind only accepts a root view tagged for this layout.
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

import com.common.lib.widget.KeyValueView;
import com.common.lib.widget.RoundRectImageView;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.model.OrderModel;
import com.quavavia.shopmanager.utils.BindingAdapterUtils;
import com.quavavia.shopmanager.utils.FormatUtils;
import com.quavavia.shopmanager.widget.OrderProgressView;

public class ViewSupplierOrderDetailHeaderBinding extends ViewDataBinding {
    /**
     * Describes the two view_main_divider layouts included under the root at index 0; mapBindings
     * places their bindings at array indexes 7 and 8.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * Maps ids of views with no bound expression to their slots in the bindings array, indexes 9
     * to 13, so mapBindings can still hand them out as public fields.
     */
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final KeyValueView kvCanDistribution;
    @NonNull
    public final KeyValueView kvOrderCode;
    @NonNull
    public final KeyValueView kvShippingContactMan;
    @NonNull
    public final KeyValueView kvShippingMan;
    @NonNull
    public final KeyValueView kvShippingShippingAddress;
    /**
     * Child bindings for the included dividers keep their own dirty state, so invalidateAll,
     * hasPendingBindings and executeBindings all forward to them.
     */
    private final ViewMainDividerBinding mboundView0;
    private final ViewMainDividerBinding mboundView1;
    @NonNull
    public final RoundRectImageView logo;
    /**
     * Bit 1 marks the order as changed and bit 2 marks a full invalidation; executeBindings tests
     * both at once with the mask 3.
     */
    private long mDirtyFlags;
    @Nullable
    private OrderModel mOrder;
    @NonNull
    private final LinearLayout mboundView01;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    public final OrderProgressView orderProgress;

    static {
        // 14 is the size of the bindings array, covering every index from 0 to 13 used in the
        // constructor.
        sIncludes = new IncludedLayouts(14);
        sIncludes.setIncludes(0, new String[]{"view_main_divider", "view_main_divider"}, new int[]{7, 8}, new int[]{R.layout.view_main_divider, R.layout.view_main_divider});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.order_progress, 9);
        sViewsWithIds.put(R.id.kv_order_code, 10);
        sViewsWithIds.put(R.id.kv_shipping_man, 11);
        sViewsWithIds.put(R.id.kv_shipping_contact_man, 12);
        sViewsWithIds.put(R.id.kv_shipping_shipping_address, 13);
    }

    public ViewSupplierOrderDetailHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View rootView) {
        // The final argument is the number of observed local fields; slot 0 holds the order and is
        // registered in setOrder.
        super(bindingComponent, rootView, 1);
        Object[] bindings = mapBindings(bindingComponent, rootView, 14, sIncludes, sViewsWithIds);
        this.mDirtyFlags = -1;
        this.kvCanDistribution = (KeyValueView) bindings[3];
        // Views that receive bound values have their tag cleared once found, while the root gets
        // its binding tag from setRootTag below.
        this.kvCanDistribution.setTag((Object) null);
        this.kvOrderCode = (KeyValueView) bindings[10];
        this.kvShippingContactMan = (KeyValueView) bindings[12];
        this.kvShippingMan = (KeyValueView) bindings[11];
        this.kvShippingShippingAddress = (KeyValueView) bindings[13];
        this.logo = (RoundRectImageView) bindings[1];
        this.logo.setTag((Object) null);
        this.mboundView0 = (ViewMainDividerBinding) bindings[7];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        this.mboundView01.setTag((Object) null);
        this.mboundView1 = (ViewMainDividerBinding) bindings[8];
        setContainedBinding(this.mboundView1);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag((Object) null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag((Object) null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag((Object) null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag((Object) null);
        this.orderProgress = (OrderProgressView) bindings[9];
        setRootTag(rootView);
        // Marks everything dirty so the first rebind fills every view even if setOrder is never
        // called.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 replaces any pending bits instead of adding to them; because
            // executeBindings tests the mask 3, either bit alone triggers a full refresh.
            this.mDirtyFlags = 2;
        }
        this.mboundView0.invalidateAll();
        this.mboundView1.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        // Pending work exists if this binding's own flags are non-zero or if either divider still
        // has pending bindings; the divider checks run outside the lock.
        boolean z = true;
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (!this.mboundView0.hasPendingBindings()) {
            z = this.mboundView1.hasPendingBindings();
        }
        return z;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the variable id used for the order is accepted; any other id returns false and
        // leaves the binding untouched.
        if (29 != variableId) {
            return false;
        }
        setOrder((OrderModel) variable);
        return true;
    }

    public void setOrder(@Nullable OrderModel Order) {
        // updateRegistration on slot 0 stops observing the previous order and starts observing the
        // new one, so its later change events reach onFieldChange.
        updateRegistration(0, Order);
        this.mOrder = Order;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Observers of this binding are notified first, then a rebind is scheduled rather than run
        // immediately.
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Nullable
    public OrderModel getOrder() {
        return this.mOrder;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, so every other slot reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeOrder((OrderModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeOrder(OrderModel Order, int fieldId) {
        // Field id 0 is the data binding id for a whole-object change; notifications for a single
        // named property fall through and return false without marking anything dirty.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing the flags together under the lock means a setOrder that races
            // with this pass sets a bit for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // With a null order, the numeric values stay 0.0 and are still passed to FormatUtils,
        // while the supplier name and logo URL stay null.
        double orderAmount = 0.0d;
        double orderGoodsNumber = 0.0d;
        double orderTotalNumber = 0.0d;
        String orderSupplierName = null;
        int distributionVisibility = 0;
        String goodsNumberText = null;
        String totalNumberText = null;
        String amountText = null;
        String orderLogoUrl = null;
        OrderModel Order = this.mOrder;
        if ((dirtyFlags & 3) != 0) {
            if (Order != null) {
                orderTotalNumber = Order.total_number;
                orderSupplierName = Order.supplier_name;
                orderLogoUrl = Order.logo_url;
                orderAmount = Order.amount;
                orderGoodsNumber = Order.goods_number;
            }
            // isGeneration is called even when Order is null, so it receives null in that case.
            boolean isGeneration = OrderModel.isGeneration(Order);
            if ((dirtyFlags & 3) != 0) {
                if (isGeneration) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            totalNumberText = FormatUtils.getFormat(orderTotalNumber, FormatUtils.DecimalBitEnum.TWO);
            // The amount is formatted to two decimals first and then substituted into the price
            // string resource, so the resource's format argument receives already formatted text.
            amountText = String.format(this.mboundView6.getResources().getString(R.string.price), new Object[]{FormatUtils.getFormat(orderAmount, FormatUtils.DecimalBitEnum.TWO)});
            goodsNumberText = FormatUtils.getFormat(orderGoodsNumber, FormatUtils.DecimalBitEnum.TWO);
            // the distribution row is hidden (View.GONE) for generation orders
            distributionVisibility = isGeneration ? 8 : 0;
        }
        // Views are only written when the order changed or everything was invalidated.
        if ((dirtyFlags & 3) != 0) {
            this.kvCanDistribution.setVisibility(distributionVisibility);
            BindingAdapterUtils.loadSupplierUrl(this.logo, orderLogoUrl);
            TextViewBindingAdapter.setText(this.mboundView2, orderSupplierName);
            TextViewBindingAdapter.setText(this.mboundView4, goodsNumberText);
            TextViewBindingAdapter.setText(this.mboundView5, totalNumberText);
            TextViewBindingAdapter.setText(this.mboundView6, amountText);
        }
        // The dividers are rebound last, and each one consumes its own dirty flags.
        executeBindingsOn(this.mboundView0);
        executeBindingsOn(this.mboundView1);
    }

    @NonNull
    public static ViewSupplierOrderDetailHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewSupplierOrderDetailHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding from the root's layout tag.
        return (ViewSupplierOrderDetailHeaderBinding) DataBindingUtil.inflate(inflater, R.layout.view_supplier_order_detail_header, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewSupplierOrderDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewSupplierOrderDetailHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating with no parent and calling bind directly still goes through the tag check in
        // bind.
        return bind(inflater.inflate(R.layout.view_supplier_order_detail_header, null, false), bindingComponent);
    }

    @NonNull
    public static ViewSupplierOrderDetailHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewSupplierOrderDetailHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view's tag identifies the layout; an untagged view or one from another layout
        // makes bind throw.
        if ("layout/view_supplier_order_detail_header_0".equals(view.getTag())) {
            return new ViewSupplierOrderDetailHeaderBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
