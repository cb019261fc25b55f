/*
 * Wraps the view_goods_normal_item layout with one typed field per identified view, including the
 * pictures, marks, price fields and profit text. mapBindings walks the inflated tree and places
 * each view whose id is in the static table at that table's slot, with the root in slot 0. The
 * constructor then casts those slots to fields. The public inflate and bind overloads only choose
 * how the tree is created and which DataBindingComponent is used before reaching the constructor.
 * With no variables or observed fields, the flag methods just record and clear pending work.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavavia.shopmanager.R;

public class ViewGoodsNormalItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Twelve ids mapped to slots 1 through 12 of the bindings array; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.goods_pic, 1);
        sViewsWithIds.put(R.id.off_mark, 2);
        sViewsWithIds.put(R.id.act_pic, 3);
        sViewsWithIds.put(R.id.act_other, 4);
        sViewsWithIds.put(R.id.goods_name, 5);
        sViewsWithIds.put(R.id.bar_code, 6);
        sViewsWithIds.put(R.id.goods_spec, 7);
        sViewsWithIds.put(R.id.goods_point, 8);
        sViewsWithIds.put(R.id.layout_point, 9);
        sViewsWithIds.put(R.id.price_sell, 10);
        sViewsWithIds.put(R.id.price_discount, 11);
        sViewsWithIds.put(R.id.profit, 12);
    }

    // views
    @NonNull
    public final ImageView actOther;
    @NonNull
    public final ImageView actPic;
    @NonNull
    public final TextView barCode;
    @NonNull
    public final TextView goodsName;
    @NonNull
    public final ImageView goodsPic;
    @NonNull
    public final TextView goodsPoint;
    @NonNull
    public final TextView goodsSpec;
    @NonNull
    public final LinearLayout layoutPoint;
    @NonNull
    public final RelativeLayout loaclGoodsLable;
    @NonNull
    public final TextView offMark;
    @NonNull
    public final TextView priceDiscount;
    @NonNull
    public final TextView priceSell;
    @NonNull
    public final TextView profit;

    /**
     * -1L sets every bit, so hasPendingBindings is true from the start; guarded by the lock on
     * this.
     */
    private long mDirtyFlags = -1L;

    public ViewGoodsNormalItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 13 slots, one for the root and twelve for the ids above; the table and this count must
        // change together.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.actOther = (ImageView) bindings[4];
        this.actPic = (ImageView) bindings[3];
        this.barCode = (TextView) bindings[6];
        this.goodsName = (TextView) bindings[5];
        this.goodsPic = (ImageView) bindings[1];
        this.goodsPoint = (TextView) bindings[8];
        this.goodsSpec = (TextView) bindings[7];
        this.layoutPoint = (LinearLayout) bindings[9];
        // Slot 0 holds the root RelativeLayout, matched by its layout tag rather than by an id.
        this.loaclGoodsLable = (RelativeLayout) bindings[0];
        // Clears the root's layout tag after mapping, since bind has already checked it.
        this.loaclGoodsLable.setTag(null);
        this.offMark = (TextView) bindings[2];
        this.priceDiscount = (TextView) bindings[11];
        this.priceSell = (TextView) bindings[10];
        this.profit = (TextView) bindings[12];
        // Records this binding on the root and schedules a first rebind through invalidateAll.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 1 under the lock before the rebind is requested.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Checks the flags under the same lock that executeBindings clears them under, so it never
     * reads a half-updated value.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variable ids belong to this layout; the call accepts anything and keeps nothing.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ViewGoodsNormalItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewGoodsNormalItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil creates the tree and the binding in one step, attaching to root only
        // when attachToRoot is true.
        return DataBindingUtil.<ViewGoodsNormalItemBinding>inflate(inflater, com.quavavia.shopmanager.R.layout.view_goods_normal_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewGoodsNormalItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewGoodsNormalItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, so the caller must add the view to a container itself.
        return bind(inflater.inflate(com.quavavia.shopmanager.R.layout.view_goods_normal_item, null, false), bindingComponent);
    }
    @NonNull
    public static ViewGoodsNormalItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewGoodsNormalItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for a null tag or a tag from any other layout; for example, a view carrying
        // layout/view_goods_print_item_0 is rejected.
        if (!"layout/view_goods_normal_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewGoodsNormalItemBinding(bindingComponent, view);
    }
}
