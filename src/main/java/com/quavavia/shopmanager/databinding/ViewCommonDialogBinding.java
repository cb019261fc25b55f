/*
 * Gives typed access to the views of the view_common_dialog layout: two buttons, an icon, a
 * message TextView and their layout containers. The static bind methods check the root view's tag
 * and then call the constructor. The constructor lets the data binding library's mapBindings walk
 * the hierarchy once, and each field is cast from the array that walk fills. The binding holds no
 * variables and watches no fields, so the dirty flag only records whether the scheduled binding
 * pass has run yet.
 */
package com.quavavia.shopmanager.databinding;

import android.support.annotation.Nullable;
import android.view.View;

import com.quavavia.shopmanager.R;

public class ViewCommonDialogBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No other layouts are included here, so there is no include table.
        sIncludes = null;
        // Maps each R.id to its slot in the bindings array. Slot 0 is the root, found by its tag,
        // so the ids fill slots 1 to 6 and the array passed to mapBindings has length 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llv_Btns, 1);
        sViewsWithIds.put(R.id.iv_dialog_icon, 2);
        sViewsWithIds.put(R.id.tv_dialog_mes, 3);
        sViewsWithIds.put(R.id.option_layout, 4);
        sViewsWithIds.put(R.id.btn_bottom, 5);
        sViewsWithIds.put(R.id.btn_top, 6);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.Button btnBottom;
    @android.support.annotation.NonNull
    public final android.widget.Button btnTop;
    @android.support.annotation.NonNull
    public final android.widget.ImageView ivDialogIcon;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llvBtns;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout optionLayout;
    /**
     * Root view, held in slot 0 and located through its layout tag rather than an id.
     */
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout rlvBg;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvDialogMes;

    /**
     * The zero passed to super means no observable fields are watched. mapBindings must run before
     * any field is assigned, and the closing invalidateAll schedules the first pass.
     */
    public ViewCommonDialogBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnBottom = (android.widget.Button) bindings[5];
        this.btnTop = (android.widget.Button) bindings[6];
        this.ivDialogIcon = (android.widget.ImageView) bindings[2];
        this.llvBtns = (android.widget.LinearLayout) bindings[1];
        this.optionLayout = (android.widget.LinearLayout) bindings[4];
        this.rlvBg = (android.widget.RelativeLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find the root, so the plain view tag is
        // free for other uses.
        this.rlvBg.setTag(null);
        this.tvDialogMes = (android.widget.TextView) bindings[3];
        // Stores this binding on the root so DataBindingUtil.getBinding can return it later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites the flags with bit 0 alone, then requestRebind schedules executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true until executeBindings clears the flags; there are no included layouts to check
     * as well.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts any variable id and returns true without storing anything, since this binding keeps
     * no variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and zeroes the flags under the lock. No view values are set here; the visible
        // effect is that hasPendingBindings turns false.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Goes through DataBindingUtil with the default component; attachToRoot decides whether the
     * new view is added to root.
     */
    @android.support.annotation.NonNull
    public static ViewCommonDialogBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ViewCommonDialogBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ViewCommonDialogBinding)android.databinding.DataBindingUtil.<ViewCommonDialogBinding>inflate(inflater, com.quavavia.shopmanager.R.layout.view_common_dialog, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ViewCommonDialogBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and no attach, then calls bind so the tag check runs on the new
     * view.
     */
    @android.support.annotation.NonNull
    public static ViewCommonDialogBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.quavavia.shopmanager.R.layout.view_common_dialog, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ViewCommonDialogBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ViewCommonDialogBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root of this layout carries the tag layout/view_common_dialog_0. A view from any
        // other layout, or one with no tag, throws a RuntimeException that reports the tag it has.
        if (!"layout/view_common_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewCommonDialogBinding(bindingComponent, view);
    }
}
