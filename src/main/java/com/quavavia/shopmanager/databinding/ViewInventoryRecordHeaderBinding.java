/*
 * Binds a GoodsModel to the view_inventory_record_header layout: the barCode and rulePoint text
 * views get values from Goods helpers, and the same model is handed on to the nested
 * view_goods_title binding. setGoodsModel or setVariable stores the model, subscribes to its
 * changes in observer slot 0 and marks bit 0x1 dirty; onFieldChange sets that bit again whenever
 * the model reports a change. executeBindings reads and clears the flags under the lock and writes
 * the views when bit 0x1 or the invalidate bit 0x2 is set. It then runs the nested binding's pass
 * right after.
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

import com.quavavia.shopmanager.BR;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.bean.Goods;
import com.quavavia.shopmanager.model.GoodsModel;

/**
 * Binding for view_inventory_record_header: the counted goods at the top of its stock-take record:
 * its title (passed on to the included view_goods_title), bar code, spec and unit.
 */
public class ViewInventoryRecordHeaderBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four binding slots in all. The include inside the root (slot 0) is view_goods_title, and
        // its binding lands in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"view_goods_title"}, new int[]{1}, new int[]{R.layout.view_goods_title});
        sViewsWithIds = new SparseIntArray();
        // Views found by id fill slots 2 and 3, the slots the constructor casts to barCode and
        // rulePoint.
        sViewsWithIds.put(R.id.bar_code, 2);
        sViewsWithIds.put(R.id.rule_point, 3);
    }

    @NonNull
    public final TextView barCode;
    @NonNull
    public final ViewGoodsTitleBinding layoutGoodsTitle;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView rulePoint;
    /**
     * 0x1: goodsModel, 0x2: everything (invalidateAll).
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private GoodsModel mGoodsModel;

    public ViewInventoryRecordHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed field: slot 0, the goodsModel registration used by setGoodsModel and
        // onFieldChange.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.barCode = (TextView) bindings[2];
        this.layoutGoodsTitle = (ViewGoodsTitleBinding) bindings[1];
        // Registers the included binding as contained in this one, so its rebind requests are
        // routed through this binding.
        setContainedBinding(this.layoutGoodsTitle);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rulePoint = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The nested title binding is invalidated too, so a full invalidate also redraws the
        // included view.
        layoutGoodsTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work queued in the nested binding counts as pending here as well.
        if (layoutGoodsTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.goodsModel == variableId) {
            setGoodsModel((GoodsModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setGoodsModel(@Nullable GoodsModel GoodsModel) {
        // Registering before the field is stored moves the change listener from the old model to
        // the new one; passing null only drops the old listener.
        updateRegistration(0, GoodsModel);
        this.mGoodsModel = GoodsModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding itself that goodsModel changed, then queues the rebind
        // that applies bit 0x1.
        notifyPropertyChanged(BR.goodsModel);
        super.requestRebind();
    }

    @Nullable
    public GoodsModel getGoodsModel() {
        return mGoodsModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Any property of the goodsModel may be shown, so every change rebinds it.
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GoodsModel goodsModel = mGoodsModel;
        CharSequence goodsModelBarcode = null;
        String goodsModelRulePoint = null;
        // 0x3 joins the model bit and the invalidate bit. After the constructor the flags are 0x2,
        // and 0x2 & 0x3 = 2, so the views are written even before any model is set.
        if ((dirtyFlags & 0x3L) != 0) {
            // read Goods.getBarcode(goodsModel) and Goods.getRulePoint(goodsModel)
            goodsModelBarcode = Goods.getBarcode(goodsModel);
            goodsModelRulePoint = Goods.getRulePoint(goodsModel);
            this.layoutGoodsTitle.setGoods(goodsModel);
            TextViewBindingAdapter.setText(this.barCode, goodsModelBarcode);
            TextViewBindingAdapter.setText(this.rulePoint, goodsModelRulePoint);
        }
        // Runs the nested binding's pending work within this pass, after the new model has been
        // handed to it.
        executeBindingsOn(layoutGoodsTitle);
    }

    @NonNull
    public static ViewInventoryRecordHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewInventoryRecordHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ViewInventoryRecordHeaderBinding>inflate(inflater, R.layout.view_inventory_record_header, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewInventoryRecordHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewInventoryRecordHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.view_inventory_record_header, null, false), bindingComponent);
    }

    @NonNull
    public static ViewInventoryRecordHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewInventoryRecordHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/view_inventory_record_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewInventoryRecordHeaderBinding(bindingComponent, view);
    }
}
