/*
 * Holds typed references to the views of the view_short_grid_view layout and connects two click
 * listeners to a ShortGridCutView.Handler. setHandler, called directly or through setVariable,
 * stores the handler and sets dirty bit 0x1, while invalidateAll sets bit 0x2. Either bit makes
 * the next executeBindings attach or refresh the listeners. The static inflate and bind methods
 * are the entry points: they produce or accept a root view, check its layout tag, and call the
 * constructor, which maps the views and schedules the first binding pass. Clicks on close reach
 * Handler.onClose and clicks on rlvAll reach Handler.onConsumeListener.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.widget.GridRecyclerView;
import com.quavavia.shopmanager.widget.ShortGridCutView;

public class ViewShortGridViewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView close;
    @NonNull
    public final GridRecyclerView horizonListview;
    /**
     * Listener objects are created on the first binding pass that has a handler and are then
     * reused; later passes only change the handler they forward to.
     */
    private OnClickListenerImpl mHandlerOnConsumeListenerAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mHandlerOnCloseAndroidViewViewOnClickListener;
    /**
     * Bit 0x1 means the handler changed and bit 0x2 means a full rebind was asked for; zero means
     * nothing is pending. Outside the constructor it is read and written only under
     * synchronized(this).
     */
    private long mDirtyFlags;
    @Nullable
    private ShortGridCutView.Handler mHandler;
    @NonNull
    public final LinearLayout llvAll;
    @NonNull
    public final RelativeLayout rlvAll;

    public ViewShortGridViewBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // mapBindings fills a 4-slot array: slot 3 comes from the horizon_listview id registered
        // in sViewsWithIds, and the other slots come from the binding tags the layout carries.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, ViewShortGridViewBinding.sIncludes, ViewShortGridViewBinding.sViewsWithIds);
        this.close = (ImageView) bindings[2];
        // Once mapped, the binding tags are no longer needed, so they are cleared; horizonListview
        // was found by id and its tag is left as it is.
        this.close.setTag((Object) null);
        this.horizonListview = (GridRecyclerView) bindings[3];
        this.llvAll = (LinearLayout) bindings[0];
        this.llvAll.setTag((Object) null);
        this.rlvAll = (RelativeLayout) bindings[1];
        this.rlvAll.setTag((Object) null);
        this.setRootTag(root);
        // Flags start with every bit set and invalidateAll then sets them to 2, so the first
        // executeBindings takes the 0x3 branch even before any handler is set.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, but 2 still matches the 0x3 mask in executeBindings, so a
            // full pass always follows.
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
        // 18 is the only variable id this binding handles; any other id is ignored and reported as
        // not set.
        if (18 == variableId) {
            this.setHandler((ShortGridCutView.Handler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHandler(@Nullable final ShortGridCutView.Handler Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        // Notifies observers with the same id 18 that setVariable matches, then requests a rebind
        // that will run executeBindings.
        this.notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Nullable
    public ShortGridCutView.Handler getHandler() {
        return this.mHandler;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared together under the lock, so a setHandler that arrives
            // during the pass sets new bits and causes another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        OnClickListenerImpl handlerOnConsumeListenerAndroidViewViewOnClickListener = null;
        final ShortGridCutView.Handler handler = this.mHandler;
        OnClickListenerImpl1 handlerOnCloseAndroidViewViewOnClickListener = null;
        // With a handler, each listener is created once and then given the current handler; for a
        // non-null handler setValue returns the listener itself. Example: setHandler(h) sets 0x1,
        // 0x1 & 0x3 is non-zero, so close gets a listener that calls h.onClose.
        if ((dirtyFlags & 0x3L) != 0x0L && handler != null) {
            if (this.mHandlerOnConsumeListenerAndroidViewViewOnClickListener == null) {
                handlerOnConsumeListenerAndroidViewViewOnClickListener = (this.mHandlerOnConsumeListenerAndroidViewViewOnClickListener = new OnClickListenerImpl());
            } else {
                handlerOnConsumeListenerAndroidViewViewOnClickListener = this.mHandlerOnConsumeListenerAndroidViewViewOnClickListener;
            }
            handlerOnConsumeListenerAndroidViewViewOnClickListener = handlerOnConsumeListenerAndroidViewViewOnClickListener.setValue(handler);
            if (this.mHandlerOnCloseAndroidViewViewOnClickListener == null) {
                handlerOnCloseAndroidViewViewOnClickListener = (this.mHandlerOnCloseAndroidViewViewOnClickListener = new OnClickListenerImpl1());
            } else {
                handlerOnCloseAndroidViewViewOnClickListener = this.mHandlerOnCloseAndroidViewViewOnClickListener;
            }
            handlerOnCloseAndroidViewViewOnClickListener = handlerOnCloseAndroidViewViewOnClickListener.setValue(handler);
        }
        // Runs on any change even when the handler is null; both listener locals are then still
        // null, and setOnClickListener(null) removes earlier listeners.
        if ((dirtyFlags & 0x3L) != 0x0L) {
            this.close.setOnClickListener((View.OnClickListener) handlerOnCloseAndroidViewViewOnClickListener);
            this.rlvAll.setOnClickListener((View.OnClickListener) handlerOnConsumeListenerAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static ViewShortGridViewBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewShortGridViewBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (ViewShortGridViewBinding) DataBindingUtil.inflate(inflater, R.layout.view_short_grid_view, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewShortGridViewBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewShortGridViewBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the view is not attached anywhere, then goes through bind
        // for the tag check.
        return bind(inflater.inflate(R.layout.view_short_grid_view, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ViewShortGridViewBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewShortGridViewBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // The root tag written into the inflated layout identifies it; a view from any other
        // layout, or one with no tag, makes this throw before any mapping.
        if (!"layout/view_short_grid_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewShortGridViewBinding(bindingComponent, view);
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only horizon_listview is located by id; 3 is its slot in the array that mapBindings
        // returns.
        ViewShortGridViewBinding.sViewsWithIds.put(R.id.horizon_listview, 3);
    }

    /**
     * Forwards clicks on close to Handler.onClose. value must be set by setValue with a non-null
     * handler before a click arrives.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private ShortGridCutView.Handler value;

        public OnClickListenerImpl1 setValue(final ShortGridCutView.Handler value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        public void onClick(final View arg0) {
            this.value.onClose(arg0);
        }
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private ShortGridCutView.Handler value;

        /**
         * Returns null for a null handler, so the caller installs no listener at all rather than
         * one with no handler to call.
         */
        public OnClickListenerImpl setValue(final ShortGridCutView.Handler value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        public void onClick(final View arg0) {
            this.value.onConsumeListener(arg0);
        }
    }
}
