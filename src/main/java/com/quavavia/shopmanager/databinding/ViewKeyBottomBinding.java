/*
 * Connects the view_key_bottom layout to a ButtomKeyView.Handler, so that taps on the layout's
 * views call the handler's close or onTitleView methods. The constructor finds the views through
 * mapBindings and marks everything dirty. setHandler stores the handler and sets its own dirty
 * bit, and both paths ask for a rebind. executeBindings then takes and clears the flags under the
 * object's lock and attaches reusable listener objects that wrap the current handler. The static
 * inflate and bind methods are the ways to build an instance, and bind first checks the root
 * view's tag.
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
import com.quavavia.shopmanager.widget.ButtomKeyView;

public class ViewKeyBottomBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only views that have an id but no bound listener are listed here. Their indices, 3 and
        // 4, are the slots the constructor reads for tvTitle and recyclerView.
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    public final com.quavavia.shopmanager.widget.ZMRecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView tvTitle;
    // variables
    @Nullable
    private ButtomKeyView.Handler mHandler;
    /**
     * Listener holders are created lazily in executeBindings and reused on later passes, with only
     * their wrapped handler swapped.
     */
    private OnClickListenerImpl mHandlerOnTitleViewAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mHandlerCloseAndroidViewViewOnClickListener;

    public ViewKeyBottomBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array has 5 slots. Slots 0 to 2 are found through the tags on the bound views, and
        // slots 3 and 4 through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The tag that let mapBindings find this view is cleared once the view is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.recyclerView = (com.quavavia.shopmanager.widget.ZMRecyclerView) bindings[4];
        this.tvTitle = (android.widget.TextView) bindings[3];
        // Stores this binding on the root, so it can be found again from the view.
        setRootTag(root);
        // Forces a first binding pass, so click listeners are set even if setHandler is never
        // called; they are null in that case.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the bit with no variable attached. It is assigned rather than OR-ed, but
                // a dropped 0x1L bit does no harm because executeBindings tests both bits
                // together.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work queued.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 18 is the only id routed to setHandler; every other id returns false to report that
        // the variable was not accepted.
        if (18 == variableId) {
            setHandler((com.quavavia.shopmanager.widget.ButtomKeyView.Handler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null handler is allowed, and the next pass then removes all click listeners.
     * notifyPropertyChanged(18) tells observers of this binding that the variable changed.
     */
    public void setHandler(@Nullable com.quavavia.shopmanager.widget.ButtomKeyView.Handler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Nullable
    public com.quavavia.shopmanager.widget.ButtomKeyView.Handler getHandler() {
        return mHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared in one locked step. A setHandler call that runs during the
        // pass sets a fresh bit and schedules another pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // handler
        com.quavavia.shopmanager.widget.ButtomKeyView.Handler handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler.close(view)
        android.view.View.OnClickListener handlerCloseAndroidViewViewOnClickListener = null;
        // handler.onTitleView(view)
        android.view.View.OnClickListener handlerOnTitleViewAndroidViewViewOnClickListener = null;

        handlerJavaLangObjectNull = (handler) != (null);
        // 0x3L covers the handler bit and the invalidate bit. For example, after construction the
        // flags are 0x2L, and 0x2 & 0x3 = 2, so this branch runs.
        if ((dirtyFlags & 0x3L) != 0) {
            // With no handler, both listener locals stay null.
            if (handlerJavaLangObjectNull) {
                    // read handler.close(view)
                    handlerCloseAndroidViewViewOnClickListener = (((mHandlerCloseAndroidViewViewOnClickListener == null) ? (mHandlerCloseAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHandlerCloseAndroidViewViewOnClickListener).setValue(handler));


                    // read handler.onTitleView(view)
                    handlerOnTitleViewAndroidViewViewOnClickListener = (((mHandlerOnTitleViewAndroidViewViewOnClickListener == null) ? (mHandlerOnTitleViewAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlerOnTitleViewAndroidViewViewOnClickListener).setValue(handler));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The root and the image both call close, and the inner layout calls onTitleView. The
            // same close listener object serves two views.
            this.mboundView0.setOnClickListener(handlerCloseAndroidViewViewOnClickListener);
            this.mboundView1.setOnClickListener(handlerOnTitleViewAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(handlerCloseAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static ViewKeyBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewKeyBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ViewKeyBottomBinding>inflate(inflater, R.layout.view_key_bottom, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewKeyBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewKeyBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the caller must attach the returned root itself.
        return bind(inflater.inflate(R.layout.view_key_bottom, null, false), bindingComponent);
    }
    @NonNull
    public static ViewKeyBottomBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewKeyBottomBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying exactly this layout's marker tag is accepted; any other view,
        // including one with a null tag, throws.
        if (!"layout/view_key_bottom_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewKeyBottomBinding(bindingComponent, view);
    }
    /**
     * setValue returns null for a null handler, so executeBindings would attach no listener rather
     * than one that fails. onClick assumes value is non-null.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ButtomKeyView.Handler value;
        public OnClickListenerImpl setValue(ButtomKeyView.Handler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onTitleView(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private ButtomKeyView.Handler value;
        public OnClickListenerImpl1 setValue(ButtomKeyView.Handler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.close(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
