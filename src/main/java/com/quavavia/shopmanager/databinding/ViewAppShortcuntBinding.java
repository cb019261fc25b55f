/*
 * Binds the shortcut view layout to a ShortCutView.Handler and passes that handler on to the
 * included ItemAppShortcutBinding held in addApp. setHandler sets bit 2 and requests a rebind.
 * executeBindings hands the handler to addApp and installs two click listeners: llvAll calls
 * onClose and rlvAll calls onConsumeListener. Invalidation and the pending-binding check also
 * reach into addApp, and the nested binding runs its own pass after the outer views are set.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.common.lib.widget.HorizontalListView;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.widget.ShortCutView;

public class ViewAppShortcuntBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are five slots in total. The view in slot 2 (llv) includes item_app_shortcut, and
        // the binding for that include is stored in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(2, new String[]{"item_app_shortcut"}, new int[]{3}, new int[]{R.layout.item_app_shortcut});
        sViewsWithIds = new SparseIntArray();
        // The list view has an id but no expression, so it takes the last slot, 4.
        sViewsWithIds.put(R.id.horizon_listview, 4);
    }

    @Nullable
    public final ItemAppShortcutBinding addApp;
    @NonNull
    public final HorizontalListView horizonListview;
    @NonNull
    public final LinearLayout llv;
    @NonNull
    public final LinearLayout llvAll;
    @Nullable
    private ShortCutView.Handler mHandler;
    private OnClickListenerImpl mHandlerOnConsumeListenerAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mHandlerOnCloseAndroidViewViewOnClickListener;
    private long mDirtyFlags = -1L;
    @NonNull
    public final RelativeLayout rlvAll;

    public ViewAppShortcuntBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed object: slot 0 is the nested addApp binding, which is handled in
        // onFieldChange.
        super(bindingComponent, root, 1);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.addApp = (ItemAppShortcutBinding) bindings[3];
        // Registers addApp as a child of this binding, so the nested binding is tied to its
        // parent.
        setContainedBinding(this.addApp);
        this.horizonListview = (HorizontalListView) bindings[4];
        this.llv = (LinearLayout) bindings[2];
        this.llv.setTag(null);
        this.llvAll = (LinearLayout) bindings[0];
        this.llvAll.setTag(null);
        this.rlvAll = (RelativeLayout) bindings[1];
        this.rlvAll.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the full-refresh bit. The mask 6 used in executeBindings is 2|4, so it
            // covers both a handler change and a full refresh.
            this.mDirtyFlags = 4L;
        }
        // The nested binding keeps its own dirty flags, so it has to be invalidated explicitly.
        this.addApp.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // The view counts as pending if either this binding or the nested addApp binding still has
        // dirty flags.
        if (this.addApp.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 18, the handler, is accepted; any other id returns false.
        if (18 == variableId) {
            setHandler((ShortCutView.Handler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHandler(@Nullable ShortCutView.Handler Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Nullable
    public ShortCutView.Handler getHandler() {
        return this.mHandler;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean onChangeAddApp;
        switch (localFieldId) {
            case 0:
                onChangeAddApp = onChangeAddApp((ItemAppShortcutBinding) object, fieldId);
                break;
            default:
                onChangeAddApp = false;
                break;
        }
        return onChangeAddApp;
    }

    private boolean onChangeAddApp(ItemAppShortcutBinding addApp, int fieldId) {
        boolean changed;
        // A whole-object change event (fieldId 0) from addApp sets bit 1; any other field id is
        // ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                changed = true;
            }
        } else {
            changed = false;
        }
        return changed;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ShortCutView.Handler handler = this.mHandler;
        View.OnClickListener handlerOnConsumeListenerAndroidViewViewOnClickListener = null;
        View.OnClickListener handlerOnCloseAndroidViewViewOnClickListener = null;

        // Both listeners are reused across passes and only get the new handler. A null handler
        // leaves both of them null, so the clicks are removed.
        if ((dirtyFlags & 6) != 0 && handler != null) {
            OnClickListenerImpl impl;
            if (this.mHandlerOnConsumeListenerAndroidViewViewOnClickListener == null) {
                impl = new OnClickListenerImpl();
                this.mHandlerOnConsumeListenerAndroidViewViewOnClickListener = impl;
            } else {
                impl = this.mHandlerOnConsumeListenerAndroidViewViewOnClickListener;
            }
            handlerOnConsumeListenerAndroidViewViewOnClickListener = impl.setValue(handler);

            OnClickListenerImpl1 impl1;
            if (this.mHandlerOnCloseAndroidViewViewOnClickListener == null) {
                impl1 = new OnClickListenerImpl1();
                this.mHandlerOnCloseAndroidViewViewOnClickListener = impl1;
            } else {
                impl1 = this.mHandlerOnCloseAndroidViewViewOnClickListener;
            }
            handlerOnCloseAndroidViewViewOnClickListener = impl1.setValue(handler);
        }
        if ((dirtyFlags & 6) != 0) {
            // addApp receives the handler even when it is null, which keeps the nested binding's
            // click target in step with the outer ones.
            this.addApp.setHandler(handler);
            this.llvAll.setOnClickListener(handlerOnCloseAndroidViewViewOnClickListener);
            this.rlvAll.setOnClickListener(handlerOnConsumeListenerAndroidViewViewOnClickListener);
        }
        // Runs addApp's pending bindings now, after it has received the handler, so the nested
        // views are up to date once this pass returns.
        executeBindingsOn(this.addApp);
    }

    @NonNull
    public static ViewAppShortcuntBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewAppShortcuntBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ViewAppShortcuntBinding) DataBindingUtil.inflate(inflater, R.layout.view_app_shortcunt, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewAppShortcuntBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewAppShortcuntBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.view_app_shortcunt, null, false), bindingComponent);
    }

    @NonNull
    public static ViewAppShortcuntBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewAppShortcuntBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged as the root of view_app_shortcunt is accepted; any other view throws
        // a RuntimeException.
        if ("layout/view_app_shortcunt_0".equals(view.getTag())) {
            return new ViewAppShortcuntBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * setValue returns null for a null handler, so no listener is installed. onClick forwards the
     * clicked view to onClose.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private ShortCutView.Handler value;

        public OnClickListenerImpl1 setValue(ShortCutView.Handler value) {
            this.value = value;
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            this.value.onClose(arg0);
        }
    }

    /**
     * Behaves the same as OnClickListenerImpl1, except that onClick forwards the clicked view to
     * onConsumeListener.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private ShortCutView.Handler value;

        public OnClickListenerImpl setValue(ShortCutView.Handler value) {
            this.value = value;
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            this.value.onConsumeListener(arg0);
        }
    }
}
