/*
 * Binds one goods row of a report list in layout item_report_bad: a GoodsModel supplies the name,
 * bar code, spec (goods_rule) and unit (goods_unit), which appear in four text views. Setting the
 * model through setVariable or setGoodsModel registers a listener on it, raises flag 0x1 and
 * requests a rebind. A change reported by the model itself raises the same flag through
 * onFieldChange. executeBindings later takes and clears the flags under the object lock, builds
 * the texts from string resources and writes them.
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
import com.quavavia.shopmanager.model.GoodsModel;

public class ItemReportBadBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that carry no binding expression to slots 5 to 9 of the array that
     * mapBindings fills. Slots 0 to 4 are the root and the four bound text views, which are found
     * through their tags instead.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_value, 5);
        sViewsWithIds.put(R.id.llv_type, 6);
        sViewsWithIds.put(R.id.llv_type1, 7);
        sViewsWithIds.put(R.id.tv_type, 8);
        sViewsWithIds.put(R.id.tv_content, 9);
    }
    // views
    @NonNull
    public final LinearLayout llvType;
    @NonNull
    public final LinearLayout llvType1;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvContent;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    public final TextView tvSupplierName;
    @NonNull
    public final TextView tvType;
    @NonNull
    public final TextView tvValue;
    @NonNull
    public final TextView type;
    // variables
    @Nullable
    private GoodsModel mGoodsModel;

    public ItemReportBadBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed local field, slot 0, which setGoodsModel fills with the
        // model.
        super(bindingComponent, root, 1);
        // 10 is the total slot count: five tagged bound views plus the five ids in sViewsWithIds.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.llvType = (LinearLayout) bindings[6];
        this.llvType1 = (LinearLayout) bindings[7];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Once a bound view is mapped its tag is cleared; the unbound views keep their tags.
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvContent = (TextView) bindings[9];
        this.tvSupplierName = (TextView) bindings[1];
        this.tvSupplierName.setTag(null);
        this.tvType = (TextView) bindings[8];
        this.tvValue = (TextView) bindings[5];
        this.type = (TextView) bindings[2];
        this.type.setTag(null);
        
        setRootTag(root);
        // Schedules the first pass, so the views get texts built from a null model before any
        // setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 alone is enough because every step in
                // executeBindings tests the 0x3 mask.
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
        // 16 is the id of this layout's GoodsModel variable. Any other id leaves the binding
        // unchanged and returns false, so a caller can tell the variable is not in this layout.
        boolean variableSet = true;
        switch (variableId) {
            case 16 :
                setGoodsModel((GoodsModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setGoodsModel(@Nullable GoodsModel GoodsModel) {
        // Moves the change listener of local field 0 from the previous model to this one, so later
        // changes reported by the new model reach onFieldChange.
        updateRegistration(0, GoodsModel);
        this.mGoodsModel = GoodsModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 16 changed, then schedules executeBindings
        // rather than running it now.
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
            case 0 :
                // Only local field 0 exists; any other id falls through to false.
                return onChangeGoodsModel((GoodsModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGoodsModel(GoodsModel GoodsModel, int fieldId) {
        // Only field id 0 marks the row dirty; a change reported with any other field id returns
        // false and causes no rebind.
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
        // Copies and then zeroes the flags under the lock. A setter that runs during the pass sets
        // fresh flags and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String goodsModelBarCode = null;
        java.lang.String stringFormatMboundView3AndroidStringGoodsSpecLableGoodsModelGoodsRule = null;
        java.lang.String stringFormatMboundView4AndroidStringGoodsPointLableGoodsModelGoodsUnit = null;
        java.lang.String mboundView4ResourceStringString = null;
        java.lang.String stringFormatTypeAndroidStringBarcodeLabelGoodsModelBarCode = null;
        java.lang.String mboundView3ResourceStringString = null;
        java.lang.String goodsModelGoodsUnit = null;
        java.lang.String goodsModelGoodsRule = null;
        java.lang.String goodsModelGoodsName = null;
        boolean goodsModelGoodsUnitIsEmptyJavaLangStringGoodsModelGoodsUnit = false;
        boolean goodsModelGoodsRuleIsEmptyJavaLangStringGoodsModelGoodsRule = false;
        com.quavavia.shopmanager.model.GoodsModel goodsModel = mGoodsModel;

        // Either flag 0x1 (model set or changed) or 0x2 (full invalidate) recomputes every text;
        // no view is tracked on its own.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model all four locals stay null, so the bar code label is formatted
                // with null and the name view receives null text.
                if (goodsModel != null) {
                    // read goodsModel.bar_code
                    goodsModelBarCode = goodsModel.bar_code;
                    // read goodsModel.goods_unit
                    goodsModelGoodsUnit = goodsModel.goods_unit;
                    // read goodsModel.goods_rule
                    goodsModelGoodsRule = goodsModel.goods_rule;
                    // read goodsModel.goods_name
                    goodsModelGoodsName = goodsModel.goods_name;
                }
                // read String.format(type.getResources().getString(R.string.barcode_label), goodsModel.bar_code)
                stringFormatTypeAndroidStringBarcodeLabelGoodsModelBarCode = String.format(type.getResources().getString(R.string.barcode_label), goodsModelBarCode);
                // read StringUtils.isEmpty(goodsModel.goods_unit)
                goodsModelGoodsUnitIsEmptyJavaLangStringGoodsModelGoodsUnit = com.common.lib.utils.StringUtils.isEmpty(goodsModelGoodsUnit);
                // read StringUtils.isEmpty(goodsModel.goods_rule)
                goodsModelGoodsRuleIsEmptyJavaLangStringGoodsModelGoodsRule = com.common.lib.utils.StringUtils.isEmpty(goodsModelGoodsRule);
            if((dirtyFlags & 0x3L) != 0) {
                if(goodsModelGoodsUnitIsEmptyJavaLangStringGoodsModelGoodsUnit) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(goodsModelGoodsRuleIsEmptyJavaLangStringGoodsModelGoodsRule) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }

        // An empty unit or rule is replaced by the none string before formatting. Example: with
        // goods_rule empty and goods_unit "box", the spec label is filled with the none text and
        // the point label with "box".
        if ((dirtyFlags & 0x3L) != 0) {

                // read goodsModelGoodsUnitIsEmptyJavaLangStringGoodsModelGoodsUnit ? @string/none : goodsModelGoodsUnit
                mboundView4ResourceStringString = ((goodsModelGoodsUnitIsEmptyJavaLangStringGoodsModelGoodsUnit) ? (mboundView4.getResources().getString(R.string.none)) : (goodsModelGoodsUnit));
                // read goodsModelGoodsRuleIsEmptyJavaLangStringGoodsModelGoodsRule ? @string/none : goodsModelGoodsRule
                mboundView3ResourceStringString = ((goodsModelGoodsRuleIsEmptyJavaLangStringGoodsModelGoodsRule) ? (mboundView3.getResources().getString(R.string.none)) : (goodsModelGoodsRule));


                // read String.format(mboundView3.getResources().getString(R.string.goods_spec_lable), (goodsModelGoodsRuleIsEmptyJavaLangStringGoodsModelGoodsRule) ? (mboundView3.getResources().getString(R.string.none)) : (goodsModelGoodsRule))
                stringFormatMboundView3AndroidStringGoodsSpecLableGoodsModelGoodsRule = String.format(mboundView3.getResources().getString(R.string.goods_spec_lable), mboundView3ResourceStringString);
                // read String.format(mboundView4.getResources().getString(R.string.goods_point_lable), (goodsModelGoodsUnitIsEmptyJavaLangStringGoodsModelGoodsUnit) ? (mboundView4.getResources().getString(R.string.none)) : (goodsModelGoodsUnit))
                stringFormatMboundView4AndroidStringGoodsPointLableGoodsModelGoodsUnit = String.format(mboundView4.getResources().getString(R.string.goods_point_lable), mboundView4ResourceStringString);
        }
        // Writes all four texts in one step. TextViewBindingAdapter.setText leaves a view alone
        // when its current text already equals the new one.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, stringFormatMboundView3AndroidStringGoodsSpecLableGoodsModelGoodsRule);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, stringFormatMboundView4AndroidStringGoodsPointLableGoodsModelGoodsUnit);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSupplierName, goodsModelGoodsName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.type, stringFormatTypeAndroidStringBarcodeLabelGoodsModelBarCode);
        }
    }

    @NonNull
    public static ItemReportBadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemReportBadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates item_report_bad, attaches it to root when attachToRoot is true
        // and returns this binding type for it.
        return DataBindingUtil.<ItemReportBadBinding>inflate(inflater, R.layout.item_report_bad, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemReportBadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemReportBadBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params are applied, then binds the new view
        // through the tag check below.
        return bind(inflater.inflate(R.layout.item_report_bad, null, false), bindingComponent);
    }
    @NonNull
    public static ItemReportBadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemReportBadBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/item_report_bad_0; a view from any other layout is
        // rejected with a RuntimeException that names its tag.
        if (!"layout/item_report_bad_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemReportBadBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): goodsModel
        flag 1 (0x2L): null
        flag 2 (0x4L): StringUtils.isEmpty(goodsModel.goods_rule) ? @string/none : goodsModel.goods_rule
        flag 3 (0x8L): StringUtils.isEmpty(goodsModel.goods_rule) ? @string/none : goodsModel.goods_rule
        flag 4 (0x10L): StringUtils.isEmpty(goodsModel.goods_unit) ? @string/none : goodsModel.goods_unit
        flag 5 (0x20L): StringUtils.isEmpty(goodsModel.goods_unit) ? @string/none : goodsModel.goods_unit
    flag mapping end*/
}
