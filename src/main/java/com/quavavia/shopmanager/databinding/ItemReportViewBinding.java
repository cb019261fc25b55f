/*
 * Shows one ReportManager.ReportItem as a single text in the item_report_view layout.
 * setBusinessItem stores the item, sets dirty bit 0 and requests a rebind; executeBindings then
 * snapshots the flags and writes either the none string, when no item is set, or the string looked
 * up from the item's integer content through ResourceUtils.getStringAsId. The item is not
 * registered for change events, so edits inside an item show only after it is set again or the
 * binding is invalidated.
 */
package com.quavavia.shopmanager.databinding;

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
import com.quavavia.shopmanager.utils.ReportManager;

public class ItemReportViewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout llvItem;
    @NonNull
    public final TextView tvContent;
    /**
     * Held without an observer; setBusinessItem is the only path that marks it dirty.
     */
    @Nullable
    private ReportManager.ReportItem mBusinessItem;
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and reset under the lock; the local copy is then extended with bits 2 and 3, which
        // never reach the stored field.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String businessItemJavaLangObjectNullTvContentAndroidStringNoneResourceUtilsGetStringAsIdBusinessItemContent = null;
        java.lang.String resourceUtilsGetStringAsIdBusinessItemContent = null;
        // Stays 0 when the item is null, but that path never reads it because bit 2 is then not
        // set.
        int businessItemContent = 0;
        boolean businessItemJavaLangObjectNull = false;
        com.quavavia.shopmanager.utils.ReportManager.ReportItem businessItem = mBusinessItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // Computed once and reused both to choose the branch bit and to pick the final
                // text.
                businessItemJavaLangObjectNull = (businessItem) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                // bit 3 selects the "none" text, bit 2 the item's content
                if(businessItemJavaLangObjectNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        // Example: setBusinessItem(item) sets 0x1; 0x1 & 0x3 is nonzero and the item is not null,
        // so 0x4 is added and this block reads content and looks up its string;
        // setBusinessItem(null) adds 0x8 instead and this block is skipped.
        if ((dirtyFlags & 0x4L) != 0) {

                // Always true here, since bit 2 is only added for a non-null item.
                if (businessItem != null) {
                    // read businessItem.content
                    businessItemContent = businessItem.content;
                }


                // read ResourceUtils.getStringAsId(businessItem.content)
                resourceUtilsGetStringAsIdBusinessItemContent = com.quavavia.shopmanager.utils.ResourceUtils.getStringAsId(businessItemContent);
        }

        if ((dirtyFlags & 0x3L) != 0) {

                if (businessItemJavaLangObjectNull) {
                    // The none string is read from tvContent's resources on each pass that finds
                    // no item.
                    businessItemJavaLangObjectNullTvContentAndroidStringNoneResourceUtilsGetStringAsIdBusinessItemContent = tvContent.getResources().getString(R.string.none);
                }
                else {
                    businessItemJavaLangObjectNullTvContentAndroidStringNoneResourceUtilsGetStringAsIdBusinessItemContent = resourceUtilsGetStringAsIdBusinessItemContent;
                }
        }
        // The text is written whichever branch was taken, whenever bit 0 or bit 1 is dirty.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, businessItemJavaLangObjectNullTvContentAndroidStringNoneResourceUtilsGetStringAsIdBusinessItemContent);
        }
    }
    // bit 0: businessItem, bit 1: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
    static {
        // No includes and no id-only views: the two views in the layout are both bound by index.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @SuppressWarnings("ConstantConditions")
    public ItemReportViewBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots, matching the empty switch in onFieldChange.
        super(bindingComponent, root, 0);
        // Slot 0 is the root LinearLayout and slot 1 the content TextView.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.llvItem = (LinearLayout) bindings[0];
        this.llvItem.setTag(null);
        this.tvContent = (TextView) bindings[1];
        this.tvContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 alone satisfies the 0x3 mask, so the next pass rewrites the text from the
                // current item.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 10 is accepted; any other id returns false.
        if (10 == variableId) {
            setBusinessItem((com.quavavia.shopmanager.utils.ReportManager.ReportItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBusinessItem(@Nullable com.quavavia.shopmanager.utils.ReportManager.ReportItem BusinessItem) {
        // No change listener is registered on the item, so later changes to its content are not
        // seen until it is set again.
        this.mBusinessItem = BusinessItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Nullable
    public com.quavavia.shopmanager.utils.ReportManager.ReportItem getBusinessItem() {
        return mBusinessItem;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slots are registered, so every event is reported as unhandled.
        switch (localFieldId) {
        }
        return false;
    }
    @NonNull
    public static ItemReportViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemReportViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ItemReportViewBinding)DataBindingUtil.<ItemReportViewBinding>inflate(inflater, R.layout.item_report_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemReportViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemReportViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and binds the resulting root.
        return bind(inflater.inflate(R.layout.item_report_view, null, false), bindingComponent);
    }
    @NonNull
    public static ItemReportViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemReportViewBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view whose root tag does not match this layout's first variant, including a
        // view with no tag.
        if (!"layout/item_report_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemReportViewBinding(bindingComponent, view);
    }
}
