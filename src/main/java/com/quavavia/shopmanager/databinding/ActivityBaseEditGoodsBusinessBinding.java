/*
 * Binds the activity_base_edit_goods_business layout: four LinearLayouts and a ScrollView as plain
 * fields, plus three included child bindings (one ViewGoodsHeaderBinding and two
 * ViewFilterTextBinding) that it owns and drives. It declares no variables of its own, so its
 * dirty bits track only changes reported by the children and full invalidations. Invalidation, the
 * pending-binding check and executeBindings all fan out to the three children, so refreshing this
 * binding refreshes the whole tree.
 */
package com.quavavia.shopmanager.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavavia.shopmanager.R;

public class ActivityBaseEditGoodsBusinessBinding extends ViewDataBinding {
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @SuppressWarnings("unused")
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Declares the include slots: llvSecodary (slot 1) holds view_goods_header at index 4,
        // while llvInfo (slot 2) and llv (slot 3) each hold a view_filter_text, at 5 and 6.
        // mapBindings places the child bindings at those indices.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(2, 
            new String[] {"view_filter_text"},
            new int[] {5},
            new int[] {R.layout.view_filter_text});
        sIncludes.setIncludes(3, 
            new String[] {"view_filter_text"},
            new int[] {6},
            new int[] {R.layout.view_filter_text});
        sIncludes.setIncludes(1, 
            new String[] {"view_goods_header"},
            new int[] {4},
            new int[] {R.layout.view_goods_header});
        sViewsWithIds = new android.util.SparseIntArray();
        // scrollview has only an id and sits at slot 7, so there are 8 slots in total, with llvAll
        // as the root at 0.
        sViewsWithIds.put(R.id.scrollview, 7);
    }
    /**
     * Bits 0x1, 0x2 and 0x4 mark changes in layout, layoutDisableEdit and layoutEdit; 0x8 marks a
     * full invalidation.
     */
    private long mDirtyFlags = -1L;
    // views
    @Nullable
    public final ViewGoodsHeaderBinding layout;
    @Nullable
    public final ViewFilterTextBinding layoutDisableEdit;
    @Nullable
    public final ViewFilterTextBinding layoutEdit;
    @NonNull
    public final android.widget.LinearLayout llv;
    @NonNull
    public final android.widget.LinearLayout llvAll;
    @NonNull
    public final android.widget.LinearLayout llvInfo;
    @NonNull
    public final android.widget.LinearLayout llvSecodary;
    @NonNull
    public final android.widget.ScrollView scrollview;

    public ActivityBaseEditGoodsBusinessBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 passed to super reserves one local field id per included binding, matching cases
        // 0–2 in onFieldChange.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.layout = (ViewGoodsHeaderBinding) bindings[4];
        // setContainedBinding registers each child as contained by this binding, so a rebind
        // requested by a child is routed through this one.
        setContainedBinding(this.layout);
        this.layoutDisableEdit = (ViewFilterTextBinding) bindings[5];
        setContainedBinding(this.layoutDisableEdit);
        this.layoutEdit = (ViewFilterTextBinding) bindings[6];
        setContainedBinding(this.layoutEdit);
        this.llv = (android.widget.LinearLayout) bindings[3];
        this.llv.setTag(null);
        this.llvAll = (android.widget.LinearLayout) bindings[0];
        this.llvAll.setTag(null);
        this.llvInfo = (android.widget.LinearLayout) bindings[2];
        this.llvInfo.setTag(null);
        this.llvSecodary = (android.widget.LinearLayout) bindings[1];
        this.llvSecodary.setTag(null);
        this.scrollview = (android.widget.ScrollView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The children are invalidated too, and they are used without null checks. The layout must
        // therefore supply all three includes, or the constructor's call to invalidateAll throws.
        layout.invalidateAll();
        layoutDisableEdit.invalidateAll();
        layoutEdit.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checks this binding's own bits first, then each child in order, returning true at the
        // first one with pending work.
        if (layout.hasPendingBindings()) {
            return true;
        }
        if (layoutDisableEdit.hasPendingBindings()) {
            return true;
        }
        if (layoutEdit.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable ids exist here; the method stores nothing and reports true for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0, 1 and 2 correspond to layout, layoutDisableEdit and layoutEdit. Each
        // handler sets its bit only when fieldId is 0, and returns true so that a rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeLayout((ViewGoodsHeaderBinding) object, fieldId);
            case 1 :
                return onChangeLayoutDisableEdit((ViewFilterTextBinding) object, fieldId);
            case 2 :
                return onChangeLayoutEdit((ViewFilterTextBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayout(ViewGoodsHeaderBinding layout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutDisableEdit(ViewFilterTextBinding layoutDisableEdit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutEdit(ViewFilterTextBinding layoutEdit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are read and cleared but not otherwise consulted; every pass runs the
            // pending bindings of all three children in order.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(layout);
        executeBindingsOn(layoutDisableEdit);
        executeBindingsOn(layoutEdit);
    }
    @NonNull
    public static ActivityBaseEditGoodsBusinessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBaseEditGoodsBusinessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates the binding, attaching it to root when
        // attachToRoot is true.
        return (ActivityBaseEditGoodsBusinessBinding)DataBindingUtil.<ActivityBaseEditGoodsBusinessBinding>inflate(inflater, R.layout.activity_base_edit_goods_business, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityBaseEditGoodsBusinessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBaseEditGoodsBusinessBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then goes through the tag check in
        // bind.
        return bind(inflater.inflate(R.layout.activity_base_edit_goods_business, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityBaseEditGoodsBusinessBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBaseEditGoodsBusinessBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/activity_base_edit_goods_business_0" is accepted; any other
        // tag, including null, throws RuntimeException.
        if (!"layout/activity_base_edit_goods_business_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBaseEditGoodsBusinessBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): layout
        flag 1 (0x2L): layoutDisableEdit
        flag 2 (0x4L): layoutEdit
        flag 3 (0x8L): null
    flag mapping end*/
}
