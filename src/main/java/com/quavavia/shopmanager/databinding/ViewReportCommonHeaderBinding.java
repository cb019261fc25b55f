/*
 * Wraps the view_report_common_header layout: a LinearLayout root, five more LinearLayouts and
 * eight TextViews, all reached by id and exposed as public fields. The static id table gives each
 * view its slot in the array that mapBindings fills, and the constructor casts every slot into its
 * field. There are no variables or observed fields, so the binding cycle only sets and clears a
 * single dirty bit, and callers fill the TextViews directly. The inflate overloads create the
 * views, and bind attaches to an existing root after checking its tag.
 */
package com.quavavia.shopmanager.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ViewReportCommonHeaderBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings fills slots only from the root and the id
        // table below.
        sIncludes = null;
        // The ids take slots 1 to 13 and slot 0 is kept for the root, giving the 14 slots passed
        // to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.quavavia.shopmanager.R.id.llv_one, 1);
        sViewsWithIds.put(com.quavavia.shopmanager.R.id.tv_title_name, 2);
        sViewsWithIds.put(com.quavavia.shopmanager.R.id.tv_title_value, 3);
        sViewsWithIds.put(com.quavavia.shopmanager.R.id.llv_two, 4);
        sViewsWithIds.put(com.quavavia.shopmanager.R.id.tv_title2_name, 5);
        sViewsWithIds.put(com.quavavia.shopmanager.R.id.tv_title2_value, 6);
        sViewsWithIds.put(com.quavavia.shopmanager.R.id.llv_row_two, 7);
        sViewsWithIds.put(com.quavavia.shopmanager.R.id.llv_three, 8);
        sViewsWithIds.put(com.quavavia.shopmanager.R.id.tv_subtitle_name, 9);
        sViewsWithIds.put(com.quavavia.shopmanager.R.id.tv_subtitle_value, 10);
        sViewsWithIds.put(com.quavavia.shopmanager.R.id.llv_four, 11);
        sViewsWithIds.put(com.quavavia.shopmanager.R.id.tv_subtitle2_name, 12);
        sViewsWithIds.put(com.quavavia.shopmanager.R.id.tv_subtitle2_value, 13);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout llv;
    @NonNull
    public final android.widget.LinearLayout llvFour;
    @NonNull
    public final android.widget.LinearLayout llvOne;
    @NonNull
    public final android.widget.LinearLayout llvRowTwo;
    @NonNull
    public final android.widget.LinearLayout llvThree;
    @NonNull
    public final android.widget.LinearLayout llvTwo;
    @NonNull
    public final android.widget.TextView tvSubtitle2Name;
    @NonNull
    public final android.widget.TextView tvSubtitle2Value;
    @NonNull
    public final android.widget.TextView tvSubtitleName;
    @NonNull
    public final android.widget.TextView tvSubtitleValue;
    @NonNull
    public final android.widget.TextView tvTitle2Name;
    @NonNull
    public final android.widget.TextView tvTitle2Value;
    @NonNull
    public final android.widget.TextView tvTitleName;
    @NonNull
    public final android.widget.TextView tvTitleValue;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewReportCommonHeaderBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, which is why onFieldChange has nothing to dispatch.
        super(bindingComponent, root, 0);
        // Every cast below must match the widget type the layout declares for that id, or
        // construction fails with ClassCastException; e.g. slot 7 must be a LinearLayout for
        // llvRowTwo.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.llv = (android.widget.LinearLayout) bindings[0];
        // Removes the layout tag from the root once it is mapped, so bind rejects this view
        // afterwards.
        this.llv.setTag(null);
        this.llvFour = (android.widget.LinearLayout) bindings[11];
        this.llvOne = (android.widget.LinearLayout) bindings[1];
        this.llvRowTwo = (android.widget.LinearLayout) bindings[7];
        this.llvThree = (android.widget.LinearLayout) bindings[8];
        this.llvTwo = (android.widget.LinearLayout) bindings[4];
        this.tvSubtitle2Name = (android.widget.TextView) bindings[12];
        this.tvSubtitle2Value = (android.widget.TextView) bindings[13];
        this.tvSubtitleName = (android.widget.TextView) bindings[9];
        this.tvSubtitleValue = (android.widget.TextView) bindings[10];
        this.tvTitle2Name = (android.widget.TextView) bindings[5];
        this.tvTitle2Value = (android.widget.TextView) bindings[6];
        this.tvTitleName = (android.widget.TextView) bindings[2];
        this.tvTitleValue = (android.widget.TextView) bindings[3];
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Replaces the all-ones starting flags with the single bit and schedules a pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses; it just marks that a pass is due.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flag, and true
            // again after each invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables: any variableId returns true and nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is no case, so every change report returns false and
        // causes no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed under the lock; with no expressions to evaluate, clearing
        // them is the whole pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ViewReportCommonHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewReportCommonHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // This path lets DataBindingUtil inflate with the given parent, so layout params from root
        // apply even when attachToRoot is false.
        return android.databinding.DataBindingUtil.<ViewReportCommonHeaderBinding>inflate(inflater, com.quavavia.shopmanager.R.layout.view_report_common_header, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewReportCommonHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewReportCommonHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with a null parent and attachToRoot false, then passes the root through bind's
        // tag check.
        return bind(inflater.inflate(com.quavavia.shopmanager.R.layout.view_report_common_header, null, false), bindingComponent);
    }
    @NonNull
    public static ViewReportCommonHeaderBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewReportCommonHeaderBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root whose tag is null or belongs to another layout throws here instead of being cast
        // into the wrong fields.
        if (!"layout/view_report_common_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewReportCommonHeaderBinding(bindingComponent, view);
    }
}
