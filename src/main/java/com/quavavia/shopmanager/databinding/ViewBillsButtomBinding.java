/*
 * Holds direct references to the views of the view_bills_buttom layout, a bar with a name, a
 * count, a total price and a save button. No variables or expressions are bound, so rebinding only
 * clears the dirty state. Callers set the text and click handling on the public fields themselves.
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
import android.widget.TextView;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.widget.CustomButton;

public class ViewBillsButtomBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final CustomButton btnSave;
    @NonNull
    public final LinearLayout llv;
    @NonNull
    public final LinearLayout llvAll;
    @NonNull
    public final TextView totalPrice;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvNum;
    /**
     * Bit 1 stands for a pending full invalidation; it is the only state this binding tracks.
     */
    private long mDirtyFlags;

    /**
     * Takes six slots from the root. Only the root layout has its tag cleared, since the other
     * views are found by id through sViewsWithIds.
     */
    public ViewBillsButtomBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnSave = (CustomButton)bindings[5];
        this.llv = (LinearLayout)bindings[2];
        this.llvAll = (LinearLayout)bindings[0];
        this.llvAll.setTag((Object)null);
        this.totalPrice = (TextView)bindings[4];
        this.tvName = (TextView)bindings[1];
        this.tvNum = (TextView)bindings[3];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // A single bit is enough here, because no variable exists that could be dirty on its
            // own.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Stores nothing and reports true for any id.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With nothing to bind, a pass only resets the flags to 0, so hasPendingBindings turns false
     * after it.
     */
    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ViewBillsButtomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewBillsButtomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ViewBillsButtomBinding)DataBindingUtil.inflate(inflater, R.layout.view_bills_buttom, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewBillsButtomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewBillsButtomBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.view_bills_buttom, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static ViewBillsButtomBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewBillsButtomBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag check ensures the view came from this layout's first variant before its children
        // are cast to the expected types.
        if(!"layout/view_bills_buttom_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ViewBillsButtomBinding(bindingComponent, view);
        }
    }

    static {
        // Slots 1 to 5 are filled by view id; slot 0 is the root, which is found through its tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_name, 1);
        sViewsWithIds.put(R.id.llv, 2);
        sViewsWithIds.put(R.id.tv_num, 3);
        sViewsWithIds.put(R.id.total_price, 4);
        sViewsWithIds.put(R.id.btn_save, 5);
    }
}
