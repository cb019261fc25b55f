/*
 * Holds typed references to the views of the warehouse date-selector layout and attaches one click
 * action, the handler's dateSelect, to the checkbox and to the first inner linear layout. Callers
 * get an instance through inflate or bind. Both check the root view's layout tag and then run the
 * constructor, which resolves all eleven view slots with mapBindings and marks everything dirty.
 * setHandler raises bit 0x1 of mDirtyFlags and requests a rebind. executeBindings later reads and
 * clears the flags under the object lock, then attaches or removes the listener. A single
 * OnClickListenerImpl is created lazily and reused across passes; only its handler is swapped.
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
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.fragment.WarehouseFragment;
import com.quavavia.shopmanager.widget.ZMGridView;

public class ViewWareHouseDateSelectorBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the array that mapBindings fills. Only slots 3 to 10 are listed
     * here; slots 0 to 2 (the root, the first inner layout and the checkbox) have no entry.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView bg;
    @NonNull
    public final CheckBox cbDate;
    @NonNull
    public final TextView commit;
    @NonNull
    public final TextView dateLable;
    /**
     * One listener instance reused by every binding pass. It is created on the first pass that
     * sees a non-null handler.
     */
    private OnClickListenerImpl mHandlerDateSelectAndroidViewViewOnClickListener;
    /**
     * Bit 0x1 marks a handler change and bit 0x2 a full invalidation, and executeBindings acts
     * when either is set (mask 0x3). Every read and write happens inside synchronized(this).
     */
    private long mDirtyFlags;
    @Nullable
    private WarehouseFragment.Handler mHandler;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    public final TextView reset;
    @NonNull
    public final LinearLayout statusLayout;
    @NonNull
    public final LinearLayout typeStatusView;
    @NonNull
    public final TextView dateTime;
    @NonNull
    public final ZMGridView dateView;
    
    public ViewWareHouseDateSelectorBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Setting all bits makes the binding report pending work even before invalidateAll
        // replaces the value.
        this.mDirtyFlags = -1L;
        // 11 is the total slot count, from the root at index 0 up to commit at index 10, and the
        // casts below index the returned array by those slots.
        final Object[] mapBindings = ViewDataBinding.mapBindings(bindingComponent, root, 11, ViewWareHouseDateSelectorBinding.sIncludes, ViewWareHouseDateSelectorBinding.sViewsWithIds);
        this.bg = (TextView)mapBindings[3];
        this.cbDate = (CheckBox)mapBindings[2];
        // The views in slots 0 to 2 have their tag cleared after lookup, while the views found by
        // id keep theirs.
        this.cbDate.setTag(null);
        this.commit = (TextView)mapBindings[10];
        this.dateLable = (TextView)mapBindings[6];
        this.dateTime = (TextView)mapBindings[8];
        this.dateView = (ZMGridView)mapBindings[7];
        this.mboundView0 = (RelativeLayout)mapBindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout)mapBindings[1];
        this.mboundView1.setTag(null);
        this.reset = (TextView)mapBindings[9];
        this.statusLayout = (LinearLayout)mapBindings[5];
        this.typeStatusView = (LinearLayout)mapBindings[4];
        // Stores this binding on the root view so it can later be retrieved from that view.
        this.setRootTag(root);
        // Schedules a first pass, so the listeners get set or cleared even if no handler is ever
        // assigned.
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x2 instead of OR-ing. Because 0x2 lies inside the 0x3 mask, the next
            // executeBindings still rebinds the listeners.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // 18 is the one variable id routed to the handler, and any other id returns false. A value
        // of the wrong type for id 18 fails the cast with a ClassCastException.
        if (18 == variableId) {
            this.setHandler((WarehouseFragment.Handler)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    
    /**
     * Only the flag update is synchronized; the field itself is written outside the lock. Passing
     * null makes the next pass remove the click listeners.
     */
    public void setHandler(@Nullable final WarehouseFragment.Handler mHandler) {
        this.mHandler = mHandler;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(18);
        super.requestRebind();
    }
    
    @Nullable
    public WarehouseFragment.Handler getHandler() {
        return this.mHandler;
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
    
    @Override
    protected void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final WarehouseFragment.Handler mHandler = this.mHandler;
        View.OnClickListener dateSelectListener = null;
        // With a null handler this block is skipped and dateSelectListener stays null, which the
        // block below then installs to detach clicks.
        if ((dirtyFlags & 0x3L) != 0x0L && mHandler != null) {
            OnClickListenerImpl mHandlerDateSelectAndroidViewViewOnClickListener;
            if (this.mHandlerDateSelectAndroidViewViewOnClickListener == null) {
                mHandlerDateSelectAndroidViewViewOnClickListener = new OnClickListenerImpl();
                this.mHandlerDateSelectAndroidViewViewOnClickListener = mHandlerDateSelectAndroidViewViewOnClickListener;
            }
            else {
                mHandlerDateSelectAndroidViewViewOnClickListener = this.mHandlerDateSelectAndroidViewViewOnClickListener;
            }
            // Because the handler is non-null here, setValue hands back the cached instance
            // itself.
            dateSelectListener = mHandlerDateSelectAndroidViewViewOnClickListener.setValue(mHandler);
        }
        // Example: after setHandler(null) the flags are 0x1, so the first block is skipped and
        // both views receive a null listener.
        if ((dirtyFlags & 0x3L) != 0x0L) {
            this.cbDate.setOnClickListener(dateSelectListener);
            this.mboundView1.setOnClickListener(dateSelectListener);
        }
    }
    
    @NonNull
    public static ViewWareHouseDateSelectorBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ViewWareHouseDateSelectorBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot, @Nullable final DataBindingComponent dataBindingComponent) {
        // DataBindingUtil.inflate inflates the layout, adds it to viewGroup when attachToRoot is
        // true, and returns the binding for its root.
        return DataBindingUtil.inflate(layoutInflater, R.layout.view_ware_house_date_selector, viewGroup, attachToRoot, dataBindingComponent);
    }
    
    @NonNull
    public static ViewWareHouseDateSelectorBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ViewWareHouseDateSelectorBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // Inflates with no parent, then goes through bind so the root tag is still checked.
        return bind(layoutInflater.inflate(R.layout.view_ware_house_date_selector, null, false), dataBindingComponent);
    }
    
    @NonNull
    public static ViewWareHouseDateSelectorBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ViewWareHouseDateSelectorBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // Accepts only a root whose tag equals this layout's marker string. Any other tag, null
        // included, raises a RuntimeException that names the tag found.
        if ("layout/view_ware_house_date_selector_0".equals(view.getTag())) {
            return new ViewWareHouseDateSelectorBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    
    static {
        sIncludes = null;
        // Slot numbers here must match the casts in the constructor, or the wrong view is cast and
        // fails.
        sViewsWithIds = new SparseIntArray();
        ViewWareHouseDateSelectorBinding.sViewsWithIds.put(R.id.bg, 3);
        ViewWareHouseDateSelectorBinding.sViewsWithIds.put(R.id.type_status_view, 4);
        ViewWareHouseDateSelectorBinding.sViewsWithIds.put(R.id.status_layout, 5);
        ViewWareHouseDateSelectorBinding.sViewsWithIds.put(R.id.date_lable, 6);
        ViewWareHouseDateSelectorBinding.sViewsWithIds.put(R.id.date_view, 7);
        ViewWareHouseDateSelectorBinding.sViewsWithIds.put(R.id.date_time, 8);
        ViewWareHouseDateSelectorBinding.sViewsWithIds.put(R.id.reset, 9);
        ViewWareHouseDateSelectorBinding.sViewsWithIds.put(R.id.commit, 10);
    }
    
    public static class OnClickListenerImpl implements View.OnClickListener
    {
        private WarehouseFragment.Handler value;
        
        /**
         * Returns this for a non-null handler and null otherwise, so the caller can install the
         * result directly as the listener.
         */
        public OnClickListenerImpl setValue(final WarehouseFragment.Handler value) {
            this.value = value;
            OnClickListenerImpl onClickListenerImpl = null;
            if (value != null) {
                onClickListenerImpl = this;
            }
            return onClickListenerImpl;
        }
        
        @Override
        public void onClick(final View view) {
            // Forwards the clicked view to the handler stored by the last setValue call.
            this.value.dateSelect(view);
        }
    }
}
