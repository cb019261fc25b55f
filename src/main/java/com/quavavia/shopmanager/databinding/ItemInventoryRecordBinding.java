/*
 * Binds one stock record to a row of three text views showing its time, person and quantity.
 * setStockRecordModel (or setVariable) registers a StockRecordModel as the observed object in slot
 * 0 and sets dirty bit 0x1, and invalidateAll sets bit 0x2; both then ask for a rebind.
 * executeBindings takes and clears those bits under the lock. It reads stock_time, stock_user and
 * stock_number, formats them with DateTools, FormatUtils and two string resources, and writes the
 * three texts. The static inflate and bind methods create instances over the item_inventory_record
 * layout.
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

import com.common.lib.utils.DateTools;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.model.StockRecordModel;
import com.quavavia.shopmanager.utils.FormatUtils;

@SuppressWarnings("unchecked")
public class ItemInventoryRecordBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final LinearLayout swipeContent;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    private StockRecordModel mStockRecordModel;
    /**
     * Bit 0x1 means the model was set or changed and bit 0x2 means a full invalidation. Starting
     * at -1 sets every bit until the constructor's invalidateAll replaces the value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemInventoryRecordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 1 reserves the single observable slot that setStockRecordModel uses as
        // local field 0.
        super(bindingComponent, root, 1);
        // Collects the layout's bound views into an array of four, indexes 0 to 3, which the casts
        // below depend on.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.swipeContent = (LinearLayout) bindings[0];
        this.swipeContent.setTag(null);
        setRootTag(root);
        // Marks the row dirty so the first executeBindings fills all three texts even if no model
        // is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x2 rather than OR-ing it, which drops a pending 0x1. Nothing is lost,
            // because executeBindings tests both bits together through the 0x3 mask.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 44 belongs to this layout; any other id returns false and leaves the
        // binding untouched.
        if (44 == variableId) {
            setStockRecordModel((StockRecordModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setStockRecordModel(@Nullable StockRecordModel StockRecordModel) {
        // Moves slot 0's observation from the previous model to this one, so changes on the old
        // object no longer dirty this row. Passing null just stops observing.
        updateRegistration(0, StockRecordModel);
        this.mStockRecordModel = StockRecordModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        // The rebind request schedules executeBindings after listeners on this binding have been
        // told that variable 44 changed.
        super.requestRebind();
    }

    @Nullable
    public StockRecordModel getStockRecordModel() {
        return mStockRecordModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeStockRecordModel((StockRecordModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeStockRecordModel(StockRecordModel StockRecordModel, int fieldId) {
        // Only field id 0 marks the row dirty. A change reported for any other field id returns
        // false and the views stay as they are.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing the flags in one locked step means a change arriving while the
            // rest of this method runs sets fresh bits and gets its own rebind instead of being
            // wiped.
            mDirtyFlags = 0;
        }
        java.lang.String StockRecordModelStockUser = null;
        long StockRecordModelStockTime = 0;
        int StockRecordModelStockNumber = 0;
        java.lang.String stockTimeGetStrTimeYmdHm = null;
        java.lang.String stockPersonText = null;
        java.lang.String stockNumText = null;
        java.lang.String stockNumberGetFormatStockNumber = null;
        com.quavavia.shopmanager.model.StockRecordModel stockRecordModel = mStockRecordModel;

        // Runs for either a model change or a full invalidation. With a null model the locals keep
        // 0, 0 and null, and those defaults are still formatted and shown.
        if ((dirtyFlags & 0x3L) != 0) {
            if (stockRecordModel != null) {
                StockRecordModelStockTime = stockRecordModel.stock_time;
                StockRecordModelStockNumber = stockRecordModel.stock_number;
                StockRecordModelStockUser = stockRecordModel.stock_user;
            }


            stockTimeGetStrTimeYmdHm = DateTools.getStrTime_ymd_hm(StockRecordModelStockTime);
            // The quantity is formatted first so the label below receives the formatted string,
            // not the raw int.
            stockNumberGetFormatStockNumber = FormatUtils.getFormat(StockRecordModelStockNumber);


            // Each label resource acts as a format string with a single argument: the user name
            // here, the formatted quantity for the next label.
            java.lang.String userResource = mboundView2.getResources().getString(R.string.stock_person_label);
            Object[] userObjects = new Object[]{StockRecordModelStockUser};
            stockPersonText = String.format(userResource, userObjects);

            java.lang.String numberResource = mboundView3.getResources().getString(R.string.stock_num_label);
            Object[] numberObjects = new Object[]{stockNumberGetFormatStockNumber};
            stockNumText = String.format(numberResource, numberObjects);
        }


        // Uses the same mask as the block above, so the views are written only when the texts were
        // computed and never overwritten with the null defaults.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, stockTimeGetStrTimeYmdHm);
            TextViewBindingAdapter.setText(this.mboundView2, stockPersonText);
            TextViewBindingAdapter.setText(this.mboundView3, stockNumText);
        }
    }
    @NonNull
    public static ItemInventoryRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemInventoryRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemInventoryRecordBinding)DataBindingUtil.<ItemInventoryRecordBinding>inflate(inflater, com.quavavia.shopmanager.R.layout.item_inventory_record, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemInventoryRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemInventoryRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then passes through bind so the layout tag check
        // applies.
        return bind(inflater.inflate(com.quavavia.shopmanager.R.layout.item_inventory_record, null, false), bindingComponent);
    }
    @NonNull
    public static ItemInventoryRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemInventoryRecordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag. A view from any other layout raises
        // RuntimeException here instead of failing later in the constructor's casts.
        if (!"layout/item_inventory_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemInventoryRecordBinding(bindingComponent, view);
    }
}
