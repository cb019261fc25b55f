/*
 * Binds a shop income-ratio panel whose root RelativeLayout is exposed as rlvBg. The panel holds a
 * content area with a close icon, an income section with a pie chart, a shop name, a divider and a
 * RecyclerView, plus a separate no-income area with an empty-state image. Whichever inflate or
 * bind path is used, the constructor runs mapBindings once with a ten-slot array and casts each
 * slot to its field. Because the layout has no binding variables, the only state kept is a dirty
 * flag that invalidateAll raises and executeBindings lowers.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.quavavia.shopmanager.R;

public class ViewShopIncomeRatioBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each of the nine child ids a slot from 1 to 9. Slot 0 stays for the root, which is
     * matched by its tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlv_content, 1);
        sViewsWithIds.put(R.id.iv_close, 2);
        sViewsWithIds.put(R.id.llv_income, 3);
        sViewsWithIds.put(R.id.pie_chart, 4);
        sViewsWithIds.put(R.id.shop_name, 5);
        sViewsWithIds.put(R.id.divider, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
        sViewsWithIds.put(R.id.rlv_no_income, 8);
        sViewsWithIds.put(R.id.iv_empty, 9);
    }

    @NonNull
    public final View divider;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivEmpty;
    @NonNull
    public final LinearLayout llvIncome;
    @NonNull
    public final PieChart pieChart;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout rlvBg;
    @NonNull
    public final RelativeLayout rlvContent;
    @NonNull
    public final RelativeLayout rlvNoIncome;
    @NonNull
    public final TextView shopName;
    /**
     * 0 when no rebind is pending, otherwise 1 (or -1 briefly inside the constructor). Access is
     * serialized on this object.
     */
    private long mDirtyFlags;

    public ViewShopIncomeRatioBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observable local fields, consistent with onFieldChange returning false.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // 10 slots: root plus nine ids. Without an entry in sViewsWithIds a child would not be
        // placed in the array.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        // Cast to plain View, so any widget class with the divider id fits.
        this.divider = (View) bindings[6];
        this.ivClose = (ImageView) bindings[2];
        this.ivEmpty = (ImageView) bindings[9];
        this.llvIncome = (LinearLayout) bindings[3];
        // Needs the pie_chart view to be a chart PieChart; another class throws a
        // ClassCastException here.
        this.pieChart = (PieChart) bindings[4];
        this.recyclerView = (RecyclerView) bindings[7];
        // Unlike the root of a list row, this root is public, so callers can use the outer
        // RelativeLayout directly.
        this.rlvBg = (RelativeLayout) bindings[0];
        // The root's tag has served its purpose in mapBindings and is cleared.
        this.rlvBg.setTag(null);
        this.rlvContent = (RelativeLayout) bindings[1];
        this.rlvNoIncome = (RelativeLayout) bindings[8];
        this.shopName = (TextView) bindings[5];
        // Stores this binding on the root so it can later be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ViewShopIncomeRatioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewShopIncomeRatioBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated without a parent, so it is not attached and its root gets no
        // parent LayoutParams. bind validates the tag afterwards.
        return bind(inflater.inflate(R.layout.view_shop_income_ratio, null, false), bindingComponent);
    }

    @NonNull
    public static ViewShopIncomeRatioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewShopIncomeRatioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil both inflates and creates the binding. With attachToRoot true, the view
        // is added to root.
        return DataBindingUtil.inflate(inflater, R.layout.view_shop_income_ratio, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewShopIncomeRatioBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewShopIncomeRatioBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The expected tag names this layout's root. A different or null tag ends in the
        // exception, with the tag's value in its message.
        if ("layout/view_shop_income_ratio_0".equals(view.getTag())) {
            return new ViewShopIncomeRatioBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Requests a later pass that reaches executeBindings.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean pending = this.mDirtyFlags != 0;
            return pending;
        }
    }

    /**
     * Reads and clears the flag under the lock. No view is updated, since the layout declares no
     * variables.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
