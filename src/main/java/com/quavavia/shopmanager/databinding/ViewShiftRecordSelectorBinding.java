/*
 * Binds the view_shift_record_selector layout and forwards date clicks to a
 * ShifitListActivity.Handler. Its view slots and IDs match those of the pop binding, but it uses
 * its own layout resource and handler type. A caller inflates or binds the root, then calls
 * setHandler, or setVariable with ID 18, which marks bit 0x1 dirty and requests a rebind. The
 * rebind wraps the handler in a reused OnClickListenerImpl, attached to cbDate and to the
 * LinearLayout in slot 1; a click on either calls dateSelect with the clicked view. invalidateAll
 * uses bit 0x2, and both bits share the 0x3 check in executeBindings.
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

public class ViewShiftRecordSelectorBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slots 3 to 10 are the views with IDs. Slots 1 and 2 are absent because those two views
        // have no entry here and are matched through their binding tags instead.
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
     * Holds the single wrapper instance across passes; it stays null until a pass runs with a
     * non-null handler.
     */
    private OnClickListenerImpl mHandlerDateSelectAndroidViewViewOnClickListener;

    @NonNull
    public final android.widget.TextView dateTime;

    @NonNull
    public final android.widget.TextView commit;

    /**
     * While this is null, each pass that runs the masked branch clears the click listeners on both
     * views.
     */
    @Nullable
    private com.quavavia.shopmanager.activity.staff.ShifitListActivity.Handler mHandler;
    /**
     * Overwritten with 0x2 by the constructor's invalidateAll call, so the first pass sees only
     * the invalidate-all bit.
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

    public ViewShiftRecordSelectorBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array has 11 entries: root at 0, the tagged LinearLayout and check box at 1 and 2,
        // and the eight views with IDs at 3 to 10. An ID missing from the layout leaves its entry
        // null.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);

        this.bg = (TextView) bindings[3];
        this.cashType = (TextView)bindings[6];
        this.cashTypeView = (ZMGridView) bindings[7];
        this.cbDate = (CheckBox) bindings[2];
        // Clears the check box's binding marker after it has been matched into slot 2.
        this.cbDate.setTag(null);
        this.commit = (TextView) bindings[10];
        this.dateTime = (TextView) bindings[8];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        // The slot-1 layout gets the same treatment; it stays private because only the click
        // wiring uses it.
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
            // Selects the invalidate-all bit, distinct from the 0x1 handler bit, so
            // executeBindings can tell that a pass is needed whichever one changed.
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
        // Only ID 18 is routed, to setHandler; every other ID yields false. A non-handler value
        // here throws ClassCastException.
        if (18 == variableId) {
            setHandler((com.quavavia.shopmanager.activity.staff.ShifitListActivity.Handler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHandler(@Nullable com.quavavia.shopmanager.activity.staff.ShifitListActivity.Handler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // OR keeps an invalidate-all bit that has not been consumed yet; for example, 0x2
            // becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Fires a property change for ID 18 so observers of this binding learn of the new handler.
        notifyPropertyChanged(18);
        // Only schedules the pass; the listeners change when executeBindings runs, not inside this
        // call.
        super.requestRebind();
    }
    @Nullable
    public com.quavavia.shopmanager.activity.staff.ShifitListActivity.Handler getHandler() {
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
        com.quavavia.shopmanager.activity.staff.ShifitListActivity.Handler handler = mHandler;

        // Either bit triggers the pass. With flags 0x1, 0x1 & 0x3 = 1, and with flags 0x2, the
        // result is 2.
        if ((dirtyFlags & 0x3L) != 0) {

            // A null handler skips wrapper creation, so the local stays null and both click
            // listeners are cleared below.
            if (handler != null) {
                // read handler::dateSelect
                handlerDateSelectAndroidViewViewOnClickListener = (((mHandlerDateSelectAndroidViewViewOnClickListener == null) ? (mHandlerDateSelectAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlerDateSelectAndroidViewViewOnClickListener).setValue(handler));
            }
        }
        // Repeats the mask so a pass with neither bit set never touches the listeners.
        if ((dirtyFlags & 0x3L) != 0) {

            this.cbDate.setOnClickListener(handlerDateSelectAndroidViewViewOnClickListener);
            // The slot-1 layout and cbDate receive the same instance, so both taps lead to one
            // dateSelect call path.
            this.mboundView1.setOnClickListener(handlerDateSelectAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.quavavia.shopmanager.activity.staff.ShifitListActivity.Handler value;
        /**
         * Returns this for a non-null handler and null otherwise, so the result can go straight to
         * setOnClickListener.
         */
        public OnClickListenerImpl setValue(com.quavavia.shopmanager.activity.staff.ShifitListActivity.Handler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the handler; executeBindings only calls setValue with a
            // non-null handler.
            this.value.dateSelect(arg0); 
        }
    }

    @NonNull
    public static ViewShiftRecordSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewShiftRecordSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Parent-aware inflation: the root's layout params come from the parent, and attachToRoot
        // controls adding it.
        return DataBindingUtil.<ViewShiftRecordSelectorBinding>inflate(inflater, R.layout.view_shift_record_selector, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewShiftRecordSelectorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewShiftRecordSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is used here, so parent-based layout params are not applied; bind still
        // verifies the tag.
        return bind(inflater.inflate(R.layout.view_shift_record_selector, null, false), bindingComponent);
    }

    @NonNull
    public static ViewShiftRecordSelectorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewShiftRecordSelectorBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for any root not tagged for this layout, including an untagged one, and prints
        // the tag it found.
        if (!"layout/view_shift_record_selector_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewShiftRecordSelectorBinding(bindingComponent, view);

    }
}
