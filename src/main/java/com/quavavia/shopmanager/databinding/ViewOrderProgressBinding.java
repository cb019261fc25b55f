/*
 * Binds an order progress layout whose inner container includes the same progress layout four
 * times, keeping one child ViewProgressBinding per copy. The parent keeps one dirty bit per child
 * plus one for a full refresh. onFieldChange routes a child change to one of the onChangeLayout
 * methods, which sets that child's bit. executeBindings clears the bits and then runs all four
 * children in order. invalidateAll and hasPendingBindings also fan out to every child, so
 * refreshing the parent refreshes the whole set.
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

import com.quavavia.shopmanager.R;

public class ViewOrderProgressBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * These four child bindings are created by mapBindings from the include table, and each is
     * registered through setContainedBinding in the constructor.
     */
    @Nullable
    public final ViewProgressBinding layoutFour;
    @Nullable
    public final ViewProgressBinding layoutOne;
    @Nullable
    public final ViewProgressBinding layoutThree;
    @Nullable
    public final ViewProgressBinding layoutTwo;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    /**
     * Bits 1, 2, 4 and 8 mark a change in layoutThree, layoutTwo, layoutOne and layoutFour; bit 16
     * marks a full refresh. The -1 start reports pending work until invalidateAll sets 16.
     */
    private long mDirtyFlags = -1L;

    static {
        // Six slots: 0 is the outer LinearLayout, 1 is the inner one holding the includes, and 2
        // to 5 are the four included copies.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Declares that the view in slot 1 contains four includes of view_progress, bound into
        // slots 2, 3, 4 and 5 in that order, which the constructor reads back as layoutOne,
        // layoutTwo, layoutThree and layoutFour.
        sIncludes.setIncludes(1, new String[]{"view_progress", "view_progress", "view_progress", "view_progress"}, new int[]{2, 3, 4, 5}, new int[]{R.layout.view_progress, R.layout.view_progress, R.layout.view_progress, R.layout.view_progress});
        // No view is found by id; every slot comes from the root, the inner container or the
        // include table.
        sViewsWithIds = null;
    }

    public ViewOrderProgressBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        // The 4 reserves one observed local field per child binding, matching localFieldId 0 to 3
        // in onFieldChange.
        super(component, root, 4);
        Object[] bindings = mapBindings(component, root, 6, sIncludes, sViewsWithIds);
        this.layoutFour = (ViewProgressBinding) bindings[5];
        // Marks each child as contained in this binding, so the parent drives its rebinding.
        setContainedBinding(this.layoutFour);
        this.layoutOne = (ViewProgressBinding) bindings[2];
        setContainedBinding(this.layoutOne);
        this.layoutThree = (ViewProgressBinding) bindings[4];
        setContainedBinding(this.layoutThree);
        this.layoutTwo = (ViewProgressBinding) bindings[3];
        setContainedBinding(this.layoutTwo);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tags on both containers that mapBindings used to find them; setRootTag below
        // then attaches this binding to the root.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 lies outside the four child bits, so it means a full refresh rather than a
            // change in one child.
            this.mDirtyFlags = 16;
        }
        // Each child is invalidated as well, so a full refresh here also resets every included
        // copy's own dirty state before the single requestRebind.
        this.layoutOne.invalidateAll();
        this.layoutTwo.invalidateAll();
        this.layoutThree.invalidateAll();
        this.layoutFour.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true when this binding has any bit set, or when any of the four children has pending
     * work. The children are asked in the order one to four, and the first true ends the check.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // included layouts are checked outside the lock
        if (this.layoutOne.hasPendingBindings() || this.layoutTwo.hasPendingBindings() || this.layoutThree.hasPendingBindings() || this.layoutFour.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Maps each observed slot to a child: 0 is layoutThree, 1 is layoutTwo, 2 is layoutOne and 3
     * is layoutFour. Any other slot reports no change.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result;
        switch (localFieldId) {
            case 0:
                result = onChangeLayoutThree((ViewProgressBinding) object, fieldId);
                break;
            case 1:
                result = onChangeLayoutTwo((ViewProgressBinding) object, fieldId);
                break;
            case 2:
                result = onChangeLayoutOne((ViewProgressBinding) object, fieldId);
                break;
            case 3:
                result = onChangeLayoutFour((ViewProgressBinding) object, fieldId);
                break;
            default:
                result = false;
                break;
        }
        return result;
    }

    private boolean onChangeLayoutThree(ViewProgressBinding layoutThree, int fieldId) {
        // Only fieldId 0 on the child counts as a change. It sets this child's bit and returns
        // true; other field ids return false and leave the flags alone.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLayoutTwo(ViewProgressBinding layoutTwo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLayoutOne(ViewProgressBinding layoutOne, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Example: a change in layoutThree and then in layoutOne leaves the flags at 1 | 4
                // = 5 until executeBindings clears them.
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLayoutFour(ViewProgressBinding layoutFour, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    /**
     * Clears the flags, then runs each child's pending bindings in the order one, two, three,
     * four, whichever bits were set.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.layoutOne);
        executeBindingsOn(this.layoutTwo);
        executeBindingsOn(this.layoutThree);
        executeBindingsOn(this.layoutFour);
    }

    @NonNull
    public static ViewOrderProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewOrderProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root, attaching only when attachToRoot is true,
        // and returns this binding type.
        return (ViewOrderProgressBinding) DataBindingUtil.<ViewOrderProgressBinding>inflate(inflater, R.layout.view_order_progress, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewOrderProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewOrderProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds the result, which must pass the tag check in bind.
        return bind(inflater.inflate(R.layout.view_order_progress, null, false), bindingComponent);
    }

    @NonNull
    public static ViewOrderProgressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewOrderProgressBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag string is accepted; any other tag, or none,
        // throws.
        if ("layout/view_order_progress_0".equals(view.getTag()))
            return new ViewOrderProgressBinding(bindingComponent, view);
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

}
