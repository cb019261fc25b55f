/*
 * Shows one UserModel in the view_login_mobile_item layout: tvMobile gets the account of the
 * model's inner mUser, while deleteMobile is only exposed to callers and gets no binding here.
 * setUser stores the model, listens to it through observer slot 0 and marks bit 0x1; onFieldChange
 * marks that bit again on each reported change. executeBindings clears the flags under the lock
 * and writes the text when bit 0x1 or the invalidate bit 0x2 is set.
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

import com.quavavia.shopmanager.BR;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.model.UserModel;

/**
 * Binding for view_login_mobile_item: one saved login account, with the button that forgets it.
 */
public class ViewLoginMobileItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // tvMobile and deleteMobile are found by id and take slots 1 and 2, after the root in slot
        // 0.
        sViewsWithIds.put(R.id.tv_mobile, 1);
        sViewsWithIds.put(R.id.delete_mobile, 2);
    }

    @NonNull
    public final ImageView deleteMobile;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvMobile;
    /**
     * 0x1: user, 0x2: everything (invalidateAll).
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private UserModel mUser;

    public ViewLoginMobileItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed field, which setUser uses through slot 0.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.deleteMobile = (ImageView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvMobile = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the invalidate bit; executeBindings tests it together with the user bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.user is accepted; any other id returns false and leaves the binding unchanged.
        if (BR.user == variableId) {
            setUser((UserModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setUser(@Nullable UserModel User) {
        // Moves the change listener to the new user; null just removes the old one.
        updateRegistration(0, User);
        this.mUser = User;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear of the new user before the rebind is queued.
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }

    @Nullable
    public UserModel getUser() {
        return mUser;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Any property of the user may be shown, so every change rebinds it.
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are swapped out under the lock, so a setUser on another thread during the
            // pass marks a fresh rebind instead of being lost.
            mDirtyFlags = 0;
        }
        UserModel user = mUser;
        String userMUserAccount = null;
        // Mask 0x3 covers both bits: a full invalidate (0x2) or a new or changed user (0x1).
        if ((dirtyFlags & 0x3L) != 0) {
            // read user.mUser.account
            if (user != null && user.mUser != null) {
                userMUserAccount = user.mUser.account;
            }
            // Runs whenever either bit is set, so clearing the user replaces the old account text.
            TextViewBindingAdapter.setText(this.tvMobile, userMUserAccount);
        }
    }

    @NonNull
    public static ViewLoginMobileItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewLoginMobileItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ViewLoginMobileItemBinding>inflate(inflater, R.layout.view_login_mobile_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewLoginMobileItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewLoginMobileItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, then checked and wrapped by bind.
        return bind(inflater.inflate(R.layout.view_login_mobile_item, null, false), bindingComponent);
    }

    @NonNull
    public static ViewLoginMobileItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewLoginMobileItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws a RuntimeException showing the actual tag when the view does not carry this
        // layout's root marker.
        if (!"layout/view_login_mobile_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewLoginMobileItemBinding(bindingComponent, view);
    }
}
