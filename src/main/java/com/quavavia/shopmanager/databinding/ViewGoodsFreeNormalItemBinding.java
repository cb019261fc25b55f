/*
 * Holds direct references to the views of the view_goods_free_normal_item layout, so callers can
 * fill a goods row without looking each view up. The static inflate and bind methods are the entry
 * points: they inflate or take a root view, check its layout tag, and run the constructor, which
 * resolves every view in one pass through mapBindings. No variable is bound here, so the
 * dirty-flag methods only record that a rebind was asked for, and executeBindings clears that
 * record without touching any view.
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

public class ViewGoodsFreeNormalItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings returns. These slots run
        // from 1 to 16, and slot 0 is kept for the root view, which is why the constructor asks
        // for 17 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.goods_info_layout, 1);
        sViewsWithIds.put(R.id.goods_pic, 2);
        sViewsWithIds.put(R.id.off_mark, 3);
        sViewsWithIds.put(R.id.info, 4);
        sViewsWithIds.put(R.id.act_pic, 5);
        sViewsWithIds.put(R.id.act_other, 6);
        sViewsWithIds.put(R.id.goods_name, 7);
        sViewsWithIds.put(R.id.bar_code, 8);
        sViewsWithIds.put(R.id.goods_spec, 9);
        sViewsWithIds.put(R.id.goods_point, 10);
        sViewsWithIds.put(R.id.layout_point, 11);
        sViewsWithIds.put(R.id.price_sell, 12);
        sViewsWithIds.put(R.id.price_discount, 13);
        sViewsWithIds.put(R.id.divider, 14);
        sViewsWithIds.put(R.id.goods_month_sale, 15);
        sViewsWithIds.put(R.id.inventory, 16);
    }
    /**
     * Starts with all bits set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ImageView actOther;
    @NonNull
    public final ImageView actPic;
    @NonNull
    public final TextView barCode;
    @NonNull
    public final View divider;
    @NonNull
    public final RelativeLayout goodsInfoLayout;
    @NonNull
    public final TextView goodsMonthSale;
    @NonNull
    public final TextView goodsName;
    @NonNull
    public final ImageView goodsPic;
    @NonNull
    public final TextView goodsPoint;
    @NonNull
    public final TextView goodsSpec;
    @NonNull
    public final LinearLayout info;
    @NonNull
    public final TextView inventory;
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

    public ViewGoodsFreeNormalItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // One walk over the view tree fills the array: each id listed in sViewsWithIds lands at
        // its mapped index, and the root lands at index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.actOther = (ImageView) bindings[6];
        this.actPic = (ImageView) bindings[5];
        this.barCode = (TextView) bindings[8];
        this.divider = (View) bindings[14];
        this.goodsInfoLayout = (RelativeLayout) bindings[1];
        this.goodsMonthSale = (TextView) bindings[15];
        this.goodsName = (TextView) bindings[7];
        this.goodsPic = (ImageView) bindings[2];
        this.goodsPoint = (TextView) bindings[10];
        this.goodsSpec = (TextView) bindings[9];
        this.info = (LinearLayout) bindings[4];
        this.inventory = (TextView) bindings[16];
        this.layoutPoint = (LinearLayout) bindings[11];
        this.loaclGoodsLable = (RelativeLayout) bindings[0];
        // Clears the plain tag that bind checked on this root, so calling bind again on the same
        // view fails its tag check.
        this.loaclGoodsLable.setTag(null);
        this.offMark = (TextView) bindings[3];
        this.priceDiscount = (TextView) bindings[13];
        this.priceSell = (TextView) bindings[12];
        // Attaches this binding to the root view so the data-binding library can find it from that
        // view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this class sets; requestRebind then schedules
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial -1.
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
        // The constructor registers no observable objects, because it passes 0 to super.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads the flags and clears them under the lock; no view is written afterwards, so a bind
        // pass only empties the pending state.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ViewGoodsFreeNormalItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component and leaves the work to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewGoodsFreeNormalItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which builds this binding from the inflated root; when
        // attachToRoot is true the row is added to root.
        return (ViewGoodsFreeNormalItemBinding)DataBindingUtil.<ViewGoodsFreeNormalItemBinding>inflate(inflater, R.layout.view_goods_free_normal_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewGoodsFreeNormalItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewGoodsFreeNormalItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params are applied, and then hands the view
        // to bind for the tag check.
        return bind(inflater.inflate(R.layout.view_goods_free_normal_item, null, false), bindingComponent);
    }
    @NonNull
    public static ViewGoodsFreeNormalItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewGoodsFreeNormalItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; a row from view_goods_grid_item
        // carries layout/view_goods_grid_item_0 and throws here, with that tag in the message.
        if (!"layout/view_goods_free_normal_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewGoodsFreeNormalItemBinding(bindingComponent, view);
    }
}
