/*
 * Holds the views of the app-shortcut item layout, a root LinearLayout with an icon and a text
 * view, together with a ShortCutView.Handler variable. The static bind and inflate factories check
 * the root's layout tag before building the instance. The constructor maps the view tree and marks
 * everything dirty. The handler is stored but not applied to any view: executeBindings only clears
 * the dirty bits, so hasPendingBindings turns false after the first pass.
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
import android.widget.TextView;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.widget.ShortCutView;

public class ItemAppShortcutBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final TextView ivText;
    /**
     * Starts at -1 so every bit is set, which makes hasPendingBindings true until the first
     * executeBindings. invalidateAll later sets it to 2.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private ShortCutView.Handler mHandler;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        // The icon goes to slot 1 and the text to slot 2. Slot 0 is the tagged root LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_icon, 1);
        sViewsWithIds.put(R.id.iv_text, 2);
    }

    public ItemAppShortcutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills a 3-slot array: root at 0, icon at 1, text at 2.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.ivIcon = (ImageView) bindings[1];
        this.ivText = (TextView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared once it has been located.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ItemAppShortcutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemAppShortcutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root tagged with this layout's tag. Anything else, including a null tag,
        // throws a RuntimeException.
        if ("layout/item_app_shortcut_0".equals(view.getTag())) {
            return new ItemAppShortcutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @NonNull
    public static ItemAppShortcutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemAppShortcutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent, the root element's layout_* attributes are ignored by
        // LayoutInflater.
        return bind(inflater.inflate(R.layout.item_app_shortcut, null, false), bindingComponent);
    }

    @NonNull
    public static ItemAppShortcutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemAppShortcutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemAppShortcutBinding) DataBindingUtil.inflate(inflater, R.layout.item_app_shortcut, root, attachToRoot, bindingComponent);
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 2, so hasPendingBindings is true until the next
            // executeBindings.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 18 is accepted. A value of the wrong type makes the cast throw
        // ClassCastException.
        if (18 == variableId) {
            setHandler((ShortCutView.Handler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHandler(@Nullable ShortCutView.Handler Handler) {
        // Only stores the handler. Unlike HeaderCommonBinding.setHandler, it sets no dirty bit,
        // requests no rebind and sends no property notification.
        this.mHandler = Handler;
    }

    @Nullable
    public ShortCutView.Handler getHandler() {
        return this.mHandler;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Reads and zeroes the flags under the lock. No view is updated here, so the pass's
            // only effect is clearing pending state.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction, and again after invalidateAll, until executeBindings next
            // runs.
            boolean z = this.mDirtyFlags != 0;
            return z;
        }
    }
}
