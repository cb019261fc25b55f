/*
 * Gives typed access to the views of the progress layout. Every static inflate or bind factory
 * ends in the constructor. The constructor has the library walk the view tree once, filling an
 * array whose slot 0 is the root and whose other slots follow the id table in the static block,
 * then copies each slot into a field. It then attaches this binding to the root and marks it
 * dirty. The dirty flag is guarded by this object's monitor and is shared by invalidateAll,
 * hasPendingBindings and executeBindings. No variable or observable field feeds any view.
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

import com.quavavia.shopmanager.R;

@SuppressWarnings("unchecked")
public class ViewProgressBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each number here is the array slot the constructor reads for that id: tv_time is put at
        // 5, so bindings[5] becomes tvTime. Slot 0 is left for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_before, 1);
        sViewsWithIds.put(R.id.tv_after, 2);
        sViewsWithIds.put(R.id.iv_icon, 3);
        sViewsWithIds.put(R.id.tv_text, 4);
        sViewsWithIds.put(R.id.tv_time, 5);
    }

    @NonNull
    public final ImageView ivIcon;
    @NonNull

    public final LinearLayout llv;
    @NonNull
    public final TextView tvAfter;
    @NonNull
    public final TextView tvBefore;
    @NonNull
    public final TextView tvText;
    @NonNull
    public final TextView tvTime;
    /**
     * Starts with every bit set, so a fresh binding reports pending work until executeBindings
     * first clears it.
     */
    private long mDirtyFlags = -1;

    public ViewProgressBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots are the root plus the five ids in the table, and this 6 must grow if an id is
        // added to the table.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivIcon = (ImageView) bindings[3];
        this.llv = (LinearLayout) bindings[0];
        // Clears the layout tag that bind checked, so handing this same root to bind a second time
        // throws.
        this.llv.setTag(null);
        this.tvAfter = (TextView) bindings[2];
        this.tvBefore = (TextView) bindings[1];
        this.tvText = (TextView) bindings[4];
        this.tvTime = (TextView) bindings[5];
        // Attaches this binding to the root view so the library can find it from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value counts as pending, and requestRebind then asks the library to
            // schedule executeBindings.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under the same lock as invalidateAll means a call racing with this
        // one either lands before the clear or stays pending afterward.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }


    }

    @NonNull
    public static ViewProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With a parent and attachToRoot false, the parent's layout params apply but the view is not
     * added to it.
     */
    @NonNull
    public static ViewProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ViewProgressBinding)DataBindingUtil.<ViewProgressBinding>inflate(inflater, R.layout.view_progress, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no parent layout params. The tag check in bind
        // still runs.
        return bind(inflater.inflate(R.layout.view_progress, null, false), bindingComponent);
    }
    @NonNull
    public static ViewProgressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewProgressBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view with no tag also fails this test, and the message then prints null.
        if (!"layout/view_progress_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewProgressBinding(bindingComponent, view);
    }
}
