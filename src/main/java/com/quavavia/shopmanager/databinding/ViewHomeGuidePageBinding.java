/*
 * Holds typed references to the views of the view_home_guide_page layout and binds no data into
 * them. A static table maps view ids to slots in the array that mapBindings fills, and the
 * constructor copies each slot into a typed field. The static bind methods check the root's tag
 * before constructing, and the inflate overloads inflate the layout first. The inflate overloads
 * either bind the result through bind or leave that to DataBindingUtil. mDirtyFlags is shared by
 * the dirty-flag methods under the instance lock, and executeBindings only clears it.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import com.quavavia.shopmanager.R;

public class ViewHomeGuidePageBinding extends ViewDataBinding {
    /**
     * Null means no included layouts are mapped, so mapBindings fills only the root and the ids
     * listed in sViewsWithIds.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view's resource id to its slot in the bindings array; slot 0 is kept for the root,
     * so the ids start at 1.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button appBtn;
    @NonNull
    public final ImageView appLable;
    @NonNull
    public final FrameLayout appLayout;
    @NonNull
    public final ImageView info;
    @NonNull
    public final RelativeLayout infoLayout;
    /**
     * Starts with every bit set (-1), so hasPendingBindings reports true until executeBindings
     * first clears it; always read and written under the instance lock.
     */
    private long mDirtyFlags = -1L;
    /**
     * Root view of the layout, taken from slot 0 of the bindings array.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final ImageView menu;
    @NonNull
    public final Button menuBtn;
    @NonNull
    public final ImageView message;
    @NonNull
    public final Button messageBtn;
    @NonNull
    public final ImageView messageLable;
    @NonNull
    public final RelativeLayout messageLayout;
    @NonNull
    public final RadioButton shortApp;
    @NonNull
    public final RelativeLayout shortcutLayout;

    static {
        // Filled once at class load; the local and the field are the same object, so puts through
        // either one reach the same table.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.info_layout, 1);
        sViewsWithIds.put(R.id.menu, 2);
        sViewsWithIds.put(R.id.info, 3);
        sViewsWithIds.put(R.id.menu_btn, 4);
        sViewsWithIds.put(R.id.message_layout, 5);
        sViewsWithIds.put(R.id.message, 6);
        sViewsWithIds.put(R.id.message_lable, 7);
        sViewsWithIds.put(R.id.message_btn, 8);
        sViewsWithIds.put(R.id.shortcut_layout, 9);
        sViewsWithIds.put(R.id.app_layout, 10);
        sViewsWithIds.put(R.id.app_lable, 11);
        sViewsWithIds.put(R.id.app_btn, 12);
        sViewsWithIds.put(R.id.short_app, 13);
    }

    /**
     * The 0 passed to super means no observable fields are tracked. mapBindings returns 14 slots,
     * the root plus the 13 ids in sViewsWithIds; for example R.id.menu maps to 2, so bindings[2]
     * becomes menu. A view of a different widget type under one of these ids makes its cast throw
     * ClassCastException.
     */
    public ViewHomeGuidePageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.appBtn = (Button) bindings[12];
        this.appLable = (ImageView) bindings[11];
        this.appLayout = (FrameLayout) bindings[10];
        this.info = (ImageView) bindings[3];
        this.infoLayout = (RelativeLayout) bindings[1];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the string tag that bind matched, so passing this same root to bind again fails
        // the tag check and throws.
        this.mboundView0.setTag(null);
        this.menu = (ImageView) bindings[2];
        this.menuBtn = (Button) bindings[4];
        this.message = (ImageView) bindings[6];
        this.messageBtn = (Button) bindings[8];
        this.messageLable = (ImageView) bindings[7];
        this.messageLayout = (RelativeLayout) bindings[5];
        this.shortApp = (RadioButton) bindings[13];
        this.shortcutLayout = (RelativeLayout) bindings[9];
        // Stores this binding on the root, then invalidateAll lowers the -1 flags to 1 and
        // schedules the first rebind.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ViewHomeGuidePageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Only a view whose tag equals the layout's marker string is accepted; a missing tag is not
     * equal, so the exception message then ends in null.
     */
    @NonNull
    public static ViewHomeGuidePageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/view_home_guide_page_0".equals(view.getTag()))
            return new ViewHomeGuidePageBinding(bindingComponent, view);
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @NonNull
    public static ViewHomeGuidePageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and attachToRoot false, so no parent layout params are applied, then
     * runs the result through bind's tag check.
     */
    @NonNull
    public static ViewHomeGuidePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.view_home_guide_page, null, false), bindingComponent);
    }

    @NonNull
    public static ViewHomeGuidePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflation and binding are left to DataBindingUtil, and its result is cast to this type.
     */
    @NonNull
    public static ViewHomeGuidePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ViewHomeGuidePageBinding) DataBindingUtil.inflate(inflater, R.layout.view_home_guide_page, root, attachToRoot, bindingComponent);
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    /**
     * Only resets the flags; no view is written, since nothing here reads bound values.
     */
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    /**
     * Sets a single dirty bit under the lock but calls requestRebind outside it; requestRebind
     * asks the base class to schedule executeBindings.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Nothing is observed, so no field change ever marks this binding dirty.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Stores nothing and reports true for any variable id.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
