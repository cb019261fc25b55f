/*
 * Binds an inflated view_report_type_select tree and exposes five views as public fields, the root
 * layout among them. The constructor maps the tree into five slots from the static id table and
 * assigns each field from its slot. It then clears the root's tag, registers the binding on the
 * root and invalidates it. All access to the only changing state, mDirtyFlags, happens under the
 * instance lock. The static inflate methods build a new tree, while bind wraps an existing one,
 * provided its tag names this layout.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavavia.shopmanager.R;

/**
 * Binding for view_report_type_select: the row of TypeView that shows the chosen type and opens the
 * list of types.
 */
public class ViewReportTypeSelectBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots follow the table: llv_content_area is 1, rlv_row is 2, tv_type is 3 and tv_arrow
        // is 4, and the root takes 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llv_content_area, 1);
        sViewsWithIds.put(R.id.rlv_row, 2);
        sViewsWithIds.put(R.id.tv_type, 3);
        sViewsWithIds.put(R.id.tv_arrow, 4);
    }

    @NonNull
    public final LinearLayout llv;
    @NonNull
    public final RelativeLayout llvContentArea;
    @NonNull
    public final RelativeLayout rlvRow;
    @NonNull
    public final TextView tvArrow;
    @NonNull
    public final TextView tvType;
    private long mDirtyFlags = -1L;

    public ViewReportTypeSelectBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots, the root plus four table entries; the count must stay above the highest
        // index, which is 4.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // The root is exposed as llv, and its layout tag is cleared just after.
        this.llv = (LinearLayout) bindings[0];
        this.llv.setTag(null);
        this.llvContentArea = (RelativeLayout) bindings[1];
        this.rlvRow = (RelativeLayout) bindings[2];
        // tvArrow is assigned before tvType but reads slot 4, while tvType reads slot 3, as the
        // table sets.
        this.tvArrow = (TextView) bindings[4];
        this.tvType = (TextView) bindings[3];
        // Stores the binding on the root view so DataBindingUtil can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks a single pending pass with the value 1.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, from the starting -1 onward, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is kept, and true is returned for any id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observable field is registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The snapshot and reset share a lock with invalidateAll; the snapshot updates no
            // view.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ViewReportTypeSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component and delegates.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewReportTypeSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Leaves the inflation of R.layout.view_report_type_select, and creation of its binding,
        // to DataBindingUtil.
        return DataBindingUtil.<ViewReportTypeSelectBinding>inflate(inflater, R.layout.view_report_type_select, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewReportTypeSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewReportTypeSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, with a null parent and attachToRoot false, so bind can then verify
        // the tag.
        return bind(inflater.inflate(R.layout.view_report_type_select, null, false), bindingComponent);
    }

    @NonNull
    public static ViewReportTypeSelectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewReportTypeSelectBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A tag other than layout/view_report_type_select_0, including null, makes bind throw
        // instead of returning a binding.
        if (!"layout/view_report_type_select_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewReportTypeSelectBinding(bindingComponent, view);
    }
}
