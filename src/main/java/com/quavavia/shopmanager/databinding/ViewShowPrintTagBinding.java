/*
 * Gives typed access to two ImageViews and a Button inside an inflated view_show_print_tag tree
 * whose root is a RelativeLayout. The static table places zixuan, piliang and close_btn at slots 1
 * to 3. The constructor fills 4 slots, casts each, clears the root's marker tag and schedules a
 * rebind. No variables exist, so clicks and images are wired by callers through the public fields.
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
import android.widget.RelativeLayout;

import com.quavavia.shopmanager.R;

/**
 * Binding for view_show_print_tag: the guide that shows once to tell where price tags are printed:
 * one picture opens the chosen-goods print, the other the batch print, and the button closes it.
 */
public class ViewShowPrintTagBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot order follows these put calls, not the field order below; the constructor's casts
        // rely on slot 3 being the Button and slots 1 and 2 the ImageViews.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.zixuan, 1);
        sViewsWithIds.put(R.id.piliang, 2);
        sViewsWithIds.put(R.id.close_btn, 3);
    }

    @NonNull
    public final Button closeBtn;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final ImageView piliang;
    @NonNull
    public final ImageView zixuan;
    /**
     * All bits are set at first; invalidateAll narrows them to 0x1 and executeBindings clears them
     * to 0.
     */
    private long mDirtyFlags = -1L;

    public ViewShowPrintTagBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Asks for 4 slots, the root plus three ids; a fourth id in the table would need 5.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.closeBtn = (Button) bindings[3];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.piliang = (ImageView) bindings[2];
        this.zixuan = (ImageView) bindings[1];
        // Links the binding to its root so it can be found from the view afterwards.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is written before requestRebind, so the scheduled pass finds it set.
        synchronized (this) {
            mDirtyFlags = 0x1L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // True for every id, yet nothing is stored or shown.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change is ever acted on.
        return false;
    }

    /**
     * Only clears the flags; the copied value goes unused.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ViewShowPrintTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewShowPrintTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ViewShowPrintTagBinding>inflate(inflater, R.layout.view_show_print_tag, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewShowPrintTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewShowPrintTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent here, the RelativeLayout's layout_ attributes are ignored; bind then
        // checks the tag.
        return bind(inflater.inflate(R.layout.view_show_print_tag, null, false), bindingComponent);
    }

    @NonNull
    public static ViewShowPrintTagBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewShowPrintTagBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view lacking this layout's marker tag throws before a cast to Button or ImageView
        // could fail.
        if (!"layout/view_show_print_tag_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewShowPrintTagBinding(bindingComponent, view);
    }
}
