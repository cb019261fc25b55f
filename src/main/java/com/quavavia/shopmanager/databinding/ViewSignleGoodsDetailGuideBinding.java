/*
 * Gives typed access to the views of the view_signle_goods_detail_guide layout, which carries no
 * binding variables or expressions. Callers get an instance through inflate or bind; bind checks
 * the root's layout tag before the constructor maps eight views into fields and schedules a
 * rebind. That rebind, executeBindings, only resets the dirty flag, so the class holds view
 * references and never writes to the views itself.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavavia.shopmanager.R;

public class ViewSignleGoodsDetailGuideBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView info;
    @NonNull
    public final RelativeLayout infoLayout;
    @NonNull
    public final Button know;
    @NonNull
    public final LinearLayout lable;
    /**
     * 1 after invalidateAll and 0 after executeBindings; no other value is set after construction.
     */
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TextView time;
    @NonNull
    public final TextView tvCode;
    @NonNull
    public final TextView tvType;

    public ViewSignleGoodsDetailGuideBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Eight slots: index 0 is the root, found through its binding tag, and indices 1 to 7 come
        // from the ids in sViewsWithIds.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, ViewSignleGoodsDetailGuideBinding.sIncludes, ViewSignleGoodsDetailGuideBinding.sViewsWithIds);
        this.info = (ImageView) bindings[6];
        this.infoLayout = (RelativeLayout) bindings[5];
        this.know = (Button) bindings[7];
        this.lable = (LinearLayout) bindings[1];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's binding tag now that mapping is done; the views found by id are not
        // touched.
        this.mboundView0.setTag((Object) null);
        this.time = (TextView) bindings[4];
        this.tvCode = (TextView) bindings[3];
        this.tvType = (TextView) bindings[2];
        this.setRootTag(root);
        // Schedules the one rebind pass; until it runs, hasPendingBindings reports true.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // There are no variables to set; the method returns true for every id without changing any
        // state.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Reading and zeroing the flags is all the pass does, because no view has a bound
            // expression.
            final long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ViewSignleGoodsDetailGuideBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewSignleGoodsDetailGuideBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates by resource id through DataBindingUtil, which picks this binding from the
        // layout tag and may attach the result to root.
        return (ViewSignleGoodsDetailGuideBinding) DataBindingUtil.inflate(inflater, R.layout.view_signle_goods_detail_guide, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewSignleGoodsDetailGuideBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewSignleGoodsDetailGuideBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates without a parent so the view is not attached, then checks it through bind.
        return bind(inflater.inflate(R.layout.view_signle_goods_detail_guide, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ViewSignleGoodsDetailGuideBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewSignleGoodsDetailGuideBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // A mismatched or missing root tag means the view is from another layout, so this fails
        // before the constructor maps anything.
        if (!"layout/view_signle_goods_detail_guide_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewSignleGoodsDetailGuideBinding(bindingComponent, view);
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        ViewSignleGoodsDetailGuideBinding.sViewsWithIds.put(R.id.lable, 1);
        ViewSignleGoodsDetailGuideBinding.sViewsWithIds.put(R.id.tv_type, 2);
        ViewSignleGoodsDetailGuideBinding.sViewsWithIds.put(R.id.tv_code, 3);
        // The order fixes the indices the constructor reads: tv_type is 2, tv_code 3 and time 4,
        // so tvType, tvCode and time receive those views.
        ViewSignleGoodsDetailGuideBinding.sViewsWithIds.put(R.id.time, 4);
        ViewSignleGoodsDetailGuideBinding.sViewsWithIds.put(R.id.info_layout, 5);
        ViewSignleGoodsDetailGuideBinding.sViewsWithIds.put(R.id.info, 6);
        ViewSignleGoodsDetailGuideBinding.sViewsWithIds.put(R.id.know, 7);
    }
}
