/*
 * Binds a Goods object to a product header view: picture, barcode, rule (spec) and unit text, and
 * an included title binding that gets the same Goods. Setters and change callbacks only set bits
 * in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object's lock, then writes the views. Bit 0x1 marks a new or changed Goods, 0x2 a change
 * reported for the title binding, and 0x4 a full invalidation; the header views are rewritten only
 * when 0x1 or 0x4 is set.
 */
package com.quavavia.shopmanager.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.lib.utils.StringUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.bean.Goods;
import com.quavavia.shopmanager.utils.BindingAdapterUtils;

public class ViewGoodsHeaderBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    public final ImageView ivPic;
    @Nullable
    public final ViewGoodsTitleBinding layoutGoodsTitle;
    @NonNull
    public final LinearLayout llv;
    @NonNull
    public final LinearLayout llvRight;
    @NonNull
    public final LinearLayout llvRuleUnit;
    @Nullable
    private Goods mGoods;
    /**
     * Pending-update bits, set and read-and-cleared only inside synchronized(this), so a bit set
     * by a setter is either taken by the current pass or left for the next one.
     */
    private long mDirtyFlags;
    @NonNull
    public final TextView tvBarcode;
    @NonNull
    public final TextView tvRule;
    @NonNull
    public final TextView tvUnit;

    static {
        includes = new ViewDataBinding.IncludedLayouts(8);
        includes.setIncludes(2, new String[] {"view_goods_title"}, new int[] {6}, new int[] {R.layout.view_goods_title});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.llv_rule_unit, 7);
    }

    @NonNull
    public static ViewGoodsHeaderBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewGoodsHeaderBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ViewGoodsHeaderBinding>inflate(inflater, R.layout.view_goods_header, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewGoodsHeaderBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewGoodsHeaderBinding inflate(@NonNull final LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then goes through bind, so the tag check
        // applies here as well.
        return bind(inflater.inflate(R.layout.view_goods_header, null, false), bindingComponent);
    }

    @NonNull
    public static ViewGoodsHeaderBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewGoodsHeaderBinding bind(@NonNull final View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag marks a view inflated from view_goods_header; any other view, or one whose
        // tag was already cleared, is rejected before any field is cast.
        if (!"layout/view_goods_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewGoodsHeaderBinding(bindingComponent, view);
    }

    public ViewGoodsHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 declares two observable local field ids, 0 and 1, matching the cases handled in
        // onFieldChange.
        super(bindingComponent, root, 2);
        // Overwritten at once by invalidateAll, which leaves only bit 0x4 set.
        this.mDirtyFlags = -1;
        final Object[] bindings = mapBindings(bindingComponent, root, 8, ViewGoodsHeaderBinding.includes, ViewGoodsHeaderBinding.viewsWithIds);
        this.ivPic = (ImageView) bindings[1];
        // Tags on views mapped from the layout are cleared; llvRuleUnit is found by id and keeps
        // its tag.
        this.ivPic.setTag(null);
        this.layoutGoodsTitle = (ViewGoodsTitleBinding) bindings[6];
        this.setContainedBinding(this.layoutGoodsTitle);
        this.llv = (LinearLayout) bindings[0];
        this.llv.setTag(null);
        this.llvRight = (LinearLayout) bindings[2];
        this.llvRight.setTag(null);
        this.llvRuleUnit = (LinearLayout) bindings[7];
        this.tvBarcode = (TextView) bindings[3];
        this.tvBarcode.setTag(null);
        this.tvRule = (TextView) bindings[4];
        this.tvRule.setTag(null);
        this.tvUnit = (TextView) bindings[5];
        this.tvUnit.setTag(null);
        this.setRootTag(root);
        // Schedules a first full bind, so the rule and unit get their none fallback text even if
        // setGoods is never called.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 4;
        }
        // Passes the invalidation down so the included title binding also rebinds fully.
        this.layoutGoodsTitle.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title binding counts as pending here, because executeBindings runs
        // its bindings too.
        if (this.layoutGoodsTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        switch (variableId) {
            // Only variable id 15 is handled, routed to setGoods; any other id returns false so
            // the caller knows the variable does not belong to this layout.
            case 15: {
                this.setGoods((Goods)variable);
                return true;
            }
            default: {
                return false;
            }
        }
    }

    public void setGoods(@Nullable final Goods goods) {
        // Observes the Goods under local field id 0, so its change notifications reach
        // onChangeGoods through onFieldChange.
        this.updateRegistration(0, goods);
        this.mGoods = goods;
        synchronized (this) {
            this.mDirtyFlags |= 0x1;
        }
        this.notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Nullable
    public Goods getGoods() {
        return this.mGoods;
    }

    private boolean onChangeGoods(final Goods goods, final int fieldId) {
        // Only fieldId 0 marks the Goods dirty; notifications for other field ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeLayoutGoodsTitle(final ViewGoodsTitleBinding layoutGoodsTitle, final int fieldId) {
        // Sets bit 0x2, which executeBindings does not test for the header views; the title's own
        // pending work is run by executeBindingsOn.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2;
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onChangeGoods((Goods)object, fieldId);
            }
            case 1: {
                return this.onChangeLayoutGoodsTitle((ViewGoodsTitleBinding)object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        boolean tvRuleEmpty = false;
        String barCode = null;
        String goodsUnitText = null;
        synchronized (this) {
            // Snapshot and clear under the lock; bits set after this point stay pending for the
            // next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final Goods goods = this.mGoods;
        String goodsRule = null;
        boolean goodsUnitEmpty = false;
        String goodsRuleText = null;
        String goodsPic = null;
        String goodsUnit = null;
        // Mask 0x5 means the Goods was set or changed (0x1) or everything was invalidated (0x4); a
        // title-only change (0x2) skips straight to executeBindingsOn.
        if ((dirtyFlags & 0x5L) != 0L) {
            // With a null Goods all four values stay null and are passed on as null.
            if (goods != null) {
                goodsRule = goods.goods_rule;
                barCode = goods.bar_code;
                goodsUnit = goods.goods_unit;
                goodsPic = goods.goods_pic;
            }
            tvRuleEmpty = StringUtils.isEmpty(goodsRule);
            goodsUnitEmpty = StringUtils.isEmpty(goodsUnit);
            if ((dirtyFlags & 0x5L) != 0L) {
                if (tvRuleEmpty) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0L) {
                if (goodsUnitEmpty) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
        }
        String tvRuleValue = null;
        String tvUnitValue = null;
        if ((dirtyFlags & 0x5L) != 0L) {
            String goodsUnitValue;
            // Example: goods_unit "kg" and an empty goods_rule give tvUnit the goods_point_lable
            // format filled with "kg" and tvRule the goods_spec_lable format filled with the none
            // string.
            if (goodsUnitEmpty) {
                goodsUnitValue = this.tvUnit.getResources().getString(R.string.none);
            }
            else {
                goodsUnitValue = goodsUnit;
            }
            if (tvRuleEmpty) {
                tvRuleValue = this.tvRule.getResources().getString(R.string.none);
            }
            else {
                tvRuleValue = goodsRule;
            }
            // barCode is reused: it holds the raw bar_code before this line and the formatted
            // label after it.
            barCode = String.format(this.tvBarcode.getResources().getString(R.string.barcode_label), barCode);
            goodsUnitText = String.format(this.tvUnit.getResources().getString(R.string.goods_point_lable), goodsUnitValue);
            goodsRuleText = String.format(this.tvRule.getResources().getString(R.string.goods_spec_lable), tvRuleValue);
        }
        if ((dirtyFlags & 0x5L) != 0L) {
            BindingAdapterUtils.loadImage(this.ivPic, goodsPic);
            // Hands the same Goods to the included title binding, which binds its own views from
            // it.
            this.layoutGoodsTitle.setGoods(goods);
            TextViewBindingAdapter.setText(this.tvBarcode, barCode);
            TextViewBindingAdapter.setText(this.tvRule, goodsRuleText);
            TextViewBindingAdapter.setText(this.tvUnit, goodsUnitText);
        }
        // Runs on every pass whatever the dirty bits, so pending work in the title binding,
        // including that caused by setGoods above, is executed in this pass.
        executeBindingsOn(this.layoutGoodsTitle);
    }
}
