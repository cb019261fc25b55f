/*
 * Binds one GoodsModel to a row showing its unit, title, spec point and barcode. It also exposes
 * an editable quantity field and its container for other code to use. setGoodsModel (or
 * setVariable) registers the model in observable slot 0 and sets dirty bit 0x1, and invalidateAll
 * sets 0x2. executeBindings then clears the bits and reads bar_code and goods_unit. It asks Goods
 * for the title and rule point, formats two labels from string resources, and writes four text
 * views. The edit text and its LinearLayout are only located by id; nothing is bound to them.
 */
package com.quavavia.shopmanager.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.lib.widget.ZmEditText;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.bean.Goods;
import com.quavavia.shopmanager.model.GoodsModel;

@SuppressWarnings("unchecked")
public class ItemInventoryRelationGoodsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.llv_relation_goods_num, 5);
        sViewsWithIds.put(R.id.et_relation_inventory_num, 6);
    }

    /**
     * executeBindings never writes this field, so its content is whatever the user or other code
     * enters.
     */
    public final ZmEditText etRelationInventoryNum;
    public final LinearLayout llvRelationGoodsNum;
    public final TextView tvGoodsName;
    public final TextView tvUnit;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    private GoodsModel mGoodsModel;
    private long mDirtyFlags = -1L;

    public ItemInventoryRelationGoodsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Seven slots are needed: bound views 0 to 4 plus the two id-only views from
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.etRelationInventoryNum = (ZmEditText) bindings[6];
        this.llvRelationGoodsNum = (LinearLayout) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvGoodsName = (TextView) bindings[2];
        this.tvGoodsName.setTag(null);
        this.tvUnit = (TextView) bindings[1];
        this.tvUnit.setTag(null);
        setRootTag(root);
        // Forces a first bind so the four texts are filled even before a model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending 0x1 with 0x2. That is harmless, since executeBindings checks
            // both bits through the 0x3 mask.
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
        // Variable id 16 is the only one this layout accepts; every other id returns false.
        if (16 == variableId) {
            setGoodsModel((GoodsModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setGoodsModel(@Nullable GoodsModel GoodsModel) {
        // Stops observing the previous model and starts observing this one in slot 0. A null model
        // simply ends observation.
        updateRegistration(0, GoodsModel);
        this.mGoodsModel = GoodsModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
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
                return onChangeGoodsModel((GoodsModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeGoodsModel(GoodsModel GoodsModel, int fieldId) {
        // Only field id 0 marks the row dirty. Any other field id returns false and triggers no
        // rebind.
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
            // Snapshotting and zeroing the flags under one lock keeps a concurrent change from
            // being cleared without its own rebind.
            mDirtyFlags = 0;
        }
        SpannableStringBuilder goodsModelGoodTitle = null;
        com.quavavia.shopmanager.model.GoodsModel goodsModel = mGoodsModel;
        java.lang.String goodsSpecPointText = null;
        java.lang.String goodsBarcodeText = null;
        java.lang.String goodsModelBarCode = null;
        java.lang.String goodsModelGoodsUnit = null;

        // With a null model, barcode and unit stay null. Goods.getTitle and Goods.getRulePoint are
        // still called, with the null model as their argument.
        if ((dirtyFlags & 0x3L) != 0) {
            if (goodsModel != null) {
                goodsModelBarCode = goodsModel.bar_code;
                goodsModelGoodsUnit = goodsModel.goods_unit;
            }
            // The title is kept as a SpannableStringBuilder so any styling built by Goods.getTitle
            // reaches tvGoodsName intact.
            goodsModelGoodTitle = Goods.getTitle(goodsModel);
            java.lang.String goodsModelRulePoint = Goods.getRulePoint(goodsModel);


            // The spec and barcode resources each act as a format string with one argument: the
            // rule point and the barcode respectively.
            java.lang.String rule = mboundView3.getResources().getString(R.string.goods_spec_point_lable);
            Object[] objects = new Object[]{goodsModelRulePoint};
            goodsSpecPointText = String.format(rule, objects);

            java.lang.String barResource = mboundView4.getResources().getString(R.string.goods_details_barcode);
            Object[] barObjects = new Object[]{goodsModelBarCode};
            goodsBarcodeText = String.format(barResource, barObjects);
        }

        // The same mask as above ensures views are only written after their texts were computed,
        // never with the null defaults.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, goodsSpecPointText);
            TextViewBindingAdapter.setText(this.mboundView4, goodsBarcodeText);
            TextViewBindingAdapter.setText(this.tvGoodsName, goodsModelGoodTitle);
            TextViewBindingAdapter.setText(this.tvUnit, goodsModelGoodsUnit);
        }
    }

    @NonNull
    public static ItemInventoryRelationGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemInventoryRelationGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemInventoryRelationGoodsBinding) DataBindingUtil.<ItemInventoryRelationGoodsBinding>inflate(inflater, com.quavavia.shopmanager.R.layout.item_inventory_relation_goods, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemInventoryRelationGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemInventoryRelationGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then calls bind so the layout tag is verified.
        return bind(inflater.inflate(com.quavavia.shopmanager.R.layout.item_inventory_relation_goods, null, false), bindingComponent);
    }

    @NonNull
    public static ItemInventoryRelationGoodsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemInventoryRelationGoodsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for item_inventory_relation_goods is accepted; any other view gets a
        // RuntimeException before the constructor's casts run.
        if (!"layout/item_inventory_relation_goods_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemInventoryRelationGoodsBinding(bindingComponent, view);
    }
}
