/*
 * Binds the item_card_pic layout, which declares no variables. The binding only finds the layout's
 * views, including an included view_divider layout, and exposes them for callers to fill. The
 * divider's binding is held as a contained child. invalidateAll, hasPendingBindings and
 * executeBindings each forward to it, so the divider is marked, checked and run together with this
 * binding. This binding's own dirty bits are set only by invalidateAll and drive no view updates
 * here; executeBindings clears them and runs the divider.
 */
package com.quavavia.shopmanager.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.lib.widget.CircleImageView;
import com.common.lib.widget.RoundRectImageView;
import com.quavavia.shopmanager.R;

public class ItemCardPicBinding extends ViewDataBinding {
    /**
     * The 12 slots are: 0 the root, 1 cardBottom, 2 the included divider binding, and 3 to 11 the
     * id-mapped views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(12);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Declares that the view in slot 1 contains an include of view_divider. mapBindings then
        // puts a ViewDividerBinding for that layout in slot 2 instead of a plain view.
        sIncludes.setIncludes(1, 
            new String[] {"view_divider"},
            new int[] {2},
            new int[] {R.layout.view_divider});
        // Maps view ids to slots 3 to 11. The root and cardBottom are found without ids, and the
        // divider comes from the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlv, 3);
        sViewsWithIds.put(R.id.rlv_icon, 4);
        sViewsWithIds.put(R.id.logo, 5);
        sViewsWithIds.put(R.id.iv_pic, 6);
        sViewsWithIds.put(R.id.tv_primary, 7);
        sViewsWithIds.put(R.id.recycler_center_secondary_area, 8);
        sViewsWithIds.put(R.id.recycler_center_secondary_bottom_area, 9);
        sViewsWithIds.put(R.id.recycler_right_area, 10);
        sViewsWithIds.put(R.id.recycler_bottom_area, 11);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x1. No
     * other method here sets bits.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final LinearLayout cardBottom;
    @NonNull
    public final RoundRectImageView ivPic;
    @NonNull
    public final CircleImageView logo;
    /**
     * Binding of the included divider layout, taken from slot 2 of the mapped array.
     */
    @Nullable
    private final ViewDividerBinding dividerBinding;
    @NonNull
    public final RecyclerView recyclerBottomArea;
    @NonNull
    public final RecyclerView recyclerCenterSecondaryArea;
    @NonNull
    public final RecyclerView recyclerCenterSecondaryBottomArea;
    @NonNull
    public final RecyclerView recyclerRightArea;
    @NonNull
    public final RelativeLayout rlv;
    @NonNull
    public final RelativeLayout rlvIcon;
    @NonNull
    public final LinearLayout swipeContent;
    @NonNull
    public final TextView tvPrimary;



    public ItemCardPicBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.cardBottom = (LinearLayout) bindings[1];
        this.cardBottom.setTag(null);
        this.ivPic = (RoundRectImageView) bindings[6];
        this.logo = (CircleImageView) bindings[5];
        this.dividerBinding = (ViewDividerBinding) bindings[2];
        // Links the divider as a child of this binding, so its rebinds run through this binding's
        // pass.
        setContainedBinding(this.dividerBinding);
        this.recyclerBottomArea = (RecyclerView) bindings[11];
        this.recyclerCenterSecondaryArea = (RecyclerView) bindings[8];
        this.recyclerCenterSecondaryBottomArea = (RecyclerView) bindings[9];
        this.recyclerRightArea = (RecyclerView) bindings[10];
        this.rlv = (RelativeLayout) bindings[3];
        this.rlvIcon = (RelativeLayout) bindings[4];
        // Slot 0 is the root view; its plain tag is cleared once it has been mapped.
        this.swipeContent = (LinearLayout) bindings[0];
        this.swipeContent.setTag(null);
        this.tvPrimary = (TextView) bindings[7];
        setRootTag(root);
        // Invalidating at construction also invalidates the divider, so both get a first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        // Marks this binding, then the child, then asks for one rebind. That single pass reaches
        // the divider through executeBindingsOn.
        dividerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the divider alone also counts as pending here, even when this binding's
        // own bits are zero.
        if (dividerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables to store, so every id is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases because nothing is observed, so every field change returns
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the divider's pending bindings as part of this pass. That is why
        // setContainedBinding and the forwarding above are needed for the divider to update.
        executeBindingsOn(dividerBinding);
    }
    @NonNull
    public static ItemCardPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCardPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemCardPicBinding)DataBindingUtil.<ItemCardPicBinding>inflate(inflater, R.layout.item_card_pic, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemCardPicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCardPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the root through bind.
        return bind(inflater.inflate(R.layout.item_card_pic, null, false), bindingComponent);
    }
    @NonNull
    public static ItemCardPicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCardPicBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for item_card_pic passes. Any other view throws before mapBindings
        // tries to read the include and id slots.
        if (!"layout/item_card_pic_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCardPicBinding(bindingComponent, view);
    }

}
