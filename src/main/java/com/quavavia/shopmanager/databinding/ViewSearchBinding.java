/*
 * Binds the view_search layout to a SearchView.Handler. The constructor looks up nine views once
 * and exposes them as final fields. The handler's layout, choice and cancel methods become click
 * listeners on llvAll, choic and cancel. setHandler stores the handler, sets a dirty bit and
 * schedules a rebind; executeBindings later reads and clears the bits under the instance lock and
 * installs or clears the listeners. The three listener objects are cached and reused across
 * rebinds, each pointing at whichever handler was current.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.lib.widget.ZmEditText;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.widget.SearchView;

public class ViewSearchBinding extends ViewDataBinding {
    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array. Slots 3 to 8 are found by id; slots 0 to 2 are
     * not listed and are located through their tags instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.llv, 3);
        sViewsWithIds.put(R.id.llv_search, 4);
        sViewsWithIds.put(R.id.tv_mark, 5);
        sViewsWithIds.put(R.id.search_view, 6);
        sViewsWithIds.put(R.id.prompt, 7);
        sViewsWithIds.put(R.id.delete_search, 8);
    }
    // views
    @NonNull
    public final TextView cancel;
    @NonNull
    public final TextView choic;
    @NonNull
    public final ImageView deleteSearch;
    @NonNull
    public final LinearLayout llv;
    @NonNull
    public final LinearLayout llvAll;
    @NonNull
    public final LinearLayout llvSearch;
    @NonNull
    public final TextView prompt;
    @NonNull
    public final ZmEditText searchView;
    @NonNull
    public final CheckedTextView tvMark;
    // variables
    private OnClickListenerImpl mHandlerLayoutAndroidViewViewOnClickListener;
    /**
     * Listener objects are created lazily on the first rebind with a non-null handler and then
     * reused; the field just above holds the layout listener.
     */
    private OnClickListenerImpl1 mHandlerChoiceAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mHandlerCancelAndroidViewViewOnClickListener;
    @Nullable
    private SearchView.Handler mHandler;

    /**
     * Bit 0x1 marks a changed handler and bit 0x2 a full invalidation. The starting value of -1
     * sets every bit until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ViewSearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nine slots, because the highest slot used is 8.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.cancel = (TextView) bindings[1];
        // The tag was only needed to find this view, so it is cleared once the slot is filled; the
        // same holds for choic and llvAll.
        this.cancel.setTag(null);
        this.choic = (TextView) bindings[2];
        this.choic.setTag(null);
        this.deleteSearch = (ImageView) bindings[8];
        this.llv = (LinearLayout) bindings[3];
        this.llvAll = (LinearLayout) bindings[0];
        this.llvAll.setTag(null);
        this.llvSearch = (LinearLayout) bindings[4];
        this.prompt = (TextView) bindings[7];
        this.searchView = (ZmEditText) bindings[6];
        this.tvMark = (CheckedTextView) bindings[5];
        // Records this binding on the root view; invalidateAll then schedules the first
        // executeBindings pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment drops any pending bits in favour of 0x2, which still falls inside
            // the 0x3 mask that executeBindings tests.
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
        // Only id 18 is recognised. Any other id returns false and changes nothing, and a value of
        // another type at id 18 fails the cast with a ClassCastException.
        if (18 == variableId) {
            setHandler((SearchView.Handler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written outside the lock, then bit 0x1 is set, observers of id 18 are notified
     * and a rebind is requested. The views' listeners change only when executeBindings runs, not
     * inside this call.
     */
    public void setHandler(@Nullable SearchView.Handler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Nullable
    public SearchView.Handler getHandler() {
        return mHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing in one locked step means a setHandler call made after this point
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quavavia.shopmanager.widget.SearchView.Handler handler = mHandler;
        android.view.View.OnClickListener handlerLayoutAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlerChoiceAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlerCancelAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null handler all three locals stay null, so the views below get null
                // listeners and stop reacting to clicks. Example: after construction the flags are
                // 0x2; setHandler(h) makes them 0x3. Here each cached listener is created if
                // absent, pointed at h, and returned.
                if (handler != null) {
                    // read handler::layout
                    handlerLayoutAndroidViewViewOnClickListener = (((mHandlerLayoutAndroidViewViewOnClickListener == null) ? (mHandlerLayoutAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlerLayoutAndroidViewViewOnClickListener).setValue(handler));
                    // read handler::choice
                    handlerChoiceAndroidViewViewOnClickListener = (((mHandlerChoiceAndroidViewViewOnClickListener == null) ? (mHandlerChoiceAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHandlerChoiceAndroidViewViewOnClickListener).setValue(handler));
                    // read handler::cancel
                    handlerCancelAndroidViewViewOnClickListener = (((mHandlerCancelAndroidViewViewOnClickListener == null) ? (mHandlerCancelAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mHandlerCancelAndroidViewViewOnClickListener).setValue(handler));
                }
        }
        // Either bit leads here, so the listeners are re-applied after a handler change and after
        // invalidateAll alike.
        if ((dirtyFlags & 0x3L) != 0) {

            this.cancel.setOnClickListener(handlerCancelAndroidViewViewOnClickListener);
            this.choic.setOnClickListener(handlerChoiceAndroidViewViewOnClickListener);
            this.llvAll.setOnClickListener(handlerLayoutAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The handler that onClick forwards to; it is replaced on every rebind.
         */
        private SearchView.Handler value;
        /**
         * Returns null for a null handler so the result can go straight to setOnClickListener.
         * executeBindings only calls this with a non-null handler, so it gets this back.
         */
        public OnClickListenerImpl setValue(SearchView.Handler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value was set by executeBindings before this listener was attached to llvAll.
            this.value.layout(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private SearchView.Handler value;
        public OnClickListenerImpl1 setValue(SearchView.Handler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to choice; used only on choic.
            this.value.choice(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private SearchView.Handler value;
        public OnClickListenerImpl2 setValue(SearchView.Handler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to cancel; used only on cancel.
            this.value.cancel(arg0); 
        }
    }

    @NonNull
    public static ViewSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default DataBindingComponent when the caller supplies none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates view_search under root and creates this binding for the result.
        return (ViewSearchBinding)DataBindingUtil.<ViewSearchBinding>inflate(inflater, R.layout.view_search, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the root-tag check below
        // applies.
        return bind(inflater.inflate(R.layout.view_search, null, false), bindingComponent);
    }
    @NonNull
    public static ViewSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewSearchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag names the layout the view came from. Any other tag, including null, throws
        // rather than mapping views from an unrelated layout.
        if (!"layout/view_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewSearchBinding(bindingComponent, view);
    }
  
}
