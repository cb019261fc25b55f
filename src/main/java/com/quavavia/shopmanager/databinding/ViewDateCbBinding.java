/*
 * Binds the view_date_cb layout, a LinearLayout root holding a CheckBox, and routes the checkbox's
 * clicks to a DateView.Handler variable. setHandler, or setVariable with the handler id, stores
 * the handler, sets dirty bit 0 and schedules a pass. On that pass, executeBindings points one
 * cached OnClickListenerImpl at the current handler and installs it on the checkbox. When no
 * handler is set, it installs null instead. A click calls the handler's choiceDate with the
 * clicked view.
 */
package com.quavavia.shopmanager.databinding;

import android.support.annotation.Nullable;
import android.view.View;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.widget.DateView;

public class ViewDateCbBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both views are found through their binding tags, so neither an include table nor an id
        // map is needed.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.CheckBox cbDate;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llvDateBg;
    /**
     * May be null, and it is only read during a binding pass. A null handler leaves the checkbox
     * with no click listener.
     */
    @Nullable
    private DateView.Handler mHandler;
    // listeners
    private OnClickListenerImpl mHandlerChoiceDateAndroidViewViewOnClickListener;

    public ViewDateCbBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root in slot 0 and the checkbox in slot 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.cbDate = (android.widget.CheckBox) bindings[1];
        // Clears the binding tag once the view is captured, freeing the plain tag.
        this.cbDate.setTag(null);
        this.llvDateBg = (android.widget.LinearLayout) bindings[0];
        this.llvDateBg.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the full-invalidation bit, separate from the handler's bit 0. Either
                // bit makes executeBindings reinstall the listener.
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
        // Only id 18 is recognised, and any other id returns false. The value is cast to
        // DateView.Handler, so a non-null object of another type under that id throws
        // ClassCastException.
        switch(variableId) {
            case 18 /* handler */ : {
                setHandler((DateView.Handler) variable);
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 0 under the lock, tells observers of this binding that id 18 changed, and schedules
     * a pass. The checkbox keeps its old listener until that pass runs.
     */
    public void setHandler(@Nullable DateView.Handler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18 /* handler */);
        super.requestRebind();
    }
    @Nullable
    public DateView.Handler getHandler() {
        return mHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared before mHandler is read, so a setHandler racing
        // this pass sets a new bit and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quavavia.shopmanager.widget.DateView.Handler handler = mHandler;
        android.view.View.OnClickListener handlerChoiceDateAndroidViewViewOnClickListener = null;

        // The mask 0x3 covers the handler bit and the invalidation bit. Example: after setHandler
        // alone the flags are 0x1, and 0x1 & 0x3 is 1, so the listener is rebuilt. After
        // invalidateAll they are 0x2, and the same happens.
        if ((dirtyFlags & 0x3L) != 0) {
            if (handler != null) {
                // reuse the cached listener, pointed at the current handler
                handlerChoiceDateAndroidViewViewOnClickListener = (((mHandlerChoiceDateAndroidViewViewOnClickListener == null) ? (mHandlerChoiceDateAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlerChoiceDateAndroidViewViewOnClickListener).setValue(handler));
            }
        }
        // With a null handler the local listener is still null here, so setOnClickListener removes
        // any earlier listener from the checkbox.
        if ((dirtyFlags & 0x3L) != 0) {
            this.cbDate.setOnClickListener(handlerChoiceDateAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * One instance is created lazily per binding and then re-pointed on each pass, so repeated
         * setHandler calls reuse the same listener object.
         */
        private DateView.Handler value;
        /**
         * Returns null for a null value and this otherwise, so the result can go straight to
         * setOnClickListener.
         */
        public OnClickListenerImpl setValue(DateView.Handler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes along the clicked view, and calls the handler last stored by setValue.
            this.value.choiceDate(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
    flag mapping end*/
    @android.support.annotation.NonNull
    public static ViewDateCbBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ViewDateCbBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ViewDateCbBinding)android.databinding.DataBindingUtil.<ViewDateCbBinding>inflate(inflater, com.quavavia.shopmanager.R.layout.view_date_cb, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ViewDateCbBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ViewDateCbBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.quavavia.shopmanager.R.layout.view_date_cb, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ViewDateCbBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ViewDateCbBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged layout/view_date_cb_0 is accepted. Any other view throws a
        // RuntimeException reporting its tag.
        if (!"layout/view_date_cb_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewDateCbBinding(bindingComponent, view);
    }
}
