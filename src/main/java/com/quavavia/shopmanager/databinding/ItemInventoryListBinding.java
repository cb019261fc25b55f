/*
 * Shows one stock order as a list row: a type label with its background and visibility, the stock
 * code, and the creation time as a string. The StockOrderModel set through setStockOrderModel or
 * setVariable is observed in slot 0. Either a new model or a whole-object change from it raises
 * dirty bit 0x1 and leads to a rebind. executeBindings takes and clears the bits, derives every
 * shown value from the model in one pass, and writes all five view properties when bit 0x1 or the
 * full-refresh bit 0x2 is set; the static inflate and bind methods create the binding and check
 * the layout's root tag.
 */
package com.quavavia.shopmanager.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.model.StockOrderModel;

public class ItemInventoryListBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view is looked up by id, because every bound view carries a binding tag, so the id
        // table is null.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.TextView tvCode;
    @NonNull
    public final android.widget.TextView tvType;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    // variables
    @Nullable
    private StockOrderModel mStockOrderModel;

    public ItemInventoryListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There is one observed local field: the stock order model in slot 0.
        super(bindingComponent, root, 1);
        // Slot 0 is the root, 1 the type label, 2 the code and 3 the time text, and each binding
        // tag is cleared once it is mapped.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvCode = (android.widget.TextView) bindings[2];
        this.tvCode.setTag(null);
        this.tvType = (android.widget.TextView) bindings[1];
        this.tvType.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x2 is the full-refresh bit; 0x2 & 0x3 is non-zero, so the next pass rewrites
                // every view.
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
        // Only the stock order model's id is accepted, and any other id returns false.
        if (43 == variableId) {
            setStockOrderModel((StockOrderModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStockOrderModel(@Nullable StockOrderModel StockOrderModel) {
        // Moves the slot 0 observer to the new model so its change events reach onFieldChange.
        updateRegistration(0, StockOrderModel);
        this.mStockOrderModel = StockOrderModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    @Nullable
    public StockOrderModel getStockOrderModel() {
        return mStockOrderModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStockOrderModel((StockOrderModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStockOrderModel(StockOrderModel StockOrderModel, int fieldId) {
        // Field id 0 is the data binding library's whole-object change; a change reported for a
        // single field returns false and triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the bits under the lock means a setter that runs during this pass
        // leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stockOrderModelTypeText = null;
        int stockOrderModelShowMarktvTypeAndroidVisibleVISIBLETvTypeAndroidVisibleGONE = 0;
        java.lang.String stockOrderModelGetCreateTimeAndroidStringDateToolsGetStrTime_ymd_hm = null;
        com.quavavia.shopmanager.model.StockOrderModel stockOrderModel = mStockOrderModel;
        android.graphics.drawable.Drawable stockOrderModelInventoryCardBg = null;
        java.lang.String stockOrderModelStockCode = null;
        long stockOrderModelCreateTime = 0L;
        boolean stockOrderModelShowMark = false;

        // Example: a fresh binding has 0x2 and a new model adds 0x1; 0x3 & 0x3 = 0x3, so all
        // values are recomputed together. The three static StockOrderModel getters are given the
        // model itself, even when it is null.
        if ((dirtyFlags & 0x3L) != 0) {


                // read stockOrderModel.typeText
                stockOrderModelTypeText = com.quavavia.shopmanager.model.StockOrderModel.getTypeText(stockOrderModel);
                // read stockOrderModel.showMark
                stockOrderModelShowMark = com.quavavia.shopmanager.model.StockOrderModel.isShowMark(stockOrderModel);
                // read stockOrderModel.inventoryCardBg
                stockOrderModelInventoryCardBg = com.quavavia.shopmanager.model.StockOrderModel.getInventoryCardBg(stockOrderModel);
            if((dirtyFlags & 0x3L) != 0) {
                if(stockOrderModelShowMark) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read stockOrderModel.showMark ? VISIBLE : GONE
                stockOrderModelShowMarktvTypeAndroidVisibleVISIBLETvTypeAndroidVisibleGONE = ((stockOrderModelShowMark) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // Code and time are read only from a non-null model. With null, the code stays
                // null and create_time stays 0L, which is still passed to DateTools below.
                if (stockOrderModel != null) {
                    // read stockOrderModel.stockCode
                    stockOrderModelStockCode = stockOrderModel.stock_code;
                    // read stockOrderModel.create_time
                    stockOrderModelCreateTime = stockOrderModel.create_time;
                }


                // read DateTools.getStrTime_ymd_hm(stockOrderModel.create_time)
                stockOrderModelGetCreateTimeAndroidStringDateToolsGetStrTime_ymd_hm = com.common.lib.utils.DateTools.getStrTime_ymd_hm(stockOrderModelCreateTime);
        }
        // All five properties are written under the same mask, so the row shows values taken from
        // one model in one pass.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, stockOrderModelGetCreateTimeAndroidStringDateToolsGetStrTime_ymd_hm);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCode, stockOrderModelStockCode);
            // The background is set before the text, and the visibility below is VISIBLE when
            // showMark is true and GONE otherwise, so a hidden label takes no layout space.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.tvType, stockOrderModelInventoryCardBg);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvType, stockOrderModelTypeText);
            this.tvType.setVisibility(stockOrderModelShowMarktvTypeAndroidVisibleVISIBLETvTypeAndroidVisibleGONE);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ItemInventoryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemInventoryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ItemInventoryListBinding)android.databinding.DataBindingUtil.<ItemInventoryListBinding>inflate(inflater, R.layout.item_inventory_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemInventoryListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemInventoryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then relies on bind to check the root
        // tag.
        return bind(inflater.inflate(R.layout.item_inventory_list, null, false), bindingComponent);
    }
    @NonNull
    public static ItemInventoryListBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemInventoryListBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view inflated from another layout has a different tag, so bind throws a
        // RuntimeException that includes the tag it found.
        if (!"layout/item_inventory_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemInventoryListBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): stockOrderModel
        flag 1 (0x2L): null
        flag 2 (0x4L): stockOrderModel.showMark ? VISIBLE : GONE
        flag 3 (0x8L): stockOrderModel.showMark ? VISIBLE : GONE
    flag mapping end*/
}
