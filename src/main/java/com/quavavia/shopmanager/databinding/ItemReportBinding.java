/*
 * Shows one report entry in layout item_report, turning a ReportManager.ReportItem into the text
 * of tvContent. setBusinessItem stores the item, raises flag 0x1 and asks for a rebind.
 * executeBindings then passes the item's int content to ResourceUtils.getStringAsId, or falls back
 * to the none string when no item is set. The item is not observed, so edits to its fields show
 * only after it is set again or the binding is invalidated.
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
import com.quavavia.shopmanager.utils.ReportManager;
import com.quavavia.shopmanager.utils.ResourceUtils;

public class ItemReportBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No view is looked up by id; both views are found through their tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final LinearLayout llvItem;
    @NonNull
    public final TextView tvContent;
    // variables
    @Nullable
    private ReportManager.ReportItem mBusinessItem;

    public ItemReportBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observed fields: the ReportItem is read during a pass but never watched.
        super(bindingComponent, root, 0);
        // 2 slots: the root row in slot 0 and tvContent in slot 1.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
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
                // 0x2 marks a full rebind; executeBindings tests the 0x3 mask, so this acts the
                // same as setting an item.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 10 is the id of this layout's businessItem variable; any other id returns false and
            // changes nothing.
            case 10 :
                setBusinessItem((ReportManager.ReportItem) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setBusinessItem(@Nullable ReportManager.ReportItem BusinessItem) {
        // Stored with no listener registration, so only this setter or invalidateAll can queue a
        // new text.
        this.mBusinessItem = BusinessItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers that variable 10 changed, then schedules the pass instead of running
        // it now.
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Nullable
    public ReportManager.ReportItem getBusinessItem() {
        return mBusinessItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no local field is ever registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int businessItemContent = 0;
        java.lang.String resourcesStringContent = null;
        java.lang.String tvContentResourceStringString = null;
        boolean businessItemIsNullMBusinessItemNull = false;
        ReportManager.ReportItem businessItem = mBusinessItem;

        if ((dirtyFlags & 0x3L) != 0) {

            // The null test picks the branch. Flag 0x8 on the local copy means there is no item;
            // 0x4 means there is an item whose content must be looked up.
            businessItemIsNullMBusinessItemNull = (businessItem) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(businessItemIsNullMBusinessItemNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        // Only the non-null branch calls ResourceUtils, so getStringAsId is never called without
        // an item. Example: an item whose int content is passed to getStringAsId shows whatever
        // string that call returns.
        if((dirtyFlags & 0x4L) != 0) {

                if (businessItem != null) {
                    // read businessItem.content
                    businessItemContent = businessItem.content;
                }
                // read ResourceUtils.getStringAsId(businessItemContent)
                resourcesStringContent = ResourceUtils.getStringAsId(businessItemContent);
        }

        // With no item the text is the none string from tvContent's resources; otherwise it is the
        // string looked up above.
        if ((dirtyFlags & 0x3L) != 0) {

                // read businessItemIsNullMBusinessItemNull ? @string/none : ResourceUtils.getStringAsId(businessItemContent)
                tvContentResourceStringString = ((businessItemIsNullMBusinessItemNull) ? (tvContent.getResources().getString(R.string.none)) : (resourcesStringContent));
        }
        // Writes the text only when flag 0x1 or 0x2 was set at the start of the pass.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, tvContentResourceStringString);
        }
    }

    @NonNull
    public static ItemReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates item_report, attaches it to root when attachToRoot is true and
        // returns this binding type.
        return DataBindingUtil.<ItemReportBinding>inflate(inflater, R.layout.item_report, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.item_report, null, false), bindingComponent);
    }
    @NonNull
    public static ItemReportBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemReportBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not layout/item_report_0 with a RuntimeException that
        // names the tag it found.
        if (!"layout/item_report_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemReportBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): businessItem
        flag 1 (0x2L): null
        flag 2 (0x4L): businessItem == null ? @string/none : ResourceUtils.getStringAsId(businessItem.content)
        flag 3 (0x8L): businessItem == null ? @string/none : ResourceUtils.getStringAsId(businessItem.content)
    flag mapping end*/
}
