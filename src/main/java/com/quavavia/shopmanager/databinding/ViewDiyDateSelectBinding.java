/*
 * Wraps view_diy_date_select, a LinearLayout holding a top line, a grid of date choices, start and
 * end date texts and a confirm button, and wires the three tappable views to a
 * DiyDateView.Handler. setHandler, or setVariable with BR.handler, stores the handler, sets dirty
 * bit 0x1 and requests a rebind. executeBindings then takes and clears the flags under a lock.
 * When bit 0x1 or 0x2 is set, it gives each of the three views a reused listener holding the
 * handler. Taps on the start date, end date and confirm reach choiceStartDate, choiceEndDate and
 * confirmDate. The grid and the texts' contents are only exposed as fields, for the caller to
 * fill.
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
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavavia.shopmanager.BR;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.widget.DiyDateView;

/**
 * Binding for view_diy_date_select: the preset ranges of DiyDateView and the start and end dates
 * the user can pick; the handler opens the pickers and confirms the range.
 */
public class ViewDiyDateSelectBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 1 to 5: top_line, date_grid_view, start_date, end_date, confirm. Slot 0
        // is the root.
        sViewsWithIds.put(R.id.top_line, 1);
        sViewsWithIds.put(R.id.date_grid_view, 2);
        sViewsWithIds.put(R.id.start_date, 3);
        sViewsWithIds.put(R.id.end_date, 4);
        sViewsWithIds.put(R.id.confirm, 5);
    }

    @NonNull
    public final Button confirm;
    @NonNull
    public final GridView dateGridView;
    @NonNull
    public final TextView endDate;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView startDate;
    @NonNull
    public final View topLine;
    /**
     * 0x1: handler, 0x2: everything (invalidateAll).
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private DiyDateView.Handler mHandler;
    @Nullable
    private OnClickListenerImpl mHandlerStartDateListener;
    /**
     * Each cached listener is created on the first pass that has a handler and then reused, so a
     * later handler only replaces the value it holds.
     */
    @Nullable
    private OnClickListenerImpl1 mHandlerEndDateListener;
    @Nullable
    private OnClickListenerImpl2 mHandlerConfirmListener;

    public ViewDiyDateSelectBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots, one above the highest id index, so all five id views and the root fit.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.confirm = (Button) bindings[5];
        this.dateGridView = (GridView) bindings[2];
        this.endDate = (TextView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's marker tag; after this, bind rejects the same view.
        this.mboundView0.setTag(null);
        this.startDate = (TextView) bindings[3];
        this.topLine = (View) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the all bit and overwrites a pending handler bit. Both bits fall within
            // the 0x3 mask, so the next pass rewires all three listeners either way.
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
        // Other ids leave the binding unchanged and return false, since handler is the only
        // variable in this layout.
        if (BR.handler == variableId) {
            setHandler((DiyDateView.Handler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHandler(@Nullable DiyDateView.Handler Handler) {
        // The handler is stored before the dirty bit is raised, so the pass that bit triggers sees
        // the new value.
        this.mHandler = Handler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies callbacks registered on this binding that the handler property changed, then
        // schedules the rebind.
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Nullable
    public DiyDateView.Handler getHandler() {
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
            // Snapshotting and zeroing under the lock means a setHandler during a pass leaves a
            // new bit and causes another pass instead of being dropped.
            mDirtyFlags = 0;
        }
        DiyDateView.Handler handler = mHandler;
        View.OnClickListener handlerStartDateListener = null;
        View.OnClickListener handlerEndDateListener = null;
        View.OnClickListener handlerConfirmListener = null;
        // Example: on the first pass the flags are 0x2, and 0x2 & 0x3 is nonzero, so listeners are
        // set, or cleared if no handler exists yet. A later setHandler gives 0x1, which passes the
        // same test.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null handler leaves the listeners null, which clears the old ones.
            if (handler != null) {
                // The ternary builds the listener only when the cache is empty; setValue then
                // returns that same object for a non-null handler.
                handlerStartDateListener = (mHandlerStartDateListener == null ? (mHandlerStartDateListener = new OnClickListenerImpl()) : mHandlerStartDateListener).setValue(handler);
                handlerEndDateListener = (mHandlerEndDateListener == null ? (mHandlerEndDateListener = new OnClickListenerImpl1()) : mHandlerEndDateListener).setValue(handler);
                handlerConfirmListener = (mHandlerConfirmListener == null ? (mHandlerConfirmListener = new OnClickListenerImpl2()) : mHandlerConfirmListener).setValue(handler);
            }
            // All three setters run even with a null handler, so a removed handler leaves no stale
            // listener on the views.
            this.startDate.setOnClickListener(handlerStartDateListener);
            this.endDate.setOnClickListener(handlerEndDateListener);
            this.confirm.setOnClickListener(handlerConfirmListener);
        }
    }

    /**
     * Sends a tap on the start date to the handler's choiceStartDate with the tapped view;
     * setValue must have set value before the listener is attached.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private DiyDateView.Handler value;

        public OnClickListenerImpl setValue(DiyDateView.Handler value) {
            this.value = value;
            // Null for a null handler, so the caller can hand the result straight to
            // setOnClickListener and clear the view's listener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.choiceStartDate(arg0);
        }
    }

    /**
     * Same pattern for the end date, forwarding to choiceEndDate.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private DiyDateView.Handler value;

        public OnClickListenerImpl1 setValue(DiyDateView.Handler value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.choiceEndDate(arg0);
        }
    }

    /**
     * Same pattern for the confirm button, forwarding to confirmDate.
     */
    public static class OnClickListenerImpl2 implements View.OnClickListener {
        private DiyDateView.Handler value;

        public OnClickListenerImpl2 setValue(DiyDateView.Handler value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.confirmDate(arg0);
        }
    }

    @NonNull
    public static ViewDiyDateSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewDiyDateSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil resolves the binding from the layout id and attaches to root only if
        // attachToRoot is true.
        return DataBindingUtil.<ViewDiyDateSelectBinding>inflate(inflater, R.layout.view_diy_date_select, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewDiyDateSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewDiyDateSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout parameters are not resolved, then runs the
        // view through bind's tag check.
        return bind(inflater.inflate(R.layout.view_diy_date_select, null, false), bindingComponent);
    }

    @NonNull
    public static ViewDiyDateSelectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewDiyDateSelectBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root still tagged with this layout's marker string is accepted; a view bound
        // before has lost that tag and throws.
        if (!"layout/view_diy_date_select_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewDiyDateSelectBinding(bindingComponent, view);
    }
}
