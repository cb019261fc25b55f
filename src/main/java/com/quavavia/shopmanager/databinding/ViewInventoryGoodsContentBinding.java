/*
 * Wraps the inventory-goods row layout and exposes its edit field, layouts, icon and text views as
 * public fields for callers to fill in code, plus an included divider. Nothing is bound: no
 * variable or observable is registered, and executeBindings only clears the dirty mask and runs
 * the divider's bindings. invalidateAll and hasPendingBindings also pass their work on to the
 * divider. Instances come from the static inflate and bind factories, which check the root view's
 * layout tag.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.lib.widget.ZmEditText;
import com.quavavia.shopmanager.R;

public class ViewInventoryGoodsContentBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ZmEditText etInventoryNum;
    @NonNull
    public final LinearLayout llv;
    @NonNull
    public final LinearLayout llvNum;
    @Nullable
    private final ViewMainDividerBinding dividerBinding;
    @NonNull
    private final LinearLayout mainLayout;
    @NonNull
    public final ImageView tvCalculator;
    @NonNull
    public final TextView tvInventoriedNum;
    @NonNull
    public final TextView tvModifyInventoryNum;
    @NonNull
    public final TextView tvName;
    private long mDirtyFlags = -1L;

    static {
        // Nine slots: the root at 0, the divider include at 1, and the seven id-mapped views at 2
        // to 8 listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"view_main_divider"}, new int[]{1}, new int[]{R.layout.view_main_divider});
        // These views have ids but no binding expressions, so mapBindings finds them by id and
        // puts each at the slot given here; the casts in the constructor depend on these numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_inventoried_num, 2);
        sViewsWithIds.put(R.id.tv_modify_inventory_num, 3);
        sViewsWithIds.put(R.id.llv_num, 4);
        sViewsWithIds.put(R.id.llv, 5);
        sViewsWithIds.put(R.id.tv_name, 6);
        sViewsWithIds.put(R.id.et_inventory_num, 7);
        sViewsWithIds.put(R.id.tv_calculator, 8);
    }

    public ViewInventoryGoodsContentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots, since nothing in this layout is registered for changes.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.etInventoryNum = (ZmEditText) bindings[7];
        this.llv = (LinearLayout) bindings[5];
        this.llvNum = (LinearLayout) bindings[4];
        this.dividerBinding = (ViewMainDividerBinding) bindings[1];
        setContainedBinding(this.dividerBinding);
        this.mainLayout = (LinearLayout) bindings[0];
        // Only the root had a layout tag to clear; the other views were found by id.
        this.mainLayout.setTag(null);
        this.tvCalculator = (ImageView) bindings[8];
        this.tvInventoriedNum = (TextView) bindings[2];
        this.tvModifyInventoryNum = (TextView) bindings[3];
        this.tvName = (TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag; it just keeps hasPendingBindings returning true until the next
            // executeBindings.
            mDirtyFlags = 0x1L;
        }
        dividerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The divider is checked separately because it keeps its own mask.
        if (dividerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No registrations exist, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The mask is cleared only to end the pending state; no text is set here, so all view
            // content comes from code that uses the public fields.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The divider still gets its pass, based on its own dirty state.
        executeBindingsOn(dividerBinding);
    }

    @NonNull
    public static ViewInventoryGoodsContentBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewInventoryGoodsContentBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ViewInventoryGoodsContentBinding) DataBindingUtil.<ViewInventoryGoodsContentBinding>inflate(inflater, R.layout.view_inventory_goods_content, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewInventoryGoodsContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewInventoryGoodsContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, so the root's layout params aren't applied before bind checks
        // the tag.
        return bind(inflater.inflate(R.layout.view_inventory_goods_content, null, false), bindingComponent);
    }

    @NonNull
    public static ViewInventoryGoodsContentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewInventoryGoodsContentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag check rejects views from other layouts, and also this layout's root once an
        // earlier bind has cleared its tag.
        if (!"layout/view_inventory_goods_content_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewInventoryGoodsContentBinding(bindingComponent, view);
    }
}
