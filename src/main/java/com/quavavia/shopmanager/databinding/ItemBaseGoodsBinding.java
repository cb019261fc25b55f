/*
 * Binds one goods list row: it finds the row's views inside the inflated layout, holds a
 * GoodsModel, and copies that model's picture, bar code, spec, point unit and title into five
 * views. Changes arrive through setGoodsModel, setVariable or a whole-object notification from the
 * model. Each of these sets a bit in mDirtyFlags and requests a rebind. executeBindings later
 * takes and clears those bits under the object's lock and refreshes the views whenever bit 0x1 or
 * 0x2 was set. The static inflate and bind methods are the entry points, and bind refuses a view
 * whose root tag does not name this layout.
 */
package com.quavavia.shopmanager.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.lib.utils.StringUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.bean.Goods;
import com.quavavia.shopmanager.model.GoodsModel;
import com.quavavia.shopmanager.utils.BindingAdapterUtils;
import com.quavavia.shopmanager.widget.SwipeMenuView;

public class ItemBaseGoodsBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each layout id to its slot in the array that mapBindings fills; only slots 6 to 20
        // are listed, while slots 0 to 5 hold the root and the five views that executeBindings
        // writes to.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipe_content, 6);
        sViewsWithIds.put(R.id.rlv, 7);
        sViewsWithIds.put(R.id.act_pic, 8);
        sViewsWithIds.put(R.id.llv_all, 9);
        sViewsWithIds.put(R.id.llv, 10);
        sViewsWithIds.put(R.id.price, 11);
        sViewsWithIds.put(R.id.num, 12);
        sViewsWithIds.put(R.id.divider1, 13);
        sViewsWithIds.put(R.id.llv_bottom, 14);
        sViewsWithIds.put(R.id.tv_one, 15);
        sViewsWithIds.put(R.id.tv_two, 16);
        sViewsWithIds.put(R.id.llv_content, 17);
        sViewsWithIds.put(R.id.divider2, 18);
        sViewsWithIds.put(R.id.divider3, 19);
        sViewsWithIds.put(R.id.btnDelete, 20);
    }
    // views
    @NonNull
    public final ImageView actPic;
    @NonNull
    public final Button btnDelete;
    @NonNull
    public final View divider1;
    @NonNull
    public final View divider2;
    @NonNull
    public final View divider3;
    @NonNull
    public final ImageView goodsPic;
    @NonNull
    public final LinearLayout llv;
    @NonNull
    public final LinearLayout llvAll;
    @NonNull
    public final LinearLayout llvBottom;
    @NonNull
    public final LinearLayout llvContent;
    /**
     * Root of the row, taken from slot 0; its tag is cleared here, and setRootTag then gives it
     * this binding.
     */
    @NonNull
    private final SwipeMenuView swipeMenuView;
    @NonNull
    private final TextView barCodeView;
    @NonNull
    private final TextView goodsSpecView;
    @NonNull
    private final TextView goodsPointView;
    @NonNull
    public final TextView num;
    @NonNull
    public final TextView price;
    @NonNull
    public final RelativeLayout rlv;
    @NonNull
    public final android.widget.LinearLayout swipeContent;
    @NonNull
    public final TextView tvGoodsName;
    @NonNull
    public final TextView tvOne;
    @NonNull
    public final TextView tvTwo;
    // variables
    @Nullable
    private GoodsModel mGoodsModel;

    /**
     * The 1 passed to super reserves one observed-field slot, local id 0, which setGoodsModel
     * fills. mapBindings collects 21 views into an array indexed as in sViewsWithIds. The views in
     * slots 0 to 5 have their tags cleared, and invalidateAll schedules the first full bind.
     */
    public ItemBaseGoodsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.actPic = (ImageView) bindings[8];
        this.btnDelete = (Button) bindings[20];
        this.divider1 = (View) bindings[13];
        this.divider2 = (View) bindings[18];
        this.divider3 = (View) bindings[19];
        this.goodsPic = (ImageView) bindings[1];
        this.goodsPic.setTag(null);
        this.llv = (LinearLayout) bindings[10];
        this.llvAll = (LinearLayout) bindings[9];
        this.llvBottom = (LinearLayout) bindings[14];
        this.llvContent = (LinearLayout) bindings[17];
        this.swipeMenuView = (SwipeMenuView) bindings[0];
        this.swipeMenuView.setTag(null);
        this.barCodeView = (TextView) bindings[3];
        this.barCodeView.setTag(null);
        this.goodsSpecView = (TextView) bindings[4];
        this.goodsSpecView.setTag(null);
        this.goodsPointView = (TextView) bindings[5];
        this.goodsPointView.setTag(null);
        this.num = (TextView) bindings[12];
        this.price = (TextView) bindings[11];
        this.rlv = (RelativeLayout) bindings[7];
        this.swipeContent = (android.widget.LinearLayout) bindings[6];
        this.tvGoodsName = (TextView) bindings[2];
        this.tvGoodsName.setTag(null);
        this.tvOne = (TextView) bindings[15];
        this.tvTwo = (TextView) bindings[16];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x2 alone is enough because executeBindings refreshes
                // everything whenever any bit in 0x3 is set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 16 is the goodsModel variable; any other id leaves the binding unchanged and returns
        // false.
        switch (variableId) {
            // goodsModel variable id
            case 16 :
                setGoodsModel((GoodsModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }
    public void setGoodsModel(@Nullable GoodsModel GoodsModel) {
        // Registering under local id 0 moves the change listener from the previous model to the
        // new one, so later notifications from this model reach onFieldChange with localFieldId 0.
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0, the registered GoodsModel, is observed; returning true makes the base
        // class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeGoodsModel((GoodsModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGoodsModel(GoodsModel GoodsModel, int fieldId) {
        // field id 0 means all properties changed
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
        // Copies and zeroes the flags in one locked step, so a change that arrives while the views
        // are being written sets fresh bits and leads to its own rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String goodsModelGoodsRule = null;
        java.lang.String stringFormatGoodsSpec = null;
        java.lang.String stringFormatGoodsPoint = null;
        boolean isEmptyGoodsModelGoodsRule = false;
        java.lang.String goodsModelBarCode = null;
        boolean isEmptyGoodsModelGoodsUnit = false;
        com.quavavia.shopmanager.model.GoodsModel goodsModel = mGoodsModel;
        java.lang.String goodsModelGoodsUnit = null;
        android.text.SpannableStringBuilder goodsTitle = null;
        java.lang.String goodsModelGoodsPic = null;
        java.lang.String stringFormatBarCodeViewAndroidStringGoodsDetailsBarcodeGoodsModelBarCode = null;

        // Mask 0x3 combines 0x1 (model replaced or fully changed) and 0x2 (invalidateAll); either
        // one recomputes every value, because this row tracks no finer dependencies.
        if ((dirtyFlags & 0x3L) != 0) {

                if (goodsModel != null) {
                    // read goodsModel.bar_code
                    goodsModelBarCode = goodsModel.bar_code;
                    // read goodsModel.goods_pic
                    goodsModelGoodsPic = goodsModel.goods_pic;
                    // read goodsModel.goods_unit
                    goodsModelGoodsUnit = goodsModel.goods_unit;
                    // read goodsModel.goods_rule
                    goodsModelGoodsRule = goodsModel.goods_rule;
                }
                // read Goods.getTitle(goodsModel)
                goodsTitle = Goods.getTitle(goodsModel);


                // read String.format(@string/goods_details_barcode, goodsModel.bar_code)
                stringFormatBarCodeViewAndroidStringGoodsDetailsBarcodeGoodsModelBarCode = String.format(barCodeView.getResources().getString(R.string.goods_details_barcode), goodsModelBarCode);
                // read isEmpty(goodsModel.goods_unit)
                isEmptyGoodsModelGoodsUnit = StringUtils.isEmpty(goodsModelGoodsUnit);
                // read isEmpty(goodsModel.goods_rule)
                isEmptyGoodsModelGoodsRule = StringUtils.isEmpty(goodsModelGoodsRule);
            // Bits 0x4 to 0x20 record which branch the unit and rule checks took; they are set
            // only in the local copy, after mDirtyFlags was already cleared.
            if((dirtyFlags & 0x3L) != 0) {
                if(isEmptyGoodsModelGoodsUnit) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(isEmptyGoodsModelGoodsRule) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }

        // Substitutes the none string for an empty value. For example, an empty goods_rule
        // together with a non-empty goods_unit puts the none text into the spec label and that
        // unit into the point label.
        if ((dirtyFlags & 0x3L) != 0) {

                // read String.format(@string/goods_spec_lable, isEmpty(goodsModel.goods_rule) ? @string/none : goodsModel.goods_rule)
                stringFormatGoodsSpec = String.format(goodsSpecView.getResources().getString(R.string.goods_spec_lable), isEmptyGoodsModelGoodsRule ? goodsSpecView.getResources().getString(R.string.none) : goodsModelGoodsRule);
                // read String.format(@string/goods_point_lable, isEmpty(goodsModel.goods_unit) ? @string/none : goodsModel.goods_unit)
                stringFormatGoodsPoint = String.format(goodsPointView.getResources().getString(R.string.goods_point_lable), isEmptyGoodsModelGoodsUnit ? goodsPointView.getResources().getString(R.string.none) : goodsModelGoodsUnit);
        }
        // All five views are written together; the other 15 mapped views are never set here and
        // are left to callers through the public fields.
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapterUtils.loadGoodsDetailImage(this.goodsPic, goodsModelGoodsPic);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.barCodeView, stringFormatBarCodeViewAndroidStringGoodsDetailsBarcodeGoodsModelBarCode);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.goodsSpecView, stringFormatGoodsSpec);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.goodsPointView, stringFormatGoodsPoint);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoodsName, goodsTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static ItemBaseGoodsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemBaseGoodsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ItemBaseGoodsBinding)android.databinding.DataBindingUtil.<ItemBaseGoodsBinding>inflate(inflater, R.layout.item_base_goods, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemBaseGoodsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemBaseGoodsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root's layout parameters are not resolved against any
        // container, then passes through bind and its tag check.
        return bind(inflater.inflate(R.layout.item_base_goods, null, false), bindingComponent);
    }
    @NonNull
    public static ItemBaseGoodsBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemBaseGoodsBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root of item_base_goods carries this tag. Any other view is rejected with a
        // RuntimeException before the constructor casts its children.
        if (!"layout/item_base_goods_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemBaseGoodsBinding(bindingComponent, view);
    }
}
