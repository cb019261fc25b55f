/*
 * Gives typed access to the views of layout item_report_bad_goods without binding any data to
 * them: a picture, an off mark, the name, the bar code and the bad quantity and money fields. The
 * constructor finds nine views through mapBindings and exposes them as public fields.
 * executeBindings only clears the dirty flags, so callers must fill each view themselves through
 * those fields.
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

public class ItemReportBadGoodsBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each child view used here is found by its view id, in slots 1 to 8; slot 0 is the root, the
     * only view located by its tag.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loacl_goods_lable, 1);
        sViewsWithIds.put(R.id.goods_pic, 2);
        sViewsWithIds.put(R.id.off_mark, 3);
        sViewsWithIds.put(R.id.goods_name, 4);
        sViewsWithIds.put(R.id.bar_code, 5);
        sViewsWithIds.put(R.id.llv_horizontal, 6);
        sViewsWithIds.put(R.id.bad_num, 7);
        sViewsWithIds.put(R.id.bad_money, 8);
    }
    // views
    @NonNull
    public final TextView badMoney;
    @NonNull
    public final TextView badNum;
    @NonNull
    public final TextView barCode;
    @NonNull
    public final TextView goodsName;
    @NonNull
    public final ImageView goodsPic;
    @NonNull
    public final LinearLayout llvAll;
    @NonNull
    public final LinearLayout llvHorizontal;
    @NonNull
    public final RelativeLayout loaclGoodsLable;
    @NonNull
    public final TextView offMark;

    public ItemReportBadGoodsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observed local fields: nothing in this layout is watched for changes.
        super(bindingComponent, root, 0);
        // 9 slots: the root plus the eight ids above.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.badMoney = (TextView) bindings[8];
        this.badNum = (TextView) bindings[7];
        this.barCode = (TextView) bindings[5];
        this.goodsName = (TextView) bindings[4];
        this.goodsPic = (ImageView) bindings[2];
        this.llvAll = (LinearLayout) bindings[0];
        // Only the root's tag is cleared; the child views keep whatever tags the layout gave them.
        this.llvAll.setTag(null);
        this.llvHorizontal = (LinearLayout) bindings[6];
        this.loaclGoodsLable = (RelativeLayout) bindings[1];
        this.offMark = (TextView) bindings[3];
        
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x1 only marks a pending pass; that pass writes nothing to any view.
                mDirtyFlags = 0x1L;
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
        // No variable id is handled; the method returns true without storing the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags is the whole pass, which lets hasPendingBindings return false
        // afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemReportBadGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemReportBadGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates item_report_bad_goods, attaches it to root when attachToRoot is
        // true and returns this binding type.
        return DataBindingUtil.<ItemReportBadGoodsBinding>inflate(inflater, R.layout.item_report_bad_goods, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemReportBadGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemReportBadGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.item_report_bad_goods, null, false), bindingComponent);
    }
    @NonNull
    public static ItemReportBadGoodsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemReportBadGoodsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not layout/item_report_bad_goods_0 with a RuntimeException
        // that names the tag it found.
        if (!"layout/item_report_bad_goods_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemReportBadGoodsBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
