/*
 * Fills the header of a bill detail screen from an OrderModel, writing the order's creation time,
 * SKU count and total amount into label strings taken from resources. The layout includes a
 * view_main_divider binding that is nested in this one. Invalidation, pending-state checks and
 * each bind pass are forwarded to that child. setOrder registers the order so that later change
 * notices from it reach onFieldChange, mark the order bit dirty and queue a rebind.
 * executeBindings then formats and sets the three texts and finally runs the divider's own
 * bindings.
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
import com.quavavia.shopmanager.utils.FormatUtils;

public class ViewBillsDetailHeaderBinding extends ViewDataBinding {
    /**
     * Ten slots, one of which (4) holds the included divider layout, as set up in the static
     * block.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(10);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    public final ViewMainDividerBinding divider;
    @NonNull
    private final LinearLayout containerLayout;
    @NonNull
    public final TextView tvAmount;
    @NonNull
    public final TextView tvCreateTime;
    @NonNull
    public final TextView tvOne;
    @NonNull
    public final TextView tvOperaPerson;
    @NonNull
    public final TextView tvPrompt;
    @NonNull
    public final TextView tvSku;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final TextView tvTwo;
    @Nullable
    private OrderModel mOrder;
    /**
     * Bit 1 is a divider change, bit 2 a new or changed order, and bit 4 a full invalidation; the
     * text update uses mask 6, so only order or full changes rewrite the texts.
     */
    private long mDirtyFlags;

    /**
     * The 2 passed to super reserves two observed slots: 0 is handled as the divider and 1 as the
     * order, matching the cases in onFieldChange.
     */
    public ViewBillsDetailHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        this.mDirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.divider = (ViewMainDividerBinding)bindings[4];
        this.setContainedBinding(this.divider);
        this.containerLayout = (LinearLayout)bindings[0];
        this.containerLayout.setTag((Object)null);
        this.tvAmount = (TextView)bindings[2];
        this.tvAmount.setTag((Object)null);
        this.tvCreateTime = (TextView)bindings[1];
        this.tvCreateTime.setTag((Object)null);
        this.tvOne = (TextView)bindings[5];
        this.tvOperaPerson = (TextView)bindings[7];
        this.tvPrompt = (TextView)bindings[9];
        this.tvSku = (TextView)bindings[3];
        this.tvSku.setTag((Object)null);
        this.tvStatus = (TextView)bindings[8];
        this.tvTwo = (TextView)bindings[6];
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * The child is invalidated too, so it also rebinds in full instead of keeping stale state.
     */
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 4L;
        }

        this.divider.invalidateAll();
        this.requestRebind();
    }

    /**
     * Pending work in the divider counts as pending for this header, even when its own flags are
     * 0.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return this.divider.hasPendingBindings();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (29 == variableId) {
            this.setOrder((OrderModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setOrder(@Nullable OrderModel Order) {
        // Registering in slot 1 makes change notices from the new order arrive as localFieldId 1
        // and stops notices from the order set before.
        this.updateRegistration(1, Order);
        this.mOrder = Order;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Nullable
    public OrderModel getOrder() {
        return this.mOrder;
    }

    /**
     * Only the two registered slots are handled; any other slot id is ignored and returns false.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeDivider((ViewMainDividerBinding)object, fieldId);
            case 1:
                return this.onChangeOrder((OrderModel)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeDivider(ViewMainDividerBinding Divider, int fieldId) {
        // Only field id 0 marks the divider dirty; notices for other fields return false and
        // request nothing.
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeOrder(OrderModel Order, int fieldId) {
        // As with the divider, only field id 0 sets the order bit; other field ids are ignored.
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        } else {
            return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        // The flags are taken and cleared under the lock, so changes that arrive during formatting
        // are kept for the next pass.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String createTimeText = null;
        String stringFormatTvSkuAndroidStringSkuLabelLong = null;
        String stringFormatTvAmountAndroidStringTotalLabelL = null;
        long orderCreateTime = 0L;
        int orderSku = 0;
        double orderAmount = 0.0D;
        OrderModel order = this.mOrder;
        // For example, after setOrder the flags hold 2, and 2 & 6 is non-zero; after only a
        // divider change they hold 1, and 1 & 6 is 0, so the texts stay as they are.
        if ((dirtyFlags & 6L) != 0L) {
            // A null order leaves the defaults, so the header shows a create time of 0, a SKU
            // count of 0 and an amount of 0.0, each formatted as usual.
            if (order != null) {
                orderCreateTime = order.create_time;
                orderSku = order.sku;
                orderAmount = order.amount;
            }

            createTimeText = DateTools.getStrTime_ymd_hm(orderCreateTime);
            String longOrderSkuLong = FormatUtils.getFormat(orderSku);
            String cOrderAmount = FormatUtils.getFormat(orderAmount);
            // Each value is placed into a resource format string fetched through the target view's
            // resources, so the label text follows the current resources.
            String stringFormatTvCreateTimeAndroidStringCreateTimeLabelLo = String.format(this.tvCreateTime.getResources().getString(R.string.create_time_label), new Object[]{createTimeText});
            stringFormatTvSkuAndroidStringSkuLabelLong = String.format(this.tvSku.getResources().getString(R.string.sku_label), new Object[]{longOrderSkuLong});
            stringFormatTvAmountAndroidStringTotalLabelL = String.format(this.tvAmount.getResources().getString(R.string.total_label), new Object[]{cOrderAmount});
            // The create-time local is reused to hold the full formatted label, and that label is
            // what goes into tvCreateTime.
            createTimeText = stringFormatTvCreateTimeAndroidStringCreateTimeLabelLo;
        }

        if ((dirtyFlags & 6L) != 0L) {
            TextViewBindingAdapter.setText(this.tvAmount, stringFormatTvAmountAndroidStringTotalLabelL);
            TextViewBindingAdapter.setText(this.tvCreateTime, createTimeText);
            TextViewBindingAdapter.setText(this.tvSku, stringFormatTvSkuAndroidStringSkuLabelLong);
        }

        // This runs on every pass, whatever the flags hold, so the included divider gets a chance
        // to apply its own pending changes.
        executeBindingsOn(this.divider);
    }

    @NonNull
    public static ViewBillsDetailHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewBillsDetailHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ViewBillsDetailHeaderBinding)DataBindingUtil.inflate(inflater, R.layout.view_bills_detail_header, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewBillsDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewBillsDetailHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.view_bills_detail_header, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static ViewBillsDetailHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewBillsDetailHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // This binding is built only for a root whose tag names this layout's first variant; any
        // other view throws.
        if(!"layout/view_bills_detail_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ViewBillsDetailHeaderBinding(bindingComponent, view);
        }
    }

    static {
        // Declares that root slot 0 includes view_main_divider at slot 4, so mapBindings puts a
        // nested binding for it there. The remaining ids fill slots 5 to 9.
        sIncludes.setIncludes(0, new String[]{"view_main_divider"}, new int[]{4}, new int[]{R.layout.view_main_divider});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_one, 5);
        sViewsWithIds.put(R.id.tv_two, 6);
        sViewsWithIds.put(R.id.tv_opera_person, 7);
        sViewsWithIds.put(R.id.tv_status, 8);
        sViewsWithIds.put(R.id.tv_prompt, 9);
    }
}
