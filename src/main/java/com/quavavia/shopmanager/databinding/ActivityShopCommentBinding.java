/*
 * Wraps the shop comment layout so code can reach its rating bar, score text, radio group, two
 * radio buttons and view pager through fields. No variables are declared and no view has a binding
 * expression, so the dirty mask is set and cleared but never drives a view update. The static
 * inflate and bind methods create instances.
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

import com.quavavia.shopmanager.R;

public class ActivityShopCommentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Every view except the root is found by resource id, in slots 1 to 6 of the bindings
        // array; slot 0 holds the root.
        sViewsWithIds.put(R.id.rating_bar_score_sum, 1);
        sViewsWithIds.put(R.id.score, 2);
        sViewsWithIds.put(R.id.grp, 3);
        sViewsWithIds.put(R.id.rb_left, 4);
        sViewsWithIds.put(R.id.rb_right, 5);
        sViewsWithIds.put(R.id.view_pager, 6);
    }
    // views
    @NonNull
    public final android.widget.RadioGroup grp;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.RatingBar ratingBarScoreSum;
    @NonNull
    public final android.widget.RadioButton rbLeft;
    @NonNull
    public final android.widget.RadioButton rbRight;
    @NonNull
    public final android.widget.TextView score;
    @NonNull
    public final android.support.v4.view.ViewPager viewPager;
    // runtime fields
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityShopCommentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes 0 observed objects, since nothing in this layout is bound to an observable.
        super(bindingComponent, root, 0);
        // Seven slots: the root plus the six ids above; only the root is found by its binding tag,
        // which is why it alone has its tag cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.grp = (android.widget.RadioGroup) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ratingBarScoreSum = (android.widget.RatingBar) bindings[1];
        this.rbLeft = (android.widget.RadioButton) bindings[4];
        this.rbRight = (android.widget.RadioButton) bindings[5];
        this.score = (android.widget.TextView) bindings[2];
        this.viewPager = (android.support.v4.view.ViewPager) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this class uses; it replaces the all-ones starting value
                // during construction.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored; the method returns true for every id and ignores the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local field ids are registered, so every change report returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the mask is the whole pass; with no bound expressions there is
        // nothing to write, and afterwards hasPendingBindings returns false.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityShopCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShopCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityShopCommentBinding>inflate(inflater, R.layout.activity_shop_comment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityShopCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShopCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then bind checks the root tag.
        return bind(inflater.inflate(R.layout.activity_shop_comment, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityShopCommentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShopCommentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without the activity_shop_comment layout tag is rejected with its actual tag in
        // the message.
        if (!"layout/activity_shop_comment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityShopCommentBinding(bindingComponent, view);
    }
}
