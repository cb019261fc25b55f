/*
 * Exposes the views of view_goods_print_item as typed fields, adding a CheckedTextView and a
 * delete image to the picture, mark and price views. The static table assigns each id a slot from
 * 1 to 13, and mapBindings fills those slots, with the root in slot 0. The constructor copies the
 * slots into fields, clears the root's layout tag and schedules a first rebind. The inflate and
 * bind overloads differ only in parent, attachment and DataBindingComponent. Because no variables
 * or observed fields exist, the dirty flag only shows whether a rebind is still pending.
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
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavavia.shopmanager.R;

public class ViewGoodsPrintItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists thirteen ids with their slots; the root is not listed because it is found by its tag
     * in slot 0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.check, 1);
        sViewsWithIds.put(R.id.goods_pic, 2);
        sViewsWithIds.put(R.id.off_mark, 3);
        sViewsWithIds.put(R.id.act_pic, 4);
        sViewsWithIds.put(R.id.act_other, 5);
        sViewsWithIds.put(R.id.goods_name, 6);
        sViewsWithIds.put(R.id.bar_code, 7);
        sViewsWithIds.put(R.id.goods_spec, 8);
        sViewsWithIds.put(R.id.goods_point, 9);
        sViewsWithIds.put(R.id.layout_point, 10);
        sViewsWithIds.put(R.id.price_sell, 11);
        sViewsWithIds.put(R.id.price_discount, 12);
        sViewsWithIds.put(R.id.delete, 13);
    }

    // views
    @NonNull
    public final ImageView actOther;
    @NonNull
    public final ImageView actPic;
    @NonNull
    public final TextView barCode;
    @NonNull
    public final CheckedTextView check;
    @NonNull
    public final ImageView delete;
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

    /**
     * Every bit is set at first, so the binding is pending from creation; changed only inside
     * synchronized blocks.
     */
    private long mDirtyFlags = -1L;

    public ViewGoodsPrintItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Array size 14 is slot 0 for the root plus thirteen id slots; an id given a slot beyond
        // 13 needs this size raised.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.actOther = (ImageView) bindings[5];
        this.actPic = (ImageView) bindings[4];
        this.barCode = (TextView) bindings[7];
        // The cast assumes the check id sits on a CheckedTextView in the layout; any other view
        // type there throws ClassCastException.
        this.check = (CheckedTextView) bindings[1];
        this.delete = (ImageView) bindings[13];
        this.goodsName = (TextView) bindings[6];
        this.goodsPic = (ImageView) bindings[2];
        this.goodsPoint = (TextView) bindings[9];
        this.goodsSpec = (TextView) bindings[8];
        this.layoutPoint = (LinearLayout) bindings[10];
        this.loaclGoodsLable = (RelativeLayout) bindings[0];
        // The layout tag on the root is no longer needed once mapping has used it, so it is
        // cleared.
        this.loaclGoodsLable.setTag(null);
        this.offMark = (TextView) bindings[3];
        this.priceDiscount = (TextView) bindings[12];
        this.priceSell = (TextView) bindings[11];
        // Stores the binding on the root, then invalidateAll asks for a rebind.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough to make hasPendingBindings true until the next
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        // Reads the flags under the lock, so it agrees with the latest invalidateAll or
        // executeBindings call.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for every id and stores nothing, because this layout has no variables.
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
    public static ViewGoodsPrintItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewGoodsPrintItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Passing null for root with attachToRoot false gives a detached view with its binding.
        return DataBindingUtil.<ViewGoodsPrintItemBinding>inflate(inflater, com.quavavia.shopmanager.R.layout.view_goods_print_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewGoodsPrintItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewGoodsPrintItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, then reuses bind so the tag check applies here as well.
        return bind(inflater.inflate(com.quavavia.shopmanager.R.layout.view_goods_print_item, null, false), bindingComponent);
    }
    @NonNull
    public static ViewGoodsPrintItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewGoodsPrintItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view with a null tag, or one from another layout such as
        // layout/view_goods_normal_item_0, throws a RuntimeException that shows the tag it found.
        if (!"layout/view_goods_print_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewGoodsPrintItemBinding(bindingComponent, view);
    }
}
