/*
 * Binds the activity_report_sales_header layout. The root linear layout has a child at slot 1 that
 * holds three included layouts, two view_main_divider and one view_main_bottom_divider, along with
 * a date view, refresh layout, header containers, report header, grid view and recycler view. Each
 * included layout gets its own binding object, and this binding forwards invalidation, pending
 * checks and each binding pass to all three. onFieldChange routes local field ids 0 and 1 to the
 * two view_main_divider bindings. A whole-object change ORs bit 0x1 or 0x2 into the shared dirty
 * flags, while bit 0x4 stands for a full invalidation.
 */
package com.quavavia.shopmanager.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.widget.LinearLayout;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.widget.CustomGridView;
import com.quavavia.shopmanager.widget.DiyDateView;
import com.quavavia.shopmanager.widget.ReportHeaderView;
import com.quavavia.shopmanager.widget.refresh.LRefreshLayout;

public class ActivityReportSalesHeaderBinding extends ViewDataBinding {
    /**
     * Binding for the bottom-divider include taken from slot 4. It has no local field id, so
     * onFieldChange never sees it.
     */
    private final ViewMainBottomDividerBinding mboundView11;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @android.support.annotation.NonNull
    public final DiyDateView dateview;
    @android.support.annotation.NonNull
    public final CustomGridView gridView;
    @android.support.annotation.Nullable
    public final ViewMainDividerBinding layoutDataDivider;
    @android.support.annotation.Nullable
    public final ViewMainDividerBinding layoutHeaderDivider;
    @android.support.annotation.NonNull
    public final LinearLayout llvBottom;
    @android.support.annotation.NonNull
    public final LinearLayout llvHeader;
    @android.support.annotation.NonNull
    private final LinearLayout mboundView0;
    @android.support.annotation.NonNull
    private final LinearLayout mboundView1;
    @android.support.annotation.NonNull
    public final RecyclerView recyclerView;
    @android.support.annotation.NonNull
    public final LRefreshLayout refreshLayout;
    @android.support.annotation.NonNull
    public final ReportHeaderView reportHeaderView;

    public ActivityReportSalesHeaderBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // 2 is the number of local field ids, matching cases 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2);
        // 12 slots are built: 0 is the root, 1 hosts the includes, 2 to 4 hold the included
        // bindings, and 5 to 11 hold views from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.dateview = (DiyDateView) bindings[5];
        this.gridView = (CustomGridView) bindings[10];
        this.layoutDataDivider = (ViewMainDividerBinding) bindings[3];
        // Makes this binding the container of the included one, so the child's rebind requests are
        // driven through this binding's passes.
        setContainedBinding(this.layoutDataDivider);
        this.layoutHeaderDivider = (ViewMainDividerBinding) bindings[2];
        setContainedBinding(this.layoutHeaderDivider);
        this.llvBottom = (LinearLayout) bindings[9];
        this.llvHeader = (LinearLayout) bindings[7];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        // Clears the tag on the include host too, as it is a bound view with no id of its own.
        this.mboundView1.setTag(null);
        this.mboundView11 = (ViewMainBottomDividerBinding) bindings[4];
        setContainedBinding(this.mboundView11);
        this.recyclerView = (RecyclerView) bindings[11];
        this.refreshLayout = (LRefreshLayout) bindings[6];
        this.reportHeaderView = (ReportHeaderView) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x4, the full-invalidation bit, and discards any pending 0x1 or
                // 0x2, which that bit covers.
                mDirtyFlags = 0x4L;
        }
        // Every included binding is invalidated before requestRebind, so the next pass refreshes
        // all three. This relies on all three fields having been set by the constructor.
        layoutHeaderDivider.invalidateAll();
        layoutDataDivider.invalidateAll();
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own flags first, then each include in turn, and returns at the
        // first one with work pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutHeaderDivider.hasPendingBindings()) {
            return true;
        }
        if (layoutDataDivider.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        // The layout declares no variables, so every id is accepted and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 goes to the header divider and 1 to the data divider. Any other id returns
        // false, so it schedules no pass.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutHeaderDivider((ViewMainDividerBinding) object, fieldId);
            case 1 :
                return onChangeLayoutDataDivider((ViewMainDividerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutHeaderDivider(ViewMainDividerBinding LayoutHeaderDivider, int fieldId) {
        // field id 0 means the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // ORs rather than assigns, so bits combine. For example, if the data divider
                    // already set 0x2, a header change makes the flags 0x3.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutDataDivider(ViewMainDividerBinding LayoutDataDivider, int fieldId) {
        // A nonzero fieldId returns false without setting 0x2, so only a whole-object change of
        // the data divider asks for a new pass.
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
        // Copies and zeroes the flags under the lock, so a change reported during the pass sets a
        // fresh bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs each included binding's own pass, in the order header, data, bottom. This happens
        // whatever bits were read, since the local flags are never tested.
        executeBindingsOn(layoutHeaderDivider);
        executeBindingsOn(layoutDataDivider);
        executeBindingsOn(mboundView11);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutHeaderDivider
        flag 1 (0x2L): layoutDataDivider
        flag 2 (0x4L): null
    flag mapping end*/
    @android.support.annotation.NonNull
    public static ActivityReportSalesHeaderBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityReportSalesHeaderBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil with the given parent and attach flag, and passes the
        // component on to the bindings it creates.
        return android.databinding.DataBindingUtil.<ActivityReportSalesHeaderBinding>inflate(inflater, R.layout.activity_report_sales_header, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityReportSalesHeaderBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityReportSalesHeaderBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout_ attributes are not resolved against a
        // container, then runs the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_report_sales_header, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityReportSalesHeaderBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityReportSalesHeaderBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a root tagged for this layout. For example, a tag from another layout
        // throws, and the message repeats that tag.
        if (!"layout/activity_report_sales_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityReportSalesHeaderBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): layoutHeaderDivider
        flag 1 (0x2L): layoutDataDivider
        flag 2 (0x4L): null
    flag mapping end*/
    static {
        // Sized to the 12 slots. Names, slots and layout ids pair by position: the third entry,
        // view_main_bottom_divider, lands in slot 4 and becomes mboundView11.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, new String[] {"view_main_divider", "view_main_divider", "view_main_bottom_divider"},
            new int[] { 2, 3, 4 },
            new int[] { R.layout.view_main_divider, R.layout.view_main_divider,
                R.layout.view_main_bottom_divider });
        // Registers slots 5 to 11 for the views the constructor reads after the includes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dateview, 5);
        sViewsWithIds.put(R.id.refresh_layout, 6);
        sViewsWithIds.put(R.id.llv_header, 7);
        sViewsWithIds.put(R.id.reportHeaderView, 8);
        sViewsWithIds.put(R.id.llv_bottom, 9);
        sViewsWithIds.put(R.id.grid_view, 10);
        sViewsWithIds.put(R.id.recycler_view, 11);
    }
}
