/*
 * Binds one UpdateHistory to a one-line layout, showing its app_version inside a resource format
 * string. setUpdateHistory sets dirty bit 1 and invalidateAll sets bit 2. executeBindings redoes
 * the text when either bit is set. The UpdateHistory object is never registered and onFieldChange
 * returns false, so edits to an object already set show up only after setUpdateHistory or
 * invalidateAll is called again.
 */
package com.quavavia.shopmanager.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.bean.UpdateHistory;

public class ItemUpdateHistoryBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final TextView historyVersion;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 2.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private UpdateHistory mUpdateHistory;

    public ItemUpdateHistoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observed fields, so no object changes ever reach onFieldChange.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.historyVersion = (TextView) bindings[1];
        this.historyVersion.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 forces the one text to be rebuilt even without a variable set.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            // Only variable id 49 is accepted; other ids return false.
            case 49:
                setUpdateHistory((UpdateHistory) variable);
                return true;
            default:
                return false;
        }
    }

    public void setUpdateHistory(@Nullable UpdateHistory UpdateHistory) {
        // Stored without updateRegistration, unlike an observed variable, so only this call marks
        // the data dirty.
        this.mUpdateHistory = UpdateHistory;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Nullable
    public UpdateHistory getUpdateHistory() {
        return this.mUpdateHistory;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Both bits are tested with mask 3 = 1|2; the bits are copied and cleared under the lock
     * first, so updates arriving during the pass wait for the next one.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        UpdateHistory updateHistory = this.mUpdateHistory;
        String stringFormatHistoryVersionAndroidStringAppUpdateOnlineUpdateHistoryAppVersion = null;
        if ((dirtyFlags & 3) != 0) {
            String updateHistoryAppVersion = null;
            if (updateHistory != null) {
                // Read as a plain field; a null UpdateHistory leaves the format argument null.
                updateHistoryAppVersion = updateHistory.app_version;
            }
            stringFormatHistoryVersionAndroidStringAppUpdateOnlineUpdateHistoryAppVersion = String.format(this.historyVersion.getResources().getString(R.string.app_update_online), new Object[]{updateHistoryAppVersion});
        }
        // Same mask as the block above, so the text is only written when it was just built.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.historyVersion, stringFormatHistoryVersionAndroidStringAppUpdateOnlineUpdateHistoryAppVersion);
        }
    }

    @NonNull
    public static ItemUpdateHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemUpdateHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Casts whatever DataBindingUtil produces for R.layout.item_update_history.
        return (ItemUpdateHistoryBinding) DataBindingUtil.inflate(inflater, R.layout.item_update_history, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemUpdateHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemUpdateHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, then passes the root through the tag check in bind.
        return bind(inflater.inflate(R.layout.item_update_history, null, false), bindingComponent);
    }

    @NonNull
    public static ItemUpdateHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemUpdateHistoryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root not tagged for this layout throws, and the exception message includes the tag.
        if ("layout/item_update_history_0".equals(view.getTag())) {
            return new ItemUpdateHistoryBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
