/*
 * Binds the inventory-list layout: a LinearLayout root holding a CheckedTextView label, a relative
 * layout, a type container, a divider and a ZMRecyclerView. Its one variable is a
 * ReportInventoryListActivity.Handler, set through setHandler or through setVariable with id 18.
 * executeBindings wraps the handler in a reused OnClickListenerImpl and installs it on
 * goodsTypeLabel, so a tap calls handler.goodsType with the tapped view. Dirty bits are 0x1 for
 * the handler and 0x2 for a full invalidation, guarded by the instance lock.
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
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.quavavia.shopmanager.activity.report.ReportInventoryListActivity;
import com.quavavia.shopmanager.widget.ZMRecyclerView;

public class ActivityReportInventoryListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final View divider;
    @NonNull
    public final CheckedTextView goodsTypeLabel;
    @NonNull
    public final LinearLayout llv;
    @NonNull
    public final ZMRecyclerView recyclerView;
    @NonNull
    public final RelativeLayout rlv;
    @NonNull
    public final LinearLayout type;

    @Nullable
    private ReportInventoryListActivity.Handler mHandler;
    /**
     * Created the first time a non-null handler is bound, then reused on later rebinds. Only its
     * target handler is swapped, so rebinding allocates no new listener.
     */
    private OnClickListenerImpl mHandlerGoodsTypeOnClickListener;

    /**
     * Starts with every bit set. The constructor's invalidateAll replaces this with 0x2.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root and slot 1 is the label, both found by binding tag. The remaining
        // views are found by id in slots 2 through 5.
        sViewsWithIds.put(com.quavavia.shopmanager.R.id.rlv, 2);
        sViewsWithIds.put(com.quavavia.shopmanager.R.id.type, 3);
        sViewsWithIds.put(com.quavavia.shopmanager.R.id.divider, 4);
        sViewsWithIds.put(com.quavavia.shopmanager.R.id.recycler_view, 5);
    }

    public ActivityReportInventoryListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.divider = (View) bindings[4];
        this.goodsTypeLabel = (CheckedTextView) bindings[1];
        // Only the label and the root have their tags cleared, because only they were located by
        // binding tag.
        this.goodsTypeLabel.setTag(null);
        this.llv = (LinearLayout) bindings[0];
        this.llv.setTag(null);
        this.recyclerView = (ZMRecyclerView) bindings[5];
        this.rlv = (RelativeLayout) bindings[2];
        this.type = (LinearLayout) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x2 alone, which still passes executeBindings' 0x3 test.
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
        // Only id 18 is handled. Any other id returns false.
        if (18 == variableId) {
            setHandler((ReportInventoryListActivity.Handler) variable);
        } else
        {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHandler(@Nullable ReportInventoryListActivity.Handler Handler) {
        // A null handler is accepted. The next rebind then removes the label's click listener.
        this.mHandler = Handler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Nullable
    public ReportInventoryListActivity.Handler getHandler() {
        return mHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quavavia.shopmanager.activity.report.ReportInventoryListActivity.Handler handler = mHandler;
        android.view.View.OnClickListener HandlerGoodsTypeAndroidViewViewOnClickListener = null;

        // 0x3 covers both the handler bit and the invalidate bit, so either one refreshes the
        // listener.
        if ((dirtyFlags & 0x3L) != 0) {



                // When the handler is null the local listener stays null, and the label gets a
                // null click listener at the next step.
                if (handler != null) {
                    // read handler::goodsType
                    if (mHandlerGoodsTypeOnClickListener == null)                     {
                        mHandlerGoodsTypeOnClickListener = new OnClickListenerImpl();
                    }
                    // The return value of setValue is ignored here. The field itself is used as
                    // the listener, since the handler was already checked as non-null.
                    mHandlerGoodsTypeOnClickListener.setValue(handler);
                    HandlerGoodsTypeAndroidViewViewOnClickListener = mHandlerGoodsTypeOnClickListener;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Applied on every pass that passes the mask, whether it installs a listener or clears
            // it.
            this.goodsTypeLabel.setOnClickListener(HandlerGoodsTypeAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The handler that clicks are forwarded to, replaced on each rebind through setValue.
         */
        private ReportInventoryListActivity.Handler value;
        /**
         * Returns null for a null handler, so a caller that uses the result directly as a listener
         * ends up with no listener.
         */
        public OnClickListenerImpl setValue(ReportInventoryListActivity.Handler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Does not check value for null. executeBindings installs this listener only after
            // setting a non-null handler, and it clears the listener when the handler is null.
            this.value.goodsType(arg0); 
        }
    }
    @NonNull
    public static ActivityReportInventoryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityReportInventoryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityReportInventoryListBinding)DataBindingUtil.inflate(inflater, com.quavavia.shopmanager.R.layout.activity_report_inventory_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityReportInventoryListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityReportInventoryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then validates the tag in bind.
        return bind(inflater.inflate(com.quavavia.shopmanager.R.layout.activity_report_inventory_list, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityReportInventoryListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityReportInventoryListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the exact layout tag. A mismatched or null tag throws with the tag
        // it found.
        if (!"layout/activity_report_inventory_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityReportInventoryListBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
