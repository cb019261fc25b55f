/*
 * Holds the views of fragment_base_report_ratio: a NestedScrollView root, an inner LinearLayout,
 * the date row with its DiyDateView, a ReportHeaderView, the llvHeader container, a PieChartView
 * and the binding of an included view_main_bottom_divider layout. The constructor maps all 8 slots
 * at once and registers the included binding as a child. From then on each invalidateAll,
 * hasPendingBindings and executeBindings call covers both this binding and that child. The own
 * dirty bit drives no view, so only the child's bindings do any work. The inflate overloads lead
 * to DataBindingUtil or to bind, which checks the root tag first.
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
import com.quavavia.shopmanager.widget.PieChartView;
import com.quavavia.shopmanager.widget.ReportHeaderView;

/**
 * Binding for fragment_base_report_ratio: the date bar, the report header, the header rows the
 * fragment adds to llvHeader, and the pie chart of the ratios.
 */
public class FragmentBaseReportRatioBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 8 slots: 0 root, 1 inner LinearLayout, 2 included divider binding, and 3 to 7 the
        // id-mapped views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Declares that the view in slot 1 holds one include of view_main_bottom_divider whose
        // binding goes into slot 2.
        sIncludes.setIncludes(1, new String[]{"view_main_bottom_divider"}, new int[]{2}, new int[]{R.layout.view_main_bottom_divider});
        sViewsWithIds = new SparseIntArray();
        // Each put assigns an id a slot, e.g. llv_date to 3 and pieview to 7, which the
        // constructor casts out of the bindings array.
        sViewsWithIds.put(R.id.llv_date, 3);
        sViewsWithIds.put(R.id.dateview, 4);
        sViewsWithIds.put(R.id.report_header_view, 5);
        sViewsWithIds.put(R.id.llv_header, 6);
        sViewsWithIds.put(R.id.pieview, 7);
    }

    @NonNull
    public final DiyDateView dateview;
    @NonNull
    public final ViewMainBottomDividerBinding layoutMainBottomDivider;
    @NonNull
    public final LinearLayout llvDate;
    @NonNull
    public final LinearLayout llvHeader;
    @NonNull
    private final NestedScrollView mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    public final PieChartView pieview;
    @NonNull
    public final ReportHeaderView reportHeaderView;
    /**
     * Starts at all ones, so the binding is pending even before invalidateAll sets 0x1.
     */
    private long mDirtyFlags = -1L;

    public FragmentBaseReportRatioBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Builds the nested divider binding and fills all 8 slots in a single traversal.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.dateview = (DiyDateView) bindings[4];
        this.layoutMainBottomDivider = (ViewMainBottomDividerBinding) bindings[2];
        // Registers this binding as the divider binding's container, so the divider is treated as
        // part of this binding.
        setContainedBinding(this.layoutMainBottomDivider);
        this.llvDate = (LinearLayout) bindings[3];
        this.llvHeader = (LinearLayout) bindings[6];
        this.mboundView0 = (NestedScrollView) bindings[0];
        // Both unnamed containers lose their layout tags once mapping is done; slot 1 was tagged
        // so the include could be located.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.pieview = (PieChartView) bindings[7];
        this.reportHeaderView = (ReportHeaderView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The child is invalidated before this binding's rebind is requested, so the coming pass
        // finds the divider dirty too.
        layoutMainBottomDivider.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the divider counts as pending here even when this binding's own flags
        // are 0.
        if (layoutMainBottomDivider.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variableId is reported as set; nothing is kept.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Own flags are copied and cleared under the lock before the child runs.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the divider's pending bindings as part of this pass; without it the included layout
        // would never be bound through this parent.
        executeBindingsOn(layoutMainBottomDivider);
    }

    @NonNull
    public static FragmentBaseReportRatioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentBaseReportRatioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentBaseReportRatioBinding>inflate(inflater, R.layout.fragment_base_report_ratio, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentBaseReportRatioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentBaseReportRatioBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent and no attach, then binds the returned root.
        return bind(inflater.inflate(R.layout.fragment_base_report_ratio, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentBaseReportRatioBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentBaseReportRatioBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root tagged "layout/fragment_base_report_ratio_0"; a wrong view or one
        // already bound throws RuntimeException.
        if (!"layout/fragment_base_report_ratio_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentBaseReportRatioBinding(bindingComponent, view);
    }
}
