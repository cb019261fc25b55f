/*
 * Exposes the four text views of one exchange-record row as typed fields, so a list adapter can
 * fill date, detail, shop name and score without a lookup. Every inflate and bind path ends in the
 * constructor. The constructor maps the tree once by the ids in sViewsWithIds, clears the root's
 * layout tag and stores the binding on the root. The only mutable state is mDirtyFlags, set by
 * invalidateAll and cleared by executeBindings. Since no variable is bound, every text is set by
 * the caller.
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
 * Binding for view_exchange_record_item: one score exchange of a member: time, shop and score
 * used, with a link to the goods taken.
 */
public class ViewExchangeRecordItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The put order fixes the slots: date at 1, detail at 2, shop_name at 3 and use_score at
        // 4. The constructor reads these same indexes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.date, 1);
        sViewsWithIds.put(R.id.detail, 2);
        sViewsWithIds.put(R.id.shop_name, 3);
        sViewsWithIds.put(R.id.use_score, 4);
    }

    @NonNull
    public final TextView date;
    @NonNull
    public final TextView detail;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView shopName;
    @NonNull
    public final TextView useScore;
    /**
     * Nonzero means a rebind is pending; the constructor's invalidateAll turns this starting value
     * into 0x1.
     */
    private long mDirtyFlags = -1L;

    public ViewExchangeRecordItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 5 is the root plus four mapped ids. Each cast below throws ClassCastException
        // if the layout gives one of these ids another view type.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.date = (TextView) bindings[1];
        this.detail = (TextView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The layout tag is read by mapBindings to find the root, so it is cleared only after
        // mapping.
        this.mboundView0.setTag(null);
        this.shopName = (TextView) bindings[3];
        this.useScore = (TextView) bindings[4];
        // Keeps this binding on the root under its own tag key, which is separate from the plain
        // tag cleared above.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The rebind is posted, not run, so the flags stay set until executeBindings resets them.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Under the lock, a long flag written on another thread is read as one value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id and value is accepted and dropped; true is returned anyway.
        return true;
    }

    /**
     * No observable field is registered (the super call passed 0), so this is never asked to
     * react.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flags; no view text changes here.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ViewExchangeRecordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewExchangeRecordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ViewExchangeRecordItemBinding>inflate(inflater, R.layout.view_exchange_record_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewExchangeRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewExchangeRecordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent, the row root has no LayoutParams until it is added to a parent.
        return bind(inflater.inflate(R.layout.view_exchange_record_item, null, false), bindingComponent);
    }

    @NonNull
    public static ViewExchangeRecordItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewExchangeRecordItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binding a view a second time fails here, since the first binding cleared the tag being
        // checked.
        if (!"layout/view_exchange_record_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewExchangeRecordItemBinding(bindingComponent, view);
    }
}
