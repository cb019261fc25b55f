/*
 * Wraps the view_report_piechart layout: a LinearLayout root, an LPiechartView, a GraphView, three
 * TextViews, a ScrollView, a HorizontalScrollView and an inner LinearLayout, all exposed as public
 * fields. The static id table assigns each view that has an id a slot in the nine-slot array that
 * mapBindings fills, and the constructor casts the slots into fields. There are no variables,
 * includes or observed fields, so the binding cycle only sets and clears one dirty bit, and
 * callers drive the chart, graph and text views directly.
 */
package com.quavavia.shopmanager.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ViewReportPiechartBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts: slot 0 is the root, and slots 1 to 8 come from the id table.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.quavavia.shopmanager.R.id.pie_chart, 1);
        sViewsWithIds.put(com.quavavia.shopmanager.R.id.tv_graph, 2);
        sViewsWithIds.put(com.quavavia.shopmanager.R.id.tv_name, 3);
        sViewsWithIds.put(com.quavavia.shopmanager.R.id.tv_type, 4);
        sViewsWithIds.put(com.quavavia.shopmanager.R.id.tv_price, 5);
        // The names cross over: R.id.hlv_scrollview is cast to a ScrollView and R.id.scrollview to
        // a HorizontalScrollView, so the layout must declare them that way.
        sViewsWithIds.put(com.quavavia.shopmanager.R.id.hlv_scrollview, 6);
        sViewsWithIds.put(com.quavavia.shopmanager.R.id.scrollview, 7);
        sViewsWithIds.put(com.quavavia.shopmanager.R.id.horizon_linearLayout, 8);
    }
    // views
    @NonNull
    public final android.widget.ScrollView hlvScrollview;
    @NonNull
    public final android.widget.LinearLayout horizonLinearLayout;
    @NonNull
    public final android.widget.LinearLayout llvPie;
    @NonNull
    public final com.quavavia.shopmanager.widget.pieChart.LPiechartView pieChart;
    @NonNull
    public final android.widget.HorizontalScrollView scrollview;
    @NonNull
    public final com.quavavia.shopmanager.widget.graph.GraphView tvGraph;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvPrice;
    @NonNull
    public final android.widget.TextView tvType;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewReportPiechartBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // No observed fields, which matches the empty onFieldChange switch.
        super(bindingComponent, root, 0);
        // Nine slots, the root plus eight ids; a slot whose view type differs from its cast fails
        // with ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.hlvScrollview = (android.widget.ScrollView) bindings[6];
        this.horizonLinearLayout = (android.widget.LinearLayout) bindings[8];
        this.llvPie = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag from the root, so a later bind on this view throws.
        this.llvPie.setTag(null);
        this.pieChart = (com.quavavia.shopmanager.widget.pieChart.LPiechartView) bindings[1];
        this.scrollview = (android.widget.HorizontalScrollView) bindings[7];
        this.tvGraph = (com.quavavia.shopmanager.widget.graph.GraphView) bindings[2];
        this.tvName = (android.widget.TextView) bindings[3];
        this.tvPrice = (android.widget.TextView) bindings[5];
        this.tvType = (android.widget.TextView) bindings[4];
        // Stores this binding on the root so it can be retrieved from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only dirty bit and means a pass is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work from construction until the first executeBindings zeroes the
            // flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables: any variableId reports true and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Zeroing the flags under the lock is the whole pass, since no view here is set from data.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ViewReportPiechartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewReportPiechartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate with the given parent, so layout params from root apply
        // even when attachToRoot is false.
        return android.databinding.DataBindingUtil.<ViewReportPiechartBinding>inflate(inflater, com.quavavia.shopmanager.R.layout.view_report_piechart, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewReportPiechartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewReportPiechartBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then validates the root tag in bind.
        return bind(inflater.inflate(com.quavavia.shopmanager.R.layout.view_report_piechart, null, false), bindingComponent);
    }
    @NonNull
    public static ViewReportPiechartBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewReportPiechartBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout passes; a null tag or another layout's tag throws.
        if (!"layout/view_report_piechart_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewReportPiechartBinding(bindingComponent, view);
    }
}
