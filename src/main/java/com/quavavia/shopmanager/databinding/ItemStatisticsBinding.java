/*
 * Shows one ReportManager.ReportItem as a single text. The item's content field goes through
 * ResourceUtils.getStringAsId, and a null item shows R.string.none instead. setBusinessItem stores
 * the item, sets bit 0x1 and requests a rebind; executeBindings reads and clears the flags and
 * writes tvContent. The item is not observed, so changes made inside it appear only after another
 * setBusinessItem or invalidateAll call.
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
import com.quavavia.shopmanager.utils.ReportManager;
import com.quavavia.shopmanager.utils.ResourceUtils;

public class ItemStatisticsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits 0x1 (new item) and 0x2 (invalidate all) are set from outside; executeBindings adds 0x4
     * or 0x8 to its local copy only to pick the non-null or null branch. It starts at -1 so the
     * first bind runs.
     */
    private long mDirtyFlags;
    @NonNull
    public final LinearLayout llvItem;
    @NonNull
    public final TextView tvContent;
    
    public ItemStatisticsBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The 0 passed to super reserves no observable slots, which is why onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        final Object[] bindings = mapBindings(bindingComponent, root, 2, ItemStatisticsBinding.sIncludes, ItemStatisticsBinding.sViewsWithIds);
        (this.llvItem = (LinearLayout)bindings[0]).setTag(null);
        (this.tvContent = (TextView)bindings[1]).setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }
    
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Only id 10 maps to the item, the same id that setBusinessItem notifies; any other id
        // returns false.
        if (10 == variableId) {
            this.setBusinessItem((ReportManager.ReportItem)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    
    public void setBusinessItem(@Nullable final ReportManager.ReportItem BusinessItem) {
        // The item is only stored; no listener is attached to it.
        this.mBusinessItem = BusinessItem;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(10);
        super.requestRebind();
    }
    
    @Nullable
    public ReportManager.ReportItem getBusinessItem() {
        return this.mBusinessItem;
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No slots are registered, so no field change can request a rebind.
        return false;
    }
    
    @Override
    protected void executeBindings() {
        int content = 0;
        long dirtyFlags = 0L;
        String string_content1 = null;
        boolean businessItemNull = false;
        String resources = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final ReportManager.ReportItem businessItem = this.mBusinessItem;
        // The branch is chosen once per pass. After invalidateAll the flags are 0x2: a null item
        // adds 0x8 and the text becomes R.string.none; a non-null item adds 0x4 and its content is
        // resolved.
        if ((dirtyFlags & 0x3L) != 0x0L) {
            businessItemNull = (businessItem == null);
            if ((dirtyFlags & 0x3L) != 0x0L) {
                if (businessItemNull) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }
        }
        if ((dirtyFlags & 0x4L) != 0x0L) {
            if (businessItem != null) {
                content = businessItem.content;
            }
            // Runs only on the 0x4 branch, where the item is non-null, so content always comes
            // from the item.
            string_content1 = ResourceUtils.getStringAsId(content);
        }
        if ((dirtyFlags & 0x3L) != 0x0L) {
            if (businessItemNull) {
                resources = this.tvContent.getResources().getString(R.string.none);
            }
            else {
                resources = string_content1;
            }
        }
        if ((dirtyFlags & 0x3L) != 0x0L) {
            // The text is written on every pass where 0x1 or 0x2 was set, including the null case.
            TextViewBindingAdapter.setText(this.tvContent, resources);
        }
    }
    
    @NonNull
    public static ItemStatisticsBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ItemStatisticsBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (ItemStatisticsBinding)DataBindingUtil.inflate(inflater, R.layout.item_statistics, root, attachToRoot, bindingComponent);
    }
    
    @NonNull
    public static ItemStatisticsBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ItemStatisticsBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates without a parent; bind then requires the tag "layout/item_statistics_0" and
        // throws a RuntimeException for any other tag.
        return bind(inflater.inflate(R.layout.item_statistics, null, false), bindingComponent);
    }
    
    @NonNull
    public static ItemStatisticsBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ItemStatisticsBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        if (!"layout/item_statistics_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemStatisticsBinding(bindingComponent, view);
    }
    
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    @Nullable
    private ReportManager.ReportItem mBusinessItem;
}
