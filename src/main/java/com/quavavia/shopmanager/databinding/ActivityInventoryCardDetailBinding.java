/*
 * Binds the inventory card detail screen, whose layout holds one included recycler-view layout and
 * no data variables of its own. The constructor maps the inflated tree into eleven slots in one
 * pass, keeps typed references to the views, and registers the included binding as observed local
 * field 0. Invalidation, pending-binding checks and rebinding go first to this binding's dirty
 * flags and then to the included binding. Build instances with inflate or bind, which check the
 * root's layout tag before the constructor runs.
 */
package com.quavavia.shopmanager.databinding;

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

import com.quavavia.shopmanager.widget.refresh.LRefreshLayout;

public class ActivityInventoryCardDetailBinding extends ViewDataBinding {

    /**
     * Eleven slots in total; the include inside the view at slot 1 fills slot 2 with the
     * view_zmrecycler_view layout's binding.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 3 to 10, so mapBindings finds these views by id rather than by a
     * binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"view_zmrecycler_view"},
            new int[] {2},
            new int[] {com.quavavia.shopmanager.R.layout.view_zmrecycler_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.quavavia.shopmanager.R.id.content_layout, 3);
        sViewsWithIds.put(com.quavavia.shopmanager.R.id.app_bar, 4);
        sViewsWithIds.put(com.quavavia.shopmanager.R.id.collapsing_toolbar, 5);
        sViewsWithIds.put(com.quavavia.shopmanager.R.id.llv, 6);
        sViewsWithIds.put(com.quavavia.shopmanager.R.id.search_layout1, 7);
        sViewsWithIds.put(com.quavavia.shopmanager.R.id.search_label, 8);
        sViewsWithIds.put(com.quavavia.shopmanager.R.id.bar_code_scan, 9);
        sViewsWithIds.put(com.quavavia.shopmanager.R.id.type, 10);
    }
    // views
    @NonNull
    public final android.support.design.widget.AppBarLayout appBar;
    @NonNull
    public final ImageView barCodeScan;
    @NonNull
    public final android.support.design.widget.CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final android.support.design.widget.CoordinatorLayout contentLayout;
    @Nullable
    public final com.quavavia.shopmanager.databinding.ViewZmrecyclerViewBinding layoutZmrecyclerView;
    @NonNull
    public final LinearLayout llv;
    /**
     * The container at slot 1 that holds the include; it has no id of its own, so it is found by
     * its binding tag and kept private.
     */
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    public final LinearLayout searchLabel;
    @NonNull
    public final LinearLayout searchLayout1;
    @NonNull
    public final LRefreshLayout swipeRefresh;
    @NonNull
    public final LinearLayout type;

    // OnDirtyFlagSet
    private long mDirtyFlags = -1;

    /**
     * The 1 passed to super reserves one observed local field, used by the included binding; slot
     * 0 of the mapped array is the root, a LRefreshLayout.
     */
    public ActivityInventoryCardDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.appBar = (android.support.design.widget.AppBarLayout) bindings[4];
        this.barCodeScan = (ImageView) bindings[9];
        this.collapsingToolbar = (android.support.design.widget.CollapsingToolbarLayout) bindings[5];
        this.contentLayout = (android.support.design.widget.CoordinatorLayout) bindings[3];
        this.layoutZmrecyclerView = (com.quavavia.shopmanager.databinding.ViewZmrecyclerViewBinding) bindings[2];
        // Registers the included binding as local field 0, so its changes reach onFieldChange with
        // localFieldId 0.
        setContainedBinding(this.layoutZmrecyclerView);
        this.llv = (LinearLayout) bindings[6];
        this.mboundView1 = (LinearLayout) bindings[1];
        // This view was found by its binding tag; clearing the tag after lookup leaves it unset
        // for the running screen.
        this.mboundView1.setTag(null);
        this.searchLabel = (LinearLayout) bindings[8];
        this.searchLayout1 = (LinearLayout) bindings[7];
        this.swipeRefresh = (LRefreshLayout) bindings[0];
        this.swipeRefresh.setTag(null);
        this.type = (LinearLayout) bindings[10];
        setRootTag(root);
        // Marks everything dirty so the first frame is bound even though no variable was ever set.
        invalidateAll();
    }

    /**
     * Overwrites any pending bits with 0x2 rather than OR-ing them, then invalidates the include
     * so both rebind together.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        layoutZmrecyclerView.invalidateAll();
        requestRebind();
    }

    /**
     * True if this binding has dirty bits or, failing that, if the included binding still has
     * pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutZmrecyclerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The layout declares no variables, so nothing is stored and true is returned for every id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutZmrecyclerView((ViewZmrecyclerViewBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change to the whole included binding, sets bit 0x1; any other field id
     * returns false and schedules nothing.
     */
    private boolean onChangeLayoutZmrecyclerView(ViewZmrecyclerViewBinding LayoutZmrecyclerView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flags are read and cleared under the lock, so a change that arrives during binding sets new
     * bits and triggers another pass; this layout has no expressions of its own, so the work is
     * delegated to the include.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutZmrecyclerView);
    }
    @NonNull
    public static ActivityInventoryCardDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates the layout and can attach it to root directly.
     */
    @NonNull
    public static ActivityInventoryCardDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityInventoryCardDetailBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.quavavia.shopmanager.R.layout.activity_inventory_card_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityInventoryCardDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent, then goes through bind so the tag check still applies.
     */
    @NonNull
    public static ActivityInventoryCardDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.quavavia.shopmanager.R.layout.activity_inventory_card_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityInventoryCardDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The root must carry the layout tag for this layout; any other view, including one with no
     * tag, throws RuntimeException instead of being cast or mapped.
     */
    @NonNull
    public static ActivityInventoryCardDetailBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_inventory_card_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityInventoryCardDetailBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): layoutZmrecyclerView
        flag 1 (0x2L): null
    flag mapping end*/
}
