/*
 * Keeps typed references to the root and four child views of the item_report_index layout but
 * fills none of them, so callers set the icon, texts and arrow directly. Every entry point ends in
 * the constructor, which walks the view tree once and marks the binding dirty. The only mutable
 * state is mDirtyFlags, guarded by the instance lock: invalidateAll sets it and asks for a rebind,
 * and executeBindings clears it without writing to any view.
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

/**
 * Binding for item_report_index: one report on the report index: icon, name and the arrow to it.
 */
public class ItemReportIndexBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each child view id to its slot in the bindings array; the root always takes slot 0,
        // so four ids need an array of five.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.menu_image_view, 1);
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(R.id.secondary, 3);
        sViewsWithIds.put(R.id.iv_next, 4);
    }

    @NonNull
    public final TextView content;
    @NonNull
    public final ImageView ivNext;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final ImageView menuImageView;
    @NonNull
    public final TextView secondary;
    /**
     * Starts with every bit set, so a new binding reports pending work at once; the constructor
     * then narrows it to 1.
     */
    private long mDirtyFlags = -1L;

    public ItemReportIndexBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The casts below read the array by the slots above, so content is bindings[2] and ivNext
        // is bindings[4]; moving a slot without the matching cast puts the wrong view in a field
        // or throws ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.content = (TextView) bindings[2];
        this.ivNext = (ImageView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout marker tag once mapping has used it, before setRootTag links
        // this binding to the root view.
        this.mboundView0.setTag(null);
        this.menuImageView = (ImageView) bindings[1];
        this.secondary = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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

    /**
     * Returns true for any id yet stores nothing, because no field here holds a variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the dirty flag under the lock; no view is written, so all shown content comes
     * from callers.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemReportIndexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemReportIndexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemReportIndexBinding>inflate(inflater, R.layout.item_report_index, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemReportIndexBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, so the root has no LayoutParams until it is
     * added somewhere; the view then goes through the tag check in bind.
     */
    @NonNull
    public static ItemReportIndexBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_report_index, null, false), bindingComponent);
    }

    @NonNull
    public static ItemReportIndexBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemReportIndexBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag or any tag other than this layout's marker string fails the check and throws,
        // so a view from another layout is rejected.
        if (!"layout/item_report_index_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemReportIndexBinding(bindingComponent, view);
    }
}
