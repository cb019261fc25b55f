/*
 * Wraps the view_radio_group layout: a LinearLayout root, a RadioGroup, two RadioButtons and two
 * included view_main_divider layouts, all exposed as public fields. The static tables tell
 * mapBindings which array slot each view and include lands in. The constructor casts those slots
 * into fields, makes this binding the container of the two divider bindings and marks everything
 * dirty. This binding holds no data of its own, so invalidateAll, hasPendingBindings and
 * executeBindings mostly forward to the two divider bindings, and a divider change only sets a
 * dirty bit. Instances come from the inflate overloads, or from bind on an already inflated view.
 */
package com.quavavia.shopmanager.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ViewRadioGroupBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root, 1 and 2 are the two included dividers, and 3 to 5 are the
        // views found by id; the count must match the 6 passed to mapBindings.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(6);
        // Registers two includes of the same divider layout under the root at slot 0, filling
        // slots 1 and 2.
        sIncludes.setIncludes(0, 
            new String[] {"view_main_divider", "view_main_divider"},
            new int[] {1, 2},
            new int[] {com.quavavia.shopmanager.R.layout.view_main_divider, com.quavavia.shopmanager.R.layout.view_main_divider});
        // Views are found here by resource id; e.g. R.id.rb_left maps to slot 4, which the
        // constructor casts to rbLeft.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.quavavia.shopmanager.R.id.grp, 3);
        sViewsWithIds.put(com.quavavia.shopmanager.R.id.rb_left, 4);
        sViewsWithIds.put(com.quavavia.shopmanager.R.id.rb_right, 5);
    }
    // views
    @NonNull
    public final android.widget.RadioGroup grp;
    @Nullable
    public final com.quavavia.shopmanager.databinding.ViewMainDividerBinding layoutDividerBottom;
    @Nullable
    public final com.quavavia.shopmanager.databinding.ViewMainDividerBinding layoutDividerTop;
    @NonNull
    public final android.widget.LinearLayout llv;
    @NonNull
    public final android.widget.RadioButton rbLeft;
    @NonNull
    public final android.widget.RadioButton rbRight;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewRadioGroupBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of locally observed fields, matching localFieldId 0 and 1, which
        // onFieldChange handles for the two dividers.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.grp = (android.widget.RadioGroup) bindings[3];
        this.layoutDividerBottom = (com.quavavia.shopmanager.databinding.ViewMainDividerBinding) bindings[2];
        // Makes this binding the container of the divider binding, so the divider's rebind
        // requests are routed through this binding.
        setContainedBinding(this.layoutDividerBottom);
        this.layoutDividerTop = (com.quavavia.shopmanager.databinding.ViewMainDividerBinding) bindings[1];
        setContainedBinding(this.layoutDividerTop);
        this.llv = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that bind checks, so a second bind on this same root view throws.
        this.llv.setTag(null);
        this.rbLeft = (android.widget.RadioButton) bindings[4];
        this.rbRight = (android.widget.RadioButton) bindings[5];
        setRootTag(root);
        // Overwrites the all-ones initial flags and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the whole-layout bit; it sits above 0x1 (bottom divider) and 0x2 (top
                // divider), which the change handlers set.
                mDirtyFlags = 0x4L;
        }
        // The included bindings keep their own dirty state, so each is invalidated separately
        // before the rebind request.
        layoutDividerTop.invalidateAll();
        layoutDividerBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either divider counts, because executeBindings also runs the dividers'
        // bindings.
        if (layoutDividerTop.hasPendingBindings()) {
            return true;
        }
        if (layoutDividerBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Takes no variables: every variableId is reported as set and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the bottom divider and 1 is the top one; any other id returns false
        // and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutDividerBottom((com.quavavia.shopmanager.databinding.ViewMainDividerBinding) object, fieldId);
            case 1 :
                return onChangeLayoutDividerTop((com.quavavia.shopmanager.databinding.ViewMainDividerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutDividerBottom(com.quavavia.shopmanager.databinding.ViewMainDividerBinding LayoutDividerBottom, int fieldId) {
        // field id 0: the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutDividerTop(com.quavavia.shopmanager.databinding.ViewMainDividerBinding LayoutDividerTop, int fieldId) {
        // field id 0: the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so changes made during this pass set
        // fresh bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No view of this layout is set from data; the pass only flushes the top divider, then the
        // bottom one.
        executeBindingsOn(layoutDividerTop);
        executeBindingsOn(layoutDividerBottom);
    }

    @NonNull
    public static ViewRadioGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewRadioGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate with the given parent, so layout params from root apply
        // even when attachToRoot is false.
        return android.databinding.DataBindingUtil.<ViewRadioGroupBinding>inflate(inflater, com.quavavia.shopmanager.R.layout.view_radio_group, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewRadioGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewRadioGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the root is not attached and gets no
        // parent-derived layout params; the result then goes through bind's tag check.
        return bind(inflater.inflate(com.quavavia.shopmanager.R.layout.view_radio_group, null, false), bindingComponent);
    }
    @NonNull
    public static ViewRadioGroupBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewRadioGroupBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null or different tag fails equals and throws, e.g. for a view from another layout, or
        // for a root already bound, whose tag the constructor cleared.
        if (!"layout/view_radio_group_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewRadioGroupBinding(bindingComponent, view);
    }
}
