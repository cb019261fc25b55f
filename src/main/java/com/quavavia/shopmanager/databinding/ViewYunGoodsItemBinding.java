/*
 * Wraps the goods item layout and exposes its eight views as typed fields for callers to fill in
 * themselves. No variables or listeners are bound, so executeBindings only clears the dirty flags.
 * Instances come from inflate or bind, which check the root's layout tag before constructing. The
 * constructor resolves the views by id through a slot table and then requests an initial pass.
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

public class ViewYunGoodsItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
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
    /**
     * Only bit 0x1 is used, set by invalidateAll. No code in this class reads the value to change
     * any view.
     */
    private long mDirtyFlags;
    @NonNull
    public final LinearLayout layoutPoint;
    @NonNull
    public final RelativeLayout loaclGoodsLable;
    @NonNull
    public final TextView priceSell;
    
    public ViewYunGoodsItemBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // All bits set, so hasPendingBindings reports true until the first pass clears them.
        this.mDirtyFlags = -1L;
        // 8 slots: the root at index 0 and the seven id views at indexes 1 to 7. The casts below
        // depend on this order.
        final Object[] mapBindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, ViewYunGoodsItemBinding.sIncludes, ViewYunGoodsItemBinding.sViewsWithIds);
        this.barCode = (TextView)mapBindings[3];
        this.goodsName = (TextView)mapBindings[2];
        this.goodsPic = (ImageView)mapBindings[1];
        this.goodsPoint = (TextView)mapBindings[5];
        this.goodsSpec = (TextView)mapBindings[4];
        this.layoutPoint = (LinearLayout)mapBindings[6];
        this.loaclGoodsLable = (RelativeLayout)mapBindings[0];
        // Only the root is found without an id entry, and its tag is cleared after lookup.
        this.loaclGoodsLable.setTag(null);
        this.priceSell = (TextView)mapBindings[7];
        // Records this binding on the root so it can later be fetched from the view.
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting bit 0x1 makes hasPendingBindings true until the next executeBindings resets
            // it.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Returns true for every id without storing anything, since the layout declares no
        // variables to set.
        return true;
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Nothing is observed, so a field change never triggers a rebind.
        return false;
    }
    
    @Override
    protected void executeBindings() {
        // The only work is resetting the flags under the lock; the snapshot taken here is not used
        // afterwards.
        synchronized (this) {
            final long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
    
    @NonNull
    public static ViewYunGoodsItemBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ViewYunGoodsItemBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot, @Nullable final DataBindingComponent dataBindingComponent) {
        // DataBindingUtil.inflate inflates the item layout into viewGroup, attaching it when
        // attachToRoot is true.
        return DataBindingUtil.inflate(layoutInflater, R.layout.view_yun_goods_item, viewGroup, attachToRoot, dataBindingComponent);
    }
    
    @NonNull
    public static ViewYunGoodsItemBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ViewYunGoodsItemBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // Inflates without a parent and passes the root to bind, which checks the tag.
        return bind(layoutInflater.inflate(R.layout.view_yun_goods_item, null, false), dataBindingComponent);
    }
    
    @NonNull
    public static ViewYunGoodsItemBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ViewYunGoodsItemBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // Only a root tagged with this layout's marker string is accepted. Any other tag, null
        // included, throws a RuntimeException showing the tag.
        if ("layout/view_yun_goods_item_0".equals(view.getTag())) {
            return new ViewYunGoodsItemBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    
    static {
        sIncludes = null;
        // Each id's slot here must match the cast index used in the constructor.
        sViewsWithIds = new SparseIntArray();
        ViewYunGoodsItemBinding.sViewsWithIds.put(R.id.goods_pic, 1);
        ViewYunGoodsItemBinding.sViewsWithIds.put(R.id.goods_name, 2);
        ViewYunGoodsItemBinding.sViewsWithIds.put(R.id.bar_code, 3);
        ViewYunGoodsItemBinding.sViewsWithIds.put(R.id.goods_spec, 4);
        ViewYunGoodsItemBinding.sViewsWithIds.put(R.id.goods_point, 5);
        ViewYunGoodsItemBinding.sViewsWithIds.put(R.id.layout_point, 6);
        ViewYunGoodsItemBinding.sViewsWithIds.put(R.id.price_sell, 7);
    }
}
