/*
 * Wraps one item_record_score row and exposes its eight TextViews as public fields: title, modify,
 * time, surplus, no, operator, shop name and the shop name label. The layout binds no variables,
 * so callers write all text through these fields and executeBindings only resets the dirty flags.
 * The factories inflate a root or accept one, check its layout tag, and pass it to the
 * constructor, which maps views by the indices in sViewsWithIds.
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

/**
 * Binding for item_record_score: one score (or stored value) change, the balance after it, and
 * the order, operator and shop. The fragments fill every view.
 */
public class ItemRecordScoreBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The indices run from 1 to 8 after the root at 0. The count passed to mapBindings must
        // stay one more than the highest index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.modify, 2);
        sViewsWithIds.put(R.id.time, 3);
        sViewsWithIds.put(R.id.surplus, 4);
        sViewsWithIds.put(R.id.no, 5);
        sViewsWithIds.put(R.id.operator, 6);
        sViewsWithIds.put(R.id.label_shop_name, 7);
        sViewsWithIds.put(R.id.shop_name, 8);
    }

    @NonNull
    public final TextView labelShopName;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView modify;
    @NonNull
    public final TextView no;
    @NonNull
    public final TextView operator;
    @NonNull
    public final TextView shopName;
    @NonNull
    public final TextView surplus;
    @NonNull
    public final TextView time;
    @NonNull
    public final TextView title;
    /**
     * Every bit is set until the constructor's invalidateAll narrows it to 0x1. Both values are
     * non-zero, so a pass is pending right after construction.
     */
    private long mDirtyFlags = -1L;

    public ItemRecordScoreBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 9 is one more than the highest index above, 8 for shop_name. A smaller count would leave
        // views out of the array.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.labelShopName = (TextView) bindings[7];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The layout tag is removed from the root once it has been read, so binding this view
        // again through bind throws.
        this.mboundView0.setTag(null);
        this.modify = (TextView) bindings[2];
        this.no = (TextView) bindings[5];
        this.operator = (TextView) bindings[6];
        this.shopName = (TextView) bindings[8];
        this.surplus = (TextView) bindings[4];
        this.time = (TextView) bindings[3];
        // Each cast assumes that the view with that id is a TextView or a subclass of it.
        this.title = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Written under the lock that executeBindings uses to read and clear the flags, so a
            // request made during a pass is not lost.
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
        // Returns true for any id while keeping nothing, since the layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Only resets the flags. No view is written here, so the text callers set stays in
            // place.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemRecordScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRecordScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemRecordScoreBinding>inflate(inflater, R.layout.item_record_score, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemRecordScoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRecordScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated with a null parent and not attached; bind then checks its tag.
        return bind(inflater.inflate(R.layout.item_record_score, null, false), bindingComponent);
    }

    @NonNull
    public static ItemRecordScoreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRecordScoreBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must equal this layout's string exactly. A root from another layout, or one with
        // no tag, throws a RuntimeException naming the tag found.
        if (!"layout/item_record_score_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRecordScoreBinding(bindingComponent, view);
    }
}
