/*
 * Binds a GoodsModel to the views of the item_report_inventory layout: goods name, barcode, spec,
 * unit, total cost, total worth, inventory and its upper and lower limits, all as text.
 * setGoodsModel, or a whole-object change reported by the observed model, sets dirty bit 0x1 and
 * requests a rebind, and invalidateAll sets bit 0x2. executeBindings later takes the bits under
 * the lock and clears them. If either bit is set, it reads the model once, builds every string
 * from resources and FormatUtils, and writes them to the nine TextViews. mDirtyFlags is the state
 * these methods share, guarded by synchronized(this). Instances come from the static inflate and
 * bind methods.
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

import com.common.lib.utils.StringUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.model.GoodsModel;
import com.quavavia.shopmanager.utils.FormatUtils;

/**
 * Holds the views of one inventory report item. The public fields are views reachable by id; the
 * private mboundView fields are reachable only through their binding slot.
 */
public class ItemReportInventoryBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 10, 11 and 12 of the array mapBindings returns, so views that carry
     * an id but no binding expression still get captured.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.llv_type, 10);
        sViewsWithIds.put(R.id.llv_type1, 11);
        sViewsWithIds.put(R.id.tv_type, 12);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout llvType;
    @NonNull
    public final android.widget.LinearLayout llvType1;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    public final android.widget.TextView tvContent;
    @NonNull
    public final android.widget.TextView tvSupplierName;
    @NonNull
    public final android.widget.TextView tvType;
    @NonNull
    public final android.widget.TextView type;
    // variables
    @Nullable
    private GoodsModel mGoodsModel;

    /**
     * The 1 passed to super is the count of observed local fields: only the model, in slot 0.
     * mapBindings fills a 13-slot array: slots 0 to 9 hold views tagged for binding, and 10 to 12
     * come from sViewsWithIds. invalidateAll at the end replaces the all-ones initial value of
     * mDirtyFlags with 0x2, so the first bind still covers every view.
     */
    public ItemReportInventoryBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.llvType = (android.widget.LinearLayout) bindings[10];
        this.llvType1 = (android.widget.LinearLayout) bindings[11];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each view captured by its binding tag gets its tag cleared once stored. The same applies
        // through slot 9 and slots 1 and 2.
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.tvContent = (android.widget.TextView) bindings[9];
        this.tvContent.setTag(null);
        this.tvSupplierName = (android.widget.TextView) bindings[1];
        this.tvSupplierName.setTag(null);
        // tvType is found by id rather than by a binding tag, so its tag is left untouched, like
        // llvType and llvType1.
        this.tvType = (android.widget.TextView) bindings[12];
        this.type = (android.widget.TextView) bindings[2];
        this.type.setTag(null);
        // Links the root view to this binding object.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites any pending bits with 0x2 alone. That is enough because executeBindings tests the
     * mask 0x3, so this bit alone reformats every text. Example: just after construction
     * mDirtyFlags is 0x2, and 0x2 & 0x3 = 2, which is non-zero, so a full bind runs.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit remains set. sIncludes is null, so there are no child bindings to
     * ask as well.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 16 is accepted, and its value is cast to GoodsModel, so a value of another
     * type throws ClassCastException. Any other id returns false to tell the caller the variable
     * is not part of this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (16 == variableId) {
            setGoodsModel((GoodsModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration(0, ...) observes the new model in local field slot 0, replacing whatever
     * was observed there. Later changes it reports then arrive in onFieldChange with localFieldId
     * 0. A null model is allowed; the rebind then runs with all values at their defaults.
     */
    public void setGoodsModel(@Nullable GoodsModel GoodsModel) {
        updateRegistration(0, GoodsModel);
        this.mGoodsModel = GoodsModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Nullable
    public GoodsModel getGoodsModel() {
        return mGoodsModel;
    }

    /**
     * Slot 0 is the only observed field. Returning true tells the caller the change needs a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeGoodsModel((GoodsModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the id for a change of the whole object, marks the model dirty. A change
     * reported for any single property returns false and leaves the views as they are.
     */
    private boolean onChangeGoodsModel(GoodsModel GoodsModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are copied and zeroed in one locked step, so a change arriving during the bind
     * sets fresh bits for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when goodsModel is null: the doubles stay 0.0, and the Strings and
        // Doubles stay null before being formatted or set.
        double goodsModelTotalCost = 0.0d;
        boolean goodsModelGoodsUnitIsEmpty = false;
        boolean goodsModelGoodsRuleIsEmpty = false;
        java.lang.String mboundView3GoodsSpecText = null;
        java.lang.String mboundView4GoodsPointText = null;
        double goodsModelTotalWorth = 0.0d;
        java.lang.String mboundView7AndroidStringInventoryMaxLable2InventoryMax = null;
        java.lang.Double goodsModelInventory = null;
        java.lang.String goodsModelGoodsUnit = null;
        java.lang.String mboundView5AndroidStringTotalCostLabelTotalCost = null;
        java.lang.String mboundView5AndroidStringTotalCostLabelTotalWorth = null;
        java.lang.String mboundView8AndroidStringInventoryMinLable2InventoryMin = null;
        java.lang.String typeAndroidStringBarcodeLabelGoodsModelBarCode = null;
        java.lang.Double goodsModelInventoryMax = null;
        java.lang.String goodsModelGoodsRule = null;
        java.lang.Double goodsModelInventoryMin = null;
        java.lang.String goodsModelName = null;
        java.lang.String tvContentInventoryText = null;
        com.quavavia.shopmanager.model.GoodsModel goodsModel = mGoodsModel;
        java.lang.String mboundView3AndroidStringGoodsSpecLableGoodsModelGoodsRule = null;
        java.lang.String mboundView4AndroidStringGoodsPointLableGoodsModelGoodsUnit = null;

        // The mask 0x3 covers both the model bit and the invalidate bit. Either one alone
        // recomputes all texts, because every text depends on the same model.
        if (((dirtyFlags & 0x3L) != 0)) {
                if (goodsModel != null) {
                    // read goodsModel.total_cost
                    goodsModelTotalCost = goodsModel.total_cost;
                    // read goodsModel.goods_unit
                    goodsModelGoodsUnit = goodsModel.goods_unit;
                    // read goodsModel.goods_rule
                    goodsModelGoodsRule = goodsModel.goods_rule;
                    // read goodsModel.total_worth
                    goodsModelTotalWorth = goodsModel.total_worth;
                    // read goodsModel.goods_name
                    goodsModelName = goodsModel.goods_name;
                    // read goodsModel.inventory
                    goodsModelInventory = goodsModel.inventory;
                    // read goodsModel.inventory_max
                    goodsModelInventoryMax = goodsModel.inventory_max;
                    // read goodsModel.inventory_min
                    goodsModelInventoryMin = goodsModel.inventory_min;
                    // read goodsModel.bar_code
                    typeAndroidStringBarcodeLabelGoodsModelBarCode = goodsModel.bar_code;
                }


                // read String.format(@string/barcode_label, goodsModel.bar_code)
                typeAndroidStringBarcodeLabelGoodsModelBarCode = String.format(type.getResources().getString(R.string.barcode_label), typeAndroidStringBarcodeLabelGoodsModelBarCode);
            // read String.format(@string/total_cost_label, FormatUtils.getFormat(goodsModel.total_cost))
            mboundView5AndroidStringTotalCostLabelTotalCost = String.format(mboundView5.getResources().getString(R.string.total_cost_label), FormatUtils.getFormat(goodsModelTotalCost));
            // read String.format(@string/total_worth_label, FormatUtils.getFormat(goodsModel.total_worth))
            mboundView5AndroidStringTotalCostLabelTotalWorth = String.format(mboundView6.getResources().getString(R.string.total_worth_label), FormatUtils.getFormat(goodsModelTotalWorth));
            // read String.format(@string/inventory_max_lable2, FormatUtils.getFormat(goodsModel.inventory_max))
            mboundView7AndroidStringInventoryMaxLable2InventoryMax = String.format(mboundView7.getResources().getString(R.string.inventory_max_lable2), FormatUtils.getFormat(goodsModelInventoryMax));
            // read FormatUtils.getFormat(goodsModel.inventory)
            tvContentInventoryText = FormatUtils.getFormat(goodsModelInventory);
            // read StringUtils.isEmpty(goodsModel.goods_unit)
            goodsModelGoodsUnitIsEmpty = StringUtils.isEmpty(goodsModelGoodsUnit);
            // read StringUtils.isEmpty(goodsModel.goods_rule)
            goodsModelGoodsRuleIsEmpty = StringUtils.isEmpty(goodsModelGoodsRule);
            // read String.format(@string/inventory_min_lable2, FormatUtils.getFormat(goodsModel.inventory_min))
            mboundView8AndroidStringInventoryMinLable2InventoryMin = String.format(mboundView8.getResources().getString(R.string.inventory_min_lable2), FormatUtils.getFormat(goodsModelInventoryMin));
        // Records the result of the unit emptiness test in local bits 0x20 (empty) or 0x10 (not
        // empty). Example: if StringUtils.isEmpty reports the unit empty, the none string is what
        // gets formatted into goods_point_lable; otherwise goods_unit itself is.
        if ((dirtyFlags & 0x3L) != 0) {
            if(goodsModelGoodsUnitIsEmpty) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }

        // Records the same choice for goods_rule in bits 0x8 or 0x4. The chosen text, goods_rule
        // or the none string, is later formatted into goods_spec_lable.
        if ((dirtyFlags & 0x3L) != 0) {
            if(goodsModelGoodsRuleIsEmpty) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
            // read select pick (StringUtils.isEmpty(goodsModel.goods_unit)) (@string/none) (goodsModel.goods_unit)
            mboundView4AndroidStringGoodsPointLableGoodsModelGoodsUnit = goodsModelGoodsUnitIsEmpty ? mboundView4.getResources().getString(R.string.none) : goodsModelGoodsUnit;
            // read select pick (StringUtils.isEmpty(goodsModel.goods_rule)) (@string/none) (goodsModel.goods_rule)
            mboundView3AndroidStringGoodsSpecLableGoodsModelGoodsRule = goodsModelGoodsRuleIsEmpty ? mboundView3.getResources().getString(R.string.none) : goodsModelGoodsRule;
            // read String.format(@string/goods_spec_lable, select pick (StringUtils.isEmpty(goodsModel.goods_rule)) (@string/none) (goodsModel.goods_rule))
            mboundView3GoodsSpecText = String.format(mboundView3.getResources().getString(R.string.goods_spec_lable), mboundView3AndroidStringGoodsSpecLableGoodsModelGoodsRule);
            // read String.format(@string/goods_point_lable, select pick (StringUtils.isEmpty(goodsModel.goods_unit)) (@string/none) (goodsModel.goods_unit))
            mboundView4GoodsPointText = String.format(mboundView4.getResources().getString(R.string.goods_point_lable), mboundView4AndroidStringGoodsPointLableGoodsModelGoodsUnit);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // The views are written only after all strings are built, and in the same masked case,
            // so a pass either updates all nine texts or none. mboundView6 receives the total
            // worth string, which was built with its own resources.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mboundView3GoodsSpecText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, mboundView4GoodsPointText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, mboundView5AndroidStringTotalCostLabelTotalCost);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, mboundView5AndroidStringTotalCostLabelTotalWorth);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, mboundView7AndroidStringInventoryMaxLable2InventoryMax);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, mboundView8AndroidStringInventoryMinLable2InventoryMin);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, tvContentInventoryText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSupplierName, goodsModelName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.type, typeAndroidStringBarcodeLabelGoodsModelBarCode);
        }
    }

    /**
     * Overloads without a DataBindingComponent pass the default one. This variant lets
     * DataBindingUtil inflate into root, attaching when attachToRoot is true.
     */
    @NonNull
    public static ItemReportInventoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemReportInventoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemReportInventoryBinding>inflate(inflater, R.layout.item_report_inventory, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemReportInventoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and then goes through bind, so the root tag check applies here too.
     */
    @NonNull
    public static ItemReportInventoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_report_inventory, null, false), bindingComponent);
    }
    @NonNull
    public static ItemReportInventoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The root view must carry the tag "layout/item_report_inventory_0". A view from any other
     * layout makes this throw a RuntimeException naming the tag it found.
     */
    @NonNull
    public static ItemReportInventoryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/item_report_inventory_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemReportInventoryBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): goodsModel
        flag 1 (0x2L): null
        flag 2 (0x4L): StringUtils.isEmpty(goodsModel.goods_rule) is false
        flag 3 (0x8L): StringUtils.isEmpty(goodsModel.goods_rule) is true
        flag 4 (0x10L): StringUtils.isEmpty(goodsModel.goods_unit) is false
        flag 5 (0x20L): StringUtils.isEmpty(goodsModel.goods_unit) is true
    flag mapping end*/
}
