/*
 * Connects the bottom date-picker layout to a BottomDatePickerActivity.Handler. bind or inflate
 * verifies the root tag and constructs the binding, which stores nine views as public final
 * fields. Assigning a handler through setHandler or setVariable marks a dirty bit and schedules a
 * rebind. executeBindings then attaches listeners that send backdrop and cancel clicks to cancle
 * and confirm clicks to confirm. The dirty-flag long is the only state shared across these calls
 * and is guarded by synchronizing on the binding.
 */
package com.quavavia.shopmanager.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.lib.widget.DatePicker;
import com.common.lib.widget.KeyValueView;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.main.BottomDatePickerActivity;

public class ActivityBottomDatePickerBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 3 to 8 are reached by view id. Slots 0 to 2 belong to the root, cancel and confirm
        // views, which are located by their tags.
        sViewsWithIds.put(R.id.start_layout, 3);
        sViewsWithIds.put(R.id.start_date, 4);
        sViewsWithIds.put(R.id.end_layout, 5);
        sViewsWithIds.put(R.id.end_date, 6);
        sViewsWithIds.put(R.id.date, 7);
        sViewsWithIds.put(R.id.rlv_operator, 8);
    }
    // views
    @NonNull
    public final DatePicker date;
    @NonNull
    public final KeyValueView endDate;
    @NonNull
    public final RelativeLayout endLayout;
    @NonNull
    public final LinearLayout rlvOperator;
    @NonNull
    public final RelativeLayout rlvPicker;
    @NonNull
    public final KeyValueView startDate;
    @NonNull
    public final RelativeLayout startLayout;
    @NonNull
    public final TextView tvPickerCancel;
    @NonNull
    public final TextView tvPickerConfirm;
    // variables
    @Nullable
    private BottomDatePickerActivity.Handler mHandler;
    // listeners
    private OnClickListenerImpl mHandlerCancleAndroidViewViewOnClickListener;
    /**
     * The listener instances outlive each bind; later binds only re-point them at the current
     * handler.
     */
    private OnClickListenerImpl1 mHandlerConfirmAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityBottomDatePickerBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nine slots, 0 through 8, are filled. Each cast below throws ClassCastException if the
        // layout puts a different view type at that slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.date = (DatePicker) bindings[7];
        this.endDate = (KeyValueView) bindings[6];
        this.endLayout = (RelativeLayout) bindings[5];
        this.rlvOperator = (LinearLayout) bindings[8];
        this.rlvPicker = (RelativeLayout) bindings[0];
        // The tag that located this view is cleared once the field holds it.
        this.rlvPicker.setTag(null);
        this.startDate = (KeyValueView) bindings[4];
        this.startLayout = (RelativeLayout) bindings[3];
        this.tvPickerCancel = (TextView) bindings[1];
        this.tvPickerCancel.setTag(null);
        this.tvPickerConfirm = (TextView) bindings[2];
        this.tvPickerConfirm.setTag(null);
        setRootTag(root);
        // Schedules the first bind. Without a handler this sets the three click listeners to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit. Combined with the handler bit 0x1, it forms the 0x3
                // mask that executeBindings checks.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true after construction, setHandler or invalidateAll until executeBindings
            // zeroes the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 18 is handled, matching the id setHandler notifies. Other ids return false so
        // the caller can try elsewhere.
        if (18 == variableId) {
            setHandler((BottomDatePickerActivity.Handler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHandler(@Nullable BottomDatePickerActivity.Handler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Sets the handler-changed bit without dropping a pending full-rebind bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        // The listeners themselves are swapped only when the requested rebind runs
        // executeBindings.
        super.requestRebind();
    }
    @Nullable
    public BottomDatePickerActivity.Handler getHandler() {
        return mHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags together under the lock means a concurrent setHandler
        // isn't lost; its bit survives for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BottomDatePickerActivity.Handler handler = mHandler;
        OnClickListenerImpl handlerCancleAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 handlerConfirmAndroidViewViewOnClickListener = null;

        // Example: flags of 0x1 or 0x2 both give a nonzero result with 0x3, so a handler change or
        // full invalidation rebuilds the listeners when a handler is present.
        if (((dirtyFlags & 0x3L) != 0) && handler != null) {
            // read Handler::cancle
            if (mHandlerCancleAndroidViewViewOnClickListener == null) { handlerCancleAndroidViewViewOnClickListener = (mHandlerCancleAndroidViewViewOnClickListener = new OnClickListenerImpl()); }
            else { handlerCancleAndroidViewViewOnClickListener = mHandlerCancleAndroidViewViewOnClickListener; }
            handlerCancleAndroidViewViewOnClickListener = handlerCancleAndroidViewViewOnClickListener.setValue(handler);
            // read Handler::confirm
            if (mHandlerConfirmAndroidViewViewOnClickListener == null) { handlerConfirmAndroidViewViewOnClickListener = (mHandlerConfirmAndroidViewViewOnClickListener = new OnClickListenerImpl1()); }
            else { handlerConfirmAndroidViewViewOnClickListener = mHandlerConfirmAndroidViewViewOnClickListener; }
            // Both listeners are pointed at the same handler snapshot read above.
            handlerConfirmAndroidViewViewOnClickListener = handlerConfirmAndroidViewViewOnClickListener.setValue(handler);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs even with a null handler, when both locals are still null, so earlier listeners
            // are removed. The root and cancel text both trigger cancle.
            this.rlvPicker.setOnClickListener(handlerCancleAndroidViewViewOnClickListener);
            this.tvPickerCancel.setOnClickListener(handlerCancleAndroidViewViewOnClickListener);
            this.tvPickerConfirm.setOnClickListener(handlerConfirmAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private BottomDatePickerActivity.Handler value;
        public OnClickListenerImpl setValue(BottomDatePickerActivity.Handler value) {
            this.value = value;
            // A null value yields null, which leaves the views with no listener instead of one
            // that has no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.cancle(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private BottomDatePickerActivity.Handler value;
        public OnClickListenerImpl1 setValue(BottomDatePickerActivity.Handler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.confirm(arg0); 
        }
    }

    @NonNull
    public static ActivityBottomDatePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default binding component through to the four-argument inflate.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBottomDatePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityBottomDatePickerBinding)android.databinding.DataBindingUtil.<ActivityBottomDatePickerBinding>inflate(inflater, R.layout.activity_bottom_date_picker, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityBottomDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBottomDatePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated without a parent and then checked by bind, so a layout with the wrong root tag
        // fails there.
        return bind(inflater.inflate(R.layout.activity_bottom_date_picker, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityBottomDatePickerBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBottomDatePickerBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Guards against binding a view from another layout. The exception message includes the
        // tag actually found.
        if (!"layout/activity_bottom_date_picker_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBottomDatePickerBinding(bindingComponent, view);
    }
}
