/*
 * Gives typed access to the thirteen id-bearing views and the root LinearLayout of the
 * item_inventory_goods layout, but binds no data into them: it declares no variables and observes
 * no objects. The constructor maps the view tree into a fourteen-slot array, copies each slot into
 * its public field and requests a first pass. That pass only clears the dirty bits. Callers fill
 * the views themselves through the public fields, after getting a binding from one of the static
 * inflate or bind methods.
 */
package com.quavavia.shopmanager.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavavia.shopmanager.R;

public class ItemInventoryGoodsBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 13 come from these view ids; slot 0, the root, is found by its binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loacl_goods_lable, 1);
        sViewsWithIds.put(R.id.goods_pic, 2);
        sViewsWithIds.put(R.id.off_mark, 3);
        sViewsWithIds.put(R.id.goods_name, 4);
        sViewsWithIds.put(R.id.bar_code, 5);
        sViewsWithIds.put(R.id.type, 6);
        sViewsWithIds.put(R.id.llv_horizontal, 7);
        sViewsWithIds.put(R.id.sale_num_lable, 8);
        sViewsWithIds.put(R.id.cur_inventory, 9);
        sViewsWithIds.put(R.id.sale_money_lable, 10);
        sViewsWithIds.put(R.id.total_cost, 11);
        sViewsWithIds.put(R.id.tv_title, 12);
        sViewsWithIds.put(R.id.total_worth, 13);
    }
    // views
    @NonNull
    public final android.widget.TextView barCode;
    @NonNull
    public final android.widget.TextView curInventory;
    @NonNull
    public final android.widget.TextView goodsName;
    @NonNull
    public final android.widget.ImageView goodsPic;
    @NonNull
    public final android.widget.LinearLayout llvAll;
    @NonNull
    public final android.widget.LinearLayout llvHorizontal;
    @NonNull
    public final android.widget.RelativeLayout loaclGoodsLable;
    @NonNull
    public final android.widget.TextView offMark;
    @NonNull
    public final android.widget.TextView saleMoneyLable;
    @NonNull
    public final android.widget.TextView saleNumLable;
    @NonNull
    public final android.widget.TextView totalCost;
    @NonNull
    public final android.widget.TextView totalWorth;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView type;

    public ItemInventoryGoodsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of observed local fields is zero, because nothing in this layout is bound to
        // an observable.
        super(bindingComponent, root, 0);
        // Only the root in slot 0 carries a binding tag, so llvAll is the only view whose tag is
        // cleared below.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.barCode = (android.widget.TextView) bindings[5];
        this.curInventory = (android.widget.TextView) bindings[9];
        this.goodsName = (android.widget.TextView) bindings[4];
        this.goodsPic = (android.widget.ImageView) bindings[2];
        this.llvAll = (android.widget.LinearLayout) bindings[0];
        this.llvAll.setTag(null);
        this.llvHorizontal = (android.widget.LinearLayout) bindings[7];
        this.loaclGoodsLable = (android.widget.RelativeLayout) bindings[1];
        this.offMark = (android.widget.TextView) bindings[3];
        this.saleMoneyLable = (android.widget.TextView) bindings[10];
        this.saleNumLable = (android.widget.TextView) bindings[8];
        this.totalCost = (android.widget.TextView) bindings[11];
        this.totalWorth = (android.widget.TextView) bindings[13];
        this.tvTitle = (android.widget.TextView) bindings[12];
        this.type = (android.widget.TextView) bindings[6];
        // Lets the binding be recovered later from the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x1 is the only dirty bit, and setting it makes hasPendingBindings true
                // until the next executeBindings.
                mDirtyFlags = 0x1L;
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
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so this returns false and requests no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // With nothing to write, the pass only resets the bits, which is what makes
        // hasPendingBindings return false afterward.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ItemInventoryGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemInventoryGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ItemInventoryGoodsBinding)android.databinding.DataBindingUtil.<ItemInventoryGoodsBinding>inflate(inflater, R.layout.item_inventory_goods, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemInventoryGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemInventoryGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the root gets no layout params from a
        // container; bind then checks the root tag.
        return bind(inflater.inflate(R.layout.item_inventory_goods, null, false), bindingComponent);
    }
    @NonNull
    public static ItemInventoryGoodsBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemInventoryGoodsBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view from any other layout lacks this tag, and bind throws with the tag it found in
        // the message.
        if (!"layout/item_inventory_goods_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemInventoryGoodsBinding(bindingComponent, view);
    }
}
