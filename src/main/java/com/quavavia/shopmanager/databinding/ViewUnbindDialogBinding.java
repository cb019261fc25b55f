/*
 * Wraps the view_unbind_dialog layout in a holder that exposes its root and six id-bearing child
 * views as typed fields, with no bound variables. The static id table tells mapBindings which
 * array slot each view lands in, and the constructor casts those slots into fields before marking
 * the binding dirty. bind and the parentless inflate reach the constructor only after the root's
 * tag matches this layout.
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavavia.shopmanager.R;

public class ViewUnbindDialogBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final Button btnBottom;
    @NonNull
    public final Button btnTop;
    @NonNull
    public final TextView desc;
    @NonNull
    public final RelativeLayout llvBtns;
    @NonNull
    public final LinearLayout optionLayout;
    @NonNull
    public final ListView parentGoodsList;
    @NonNull
    public final RelativeLayout rlvBg;
    /**
     * Starts with every bit set, so a rebind reads as pending until executeBindings first clears
     * it.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.llv_Btns, 1);
        sViewsWithIds.put(R.id.desc, 2);
        sViewsWithIds.put(R.id.parent_goods_list, 3);
        sViewsWithIds.put(R.id.option_layout, 4);
        sViewsWithIds.put(R.id.btn_bottom, 5);
        sViewsWithIds.put(R.id.btn_top, 6);
    }

    public ViewUnbindDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 tells the base class that this binding observes no objects.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnBottom = (Button) bindings[5];
        this.btnTop = (Button) bindings[6];
        this.desc = (TextView) bindings[2];
        this.llvBtns = (RelativeLayout) bindings[1];
        this.optionLayout = (LinearLayout) bindings[4];
        this.parentGoodsList = (ListView) bindings[3];
        this.rlvBg = (RelativeLayout) bindings[0];
        // Clears the layout tag that identified the root during mapping; setRootTag then links
        // this binding to the root view.
        this.rlvBg.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Nothing is bound to the views, so running the bindings only resets the flag, after which
     * hasPendingBindings returns false.
     */
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ViewUnbindDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewUnbindDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ViewUnbindDialogBinding) DataBindingUtil.inflate(inflater, R.layout.view_unbind_dialog, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewUnbindDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewUnbindDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the tag check below applies to
        // the new view.
        return bind(inflater.inflate(R.layout.view_unbind_dialog, null, false), bindingComponent);
    }

    @NonNull
    public static ViewUnbindDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewUnbindDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag names this layout, so a view inflated from any other layout fails here instead
        // of having its children cast into the wrong fields.
        if (!"layout/view_unbind_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ViewUnbindDialogBinding(bindingComponent, view);
        }
    }
}
