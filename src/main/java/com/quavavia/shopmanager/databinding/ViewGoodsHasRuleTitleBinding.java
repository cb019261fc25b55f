/*
 * Binds a Goods object to the view_goods_has_rule_title layout, showing the text from
 * Goods.getHasRuleTitle in tvTitle. setGoods stores the object, registers it for change events and
 * marks bit 0x1; invalidateAll marks bit 0x2; onFieldChange marks 0x1 when the registered Goods
 * reports a whole-object change. executeBindings takes and clears these bits under the lock, and
 * recomputes the title when either bit is set. Callers enter through the static inflate and bind
 * methods, which check the layout tag before constructing.
 */
package com.quavavia.shopmanager.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.bean.Goods;

public class ViewGoodsHasRuleTitleBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No ids are mapped: both views are found through their own layout tags, at indices 0 and
        // 1.
        sViewsWithIds = null;
    }
    /**
     * Starts with all bits set, so a bind pass is pending from the start.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final LinearLayout llv;
    @NonNull
    public final TextView tvTitle;
    // variables
    @Nullable
    private Goods mGoods;

    public ViewGoodsHasRuleTitleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observable slot, which setGoods fills as slot 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.llv = (LinearLayout) bindings[0];
        this.llv.setTag(null);
        this.tvTitle = (TextView) bindings[1];
        // Both views' tags are cleared once they are found, so bind rejects this root if it is
        // called again.
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 stands for rebind everything; the 0x3 mask in executeBindings includes it.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any other id, so callers can tell that the variable does not belong to
        // this layout.
        boolean variableSet = true;
        // 15 is the binding id of the goods variable
        if (15 == variableId) {
            setGoods((Goods) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setGoods(@Nullable Goods Goods) {
        // Moves the change listener from any earlier Goods to this one, or drops it for null, so
        // later notifications reach onFieldChange with localFieldId 0.
        updateRegistration(0, Goods);
        this.mGoods = Goods;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that its goods property, id 15, changed.
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Nullable
    public Goods getGoods() {
        return mGoods;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeGoods((Goods) object, fieldId);
        }
        // Only slot 0 is in use, so any other slot is ignored.
        return false;
    }
    private boolean onChangeGoods(Goods Goods, int fieldId) {
        // field id 0 means the whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // A change to a single Goods property returns false here, so it does not refresh the
        // title.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the lock means a change that arrives during the pass sets fresh bits
            // and triggers another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass works on one object even if setGoods runs in
        // the meantime.
        Goods goods = mGoods;
        SpannableStringBuilder goodsGetHasRuleTitleGoods = null;

        // For example, the flags are 0x2 after construction and 0x3 after setGoods; either ANDed
        // with 0x3 is nonzero, so the title is computed again. goods may be null here and is
        // passed straight to the static Goods.getHasRuleTitle.
        if ((dirtyFlags & 0x3L) != 0) {



                goodsGetHasRuleTitleGoods = Goods.getHasRuleTitle(goods);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Skipped when no bit is set, so tvTitle keeps its previous text.
            TextViewBindingAdapter.setText(this.tvTitle, goodsGetHasRuleTitleGoods);
        }
    }
    @NonNull
    public static ViewGoodsHasRuleTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewGoodsHasRuleTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ViewGoodsHasRuleTitleBinding)DataBindingUtil.<ViewGoodsHasRuleTitleBinding>inflate(inflater, R.layout.view_goods_has_rule_title, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewGoodsHasRuleTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewGoodsHasRuleTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.view_goods_has_rule_title, null, false), bindingComponent);
    }
    @NonNull
    public static ViewGoodsHasRuleTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewGoodsHasRuleTitleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view without this layout's tag, including one already bound, throws with that tag in
        // the message.
        if (!"layout/view_goods_has_rule_title_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewGoodsHasRuleTitleBinding(bindingComponent, view);
    }
}
