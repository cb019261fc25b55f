/*
 * Binds the item_business layout to a BusinessManager.BusinessItem and writes one string into
 * tvContent. The string is the text ResourceUtils.getStringAsId resolves from the item's content
 * id, or R.string.none when no item is set. setBusinessItem stores the item, sets bit 0x1 and
 * schedules a rebind, while invalidateAll sets 0x2. executeBindings reads and clears these bits
 * and records its branch by adding 0x4 when an item is present or 0x8 when it is missing. The item
 * is never registered for observation, so changes made inside it show only after setBusinessItem
 * or invalidateAll runs again.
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
import com.quavavia.shopmanager.utils.BusinessManager;
import com.quavavia.shopmanager.utils.ResourceUtils;

public class ItemBusinessBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id lookup is needed: mapBindings fills slot 0 with the root and slot 1 with tvContent
     * without ids.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1;
    @NonNull
    public final LinearLayout llvItem;
    @NonNull
    public final TextView tvContent;
    @Nullable
    private BusinessManager.BusinessItem mBusinessItem;



    public ItemBusinessBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed-field slots, which matches setBusinessItem never calling
        // updateRegistration.
        super(bindingComponent, root, 0);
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
        synchronized (this) {
                // 0x2 marks a full invalidation. It is enough for executeBindings to recompute the
                // text even when no item was ever set.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 10 is accepted, and it goes to setBusinessItem. Any other id returns
        // false.
        if (10 == variableId) {
            setBusinessItem((BusinessManager.BusinessItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBusinessItem(@Nullable BusinessManager.BusinessItem BusinessItem) {
        // Only the reference is stored, so later edits to the item's fields do not trigger a
        // rebind by themselves.
        this.mBusinessItem = BusinessItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Nullable
    public BusinessManager.BusinessItem getBusinessItem() {
        return mBusinessItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases because nothing is observed, so every field change returns false
        // and causes no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidStringNone = null;
        boolean businessItemIsNull = false;
        java.lang.String businessItemContentResourceUtilsGetStringAsIdBusinessItemContentInt = null;
        int businessItemContent = 0;
        BusinessManager.BusinessItem businessItem = mBusinessItem;

        // Both bits feed one recomputation. The null test is taken once here and reused for both
        // branches below.
        if ((dirtyFlags & 0x3L) != 0) {
                    // read businessItem == null
                    businessItemIsNull = (businessItem) == (null);
            // The inner test matches the outer one, so it holds whenever it is reached. Its job is
            // to store the chosen branch in the local copy: 0x8 for no item, 0x4 for an item.
            if((dirtyFlags & 0x3L) != 0) {
                        if(businessItemIsNull) {
                            dirtyFlags |= 0x8L;
                        }
                        else {
                            dirtyFlags |= 0x4L;
                        }
            }
        }
        // The content id is resolved only on the item branch. For example, with an item set and
        // dirtyFlags 0x1, the mask test passes, businessItemIsNull is false, 0x4 is added, and
        // getStringAsId(item.content) runs.
        if ((dirtyFlags & 0x4L) != 0) {

                if (businessItem != null) {
                    // read businessItem.content
                    businessItemContent = businessItem.content;
                }
                    // read ResourceUtils.getStringAsId(businessItem.content)
                    businessItemContentResourceUtilsGetStringAsIdBusinessItemContentInt = ResourceUtils.getStringAsId(businessItemContent);
        }

        if ((dirtyFlags & 0x3L) != 0) {


                    // read businessItemIsNull ? @string/none : businessItem.content
                    androidStringNone = businessItemIsNull ? tvContent.getResources().getString(R.string.none) : businessItemContentResourceUtilsGetStringAsIdBusinessItemContentInt;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Writes whichever string was chosen above, under the same mask that triggered the
            // choice.
            TextViewBindingAdapter.setText(this.tvContent, androidStringNone);
        }
    }
    @NonNull
    public static ItemBusinessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemBusinessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemBusinessBinding)DataBindingUtil.<ItemBusinessBinding>inflate(inflater, R.layout.item_business, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemBusinessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemBusinessBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then hands the root to bind.
        return bind(inflater.inflate(R.layout.item_business, null, false), bindingComponent);
    }
    @NonNull
    public static ItemBusinessBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemBusinessBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Views from any layout other than item_business lack this root tag and are rejected
        // before the constructor's casts run.
        if (!"layout/item_business_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemBusinessBinding(bindingComponent, view);
    }

}
