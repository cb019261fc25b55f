/*
 * Connects the view_key_select layout to a KeyView.Handler, so that taps on three of its views
 * call the handler's cancel, consumption and onTouchOutside methods. The constructor resolves the
 * views from the inflated tree and marks all bindings dirty. Setting a handler flags it and
 * requests a rebind, and the rebind runs later in executeBindings. That method takes and clears
 * the dirty flags under a lock, builds or reuses one listener holder per handler method, and
 * assigns them to the image, the filter layout and the outer layout. Instances come only from the
 * static inflate and bind methods, which check the root's tag before constructing.
 */
package com.quavavia.shopmanager.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.widget.KeyView;

public class ViewKeySelectBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // tvTitle and recyclerView get no listeners and are located purely by id, in slots 3 and 4
        // of the bindings array.
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    public final com.quavavia.shopmanager.widget.ZMRecyclerView recyclerView;
    @NonNull
    public final android.widget.RelativeLayout rlvFilter;
    @NonNull
    public final android.widget.RelativeLayout rlvLayout;
    @NonNull
    public final android.widget.TextView tvTitle;
    // variables
    @Nullable
    private KeyView.Handler mHandler;
    /**
     * Each field caches one listener holder. It is created on first need and then reused, with its
     * handler replaced on every pass.
     */
    private OnClickListenerImpl2 mHandlerCancelAndroidViewViewOnClickListener;
    private OnClickListenerImpl mHandlerConsumptionAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mHandlerOnTouchOutsideAndroidViewViewOnClickListener;

    public ViewKeySelectBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are 5 slots. Slots 0 to 2 are views found through their tags, which are the outer
        // layout, the filter layout and the image.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.recyclerView = (com.quavavia.shopmanager.widget.ZMRecyclerView) bindings[4];
        this.rlvFilter = (android.widget.RelativeLayout) bindings[1];
        this.rlvFilter.setTag(null);
        this.rlvLayout = (android.widget.RelativeLayout) bindings[0];
        // The tags on these three views were used only to locate them and are cleared after
        // mapping.
        this.rlvLayout.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[3];
        setRootTag(root);
        // The first pass runs even without a handler, and in that case leaves all three views with
        // null click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The variable-less 0x2L bit replaces whatever flags were set. Because
                // executeBindings checks 0x3L as a whole, the outcome is the same full pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit awaits executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 18 is handled, and it is cast to KeyView.Handler. Other ids leave the state
        // untouched and return false.
        if (18 == variableId) {
            setHandler((com.quavavia.shopmanager.widget.KeyView.Handler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before the flag is set, so the pass that sees the flag reads the new
     * handler. Passing null clears every listener on the next pass.
     */
    public void setHandler(@Nullable com.quavavia.shopmanager.widget.KeyView.Handler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Nullable
    public com.quavavia.shopmanager.widget.KeyView.Handler getHandler() {
        return mHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under the lock pairs with setHandler's locked OR. A handler set
            // during a pass leaves a bit behind for a follow-up pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // handler
        com.quavavia.shopmanager.widget.KeyView.Handler handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler.cancel(view)
        android.view.View.OnClickListener handlerCancelAndroidViewViewOnClickListener = null;
        // handler.consumption(view)
        android.view.View.OnClickListener handlerConsumptionAndroidViewViewOnClickListener = null;
        // handler.onTouchOutside(view)
        android.view.View.OnClickListener handlerOnTouchOutsideAndroidViewViewOnClickListener = null;

        handlerJavaLangObjectNull = (handler) != (null);
        // The pass runs when either bit 0x1L (handler) or bit 0x2L (invalidateAll) is set. For
        // example, a setHandler right after construction gives 0x3L, and one pass covers both.
        if ((dirtyFlags & 0x3L) != 0) {
            // Without a handler, all three listener locals remain null.
            if (handlerJavaLangObjectNull) {
                    // read handler.cancel(view)
                    handlerCancelAndroidViewViewOnClickListener = (((mHandlerCancelAndroidViewViewOnClickListener == null) ? (mHandlerCancelAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mHandlerCancelAndroidViewViewOnClickListener).setValue(handler));


                    // read handler.consumption(view)
                    handlerConsumptionAndroidViewViewOnClickListener = (((mHandlerConsumptionAndroidViewViewOnClickListener == null) ? (mHandlerConsumptionAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlerConsumptionAndroidViewViewOnClickListener).setValue(handler));


                    // read handler.onTouchOutside(view)
                    handlerOnTouchOutsideAndroidViewViewOnClickListener = (((mHandlerOnTouchOutsideAndroidViewViewOnClickListener == null) ? (mHandlerOnTouchOutsideAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHandlerOnTouchOutsideAndroidViewViewOnClickListener).setValue(handler));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The image calls cancel, rlvFilter calls consumption, and the outer layout rlvLayout
            // calls onTouchOutside.
            this.mboundView2.setOnClickListener(handlerCancelAndroidViewViewOnClickListener);
            this.rlvFilter.setOnClickListener(handlerConsumptionAndroidViewViewOnClickListener);
            this.rlvLayout.setOnClickListener(handlerOnTouchOutsideAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static ViewKeySelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewKeySelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate and bind, attaching to root when attachToRoot is true.
        return DataBindingUtil.<ViewKeySelectBinding>inflate(inflater, R.layout.view_key_select, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewKeySelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewKeySelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached and then goes through bind, so the tag check still applies.
        return bind(inflater.inflate(R.layout.view_key_select, null, false), bindingComponent);
    }
    @NonNull
    public static ViewKeySelectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewKeySelectBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not exactly this layout's marker; a null or foreign tag
        // throws a RuntimeException.
        if (!"layout/view_key_select_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewKeySelectBinding(bindingComponent, view);
    }
    /**
     * setValue returns this only for a non-null handler, so a listener is attached only when a
     * handler exists. onClick calls through without a null check.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private KeyView.Handler value;
        public OnClickListenerImpl1 setValue(KeyView.Handler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onTouchOutside(arg0); 
        }
    }
    /**
     * The same pattern as the other holders, with each click forwarded to consumption.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private KeyView.Handler value;
        public OnClickListenerImpl setValue(KeyView.Handler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.consumption(arg0); 
        }
    }
    /**
     * The same pattern again, with each click forwarded to cancel. This holder is attached only to
     * the image view.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private KeyView.Handler value;
        public OnClickListenerImpl2 setValue(KeyView.Handler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.cancel(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
