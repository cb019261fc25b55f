/*
 * Wraps the view_report_common_more layout, which holds a root LinearLayout and the llvArrow
 * LinearLayout, and wires clicks on llvArrow to a ReportHeaderMoreView.Handler. setHandler stores
 * the handler, sets dirty bit 0x1 and requests a rebind. executeBindings later reads the flags; if
 * the handler bit or the invalidate-all bit 0x2 is set, it gives llvArrow a click listener that
 * forwards to Handler.more, or null when no handler is set. One OnClickListenerImpl is created
 * lazily and reused across passes. Views are created by the inflate overloads, or attached with
 * bind after a tag check.
 */
package com.quavavia.shopmanager.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ViewReportCommonMoreBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With neither includes nor an id table, only views carrying binding tags are mapped: the
        // root in slot 0 and llvArrow in slot 1.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout llvArrow;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // variables
    @Nullable
    private  com.quavavia.shopmanager.widget.ReportHeaderMoreView.Handler mHandler;
    // listeners
    private OnClickListenerImpl mHandlerMoreAndroidViewViewOnClickListener;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewReportCommonMoreBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields; the handler is a plain variable tracked by dirty bit 0x1, not
        // through onFieldChange.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.llvArrow = (android.widget.LinearLayout) bindings[1];
        // Clears the tag mapBindings used to find this view; the root's tag is cleared the same
        // way, so bind rejects the root later.
        this.llvArrow.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; executeBindings tests it together with the
                // handler bit through the mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 18: binding id of the "handler" variable
        if (18 == variableId) {
            setHandler((com.quavavia.shopmanager.widget.ReportHeaderMoreView.Handler) variable);
        }
        else {
            // Unknown ids are not consumed, so the caller learns that this binding has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Takes effect on the next pass, not at once; e.g. setHandler(null) sets bit 0x1, and that
     * pass then clears llvArrow's listener.
     */
    public void setHandler(@Nullable com.quavavia.shopmanager.widget.ReportHeaderMoreView.Handler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change listeners that handler changed, before the rebind request.
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Nullable
    public com.quavavia.shopmanager.widget.ReportHeaderMoreView.Handler getHandler() {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mHandler is read once here, so the whole pass works with one reference.
        com.quavavia.shopmanager.widget.ReportHeaderMoreView.Handler handler = mHandler;
        android.view.View.OnClickListener handlerMoreAndroidViewViewOnClickListener = null;

        // E.g. after setHandler(h) the flags are 0x1, and 0x1 & 0x3 is nonzero, so the listener is
        // retargeted; with no flags set, the view is left alone.
        if ((dirtyFlags & 0x3L) != 0) {



                if (handler != null) {
                    // read handler::more
                    handlerMoreAndroidViewViewOnClickListener = ((mHandlerMoreAndroidViewViewOnClickListener == null) ? (mHandlerMoreAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlerMoreAndroidViewViewOnClickListener).setValue(handler);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Passing null removes any earlier listener, so a cleared handler stops receiving
            // clicks.
            this.llvArrow.setOnClickListener(handlerMoreAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.quavavia.shopmanager.widget.ReportHeaderMoreView.Handler value;
        public OnClickListenerImpl setValue(com.quavavia.shopmanager.widget.ReportHeaderMoreView.Handler value) {
            this.value = value;
            // A null handler yields null, so callers install no listener rather than one with no
            // target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to Handler.more; value is whatever the last setValue
            // stored.
            this.value.more(arg0); 
        }
    }

    @NonNull
    public static ViewReportCommonMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewReportCommonMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ViewReportCommonMoreBinding>inflate(inflater, com.quavavia.shopmanager.R.layout.view_report_common_more, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewReportCommonMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewReportCommonMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the tag in bind.
        return bind(inflater.inflate(com.quavavia.shopmanager.R.layout.view_report_common_more, null, false), bindingComponent);
    }
    @NonNull
    public static ViewReportCommonMoreBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewReportCommonMoreBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null or foreign tag throws; so does a root that is already bound, because the
        // constructor cleared its tag.
        if (!"layout/view_report_common_more_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewReportCommonMoreBinding(bindingComponent, view);
    }
}
