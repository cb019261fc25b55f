/*
 * Binds the goods-inventory report layout: a refresh-layout root holding a header view, a radio
 * group with two buttons, and an included recycler-view layout whose binding is nested inside this
 * one. A ListReportModel passed to setListReport or setVariable sets a dirty bit and asks for a
 * rebind. executeBindings later reads total_worth and total_cost, formats each with
 * FormatUtils.getFormat inside a string resource, and writes the results onto the two radio
 * buttons. Dirty state is a bit mask guarded by the instance lock: 0x1 for changes reported by the
 * nested binding, 0x2 for the model, and 0x4 for a full invalidation.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.model.ListReportModel;
import com.quavavia.shopmanager.widget.ReportHeaderView;
import com.quavavia.shopmanager.widget.refresh.LRefreshLayout;

public class ActivityReportGoodsInventoryBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RadioGroup grp;
    @Nullable
    public final ViewZmrecyclerViewBinding layout;
    @NonNull
    public final RadioButton rbLeft;
    @NonNull
    public final RadioButton rbRight;
    @NonNull
    public final LRefreshLayout refreshLayout;
    @NonNull
    public final ReportHeaderView reportHeaderView;

    @Nullable
    private ListReportModel mListReport;

    @NonNull
    private final LinearLayout mboundView1;

    /**
     * Starts with every bit set, so any check made before the constructor's invalidateAll sees
     * pending work. invalidateAll then narrows the mask to 0x4.
     */
    private long mDirtyFlags = -1L;

    static {
        // Seven slots in all. The view at slot 1 (the LinearLayout) hosts the included
        // view_zmrecycler_view layout, and its binding is stored at slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, new String[]{"view_zmrecycler_view"}, new int[]{4}, new int[]{com.quavavia.shopmanager.R.layout.view_zmrecycler_view});
        // Views located only by id get the fixed slots 5 and 6, so mapBindings can place them in
        // the bindings array without binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.quavavia.shopmanager.R.id.reportHeaderView, 5);
        sViewsWithIds.put(com.quavavia.shopmanager.R.id.grp, 6);
    }

    public ActivityReportGoodsInventoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves one observed local field. The nested layout binding uses it as local field 0,
        // and its change callbacks arrive through onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.grp = (RadioGroup) bindings[6];
        this.layout = (ViewZmrecyclerViewBinding) bindings[4];
        // Registers the nested binding as contained, so its lifecycle follows this binding and its
        // changes are reported back here.
        setContainedBinding(this.layout);
        this.mboundView1 = (LinearLayout) bindings[1];
        // Clears the tags that mapBindings used to find the tagged views. grp and reportHeaderView
        // were found by id and are left alone.
        this.mboundView1.setTag(null);
        this.rbLeft = (RadioButton) bindings[2];
        this.rbLeft.setTag(null);
        this.rbRight = (RadioButton) bindings[3];
        this.rbRight.setTag(null);
        this.refreshLayout = (LRefreshLayout) bindings[0];
        this.refreshLayout.setTag(null);
        this.reportHeaderView = (ReportHeaderView) bindings[5];
        setRootTag(root);
        // Runs last, once every field is assigned, so the first rebind fills both button labels
        // even if no model has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so the mask becomes exactly 0x4. That still passes
            // executeBindings' 0x6 test (0x4 & 0x6 = 0x4). The nested binding is invalidated too.
            mDirtyFlags = 0x4L;
        }
        layout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending for this binding as well, even
        // when this binding's own mask is zero.
        if (layout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 22 is handled. Any other id returns false, which tells the caller that the
        // variable does not belong to this binding.
        if (22 == variableId) {
            setListReport((ListReportModel) variable);
        } else
        {
            variableSet = false;
        }
        return variableSet;
    }

    public void setListReport(@Nullable ListReportModel ListReport) {
        // A null model is accepted. executeBindings then formats zero totals instead of clearing
        // the labels.
        this.mListReport = ListReport;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding first, then schedules executeBindings instead of
        // running it immediately.
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Nullable
    public ListReportModel getListReport() {
        return mListReport;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayout((ViewZmrecyclerViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayout(ViewZmrecyclerViewBinding Layout, int fieldId) {
        // Only fieldId 0 sets bit 0x1. Any other field id returns false and leaves the mask
        // unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the mask under the lock, so a change that arrives during execution
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String listReportTotalWorthRbRightAndroidStringGoodsInventoryTotalWorthLableTo = null;
        java.lang.String javaLangStringFormatListReportTotalWorthRbLeftAndroidStringGoodsInventoryTotalCostLableTo = null;
        double listReportTotalWorth = 0;
        com.quavavia.shopmanager.model.ListReportModel listReport = mListReport;
        double listReportTotalCost = 0;

        // 0x6 is the model bit 0x2 plus the invalidate bit 0x4. A pass triggered only by bit 0x1
        // skips the label work and only re-executes the nested binding.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null model both totals stay 0, so the buttons show labels built from
                // getFormat(0).
                if (listReport != null) {
                    // read listReport.total_worth
                    listReportTotalWorth = listReport.total_worth;
                    // read listReport.total_cost
                    listReportTotalCost = listReport.total_cost;
                }


                // read com.quavavia.shopmanager.utils.FormatUtils.getFormat(listReport.total_worth)
                listReportTotalWorthRbRightAndroidStringGoodsInventoryTotalWorthLableTo = com.quavavia.shopmanager.utils.FormatUtils.getFormat(listReportTotalWorth);
                // read com.quavavia.shopmanager.utils.FormatUtils.getFormat(listReport.total_cost)
                javaLangStringFormatListReportTotalWorthRbLeftAndroidStringGoodsInventoryTotalCostLableTo = com.quavavia.shopmanager.utils.FormatUtils.getFormat(listReportTotalCost);


                // read String.format(rbRight.getResources().getString(R.string.goods_inventory_total_worth_lable), com.quavavia.shopmanager.utils.FormatUtils.getFormat(listReport.total_worth))
                listReportTotalWorthRbRightAndroidStringGoodsInventoryTotalWorthLableTo = String.format(rbRight.getResources().getString(R.string.goods_inventory_total_worth_lable), listReportTotalWorthRbRightAndroidStringGoodsInventoryTotalWorthLableTo);
                // read String.format(rbLeft.getResources().getString(R.string.goods_inventory_total_cost_lable), com.quavavia.shopmanager.utils.FormatUtils.getFormat(listReport.total_cost))
                javaLangStringFormatListReportTotalWorthRbLeftAndroidStringGoodsInventoryTotalCostLableTo = String.format(rbLeft.getResources().getString(R.string.goods_inventory_total_cost_lable), javaLangStringFormatListReportTotalWorthRbLeftAndroidStringGoodsInventoryTotalCostLableTo);
        }
        // Uses the same mask as the computing block. Otherwise the two still-null locals would
        // blank both button labels on a pass triggered only by the nested layout.
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.rbLeft, javaLangStringFormatListReportTotalWorthRbLeftAndroidStringGoodsInventoryTotalCostLableTo);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.rbRight, listReportTotalWorthRbRightAndroidStringGoodsInventoryTotalWorthLableTo);
        }
        // Runs the nested binding on every pass, whichever bits were set here.
        executeBindingsOn(layout);
    }
    @NonNull
    public static ActivityReportGoodsInventoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityReportGoodsInventoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil with the caller's component. The root and attach flag
        // are passed through unchanged.
        return (ActivityReportGoodsInventoryBinding)DataBindingUtil.inflate(inflater, com.quavavia.shopmanager.R.layout.activity_report_goods_inventory, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityReportGoodsInventoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityReportGoodsInventoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then binds the resulting view directly.
        return bind(inflater.inflate(com.quavavia.shopmanager.R.layout.activity_report_goods_inventory, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityReportGoodsInventoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityReportGoodsInventoryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the exact layout tag. Any other view, including one with a null tag,
        // throws with the tag it actually found.
        if (!"layout/activity_report_goods_inventory_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityReportGoodsInventoryBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): layout
        flag 1 (0x2L): listReport
        flag 2 (0x4L): null
    flag mapping end*/
}
