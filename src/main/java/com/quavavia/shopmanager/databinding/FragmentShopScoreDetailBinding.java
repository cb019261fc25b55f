/*
 * Holds typed references to the widgets of the shop score detail layout: a bar graph and a value
 * text for each of good, normal and bad under speed, service and goods. The constructor maps the
 * inflated tree into a 19-slot array and captures those widgets. The class has no variables or
 * observables, so its rebind pass only clears the dirty flag. Callers must set all content on the
 * public fields themselves.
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
import com.quavavia.shopmanager.widget.BarGraph;

public class FragmentShopScoreDetailBinding extends ViewDataBinding {

    /**
     * Set to null in the static block, because this layout has no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each widget id to slots 1 to 18; slot 0 is the root layout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final BarGraph goodsBadBgp;
    @NonNull
    public final TextView goodsBadValue;
    @NonNull
    public final BarGraph goodsGoodBgp;
    @NonNull
    public final TextView goodsGoodValue;
    @NonNull
    public final BarGraph goodsNormalBgp;
    @NonNull
    public final TextView goodsNormalValue;
    @NonNull
    public final BarGraph serviceBadBgp;
    @NonNull
    public final TextView serviceBadValue;
    @NonNull
    public final BarGraph serviceGoodBgp;
    @NonNull
    public final TextView serviceGoodValue;
    @NonNull
    public final BarGraph serviceNormalBgp;
    @NonNull
    public final TextView serviceNormalValue;
    @NonNull
    public final BarGraph speedBadBgp;
    @NonNull
    public final TextView speedBadValue;
    @NonNull
    public final BarGraph speedGoodBgp;
    @NonNull
    public final TextView speedGoodValue;
    @NonNull
    public final BarGraph speedNormalBgp;
    @NonNull
    public final TextView speedNormalValue;
    /**
     * The root view at slot 0, held so that its binding tag can be cleared.
     */
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Nonzero means a pass is pending. invalidateAll sets it to 1 and executeBindings clears it.
     */
    private long mDirtyFlags;

    @NonNull
    public static FragmentShopScoreDetailBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public FragmentShopScoreDetailBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // With 0 observable local fields, this binding has no field it can register for change
        // notifications.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // The 19 slots are the root plus the 18 id-mapped widgets.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, FragmentShopScoreDetailBinding.sIncludes, FragmentShopScoreDetailBinding.sViewsWithIds);
        // The indices follow the static table: speed is 1 to 6, service 7 to 12 and goods 13 to
        // 18, and each group runs good, normal, bad, with the bar before the text.
        this.goodsBadBgp = (BarGraph) bindings[17];
        this.goodsBadValue = (TextView) bindings[18];
        this.goodsGoodBgp = (BarGraph) bindings[13];
        this.goodsGoodValue = (TextView) bindings[14];
        this.goodsNormalBgp = (BarGraph) bindings[15];
        this.goodsNormalValue = (TextView) bindings[16];
        (this.mboundView0 = (LinearLayout) bindings[0]).setTag((Object) null);
        this.serviceBadBgp = (BarGraph) bindings[11];
        this.serviceBadValue = (TextView) bindings[12];
        this.serviceGoodBgp = (BarGraph) bindings[7];
        this.serviceGoodValue = (TextView) bindings[8];
        this.serviceNormalBgp = (BarGraph) bindings[9];
        this.serviceNormalValue = (TextView) bindings[10];
        this.speedBadBgp = (BarGraph) bindings[5];
        this.speedBadValue = (TextView) bindings[6];
        this.speedGoodBgp = (BarGraph) bindings[1];
        this.speedGoodValue = (TextView) bindings[2];
        this.speedNormalBgp = (BarGraph) bindings[3];
        this.speedNormalValue = (TextView) bindings[4];
        // Links root to this binding for later lookup.
        this.setRootTag(root);
        // Sets the single dirty bit and requests the first pass, which has no views to write.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending only through this object's own flag, since there are no includes to consult.
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Returns true for any id and stores nothing, because this class keeps no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // With no observed fields, no change marks anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and clears the flag under the lock; no view is written during the pass.
        synchronized (this) {
            final long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static FragmentShopScoreDetailBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates this layout, attaches it to root if asked, and returns the
        // binding it builds.
        return (FragmentShopScoreDetailBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_shop_score_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentShopScoreDetailBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentShopScoreDetailBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates with no parent, then binds the result through the tag check in bind.
        return bind(inflater.inflate(R.layout.fragment_shop_score_detail, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static FragmentShopScoreDetailBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentShopScoreDetailBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Only the root of this layout carries this tag. Any other view throws, as does a root
        // this class already bound, because the constructor cleared its tag.
        if ("layout/fragment_shop_score_detail_0".equals(view.getTag())) {
            return new FragmentShopScoreDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // With no includes, mapBindings works only from binding tags and the id table below.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        FragmentShopScoreDetailBinding.sViewsWithIds.put(R.id.speed_good_bgp, 1);
        FragmentShopScoreDetailBinding.sViewsWithIds.put(R.id.speed_good_value, 2);
        FragmentShopScoreDetailBinding.sViewsWithIds.put(R.id.speed_normal_bgp, 3);
        FragmentShopScoreDetailBinding.sViewsWithIds.put(R.id.speed_normal_value, 4);
        FragmentShopScoreDetailBinding.sViewsWithIds.put(R.id.speed_bad_bgp, 5);
        FragmentShopScoreDetailBinding.sViewsWithIds.put(R.id.speed_bad_value, 6);
        FragmentShopScoreDetailBinding.sViewsWithIds.put(R.id.service_good_bgp, 7);
        FragmentShopScoreDetailBinding.sViewsWithIds.put(R.id.service_good_value, 8);
        FragmentShopScoreDetailBinding.sViewsWithIds.put(R.id.service_normal_bgp, 9);
        FragmentShopScoreDetailBinding.sViewsWithIds.put(R.id.service_normal_value, 10);
        FragmentShopScoreDetailBinding.sViewsWithIds.put(R.id.service_bad_bgp, 11);
        FragmentShopScoreDetailBinding.sViewsWithIds.put(R.id.service_bad_value, 12);
        FragmentShopScoreDetailBinding.sViewsWithIds.put(R.id.goods_good_bgp, 13);
        FragmentShopScoreDetailBinding.sViewsWithIds.put(R.id.goods_good_value, 14);
        FragmentShopScoreDetailBinding.sViewsWithIds.put(R.id.goods_normal_bgp, 15);
        FragmentShopScoreDetailBinding.sViewsWithIds.put(R.id.goods_normal_value, 16);
        FragmentShopScoreDetailBinding.sViewsWithIds.put(R.id.goods_bad_bgp, 17);
        FragmentShopScoreDetailBinding.sViewsWithIds.put(R.id.goods_bad_value, 18);
    }
}
