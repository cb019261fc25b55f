/*
 * Keeps typed references to the views of the view_goods_grid_item layout, including the app's
 * NumModifyView for the buy count, so a grid cell can be filled directly. Callers enter through
 * inflate or bind; both end in the tag check in bind, and then the constructor resolves all views
 * in one mapBindings pass. No variable is bound, so invalidateAll and executeBindings only set and
 * clear a single dirty bit, and no view is changed by them.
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
import com.quavavia.shopmanager.widget.NumModifyView;

public class ViewGoodsGridItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids map to slots 1 to 12, and slot 0 is the root, which gives the 13 slots the
        // constructor requests.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.goods_pic, 2);
        sViewsWithIds.put(R.id.act_pic, 3);
        sViewsWithIds.put(R.id.act_other, 4);
        sViewsWithIds.put(R.id.min_number, 5);
        sViewsWithIds.put(R.id.goods_name, 6);
        sViewsWithIds.put(R.id.goods_spec, 7);
        sViewsWithIds.put(R.id.goods_point, 8);
        sViewsWithIds.put(R.id.layout_price, 9);
        sViewsWithIds.put(R.id.price_sell, 10);
        sViewsWithIds.put(R.id.price_discount, 11);
        sViewsWithIds.put(R.id.buy_num, 12);
    }
    /**
     * All bits are set at first, so the binding reports pending work right from construction.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ImageView actOther;
    @NonNull
    public final ImageView actPic;
    @NonNull
    public final NumModifyView buyNum;
    @NonNull
    public final TextView goodsName;
    @NonNull
    public final ImageView goodsPic;
    @NonNull
    public final TextView goodsPoint;
    @NonNull
    public final TextView goodsSpec;
    @NonNull
    public final RelativeLayout image;
    @NonNull
    public final LinearLayout layoutPrice;
    @NonNull
    public final RelativeLayout loaclGoodsLable;
    @NonNull
    public final TextView minNumber;
    @NonNull
    public final TextView priceDiscount;
    @NonNull
    public final TextView priceSell;

    public ViewGoodsGridItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Views whose ids are not in the map are not stored, so only the root and these twelve are
        // reachable as fields.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.actOther = (ImageView) bindings[4];
        this.actPic = (ImageView) bindings[3];
        // The cast requires the element with id buy_num to be a NumModifyView; any other view type
        // fails here with a ClassCastException.
        this.buyNum = (NumModifyView) bindings[12];
        this.goodsName = (TextView) bindings[6];
        this.goodsPic = (ImageView) bindings[2];
        this.goodsPoint = (TextView) bindings[8];
        this.goodsSpec = (TextView) bindings[7];
        this.image = (RelativeLayout) bindings[1];
        this.layoutPrice = (LinearLayout) bindings[9];
        this.loaclGoodsLable = (RelativeLayout) bindings[0];
        // Removing the root's plain tag means a later bind on this same view throws.
        this.loaclGoodsLable.setTag(null);
        this.minNumber = (TextView) bindings[5];
        this.priceDiscount = (TextView) bindings[11];
        this.priceSell = (TextView) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets just bit 0x1, replacing whatever was there, before requestRebind schedules
                // a pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a bind pass has been requested but has not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every id but keeps nothing, so the views are never fed from a variable.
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
            // The snapshot is taken and cleared under the lock, and nothing reads it afterwards;
            // views here are filled by callers through the public fields.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ViewGoodsGridItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewGoodsGridItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Delegates inflation and construction to DataBindingUtil with this layout's resource id.
        return (ViewGoodsGridItemBinding)DataBindingUtil.<ViewGoodsGridItemBinding>inflate(inflater, R.layout.view_goods_grid_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewGoodsGridItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewGoodsGridItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated without a parent and must then pass the tag check in bind.
        return bind(inflater.inflate(R.layout.view_goods_grid_item, null, false), bindingComponent);
    }
    @NonNull
    public static ViewGoodsGridItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewGoodsGridItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from any other layout, or one already bound here (tag now null), is rejected with
        // its tag in the message.
        if (!"layout/view_goods_grid_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewGoodsGridItemBinding(bindingComponent, view);
    }
}
