/*
 * Holds the views of fragment_base_report_trend: a NestedScrollView root, an inner LinearLayout,
 * the date row with a DiyDateView, a ReportHeaderView, the llvHeader and llvBottom containers, a
 * MyLineChart and two bindings of the included view_main_divider layout. One mapBindings pass
 * fills 10 slots, and both included bindings are registered as children. invalidateAll,
 * hasPendingBindings and executeBindings then treat this binding and both children together,
 * always the date divider before the data divider. No variable is declared, so only the children's
 * bindings do any work. Every inflate path ends in DataBindingUtil or in bind, which checks the
 * root tag.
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
import android.support.v4.widget.NestedScrollView;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.widget.DiyDateView;
import com.quavavia.shopmanager.widget.MyLineChart;
import com.quavavia.shopmanager.widget.ReportHeaderView;

/**
 * Binding for fragment_base_report_trend: the date bar, the report header, the line chart of the
 * trend and the rows the fragment adds above (llvHeader) and below (llvBottom) it.
 */
public class FragmentBaseReportTrendBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 10 slots: 0 root, 1 inner LinearLayout, 2 and 3 the two divider bindings, 4 to 9 the
        // id-mapped views.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // Both includes sit inside the view in slot 1; the first view_main_divider binding goes to
        // slot 2 and the second to slot 3, since only their indexes tell them apart.
        sIncludes.setIncludes(1, new String[]{"view_main_divider", "view_main_divider"}, new int[]{2, 3}, new int[]{R.layout.view_main_divider, R.layout.view_main_divider});
        sViewsWithIds = new SparseIntArray();
        // Example: llv_date maps to slot 4 and llv_bottom to slot 9; each index matches a cast in
        // the constructor.
        sViewsWithIds.put(R.id.llv_date, 4);
        sViewsWithIds.put(R.id.dateview, 5);
        sViewsWithIds.put(R.id.report_header_view, 6);
        sViewsWithIds.put(R.id.llv_header, 7);
        sViewsWithIds.put(R.id.chart, 8);
        sViewsWithIds.put(R.id.llv_bottom, 9);
    }

    @NonNull
    public final MyLineChart chart;
    @NonNull
    public final DiyDateView dateview;
    /**
     * The second include, from slot 3.
     */
    @NonNull
    public final ViewMainDividerBinding layoutDataDivider;
    /**
     * The first include, from slot 2.
     */
    @NonNull
    public final ViewMainDividerBinding layoutDateDivider;
    @NonNull
    public final LinearLayout llvBottom;
    @NonNull
    public final LinearLayout llvDate;
    @NonNull
    public final LinearLayout llvHeader;
    @NonNull
    private final NestedScrollView mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    public final ReportHeaderView reportHeaderView;
    /**
     * All bits set, so the binding reads as pending from the start until executeBindings clears
     * it.
     */
    private long mDirtyFlags = -1L;

    public FragmentBaseReportTrendBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Creates both divider bindings and fills all 10 slots in a single walk of the tree.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.chart = (MyLineChart) bindings[8];
        this.dateview = (DiyDateView) bindings[5];
        this.layoutDataDivider = (ViewMainDividerBinding) bindings[3];
        // Registers this binding as the container of each divider binding, so they count as part
        // of this one.
        setContainedBinding(this.layoutDataDivider);
        this.layoutDateDivider = (ViewMainDividerBinding) bindings[2];
        setContainedBinding(this.layoutDateDivider);
        this.llvBottom = (LinearLayout) bindings[9];
        this.llvDate = (LinearLayout) bindings[4];
        this.llvHeader = (LinearLayout) bindings[7];
        this.mboundView0 = (NestedScrollView) bindings[0];
        // The root and slot 1 lose their layout tags once mapping no longer needs them.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.reportHeaderView = (ReportHeaderView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Both children are invalidated before the rebind is requested, so the coming pass sees
        // them dirty.
        layoutDateDivider.invalidateAll();
        layoutDataDivider.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A divider with pending work makes this binding pending too, even when its own flags are
        // 0; the date divider is checked first.
        if (layoutDateDivider.hasPendingBindings()) {
            return true;
        }
        if (layoutDataDivider.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variableId and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Own flags are taken and zeroed under the lock before the children are run.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Binds the date divider and then the data divider; skipping either call would leave that
        // included layout unbound.
        executeBindingsOn(layoutDateDivider);
        executeBindingsOn(layoutDataDivider);
    }

    @NonNull
    public static FragmentBaseReportTrendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentBaseReportTrendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentBaseReportTrendBinding>inflate(inflater, R.layout.fragment_base_report_trend, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentBaseReportTrendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentBaseReportTrendBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then hands the root to bind.
        return bind(inflater.inflate(R.layout.fragment_base_report_trend, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentBaseReportTrendBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentBaseReportTrendBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/fragment_base_report_trend_0" passes; any other view, or a
        // root whose tag an earlier bind cleared, throws RuntimeException.
        if (!"layout/fragment_base_report_trend_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentBaseReportTrendBinding(bindingComponent, view);
    }
}
