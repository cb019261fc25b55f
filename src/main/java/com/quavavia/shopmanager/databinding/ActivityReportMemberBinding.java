/*
 * Binds the views of the activity_report_member layout to typed fields. The view tree is scanned
 * once, and the chart, date view, money text, report header, two comparison layouts and spinner
 * are cast out of a slot array into final fields. Each static inflate and bind method ends in the
 * constructor. The layout declares no variables or observables, so the dirty flag only records
 * that a binding pass is still pending, and executeBindings clears it without writing to any view.
 */
package com.quavavia.shopmanager.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;

import com.quavavia.shopmanager.R;

public class ActivityReportMemberBinding extends ViewDataBinding {
    /**
     * Null tells mapBindings that there are no included layouts to turn into nested bindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array built by mapBindings. It is filled once in the
     * static block at the end of the class.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    @android.support.annotation.NonNull
    public final com.quavavia.shopmanager.widget.PieChartView chart;
    @android.support.annotation.NonNull
    public final com.quavavia.shopmanager.widget.DiyDateView dateview;
    @android.support.annotation.NonNull
    private final android.widget.ScrollView mboundView0;
    @android.support.annotation.NonNull
    public final android.widget.TextView money;
    @android.support.annotation.NonNull
    public final com.quavavia.shopmanager.widget.ReportHeaderView reportHeaderView;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout shopCompareLabel;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout shopCompareLayout;
    @android.support.annotation.NonNull
    public final android.widget.Spinner spinner;

    public ActivityReportMemberBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // Builds 8 slots: slot 0 is the root, and slots 1 to 7 come from sViewsWithIds. Each cast
        // below must match the view type the layout declares at that id, or a ClassCastException
        // is thrown.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.chart = (com.quavavia.shopmanager.widget.PieChartView) bindings[4];
        this.dateview = (com.quavavia.shopmanager.widget.DiyDateView) bindings[2];
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the layout marker tag on the root, so a second call to bind on the same view
        // fails the tag check.
        this.mboundView0.setTag(null);
        this.money = (android.widget.TextView) bindings[1];
        this.reportHeaderView = (com.quavavia.shopmanager.widget.ReportHeaderView) bindings[3];
        this.shopCompareLabel = (android.widget.LinearLayout) bindings[5];
        this.shopCompareLayout = (android.widget.LinearLayout) bindings[7];
        this.spinner = (android.widget.Spinner) bindings[6];
        // Stores this binding on the root view. invalidateAll then sets the pending bit and
        // schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x1 is the only bit this class uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags start with every bit set and are zeroed only in executeBindings, so this
            // stays true until a pass has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        // The layout declares no variables, so every id is reported as accepted and nothing is
        // stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observables were passed to the super constructor, so no field change can mark this
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags under the lock, so a bit set while a pass runs is kept for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    @android.support.annotation.NonNull
    public static ActivityReportMemberBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityReportMemberBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityReportMemberBinding>inflate(inflater, com.quavavia.shopmanager.R.layout.activity_report_member, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityReportMemberBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityReportMemberBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout_ attributes are not resolved against a
        // container. The result then goes through the tag check in bind.
        return bind(inflater.inflate(com.quavavia.shopmanager.R.layout.activity_report_member, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityReportMemberBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityReportMemberBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must still carry the marker tag for this layout. For example, a view with no
        // tag fails here and throws "view tag isn't correct on view:null".
        if (!"layout/activity_report_member_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityReportMemberBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    static {
        // These slot numbers are the indexes the constructor reads. For example, R.id.chart at
        // slot 4 becomes the chart field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.money, 1);
        sViewsWithIds.put(R.id.dateview, 2);
        sViewsWithIds.put(R.id.reportHeaderView, 3);
        sViewsWithIds.put(R.id.chart, 4);
        sViewsWithIds.put(R.id.shop_compare_label, 5);
        sViewsWithIds.put(R.id.spinner, 6);
        sViewsWithIds.put(R.id.shop_compare_layout, 7);
    }
}
