/*
 * Wraps view_date_pop, a LinearLayout holding a DatePicker and cancel and confirm buttons, and
 * wires the buttons to a PurchaseConfirmActivity.Handler. setHandler, or setVariable with
 * BR.handler, stores the handler, sets dirty bit 0x1 and requests a rebind. executeBindings then
 * takes and clears the flags under a lock. If bit 0x1 or 0x2 was set, it points each button at a
 * reused listener holding the current handler, so clicks reach the handler's cancle or confirm.
 * The date picker is only exposed as a field; nothing here reads or sets its value.
 */
package com.quavavia.shopmanager.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.common.lib.widget.DatePicker;
import com.quavavia.shopmanager.BR;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.purchase.PurchaseConfirmActivity;

/**
 * Binding for view_date_pop: the delivery date picker of the purchase confirmation; its buttons
 * call the handler's cancle and confirm.
 */
public class ViewDatePopBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 1 to 3 in the order date, cancel, confirm; slot 0 is the root.
        sViewsWithIds.put(R.id.date, 1);
        sViewsWithIds.put(R.id.cancel, 2);
        sViewsWithIds.put(R.id.confirm, 3);
    }

    @NonNull
    public final Button cancel;
    @NonNull
    public final Button confirm;
    @NonNull
    public final DatePicker date;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * 0x1: handler, 0x2: everything (invalidateAll).
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private PurchaseConfirmActivity.Handler mHandler;
    /**
     * Made on the first pass that has a handler and kept afterwards, so a later handler change
     * only swaps the value inside it.
     */
    @Nullable
    private OnClickListenerImpl mHandlerCancelListener;
    @Nullable
    private OnClickListenerImpl1 mHandlerConfirmListener;

    public ViewDatePopBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root at 0 and the three id views at 1 to 3.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.cancel = (Button) bindings[2];
        this.confirm = (Button) bindings[3];
        this.date = (DatePicker) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the marker tag from the root, so bind refuses this view from now on.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the all bit and drops any pending handler bit; both lie inside the 0x3
            // mask that executeBindings tests, so the next pass rewires the buttons either way.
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
        // Any other id leaves the binding unchanged and returns false, telling the caller the
        // variable is not part of this layout.
        if (BR.handler == variableId) {
            setHandler((PurchaseConfirmActivity.Handler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHandler(@Nullable PurchaseConfirmActivity.Handler Handler) {
        // The field is written before the dirty bit is set, so a pass triggered by that bit reads
        // the new handler.
        this.mHandler = Handler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Lets callbacks registered on this binding see that the handler property changed.
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Nullable
    public PurchaseConfirmActivity.Handler getHandler() {
        return mHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags under the lock means a setHandler arriving during a
            // pass sets a fresh bit and schedules another pass rather than being lost.
            mDirtyFlags = 0;
        }
        PurchaseConfirmActivity.Handler handler = mHandler;
        View.OnClickListener handlerCancelListener = null;
        View.OnClickListener handlerConfirmListener = null;
        // Example: after setHandler on a bound view the flags are 0x1, and 0x1 & 0x3 is nonzero,
        // so both buttons get listeners. With flags at 0 the buttons keep whatever listeners they
        // had.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null handler leaves the listeners null, which clears the old ones.
            if (handler != null) {
                // The cached listener is reused; setValue returns it for a non-null handler, and
                // the ternary creates it only on first use.
                handlerCancelListener = (mHandlerCancelListener == null ? (mHandlerCancelListener = new OnClickListenerImpl()) : mHandlerCancelListener).setValue(handler);
                handlerConfirmListener = (mHandlerConfirmListener == null ? (mHandlerConfirmListener = new OnClickListenerImpl1()) : mHandlerConfirmListener).setValue(handler);
            }
            this.cancel.setOnClickListener(handlerCancelListener);
            this.confirm.setOnClickListener(handlerConfirmListener);
        }
    }

    /**
     * Forwards a click on the cancel button to the handler's cancle with the clicked view. value
     * is set by setValue before the listener is attached.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private PurchaseConfirmActivity.Handler value;

        public OnClickListenerImpl setValue(PurchaseConfirmActivity.Handler value) {
            this.value = value;
            // Returning null for a null handler lets the result go straight to setOnClickListener,
            // clearing the button's listener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.cancle(arg0);
        }
    }

    /**
     * Same pattern as OnClickListenerImpl, but a click is forwarded to the handler's confirm.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private PurchaseConfirmActivity.Handler value;

        public OnClickListenerImpl1 setValue(PurchaseConfirmActivity.Handler value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.confirm(arg0);
        }
    }

    @NonNull
    public static ViewDatePopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewDatePopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil resolves the binding from the layout id and attaches to root only if
        // attachToRoot is true.
        return DataBindingUtil.<ViewDatePopBinding>inflate(inflater, R.layout.view_date_pop, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewDatePopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewDatePopBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root's layout parameters are not resolved, then passes
        // the view through bind's tag check.
        return bind(inflater.inflate(R.layout.view_date_pop, null, false), bindingComponent);
    }

    @NonNull
    public static ViewDatePopBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewDatePopBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root still tagged with this layout's marker string is accepted; a view that is
        // already bound has had that tag cleared and throws.
        if (!"layout/view_date_pop_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewDatePopBinding(bindingComponent, view);
    }
}
