/*
 * Binds the shop income ratio layout, a nested scroll view root that holds a pie chart and a
 * recycler view, with no binding variables. The static table maps each child's view id to an array
 * slot, so the constructor can pull the chart and list out of the mapped array and expose them as
 * public fields for the caller to fill in. The inflate overloads lead to the constructor, and they
 * either inflate through DataBindingUtil or check the root tag in bind first. The dirty flags are
 * set once by invalidateAll and cleared by executeBindings, which writes nothing to the views.
 */
package com.quavavia.shopmanager.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavavia.shopmanager.R;

public class ActivityShopIncomeRatioBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The pie chart goes to slot 1 and the recycler view to slot 2, and the casts in the
        // constructor read those same indexes.
        sViewsWithIds.put(R.id.pie_chart, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
    }
    // views
    @NonNull
    private final android.support.v4.widget.NestedScrollView mboundView0;
    @NonNull
    public final com.github.mikephil.charting.charts.PieChart pieChart;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The array size 3 is the root plus the two id-mapped children, so adding a mapped view means
     * raising this count.
     */
    public ActivityShopIncomeRatioBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.support.v4.widget.NestedScrollView) bindings[0];
        // Only the root's marker tag is cleared, because the two children were found by id and not
        // by tag.
        this.mboundView0.setTag(null);
        this.pieChart = (com.github.mikephil.charting.charts.PieChart) bindings[1];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[2];
        setRootTag(root);
        // Replaces the all-ones start value with 0x1 and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written only while holding this object's monitor.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending while any bit is set, which holds from construction to the first
        // executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, yet each id is reported as set.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are watched.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and zeroes them atomically, so a flag raised during a pass
        // leads to a later pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    @NonNull
    public static ActivityShopIncomeRatioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityShopIncomeRatioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityShopIncomeRatioBinding>inflate(inflater, com.quavavia.shopmanager.R.layout.activity_shop_income_ratio, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityShopIncomeRatioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityShopIncomeRatioBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates the layout with no parent, then checks the tag in bind.
        return bind(inflater.inflate(com.quavavia.shopmanager.R.layout.activity_shop_income_ratio, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityShopIncomeRatioBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityShopIncomeRatioBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view from another layout, or one with no tag, fails with a RuntimeException that shows
        // the tag it found.
        if (!"layout/activity_shop_income_ratio_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityShopIncomeRatioBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
