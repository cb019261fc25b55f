/*
 * Gives typed access to one inflated member row: a root LinearLayout and seven TextViews, each
 * found once by id in the constructor. Callers obtain it through the inflate overloads, which go
 * through DataBindingUtil or a detached inflate followed by the tag-checked bind. Nothing is
 * bound, so executeBindings writes no text; the dirty flag only records that a rebind was asked
 * for and is cleared when it runs.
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

/**
 * Binding for view_member_list_item: one member: name and mobile, code, shop, last purchase, and
 * score, balance and total spent.
 */
public class ViewMemberListItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Assigns slots 1 to 7 to the text views in layout order; slot 0 is the root, so the array
        // passed to mapBindings needs 8 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.member_code, 2);
        sViewsWithIds.put(R.id.shop_name, 3);
        sViewsWithIds.put(R.id.last_buytime, 4);
        sViewsWithIds.put(R.id.member_score, 5);
        sViewsWithIds.put(R.id.member_balance, 6);
        // The slot numbers here must match the indexes read in the constructor; changing one
        // without the other would cast the wrong view.
        sViewsWithIds.put(R.id.cost, 7);
    }

    @NonNull
    public final TextView cost;
    @NonNull
    public final TextView lastBuytime;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView memberBalance;
    @NonNull
    public final TextView memberCode;
    @NonNull
    public final TextView memberScore;
    @NonNull
    public final TextView shopName;
    @NonNull
    public final TextView title;
    /**
     * Every bit is set to begin with, so a freshly built row already reports pending bindings.
     */
    private long mDirtyFlags = -1L;

    public ViewMemberListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 8 is the highest slot, 7, plus one; adding an eighth text view at slot 8 would need this
        // raised to 9.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.cost = (TextView) bindings[7];
        this.lastBuytime = (TextView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag on the root after mapping, so calling bind again on the same row
        // view throws.
        this.mboundView0.setTag(null);
        this.memberBalance = (TextView) bindings[6];
        this.memberCode = (TextView) bindings[2];
        this.memberScore = (TextView) bindings[5];
        this.shopName = (TextView) bindings[3];
        // Each cast relies on the view at that slot having that type in the layout; a mismatch
        // throws ClassCastException here.
        this.title = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the lone flag bit and then schedules a rebind pass.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variable id, storing nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing under the lock keeps a concurrent invalidateAll from being
            // dropped; none of the seven text views is written afterwards.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ViewMemberListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewMemberListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ViewMemberListItemBinding>inflate(inflater, R.layout.view_member_list_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewMemberListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewMemberListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then validates through bind.
        return bind(inflater.inflate(R.layout.view_member_list_item, null, false), bindingComponent);
    }

    @NonNull
    public static ViewMemberListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewMemberListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Fails for a view from another layout and for a root whose tag an earlier bind has
        // already cleared.
        if (!"layout/view_member_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewMemberListItemBinding(bindingComponent, view);
    }
}
