/*
 * Wraps an inflated comment-row layout and exposes its six id-bearing children (phone, name, time,
 * score text, a score rating bar and content) as typed final fields. The two-argument inflate and
 * both bind methods check the root's layout tag and then build the binding directly; the
 * four-argument inflate hands that work to DataBindingUtil. The constructor walks the view tree
 * once through mapBindings, using the static id-to-slot table to fill a seven-slot array, with
 * slot 0 holding the root LinearLayout. There are no binding variables, so the only state is a
 * dirty flag that is set on construction and cleared by executeBindings without touching any view.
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
import android.widget.RatingBar;
import android.widget.TextView;

import com.quavavia.shopmanager.R;

public class ViewShopCommentItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each child's view id to its slot in the array that mapBindings returns. Slot 0 is kept
     * for the root, which is found by its layout tag rather than by id, so the indices here run
     * from 1 to 6.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.phone, 1);
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.time, 3);
        sViewsWithIds.put(R.id.score, 4);
        sViewsWithIds.put(R.id.rating_bar_score_sum, 5);
        sViewsWithIds.put(R.id.content, 6);
    }

    @NonNull
    public final TextView content;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView phone;
    @NonNull
    public final RatingBar ratingBarScoreSum;
    @NonNull
    public final TextView score;
    @NonNull
    public final TextView time;
    /**
     * Bits of pending rebind work, guarded by this object's monitor. 0 means nothing is pending,
     * and after construction 1 is the only value ever set.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;

    public ViewShopCommentItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument is the number of observable local fields. It is 0 here, which matches
        // onFieldChange never reporting a change.
        super(bindingComponent, root, 0);
        // Starts with every bit set, so the binding counts as pending even before invalidateAll
        // narrows the flag to 1.
        this.mDirtyFlags = -1;
        // 7 is the array length: the root plus the six ids in sViewsWithIds. sIncludes is null
        // because no included bound layouts are mapped.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.content = (TextView) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        // mapBindings has already located the root by its tag, so the tag is cleared here.
        this.mboundView0.setTag(null);
        this.name = (TextView) bindings[2];
        this.phone = (TextView) bindings[1];
        this.ratingBarScoreSum = (RatingBar) bindings[5];
        this.score = (TextView) bindings[4];
        this.time = (TextView) bindings[3];
        // Attaches this binding to the root view so the library can return it for that view later.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ViewShopCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewShopCommentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout_ attributes produce no LayoutParams and
        // the view stays detached. bind then checks the tag.
        return bind(inflater.inflate(R.layout.view_shop_comment_item, null, false), bindingComponent);
    }

    @NonNull
    public static ViewShopCommentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewShopCommentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.view_shop_comment_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewShopCommentItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewShopCommentItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged with this layout's root tag is accepted. A null or different tag
        // fails equals and reaches the exception, whose message shows the tag, for example
        // "view:null".
        if ("layout/view_shop_comment_item_0".equals(view.getTag())) {
            return new ViewShopCommentItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Schedules a pass that ends in executeBindings, which sets the flag back to 0.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean pending = this.mDirtyFlags != 0;
            return pending;
        }
    }

    /**
     * With no variables there is nothing to write into the views, so this only clears the flag
     * under the lock. hasPendingBindings then returns false until the next invalidateAll.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
