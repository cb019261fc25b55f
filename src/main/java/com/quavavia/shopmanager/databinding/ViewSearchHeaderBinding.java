/*
 * Binds the view_search_header layout, which nests one view_main_divider layout. The constructor
 * maps three slots: slot 0 is the root LinearLayout, slot 1 the divider's own binding, and slot 2
 * the tv_add view found by id. The layout declares no variables. Its binding work is therefore
 * limited to passing invalidation, pending-change checks and execution on to the nested divider
 * binding.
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
import android.widget.TextView;

import com.quavavia.shopmanager.R;

public class ViewSearchHeaderBinding extends ViewDataBinding {
    /**
     * Sized 3 to match the slot count passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Include entries for the view in slot 0: the part tagged view_main_divider goes into slot
        // 1 and is built from R.layout.view_main_divider.
        sIncludes.setIncludes(0, 
            new String[] {"view_main_divider"},
            new int[] {1},
            new int[] {R.layout.view_main_divider});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_add, 2);
    }
    // views
    @NonNull
    public final TextView tvAdd;
    /**
     * Despite its name, this field holds slot 1, the divider binding; the root in slot 0 is
     * mboundView01.
     */
    @Nullable
    private final ViewMainDividerBinding mboundView0;
    @NonNull
    private final LinearLayout mboundView01;

    private long mDirtyFlags = -1L;

    public ViewSearchHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (ViewMainDividerBinding) bindings[1];
        // Makes this binding the container of the divider binding.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.tvAdd = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Invalidation is passed down so the divider rebinds together with this header.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending changes in the divider count as pending here even when this binding's own flags
        // are clear.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so nothing is stored, yet true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The flags are cleared, but no values depend on them; the pass only runs the divider's
        // pending bindings.
        executeBindingsOn(mboundView0);
    }

    @NonNull
    public static ViewSearchHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewSearchHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ViewSearchHeaderBinding)DataBindingUtil.<ViewSearchHeaderBinding>inflate(inflater, R.layout.view_search_header, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewSearchHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewSearchHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.view_search_header, null, false), bindingComponent);
    }
    @NonNull
    public static ViewSearchHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewSearchHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only views inflated from view_search_header carry this tag; any other view throws.
        if (!"layout/view_search_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewSearchHeaderBinding(bindingComponent, view);
    }
  
}
