/*
 * Binds the view_shift_record_pop layout, exposing its widgets as fields and wiring one click
 * action from a ShiftRecordActivity.Handler. Callers get the binding through inflate or bind, then
 * supply a handler with setHandler, or with setVariable and ID 18; this sets a dirty bit and
 * schedules a pass. executeBindings wraps the handler in a cached OnClickListenerImpl and installs
 * it on both cbDate and the LinearLayout in slot 1, so a tap on either calls the handler's
 * dateSelect. The flag word uses bit 0x1 for a handler change and bit 0x2 for a full invalidation,
 * and both are tested together.
 */
package com.quavavia.shopmanager.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.widget.ZMGridView;

public class ViewShiftRecordPopBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Only views with IDs are listed. Slots 1 and 2, the LinearLayout and cbDate, have no
        // entry here and are found by mapBindings through their binding tags, which is why the
        // constructor clears those tags.
        sViewsWithIds.put(R.id.bg, 3);
        sViewsWithIds.put(R.id.type_status_view, 4);
        sViewsWithIds.put(R.id.status_layout, 5);
        sViewsWithIds.put(R.id.cash_type, 6);
        sViewsWithIds.put(R.id.cash_type_view, 7);
        sViewsWithIds.put(R.id.date_time, 8);
        sViewsWithIds.put(R.id.reset, 9);
        sViewsWithIds.put(R.id.commit, 10);
    }

    @NonNull
    public final android.widget.TextView cashType;
    @NonNull
    public final android.widget.TextView reset;
    @NonNull
    public final com.quavavia.shopmanager.widget.ZMGridView cashTypeView;
    /**
     * Listener wrapper created on the first pass that sees a non-null handler and reused after
     * that; later passes only repoint it at the current handler.
     */
    private OnClickListenerImpl mHandlerDateSelectAndroidViewViewOnClickListener;

    @NonNull
    public final android.widget.TextView dateTime;

    @NonNull
    public final android.widget.TextView commit;

    /**
     * Null until setHandler is called; while it is null, executeBindings installs null click
     * listeners on both views.
     */
    @Nullable
    private com.quavavia.shopmanager.activity.staff.ShiftRecordActivity.Handler mHandler;
    /**
     * The -1 start value is replaced by 0x2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.LinearLayout statusLayout;

    @NonNull
    public final android.widget.TextView bg;
    @NonNull
    public final android.widget.LinearLayout typeStatusView;
    @NonNull
    public final android.widget.CheckBox cbDate;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ViewShiftRecordPopBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 11 slots: the root at 0, the two tagged views at 1 and 2, and the eight views with IDs
        // at 3 through 10.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);

        this.bg = (TextView) bindings[3];
        this.cashType = (TextView)bindings[6];
        this.cashTypeView = (ZMGridView) bindings[7];
        this.cbDate = (CheckBox) bindings[2];
        // Removes the binding marker from the check box once it has been matched.
        this.cbDate.setTag(null);
        this.commit = (TextView) bindings[10];
        this.dateTime = (TextView) bindings[8];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.reset = (TextView) bindings[9];
        this.statusLayout = (LinearLayout) bindings[5];
        this.typeStatusView = (LinearLayout) bindings[4];

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public  void invalidateAll() {
        synchronized(this) {
            // 0x2 marks a full invalidation. It is kept apart from the handler bit 0x1, and the
            // 0x3 mask in executeBindings catches either one.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public  boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public  boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 18 is the only variable ID this layout accepts. Any other ID returns false and is
        // ignored, and a value of another type makes the cast throw ClassCastException.
        if (18 == variableId) {
            setHandler((com.quavavia.shopmanager.activity.staff.ShiftRecordActivity.Handler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHandler(@Nullable com.quavavia.shopmanager.activity.staff.ShiftRecordActivity.Handler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // ORs in only the handler bit, so a pending 0x2 invalidation survives; before the
            // first pass the flags would read 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change listeners on this binding that variable 18 changed, before the
        // rebind is scheduled.
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Nullable
    public com.quavavia.shopmanager.activity.staff.ShiftRecordActivity.Handler getHandler() {
        return mHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener handlerDateSelectAndroidViewViewOnClickListener = null;
        com.quavavia.shopmanager.activity.staff.ShiftRecordActivity.Handler handler = mHandler;

        // For example, right after construction the flags are 0x2, and 0x2 & 0x3 = 2, so this
        // branch runs. With no handler yet, both views get a null listener. A later setHandler
        // sets 0x1 and the branch runs again with the handler.
        if ((dirtyFlags & 0x3L) != 0) {

            // setValue returns the wrapper itself for a non-null handler, so the local ends up
            // pointing at the one cached instance.
            if (handler != null) {
                // read handler::dateSelect
                handlerDateSelectAndroidViewViewOnClickListener = (((mHandlerDateSelectAndroidViewViewOnClickListener == null) ? (mHandlerDateSelectAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlerDateSelectAndroidViewViewOnClickListener).setValue(handler));
            }
        }
        // Listeners are only reassigned when a masked bit is set, so a pass with no dirty bits
        // leaves the current ones in place.
        if ((dirtyFlags & 0x3L) != 0) {

            // Both views share the same wrapper, so a handler change reaches both without creating
            // new listener objects.
            this.cbDate.setOnClickListener(handlerDateSelectAndroidViewViewOnClickListener);
            this.mboundView1.setOnClickListener(handlerDateSelectAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Target of every click forwarded by this wrapper. Within this binding it is only set from
         * executeBindings, where the handler is non-null.
         */
        private com.quavavia.shopmanager.activity.staff.ShiftRecordActivity.Handler value;
        public OnClickListenerImpl setValue(com.quavavia.shopmanager.activity.staff.ShiftRecordActivity.Handler value) {
            this.value = value;
            // Returning null for a null handler lets a caller install no listener, rather than a
            // wrapper with nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Hands the clicked view, either cbDate or the slot-1 layout, to the handler's
            // dateSelect.
            this.value.dateSelect(arg0); 
        }
    }

    @NonNull
    public static ViewShiftRecordPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewShiftRecordPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflation with a parent goes through DataBindingUtil, which resolves layout params
        // against that parent; attachToRoot decides whether the root is added.
        return DataBindingUtil.<ViewShiftRecordPopBinding>inflate(inflater, R.layout.view_shift_record_pop, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewShiftRecordPopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewShiftRecordPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent no parent layout params apply; the new view still goes through bind's
        // tag check.
        return bind(inflater.inflate(R.layout.view_shift_record_pop, null, false), bindingComponent);
    }

    @NonNull
    public static ViewShiftRecordPopBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewShiftRecordPopBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root from another layout, or one with no tag, throws a RuntimeException that shows the
        // tag actually found.
        if (!"layout/view_shift_record_pop_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewShiftRecordPopBinding(bindingComponent, view);

    }
}
