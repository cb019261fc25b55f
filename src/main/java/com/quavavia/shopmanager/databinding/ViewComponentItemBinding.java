/*
 * Gives typed access to the views of the view_component_item layout: an image pair, a primary
 * TextView, four RecyclerViews and two copies of the included view_divider layout, each with its
 * own child binding. The constructor fills a 12-slot array through mapBindings and links both
 * child bindings with setContainedBinding. As a result, invalidateAll, hasPendingBindings and
 * executeBindings on this binding each reach both children as well. No variables or observed
 * fields exist, so bit 0 of the dirty flag only marks that a pass is due. The no-parent inflate
 * and both bind methods share the tag check in bind.
 */
package com.quavavia.shopmanager.databinding;

import android.support.annotation.Nullable;
import android.view.View;

import com.quavavia.shopmanager.R;

public class ViewComponentItemBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The table covers all 12 slots. The view in slot 1, the cardBottom LinearLayout, hosts
        // two includes of view_divider, and their bindings land in slots 2 and 3.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1,
            new String[] {"view_divider", "view_divider"},
            new int[] {2, 3},
            new int[] {R.layout.view_divider, R.layout.view_divider});
        // Id-mapped views take slots 4 to 11. Slots 0 to 3 (the root, the include host and the two
        // includes) are found by tag instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rlv, 4);
        sViewsWithIds.put(R.id.iv_pic, 5);
        sViewsWithIds.put(R.id.iv_mark, 6);
        sViewsWithIds.put(R.id.tv_primary, 7);
        sViewsWithIds.put(R.id.recycler_center_secondary_area, 8);
        sViewsWithIds.put(R.id.recycler_center_secondary_bottom_area, 9);
        sViewsWithIds.put(R.id.recycler_right_area, 10);
        sViewsWithIds.put(R.id.recycler_bottom_area, 11);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout cardBottom;
    @android.support.annotation.NonNull
    public final android.widget.ImageView ivMark;
    @android.support.annotation.NonNull
    public final android.widget.ImageView ivPic;
    /**
     * Child binding for the include in slot 2. invalidateAll, hasPendingBindings and
     * executeBindings use it without a null check, so they rely on mapBindings filling that slot.
     */
    @Nullable
    private final com.quavavia.shopmanager.databinding.ViewDividerBinding mboundView1;
    @Nullable
    private final com.quavavia.shopmanager.databinding.ViewDividerBinding mboundView11;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.RecyclerView recyclerBottomArea;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.RecyclerView recyclerCenterSecondaryArea;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.RecyclerView recyclerCenterSecondaryBottomArea;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.RecyclerView recyclerRightArea;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout rlv;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout swipeContent;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvPrimary;

    public ViewComponentItemBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // The length 12 covers every slot index read below, 0 through 11.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.cardBottom = (android.widget.LinearLayout) bindings[1];
        this.cardBottom.setTag(null);
        this.ivMark = (android.widget.ImageView) bindings[6];
        this.ivPic = (android.widget.ImageView) bindings[5];
        this.mboundView1 = (com.quavavia.shopmanager.databinding.ViewDividerBinding) bindings[2];
        // Records this binding as the child's container, so a rebind requested by the child is
        // routed through this binding.
        setContainedBinding(this.mboundView1);
        this.mboundView11 = (com.quavavia.shopmanager.databinding.ViewDividerBinding) bindings[3];
        setContainedBinding(this.mboundView11);
        this.recyclerBottomArea = (android.support.v7.widget.RecyclerView) bindings[11];
        this.recyclerCenterSecondaryArea = (android.support.v7.widget.RecyclerView) bindings[8];
        this.recyclerCenterSecondaryBottomArea = (android.support.v7.widget.RecyclerView) bindings[9];
        this.recyclerRightArea = (android.support.v7.widget.RecyclerView) bindings[10];
        this.rlv = (android.widget.RelativeLayout) bindings[4];
        // Root LinearLayout in slot 0; its tag is cleared on the next line once it has been
        // captured.
        this.swipeContent = (android.widget.LinearLayout) bindings[0];
        this.swipeContent.setTag(null);
        this.tvPrimary = (android.widget.TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Both children are invalidated after this binding's own flag is set. Their rebind
        // requests go to this container, and the final requestRebind schedules one pass for all
        // three.
        mboundView1.invalidateAll();
        mboundView11.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding's flag is set or either child has work, checked in that
     * order with an early return.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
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
        // Children are run only after this binding's flags are cleared, first slot 2 and then slot
        // 3.
        executeBindingsOn(mboundView1);
        executeBindingsOn(mboundView11);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @android.support.annotation.NonNull
    public static ViewComponentItemBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ViewComponentItemBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ViewComponentItemBinding)android.databinding.DataBindingUtil.<ViewComponentItemBinding>inflate(inflater, com.quavavia.shopmanager.R.layout.view_component_item, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ViewComponentItemBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ViewComponentItemBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, so the new root must then pass bind's tag check.
        return bind(inflater.inflate(com.quavavia.shopmanager.R.layout.view_component_item, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ViewComponentItemBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ViewComponentItemBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged layout/view_component_item_0 is accepted. Anything else throws a
        // RuntimeException that reports the tag actually found.
        if (!"layout/view_component_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewComponentItemBinding(bindingComponent, view);
    }
}
