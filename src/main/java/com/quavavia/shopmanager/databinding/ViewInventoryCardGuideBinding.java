/*
 * Gives typed access to the views of the view_inventory_card_guide layout without binding any data
 * into them. The static sViewsWithIds table assigns each view id a slot, mapBindings fills an
 * array of those slots, and the constructor casts them into the public fields. Instances come from
 * bind, which checks the root's tag marker first, or from the inflate overloads. mDirtyFlags is
 * guarded by the instance lock, and executeBindings simply clears it.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavavia.shopmanager.R;

public class ViewInventoryCardGuideBinding extends ViewDataBinding {
    /**
     * Null, so no included layout contributes views to the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table, created inline and filled by the static block below before any instance
     * exists.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ImageView info;
    @NonNull
    public final RelativeLayout infoLayout;
    @NonNull
    public final Button know;
    @NonNull
    public final LinearLayout lable;
    /**
     * Begins as -1 so the binding counts as pending before its first executeBindings; guarded by
     * the instance lock.
     */
    private long mDirtyFlags = -1L;
    /**
     * Root of the layout, always slot 0 of the bindings array.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TextView time;
    @NonNull
    public final TextView tvCode;
    @NonNull
    public final TextView tvType;

    static {
        // Slots 1 to 7 follow the order of these puts; for example R.id.know gets 7, which the
        // constructor reads into know.
        sViewsWithIds.put(R.id.lable, 1);
        sViewsWithIds.put(R.id.tv_type, 2);
        sViewsWithIds.put(R.id.tv_code, 3);
        sViewsWithIds.put(R.id.time, 4);
        sViewsWithIds.put(R.id.info_layout, 5);
        sViewsWithIds.put(R.id.info, 6);
        sViewsWithIds.put(R.id.know, 7);
    }

    /**
     * mapBindings returns 8 slots, the root plus seven ids, and each cast expects the view under
     * that id to be of the declared type. The 0 passed to super means no observable fields are
     * tracked.
     */
    public ViewInventoryCardGuideBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.info = (ImageView) bindings[6];
        this.infoLayout = (RelativeLayout) bindings[5];
        this.know = (Button) bindings[7];
        this.lable = (LinearLayout) bindings[1];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Removing the marker tag means a second bind on this root fails the tag check and throws.
        this.mboundView0.setTag(null);
        this.time = (TextView) bindings[4];
        this.tvCode = (TextView) bindings[3];
        this.tvType = (TextView) bindings[2];
        // Attaches this binding to the root, then invalidateAll resets the flags to 1 and requests
        // the first rebind.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ViewInventoryCardGuideBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws RuntimeException for any view not tagged with this layout's marker, including an
     * untagged view.
     */
    @NonNull
    public static ViewInventoryCardGuideBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/view_inventory_card_guide_0".equals(view.getTag()))
            return new ViewInventoryCardGuideBinding(bindingComponent, view);
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @NonNull
    public static ViewInventoryCardGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Uses a null parent and attachToRoot false, so the root gets no parent layout params before
     * bind's tag check.
     */
    @NonNull
    public static ViewInventoryCardGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.view_inventory_card_guide, null, false), bindingComponent);
    }

    @NonNull
    public static ViewInventoryCardGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Relies on DataBindingUtil to inflate and build the binding, then casts its result to this
     * class.
     */
    @NonNull
    public static ViewInventoryCardGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ViewInventoryCardGuideBinding) DataBindingUtil.inflate(inflater, R.layout.view_inventory_card_guide, root, attachToRoot, bindingComponent);
    }

    /**
     * True whenever any flag bit is still set, which is the case from construction until
     * executeBindings runs.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    /**
     * Has nothing to apply to views, so running the bindings only marks them clean.
     */
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    /**
     * The lock covers only the flag write; requestRebind is called after it is released.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Any variable id is reported as set, and the value is discarded.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
