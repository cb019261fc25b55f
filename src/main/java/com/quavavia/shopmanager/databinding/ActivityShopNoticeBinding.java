/*
 * Binds the shop notice layout, a linear root holding an edit text, a note text view and a save
 * button, plus a handler variable. The constructor casts each id-mapped child into a public field,
 * so the owning screen reaches those views directly. setHandler stores the handler and sets dirty
 * bit 0x1, and invalidateAll sets bit 0x2. executeBindings clears both bits, reads the handler
 * into a local and writes nothing to the views. The static inflate and bind methods lead to the
 * constructor, and bind first checks the root's layout tag.
 */
package com.quavavia.shopmanager.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavavia.shopmanager.R;

public class ActivityShopNoticeBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 1 to 3, and these slots must match the casts in the constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The edit text goes to slot 1, the note to slot 2 and the save button to slot 3.
        sViewsWithIds.put(R.id.edit_text, 1);
        sViewsWithIds.put(R.id.note, 2);
        sViewsWithIds.put(R.id.save, 3);
    }
    // views
    @NonNull
    public final android.widget.EditText editText;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView note;
    @NonNull
    public final android.widget.Button save;
    // variables
    @Nullable
    private com.quavavia.shopmanager.activity.shop.ShopNoticeActivity.Handler mHandler;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityShopNoticeBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 4 covers the root in slot 0 plus the three id-mapped children.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.editText = (android.widget.EditText) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root's marker tag is cleared, because its children were found by id.
        this.mboundView0.setTag(null);
        this.note = (android.widget.TextView) bindings[2];
        this.save = (android.widget.Button) bindings[3];
        setRootTag(root);
        // Sets bit 0x2 and schedules the first pass, in place of the all-ones start value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is changed only while holding this object's monitor, which executeBindings
        // also takes.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, whether 0x1 from setHandler or 0x2 from invalidateAll, counts as pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 18 is accepted and passed to setHandler; other ids return false.
        if (18 == variableId) {
            setHandler((com.quavavia.shopmanager.activity.shop.ShopNoticeActivity.Handler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The handler is stored before the bit is set and observers are notified, so a pass started by
     * the rebind request sees the new value.
     */
    public void setHandler(@Nullable com.quavavia.shopmanager.activity.shop.ShopNoticeActivity.Handler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // ORs the bit in so a pending 0x2 survives: 0x2 | 0x1 gives 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.quavavia.shopmanager.BR.handler);
        super.requestRebind();
    }
    @Nullable
    public com.quavavia.shopmanager.activity.shop.ShopNoticeActivity.Handler getHandler() {
        // Returns the last handler given to setHandler, or null before any.
        return mHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags in one locked step, so a change made during the pass leads to
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quavavia.shopmanager.activity.shop.ShopNoticeActivity.Handler handler = mHandler;
        // batch finished
    }

    @NonNull
    public static ActivityShopNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityShopNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityShopNoticeBinding>inflate(inflater, com.quavavia.shopmanager.R.layout.activity_shop_notice, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityShopNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityShopNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then checks the tag in bind.
        return bind(inflater.inflate(com.quavavia.shopmanager.R.layout.activity_shop_notice, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityShopNoticeBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityShopNoticeBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Views from another layout, or with no tag, throw a RuntimeException that shows the tag
        // found.
        if (!"layout/activity_shop_notice_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityShopNoticeBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
